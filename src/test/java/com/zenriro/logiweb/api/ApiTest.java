/*
 * Runs Api against a LogiwebServer started on a free port before each test: login and the user
 * profile, an order taken from insert through assign and send to its state, and message queries
 * that combine filters with paging and ordering. Every test that calls the server logs in first,
 * because calls without a session fail. The assertions rely on the server's preloaded data, such
 * as the vehicle with the denotation "m-ac 101" and the messages with ids from 12.
 */
package com.zenriro.logiweb.api;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.FreeTextMessageIn;
import com.zenriro.logiweb.api.fleet.MessageFilter;
import com.zenriro.logiweb.api.fleet.MessageFilterAND;
import com.zenriro.logiweb.api.fleet.MessageFilterByInbound;
import com.zenriro.logiweb.api.fleet.MessageFilterByMessageId;
import com.zenriro.logiweb.api.fleet.MessageFilterBySendDate;
import com.zenriro.logiweb.api.fleet.MessageFilterByVehicleId;
import com.zenriro.logiweb.api.fleet.MessageOut;
import com.zenriro.logiweb.api.fleet.VehicleFilterByDenotation;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.zenriro.logiweb.api.order.OrderAddressIn;
import com.zenriro.logiweb.api.order.OrderIn;
import com.zenriro.logiweb.api.order.OrderKey;
import com.zenriro.logiweb.api.order.OrderOut;
import com.zenriro.logiweb.api.order.OrderStateFilterByOrderId;
import com.zenriro.logiweb.api.order.OrderStateOut;
import com.zenriro.logiweb.standin.LogiwebServer;

import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ApiTest
{
    private LogiwebServer server;
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh Api with no
     * session.
     */
    private Api api = new Api();

    @BeforeEach
    void startServer() throws Exception
    {
        // Port 0 asks for a free port, which getPort then reports, so runs do not clash over a
        // fixed port.
        server = new LogiwebServer(0);
        // The server serves on its own thread; closing it after each test ends that thread.
        new Thread(server).start();
        api.setConnectionString("http://127.0.0.1:" + server.getPort() + "/logiweb/servlet/rpcrouter2.2");
    }

    @AfterEach
    void stopServer() throws Exception
    {
        server.close();
    }

    /**
     * Builds an Ordering on one property; direction is Ordering.ASCENDING or Ordering.DESCENDING.
     */
    private static Ordering ordering(String name, int direction)
    {
        Ordering ordering = new Ordering();
        ordering.addProperty(name, direction);
        return ordering;
    }

    private static int[] ids(MessageOut[] messages)
    {
        int[] ids = new int[messages.length];
        for (int i = 0; i < ids.length; i++)
            ids[i] = messages[i].getId();
        return ids;
    }

    @Test
    void loginReadsTheProfileAndAWrongPasswordFails() throws Exception
    {
        api.login("demo", "demo");
        assertEquals("ACME", api.getUserProfile().getCompany().getAbridgement());
        assertEquals("order", api.getUserProfile().getModule()[1]);
        api.logout();

        ApiException e = assertThrows(ApiException.class, () -> api.login("demo", "wrong"));
        // toString gives the error's kind, then the server's message.
        assertEquals("UserError: invalid user name or password", e.toString());
        // After the failed login there is no session, so a fleet call fails as well.
        assertThrows(ApiException.class, () -> api.getFleetApi().getVehicle(null, null, null));
    }

    @Test
    void aSentOrderReadsBackItsState() throws Exception
    {
        api.login("demo", "demo");
        // The filter is given in lower case, while the order state below reports "M-AC 101", so
        // the match does not depend on case.
        VehicleOut vehicle = api.getFleetApi().getVehicle(new VehicleFilterByDenotation("m-ac 101"), new Page(0, 10), new Ordering())[0];
        OrderIn order = new OrderIn();
        order.setExternalNumber("A-100");
        OrderAddressIn address = new OrderAddressIn();
        address.setCity("Berlin");
        order.setAddress(new OrderAddressIn[] { address });

        OrderOut inserted = api.getOrderApi().insertOrder(order);
        OrderKey[] keys = { inserted.getKey() };
        // Assigning moves the order to state 1 and sending moves it to state 2; the key from
        // insertOrder identifies the order in both calls.
        assertEquals(1, api.getOrderApi().assignOrder(keys, vehicle.getKey())[0].getOrderState());
        assertEquals(2, api.getOrderApi().sendOrder(keys)[0].getOrderState());

        OrderStateOut[] states = api.getOrderApi().getOrderState(new OrderStateFilterByOrderId(inserted.getId()), new Page(), new Ordering());
        assertEquals(1, states.length);
        assertEquals(2, states[0].getOrderState());
        assertEquals("A-100", states[0].getExternalNumber());
        assertEquals("M-AC 101", states[0].getVehicleDenotation());
    }

    @Test
    void aSentMessageIsFoundByTheFiltersInTheAskedOrderAndPage() throws Exception
    {
        api.login("demo", "demo");
        // A margin of 2 s on each side keeps the send date inside the window even if the server's
        // clock differs slightly.
        Date before = new Date(System.currentTimeMillis() - 2000);
        FreeTextMessageIn text = new FreeTextMessageIn();
        text.setText("Bitte Rampe 3 anfahren");
        api.getFleetApi().sendMessage(new int[] { 102 }, text);
        Date after = new Date(System.currentTimeMillis() + 2000);

        MessageOut[] byVehicle = api.getFleetApi().getMessage(new MessageFilterByVehicleId(102), new Page(0, 10), ordering("Id", Ordering.DESCENDING));
        // Vehicle 102 has two messages: the one just sent, which has the highest id and so comes
        // first when descending, and the older message 12.
        assertEquals(2, byVehicle.length);
        assertEquals("Textnachricht: \"Bitte Rampe 3 anfahren\"", byVehicle[0].getDescription());
        assertFalse(byVehicle[0].isInbound());
        assertEquals(12, byVehicle[1].getId());

        MessageOut[] bySendDate = api.getFleetApi().getMessage(new MessageFilterBySendDate(before, after), new Page(), new Ordering());
        // Only the message sent inside the window matches the date filter.
        assertArrayEquals(new int[] { byVehicle[0].getId() }, ids(bySendDate));

        // Both conditions must hold: ids from 12 (the null leaves the upper end open, as the
        // results 12, 13, 14 show) and inbound messages only.
        MessageFilter inboundFrom12 = new MessageFilterAND(new MessageFilterByMessageId(12, null), new MessageFilterByInbound(true));
        assertArrayEquals(new int[] { 12, 13, 14 }, ids(api.getFleetApi().getMessage(inboundFrom12, new Page(), ordering("Id", Ordering.ASCENDING))));
        // Page(1, 2) skips one result and takes two: 12, 13, 14 becomes 13, 14.
        assertArrayEquals(new int[] { 13, 14 }, ids(api.getFleetApi().getMessage(inboundFrom12, new Page(1, 2), ordering("Id", Ordering.ASCENDING))));
        // The ordering is applied before paging: descending gives 14, 13, 12, and Page(0, 2) keeps
        // 14, 13.
        assertArrayEquals(new int[] { 14, 13 }, ids(api.getFleetApi().getMessage(inboundFrom12, new Page(0, 2), ordering("Id", Ordering.DESCENDING))));
    }
}
