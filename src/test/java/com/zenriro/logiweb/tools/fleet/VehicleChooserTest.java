/*
 * Tests the vehicle chooser on its own against a local server: an API logged in and put into the
 * common context, pages of two vehicles, and a fresh chooser over a visible frame. The applier
 * records each chosen vehicle in chosen after unwrapping nested parameters. Each test posts the
 * modal chooser's opening to the event thread, waits until its window shows, and reads the table
 * model on the event thread.
 */
package com.zenriro.logiweb.tools.fleet;

import static com.zenriro.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenriro.common.swingx.ChooseOpener;
import com.zenriro.common.swingx.ParameterControlAction;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Parametrizable;
import com.zenriro.common.util.Settings;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.zenriro.logiweb.standin.LogiwebServer;
import com.zenriro.logiweb.tools.converter.VCLShConverter;

import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The vehicle chooser as the mapping tab and the unknown-vehicle question open it, against the stand-in's vehicles;
 * pages of two vehicles (setting list.vehicle.page.size).
 */
class VehicleChooserTest
{
    private static LogiwebServer server;
    private static Api api = new Api();
    private static ChooseOpener opener;
    private static JVehicleListControl list;
    private static List<Object> chosen = new ArrayList<Object>();

    @BeforeAll
    static void start() throws Exception
    {
        server = new LogiwebServer(0);
        new Thread(server).start();
        VCLShConverter.initSettings();
        VCLShConverter.initLanguage();
        // Two per page makes the three M-AC vehicles span two pages.
        Settings.setInt("list.vehicle.page.size", 2);
        api.setConnectionString("http://127.0.0.1:" + server.getPort() + "/logiweb/servlet/rpcrouter2.2");
        api.login("demo", "demo");
        CommonContext.set("API", api);
        // the chooser is made once per program; another test class of this JVM may have made it for its own server
        Field the = VCLShVehicleChooser.class.getDeclaredField("theChooser");
        the.setAccessible(true);
        the.set(null, null);
        SwingUtilities.invokeAndWait(() -> {
            JFrame parent = new JFrame("converter");
            parent.setVisible(true);
            // The chooser is made with the frame's content pane in the context and the frame as
            // its parent.
            CommonContext.set("DESKTOP", parent.getContentPane()); // as the converter window sets it
            opener = VCLShVehicleChooser.getVehicleChooser();
            opener.setParent(parent);
            opener.setApplier(evt -> {
                Object o = ((ParameterControlAction) evt.getSource()).getParameter();
                // Nested Parametrizable parameters are unwrapped down to the chosen vehicle, which
                // is recorded and returned.
                while (o instanceof Parametrizable)
                    o = ((Parametrizable) o).getParameter();
                chosen.add(o);
                return o;
            });
        });
        // The chooser is read back from the static field that getVehicleChooser has just filled.
        list = (JVehicleListControl) ((VCLShVehicleChooser) the.get(null)).getControl();
    }

    @AfterAll
    static void stop() throws Exception
    {
        Settings.remove("list.vehicle.page.size");
        server.close();
    }

    private static List<String> column(int col) throws Exception
    {
        List<String> values = new ArrayList<String>();
        // Model values are read on the event thread, and every cell read is cast to String.
        SwingUtilities.invokeAndWait(() -> {
            JTable table = list.getTable();
            for (int row = 0; row < table.getRowCount(); row++)
                values.add((String) table.getModel().getValueAt(row, col));
        });
        return values;
    }

    private static boolean showing()
    {
        // The list's window shows only while the modal chooser is open.
        Window w = SwingUtilities.getWindowAncestor(list);
        return w != null && w.isShowing();
    }

    /** Opens the modal chooser as the choose button does (the event names the denotation and the vehicle id). */
    private static void open(Object source) throws Exception
    {
        // commandRequest blocks on the modal chooser, so it is posted, and a failure is rethrown
        // on the event thread.
        SwingUtilities.invokeLater(() -> {
            try
            {
                opener.commandRequest(new ControlEvent(source));
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        });
        waitFor(VehicleChooserTest::showing);
    }

    @Test
    void theChooserListsTheVehiclesOfTheDenotationPageByPageAndChoosingHandsTheVehicleOn() throws Exception
    {
        // The source names the denotation M-AC and vehicle id 102, which the chooser selects.
        open(new Object[] { "M-AC", Integer.valueOf(102) });
        waitFor(() -> list.getItemList().size() == 2);
        assertEquals(List.of("M-AC 101", "M-AC 102"), column(0));
        assertEquals(List.of("Muenchen, Marienplatz", "Nuernberg, A9"), column(2));
        assertEquals(List.of("DE", "DE"), column(3));
        assertEquals(List.of("FleetBox 3", "FleetBox 3"), column(7));
        assertEquals(List.of("123456.0", "387020.0"), column(8));
        assertEquals(1, list.getTable().getSelectedRow()); // the vehicle id of the event is selected

        // pageDownAction loads the second page, which holds only the third M-AC vehicle.
        SwingUtilities.invokeAndWait(() -> list.doCommand("pageDownAction"));
        waitFor(() -> list.getItemList().size() == 1);
        assertEquals(List.of("M-AC 103"), column(0));
        assertEquals(List.of("TextBox 1"), column(7));

        SwingUtilities.invokeAndWait(() -> {
            list.getTable().changeSelection(0, 0, false, false);
            list.doCommand("okAction");
        });
        waitFor(() -> !showing());
        assertEquals(1, chosen.size());
        // The chosen vehicle 103 reached the applier as a VehicleOut.
        assertEquals(103, ((VehicleOut) chosen.get(0)).getId());
    }

    @Test
    void withoutADenotationAllVehiclesAreListed() throws Exception
    {
        open(""); // an empty denotation field
        waitFor(() -> list.getItemList().size() == 2);
        SwingUtilities.invokeAndWait(() -> list.doCommand("pageDownAction"));
        // The wait checks the first denotation instead of the size, because both pages hold two
        // vehicles.
        waitFor(() -> "M-AC 103".equals(((VehicleOut) list.getItemList().get(0)).getDenotation()));
        assertEquals(List.of("M-AC 103", "HH-NL 7"), column(0));
        assertEquals("ACME", column(6).get(1)); // shared by the partner company
        SwingUtilities.invokeAndWait(() -> list.doCommand("cancelAction"));
        waitFor(() -> !showing());
    }
}
