/*
 * Stand-in for the Logiweb server, which is not part of the tree: a SOAP endpoint over HTTP on 127.0.0.1
 * at a path ending in /rpcrouter2.2, for the calls that com.zenriro.logiweb.api.Api and its modules make.
 * The data live in memory, seeded from data.xml next to this class; every answer is computed from them.
 * Start: LogiwebServer [port] (default 8089).
 */
package com.zenriro.logiweb.standin;

import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.CompanyOut;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.UserProperty;
import com.zenriro.logiweb.api.fleet.MessageKey;
import com.zenriro.logiweb.api.fleet.MessageOut;
import com.zenriro.logiweb.api.fleet.VehicleDataValueOfMessageOut;
import com.zenriro.logiweb.api.fleet.VehicleFilterByCompanyId;
import com.zenriro.logiweb.api.order.MiniTourKey;
import com.zenriro.logiweb.api.order.OrderFilterByMiniTourId;
import com.zenriro.logiweb.api.order.OrderKey;
import com.zenriro.logiweb.api.order.OrderStateKey;
import com.zenriro.logiweb.api.order.OrderStateOut;
import com.zenriro.logiweb.api.order.VehicleDataValueOfOrderStateOut;
import com.zenriro.logiweb.api.soap.SOAPMappingRegistry;
import com.zenriro.logiweb.api_internal.main.ANDFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;
import com.zenriro.logiweb.api_internal.main.IntervalFilter;
import com.zenriro.logiweb.api_internal.main.NOTFilter;
import com.zenriro.logiweb.api_internal.main.ORFilter;
import com.zenriro.logiweb.api_internal.main.Property;
import com.zenriro.logiweb.api_internal.soap.Buffer;
import com.zenriro.logiweb.api_internal.soap.SOAPMethod;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LogiwebServer implements Runnable
{
    /** the server's version and that of the API it serves */
    private static final String VERSION = "Logiweb server stand-in 1.0 | " + Api.getVersion();
    /** outbound messages get the type of outgoing messages */
    private static final int MESSAGE_TYPE_OUT = 37;
    private static final Map<String, Class> XSD_TYPES = Map.of("string", String.class, "int", Integer.class,
        "double", Double.class, "boolean", Boolean.class, "timeInstant", Date.class);

    private static Logger logger = Logger.getLogger(LogiwebServer.class);

    private ServerSocket server;
    private Hashtable settings = new SOAPMappingRegistry().getSettings();
    /** stored objects by type name (the element names of data.xml) */
    private Map<String, List<GenericParameter>> data = new HashMap<String, List<GenericParameter>>();
    /** user names by session id */
    private Map<String, String> sessions = new HashMap<String, String>();
    private Map<String, Properties> userSettings = new HashMap<String, Properties>();
    private Random random = new Random();
    private int nextId = 1000;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    public static void main(String[] args) throws Exception
    {
        LogiwebServer server = new LogiwebServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Logiweb stand-in at http://127.0.0.1:" + server.getPort() + "/logiweb/servlet/rpcrouter2.2");
        server.run();
    }

    /** Loads the data and opens the port (0: any free port); {@link #run()} answers the requests. */
    public LogiwebServer(int port) throws Exception
    {
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        for (Element e : children(parse(getClass().getResourceAsStream("data.xml"))))
        {
            list(e.hasAttribute("answer") ? "answer" : e.getTagName()).add((GenericParameter) read(e, null));
        }
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    public int getPort()
    {
        return server.getLocalPort();
    }

    public void close() throws IOException
    {
        server.close();
    }

    public void run()
    {
        while (!server.isClosed())
        {
            try (Socket socket = server.accept())
            {
                answer(socket);
            }
            catch (Exception e)
            {
                if (!server.isClosed())
                    logger.error("request failed", e);
            }
        }
    }

    /** Reads one HTTP request, calls the method it names and writes the answer; the connection is closed then. */
    private void answer(Socket socket) throws Exception
    {
        InputStream in = new BufferedInputStream(socket.getInputStream());
        String path = readLine(in).split(" ")[1];
        String session = null;
        int length = 0;
        for (String h = readLine(in); h.length() > 0; h = readLine(in))
        {
            String name = h.substring(0, h.indexOf(':')).trim(), value = h.substring(h.indexOf(':') + 1).trim();
            if (name.equalsIgnoreCase("Content-Length"))
                length = Integer.parseInt(value);
            else if (name.equalsIgnoreCase("Cookie") && value.contains("JSESSIONID="))
                session = value.substring(value.indexOf("JSESSIONID=") + 11).split(";")[0];
        }
        byte[] body = in.readNBytes(length);
        if (path.contains("/LogiwebMap/"))
        {
            mapPage(socket, path.substring(path.indexOf("/LogiwebMap/") + 12));
            return;
        }
        if (path.contains("/tooltip/"))
        {
            // the tool tip help of a client version and language (ToolTipHelper): tooltip/<name>-<language>.properties
            mapPage(socket, path.substring(path.lastIndexOf('/') + 1).replaceAll("_[A-Z]{2}\\.properties$", ".properties"));
            return;
        }
        String status = "200 OK", cookie = "", xml;
        if (!path.endsWith("/rpcrouter2.2"))
        {
            status = "404 Not Found";
            xml = "no such page: " + path;
        }
        else
        {
            try
            {
                Element call = children(lastChild(parse(new ByteArrayInputStream(body)))).get(0);
                String[] tag = call.getTagName().split(":");
                String module = call.getAttribute("xmlns:" + tag[0]).substring(4), name = module + "." + tag[1];
                List<Element> params = children(call);
                Object[] args = new Object[params.size()];
                for (int i = 0; i < args.length; i++)
                    args[i] = read(params.get(i), null);
                Object result = null;
                if (name.equals("Api.login"))
                {
                    session = login((String) args[0], (String) args[1]);
                    cookie = "Set-Cookie: JSESSIONID=" + session + "; Path=/\r\n";
                }
                else if (name.equals("Api.logout"))
                    sessions.remove(session);
                else if (!sessions.containsKey(session))
                    throw new Exception("not logged in");
                else
                    result = call(name, args, sessions.get(session));
                xml = response(module, tag[1], result);
            }
            catch (Exception e)
            {
                logger.info("fault: " + e);
                status = "500 Internal Server Error";
                xml = SOAPMethod.ENVELOPE + "<SOAP-ENV:Fault><faultcode>SOAP-ENV:Server</faultcode><faultstring>"
                    + Buffer.encodeXML(e.getMessage() != null ? e.getMessage() : e.toString())
                    + "</faultstring></SOAP-ENV:Fault>\n" + SOAPMethod.ENVELOPE_END;
            }
        }
        byte[] content = xml.getBytes("UTF-8");
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: text/xml; charset=utf-8\r\nContent-Length: " + content.length
            + "\r\n" + cookie + "Connection: close\r\n\r\n").getBytes("ISO-8859-1"));
        out.write(content);
        out.flush();
    }

    private String response(String module, String method, Object result)
    {
        StringBuffer xml = new StringBuffer(SOAPMethod.ENVELOPE);
        xml.append("<ns1:").append(method).append("Response xmlns:ns1=\"urn:").append(module).append("\"").append(SOAPMethod.ENCODING);
        GenericParameter r = new GenericParameter("return", 1);
        if (result instanceof String)
            r.setStringProperty(0, "return", (String) result);
        else if (result instanceof GenericParameter)
            r.setGPProperty(0, "return", result, result.getClass());
        else if (result instanceof Object[])
            r.setGPArrayProperty(0, "return", result, result.getClass());
        r.toXML(xml, "ns1");
        return xml.append("\n</ns1:").append(method).append("Response>\n").append(SOAPMethod.ENVELOPE_END).toString();
    }

    private String login(String user, String password) throws Exception
    {
        for (GenericParameter u : list("UserProperty"))
        {
            if (get(u, "Key").equals(user) && get(u, "Value").equals(password))
            {
                String session = Long.toHexString(random.nextLong());
                sessions.put(session, user);
                return session;
            }
        }
        throw new Exception("invalid user name or password");
    }

    private Object call(String name, Object[] a, String user) throws Exception
    {
        switch (name)
        {
        case "Api.getUserProfile":
            return list("UserProfile").get(0);
        case "Api.setUserSettings":
            for (Object setting : (Object[]) a[0])
                settings(user).setProperty(((UserProperty) setting).getKey(), ((UserProperty) setting).getValue());
            return null;
        case "Api.getUserSettings":
            return properties(settings(user), (String[]) a[0]);
        case "Api.getUserProperties":
            Properties p = new Properties();
            p.setProperty("security.OTP", Long.toHexString(random.nextLong()));
            return properties(p, (String[]) a[0]);
        case "ApiFleet.getVehicle":
            return query("VehicleOut", a[0], a[1], a[2]);
        case "ApiFleet.getVehicleGroup":
            return query("VehicleGroupOut", a[0], null, null);
        case "ApiFleet.getVehicleSharingCompany":
            List<GenericParameter> companies = new ArrayList<GenericParameter>();
            for (GenericParameter c : list("CompanyOut"))
                if (query("VehicleOut", new VehicleFilterByCompanyId(id(c)), null, null).length > 0)
                    companies.add(c);
            return companies.toArray(new CompanyOut[0]);
        case "ApiFleet.getMessage":
            return query("MessageOut", a[0], a[1], a[2]);
        case "ApiFleet.sendMessage":
            for (int id : (int[]) a[0])
                sendMessage(find("VehicleOut", id), (GenericParameter) a[1]);
            return null;
        case "ApiOrder.insertOrder":
            GenericParameter order = insert("OrderOut", (GenericParameter) a[0], OrderKey.class);
            order.changeProperty("OrderState", 0);
            order.changeProperty("LastStateChangeDate", new Date());
            return order;
        case "ApiOrder.assignOrder":
            for (Object k : (Object[]) a[0])
                assign(find("OrderOut", id(k)), find("VehicleOut", id(a[1])));
            return find("OrderOut", (Object[]) a[0]);
        case "ApiOrder.getOrderPreview":
            return preview(find("OrderOut", (Object[]) a[0]));
        case "ApiOrder.sendOrder":
            for (Object k : (Object[]) a[0])
                send(find("OrderOut", id(k)));
            return find("OrderOut", (Object[]) a[0]);
        case "ApiOrder.insertMiniTour":
            GenericParameter tour = insert("MiniTourOut", (GenericParameter) a[0], MiniTourKey.class);
            tour.changeProperty("State", 0);
            tour.changeProperty("OrderCount", 0);
            return tour;
        case "ApiOrder.assignOrderToMiniTour":
            return assignToTour((Object[]) a[0], find("MiniTourOut", id(a[1])), (Integer) a[2]);
        case "ApiOrder.assignMiniTour":
            for (Object k : (Object[]) a[0])
            {
                GenericParameter t = find("MiniTourOut", id(k));
                t.changeProperty("VehicleId", id(a[1]));
                t.changeProperty("VehicleDenotation", get(find("VehicleOut", id(a[1])), "Denotation"));
                t.changeProperty("State", 1);
                for (Object o : orders(t))
                    assign((GenericParameter) o, find("VehicleOut", id(a[1])));
            }
            return find("MiniTourOut", (Object[]) a[0]);
        case "ApiOrder.sendMiniTour":
            for (Object k : (Object[]) a[0])
            {
                GenericParameter t = find("MiniTourOut", id(k));
                for (Object o : orders(t))
                    send((GenericParameter) o);
                t.changeProperty("State", 2);
            }
            return find("MiniTourOut", (Object[]) a[0]);
        case "ApiOrder.getOrderState":
            return query("OrderStateOut", a[0], a[1], a[2]);
        case "ApiOrder.getOrder":
            return query("OrderOut", a[0], a[1], a[2]);
        case "ApiLogBook2.getEntry":
            return query("EntryOut", a[0], a[1], a[2]);
        case "ApiLocate.getCountry":
            return query("CountryOut", null, null, null);
        case "ApiLocate.locateByText":
            return locateByText((String) a[0], (String) a[1]);
        case "ApiLocate.findPosition":
            return findPosition((GenericParameter) a[0]);
        case "ApiRoute.getRoute":
            return route((GenericParameter) a[0]);
        case "ApiAddress.getPOIGroup":
            return query("POIGroupOut", null, null, null);
        case "ApiAddress.getPOI":
            List<GenericParameter> pois = new ArrayList<GenericParameter>();
            for (GenericParameter poi : list("AddressOut"))
                for (int group : (int[]) a[0])
                    if (Boolean.TRUE.equals(get(poi, "ShownAsPOI")) && Integer.valueOf(group).equals(get(poi, "POIGroupId")))
                        pois.add(poi);
            return pois.toArray((Object[]) Array.newInstance((Class) settings.get("class_AddressOut"), 0));
        case "ApiGeofencing.getAssignment":
            return query("AssignmentOut", a[0], a[1], a[2]);
        case "ApiVehicleData.getVehicleDataItem":
            return query("VehicleDataItemOut", a[0], a[1], a[2]);
        default:
            throw new Exception("unknown method " + name);
        }
    }

    private Properties settings(String user)
    {
        if (!userSettings.containsKey(user))
        {
            userSettings.put(user, new Properties());
            userSettings.get(user).setProperty(".version", VERSION);
        }
        return userSettings.get(user);
    }

    private UserProperty[] properties(Properties values, String[] keys) throws Exception
    {
        List<UserProperty> found = new ArrayList<UserProperty>();
        for (String key : keys)
        {
            if (values.getProperty(key) != null)
            {
                UserProperty p = (UserProperty) create(UserProperty.class);
                p.setKey(key);
                p.setValue(values.getProperty(key));
                found.add(p);
            }
        }
        return found.toArray(new UserProperty[0]);
    }

    private void sendMessage(GenericParameter vehicle, GenericParameter message) throws Exception
    {
        GenericParameter m = create(MessageOut.class);
        m.changeProperty("Key", key(MessageKey.class, nextId++));
        m.changeProperty("CompanyId", get(vehicle, "CompanyId"));
        m.changeProperty("VehicleId", id(vehicle));
        m.changeProperty("VehicleDenotation", get(vehicle, "Denotation"));
        m.changeProperty("VehicleGroupId", get(vehicle, "GroupId"));
        m.changeProperty("Inbound", Boolean.FALSE);
        m.changeProperty("MessageType", MESSAGE_TYPE_OUT);
        // a text says so, and whether it asks the driver for acknowledgement
        m.changeProperty("Description", get(message, "Text") == null ? message.special
            : (Boolean.TRUE.equals(get(message, "Confirmed")) ? "Textnachricht mit Quittung: \"" : "Textnachricht: \"") + get(message, "Text") + "\"");
        m.changeProperty("SendDate", new Date());
        m.changeProperty("PositionKnown", Boolean.FALSE);
        m.changeProperty("VehicleDataValue", new VehicleDataValueOfMessageOut[0]);
        list("MessageOut").add(m);
    }

    /** Stores an order or tour made from what was given, with a new key. */
    private GenericParameter insert(String type, GenericParameter in, Class key) throws Exception
    {
        GenericParameter out = copy(in, create((Class) settings.get("class_" + type)));
        out.changeProperty("Key", key(key, nextId++));
        list(type).add(out);
        return out;
    }

    private void assign(GenericParameter order, GenericParameter vehicle)
    {
        order.changeProperty("VehicleId", id(vehicle));
        order.changeProperty("VehicleDenotation", get(vehicle, "Denotation"));
        order.changeProperty("OrderState", 1);
        order.changeProperty("LastStateChangeDate", new Date());
    }

    /** Sends an assigned order; the state "sent" is recorded as an order state. */
    private void send(GenericParameter order) throws Exception
    {
        if (get(order, "VehicleId") == null)
            throw new Exception("order " + id(order) + " is not assigned to a vehicle");
        order.changeProperty("OrderState", 2);
        order.changeProperty("LastStateChangeDate", new Date());
        GenericParameter state = copy(order, create(OrderStateOut.class));
        state.changeProperty("Key", key(OrderStateKey.class, nextId));
        state.changeProperty("Id", nextId++);
        state.changeProperty("OrderId", id(order));
        state.changeProperty("TimeStamp", get(order, "LastStateChangeDate"));
        state.changeProperty("VehicleDataValue", new VehicleDataValueOfOrderStateOut[0]);
        list("OrderStateOut").add(state);
        answer(order, state);
    }

    /** Puts the orders into the tour at the position given (1 = first), or after its orders when negative. */
    private GenericParameter assignToTour(Object[] keys, GenericParameter tour, int position) throws Exception
    {
        int count = (Integer) get(tour, "OrderCount");
        for (Object o : orders(tour))
            if (position > 0 && (Integer) get((GenericParameter) o, "MiniTourOrderPosition") >= position)
                ((GenericParameter) o).changeProperty("MiniTourOrderPosition", (Integer) get((GenericParameter) o, "MiniTourOrderPosition") + keys.length);
        for (int i = 0; i < keys.length; i++)
        {
            GenericParameter order = find("OrderOut", id(keys[i]));
            order.changeProperty("MiniTourId", id(tour));
            order.changeProperty("MiniTourExternalNumber", get(tour, "ExternalNumber"));
            order.changeProperty("MiniTourOrderPosition", (position > 0 ? position : count + 1) + i);
        }
        tour.changeProperty("OrderCount", count + keys.length);
        return tour;
    }

    private Object[] orders(GenericParameter tour) throws Exception
    {
        Ordering ordering = new Ordering();
        ordering.addProperty("MiniTourOrderPosition", Ordering.ASCENDING);
        return query("OrderOut", new OrderFilterByMiniTourId(id(tour)), null, ordering);
    }

    /** The text the vehicle shows for the orders: number, details and addresses. */
    private String preview(Object[] orders)
    {
        StringBuffer sb = new StringBuffer();
        for (Object o : orders)
        {
            sb.append(text(o, "ExternalNumber", "OrderType")).append('\n').append(text(o, "Details")).append('\n');
            Object[] addresses = (Object[]) get((GenericParameter) o, "Address");
            for (int i = 0; addresses != null && i < addresses.length; i++)
                sb.append(text(addresses[i], "Name", "Street", "StreetNumber", "CountryCode", "ZipCode", "City", "Detail", "Remark")).append('\n');
        }
        return sb.toString();
    }

    /**
     * The driver answers an order sent to the vehicle with the states data.xml gives for it (OrderStateOut
     * with answer="true"), a minute apart; the order takes the last one.
     */
    private void answer(GenericParameter order, GenericParameter sent) throws Exception
    {
        long time = ((Date) get(sent, "TimeStamp")).getTime();
        for (GenericParameter a : list("answer"))
        {
            if (!get(a, "VehicleId").equals(get(sent, "VehicleId")))
                continue;
            GenericParameter state = copy(sent, create(OrderStateOut.class));
            for (String name : new String[] { "OrderState", "OrderStateText", "OrderStateDetail", "OrderStateRemark" })
                state.changeProperty(name, get(a, name));
            state.changeProperty("Key", key(OrderStateKey.class, nextId));
            state.changeProperty("Id", nextId++);
            state.changeProperty("TimeStamp", new Date(time += 60000));
            order.changeProperty("OrderState", get(a, "OrderState"));
            order.changeProperty("LastStateChangeDate", get(state, "TimeStamp"));
            list("OrderStateOut").add(state);
        }
    }

    private static String text(Object gp, String... names)
    {
        StringBuffer sb = new StringBuffer();
        for (String name : names)
            if (get((GenericParameter) gp, name) != null)
                sb.append(get((GenericParameter) gp, name)).append(' ');
        return sb.toString().trim();
    }

    /** Returns the stored objects of a type that the filter matches, ordered and paged as asked. */
    private Object[] query(String type, Object filter, Object page, Object ordering)
    {
        List<GenericParameter> found = new ArrayList<GenericParameter>();
        for (GenericParameter gp : list(type))
            if (matches((GenericParameter) filter, gp))
                found.add(gp);
        String[] order = ordering == null ? new String[0] : (String[]) ((GenericParameter) ordering).getPropertyValue(0);
        for (int i = order.length - 1; i >= 0; i--)
        {
            // a stable sort by each key from the last to the first one gives the order of the first key
            if (order[i] != null)
            {
                final String key = order[i].substring(1);
                final int sign = order[i].startsWith("-") ? -1 : 1;
                found.sort((x, y) -> sign * compare(get(x, key), get(y, key)));
            }
        }
        int start = page == null ? 0 : (Integer) get((GenericParameter) page, "Start");
        int size = page == null ? -1 : (Integer) get((GenericParameter) page, "Size");
        int end = size < 0 ? found.size() : Math.min(found.size(), start + size);
        return found.subList(Math.min(start, end), end).toArray((Object[]) Array.newInstance((Class) settings.get("class_" + type), 0));
    }

    private static boolean matches(GenericParameter f, GenericParameter gp)
    {
        if (f == null || f.getCount() == 0)
            return true;
        if (f instanceof ANDFilter)
            return matches((GenericParameter) get(f, "lhs"), gp) && matches((GenericParameter) get(f, "rhs"), gp);
        if (f instanceof ORFilter)
            return matches((GenericParameter) get(f, "lhs"), gp) || matches((GenericParameter) get(f, "rhs"), gp);
        if (f instanceof NOTFilter)
            return !matches((GenericParameter) get(f, "rhs"), gp);
        Object v = get(gp, (String) get(f, "Alias"));
        if (f instanceof IntervalFilter)
        {
            Object l = get(f, "LBound"), u = get(f, "UBound");
            return (l == null || v != null && compare(v, l) >= 0) && (u == null || v != null && compare(v, u) <= 0);
        }
        Object w = get(f, "Value");
        if (w instanceof int[])
        {
            for (int i : (int[]) w)
                if (Integer.valueOf(i).equals(v))
                    return true;
            return false;
        }
        if (w instanceof String[])
            return java.util.Arrays.asList((String[]) w).contains(v);
        if (w instanceof String)
            return v != null && v.toString().toUpperCase().contains(((String) w).toUpperCase());
        return w == null || w.equals(v);
    }

    private static int compare(Object a, Object b)
    {
        return a == null ? (b == null ? 0 : -1) : b == null ? 1 : ((Comparable) a).compareTo(b);
    }

    /**
     * Returns the value of a property; "Id" is the key's id when there is no such property, and a
     * name that starts with the type's name also names the rest ("MessageId", "EntryTimeStamp").
     */
    private static Object get(GenericParameter gp, String name)
    {
        String type = gp.get_Name().replaceAll("Out$", "");
        if (gp.getProperty(name) == null && name.startsWith(type))
            name = name.substring(type.length());
        if (gp.getProperty(name) == null && name.equals("Id"))
            return get((GenericParameter) get(gp, "Key"), "Id");
        return gp.getProperty(name) == null ? null : gp.getProperty(name).get_Value();
    }

    private static int id(Object gp)
    {
        return (Integer) get((GenericParameter) gp, "Id");
    }

    private GenericParameter find(String type, int id) throws Exception
    {
        for (GenericParameter gp : list(type))
            if (id(gp) == id)
                return gp;
        throw new Exception(type.replaceAll("Out$", "") + " " + id + " not found");
    }

    private Object[] find(String type, Object[] keys) throws Exception
    {
        Object[] found = (Object[]) Array.newInstance((Class) settings.get("class_" + type), keys.length);
        for (int i = 0; i < keys.length; i++)
            found[i] = find(type, id(keys[i]));
        return found;
    }

    private List<GenericParameter> list(String type)
    {
        if (!data.containsKey(type))
            data.put(type, new ArrayList<GenericParameter>());
        return data.get(type);
    }

    private GenericParameter key(Class type, int id) throws Exception
    {
        GenericParameter key = create(type);
        key.changeProperty("Id", id);
        return key;
    }

    /** Creates an object of an API type: a copy of its registered prototype, else a new instance. */
    private GenericParameter create(Class type) throws Exception
    {
        GenericParameter prototype = (GenericParameter) settings.get("instance_" + type.getSimpleName().replaceAll("Impl$", ""));
        return (GenericParameter) (prototype != null ? prototype.clone() : type.getDeclaredConstructor().newInstance());
    }

    /** Copies the properties of the same names; structures (and arrays of them) become the types of the target. */
    private GenericParameter copy(GenericParameter from, GenericParameter to) throws Exception
    {
        for (int i = 0; i < to.getCount(); i++)
        {
            Property t = to.getProperty(i), f = from.getProperty(t.get_Name());
            if (f != null)
                t.set_Value(convert(f.get_Value(), t.get_Type()));
        }
        return to;
    }

    private Object convert(Object value, Class type) throws Exception
    {
        if (value instanceof GenericParameter)
            return copy((GenericParameter) value, create(type));
        if (!(value instanceof Object[]))
            return value;
        Object[] values = (Object[]) Array.newInstance(type.getComponentType(), ((Object[]) value).length);
        for (int i = 0; i < values.length; i++)
            values[i] = convert(((Object[]) value)[i], type.getComponentType());
        return values;
    }

    /**
     * Reads an element as a value of its xsi:type, else of the type declared for it, else of the type its
     * name gives (data.xml); a structure's properties are read by name, arrays from their items.
     */
    private Object read(Element e, Class type) throws Exception
    {
        if ("true".equals(e.getAttribute("xsi:null")))
            return null;
        String xsiType = e.getAttribute("xsi:type");
        if (xsiType.length() > 0)
            type = typeOf(xsiType.substring(xsiType.indexOf(':') + 1), e.getAttribute("SOAP-ENC:arrayType"));
        else if (type == null)
            type = typeOf(e.getTagName(), null);
        String text = e.getTextContent();
        if (type == String.class)
            return text;
        if (type == Integer.class || type == int.class)
            return Integer.valueOf(text.trim());
        if (type == Double.class || type == double.class)
            return Double.valueOf(text.trim());
        if (type == Boolean.class)
            return Boolean.valueOf(text.trim());
        if (type == Date.class)
            return dateFormat.parse(text.trim());
        List<Element> items = children(e);
        if (type.isArray())
        {
            Object values = Array.newInstance(type.getComponentType(), items.size());
            for (int i = 0; i < items.size(); i++)
                Array.set(values, i, read(items.get(i), type.getComponentType()));
            return values;
        }
        GenericParameter gp = create(type);
        for (Element item : items)
        {
            Property p = gp.getProperty(item.getTagName());
            if (p != null)
                p.set_Value(read(item, p.get_Type()));
        }
        return gp;
    }

    private Class typeOf(String name, String arrayType) throws Exception
    {
        if (name.equals("Array"))
        {
            Class item = typeOf(arrayType.substring(arrayType.indexOf(':') + 1, arrayType.indexOf('[')), null);
            return item == Integer.class ? int[].class : item == Double.class ? double[].class : Array.newInstance(item, 0).getClass();
        }
        if (XSD_TYPES.containsKey(name))
            return XSD_TYPES.get(name);
        if (settings.containsKey("class_" + name))
            return (Class) settings.get("class_" + name);
        if (settings.containsKey("instance_" + name))
            return settings.get("instance_" + name).getClass();
        throw new Exception("unknown type " + name);
    }

    private static Element parse(InputStream in) throws Exception
    {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
    }

    private static List<Element> children(Element e)
    {
        List<Element> children = new ArrayList<Element>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                children.add((Element) n);
        return children;
    }

    private static Element lastChild(Element e)
    {
        List<Element> children = children(e);
        return children.get(children.size() - 1);
    }

    private static String readLine(InputStream in) throws IOException
    {
        StringBuffer sb = new StringBuffer();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read())
            if (c != '\r')
                sb.append((char) c);
        return sb.toString();
    }

    // ---- map: address search, identify position, route, and the map page (LogiwebMap/index.jsp) ----

    /** mean earth radius in metres */
    private static final double EARTH_RADIUS = 6371000;

    /** The places of the country (all when none is given) whose address holds every word of the text. */
    private Object[] locateByText(String text, String country) throws Exception
    {
        List<GenericParameter> found = new ArrayList<GenericParameter>();
        for (GenericParameter place : list("LocationOut"))
        {
            String address = text(place, "Street", "StreetNumber", "ZipCode", "City", "District").toUpperCase();
            boolean matches = country == null || country.length() == 0 || country.equals(get(place, "CountryCode"));
            for (String word : text.toUpperCase().split("[\\s,]+"))
                matches &= address.contains(word);
            if (matches)
                found.add(place);
        }
        return found.toArray((Object[]) Array.newInstance((Class) settings.get("class_LocationOut"), 0));
    }

    /** The place nearest to the position. */
    private Object[] findPosition(GenericParameter position) throws Exception
    {
        GenericParameter nearest = nearestPlace(position);
        if (nearest == null)
            throw new Exception("no place known");
        Object[] found = (Object[]) Array.newInstance((Class) settings.get("class_LocationOut"), 1);
        found[0] = nearest;
        return found;
    }

    /**
     * A route as straight legs between its stop-off points: a route point per point (type 0 start, 1 stop-over,
     * 2 destination) with the distances in metres and the driving time in seconds up to it, the heading and a turn
     * text naming the place nearest to the next point and the country of the place nearest to the point; the line
     * through the points; toll for a truck when asked, per country: half of a leg counts for the country of each end.
     */
    private GenericParameter route(GenericParameter in) throws Exception
    {
        Object[] stops = (Object[]) get(in, "StopOffPoint");
        if (stops == null || stops.length < 2)
            throw new Exception("a route needs two points at least");
        int vehicleType = get(in, "VehicleType") == null ? 0 : (Integer) get(in, "VehicleType");
        // km/h: a truck drives slower, and slower again off the highways
        double speed = (vehicleType == 2 ? 70 : 90) * (Boolean.FALSE.equals(get(in, "UseHighways")) ? 0.75 : 1);
        Object[] points = (Object[]) Array.newInstance((Class) settings.get("class_RoutePointOut"), stops.length);
        Object[] line = (Object[]) Array.newInstance((Class) settings.get("class_RouteLineOut"), stops.length);
        double total = 0;
        Map<String, Double> countryKm = new LinkedHashMap<String, Double>();
        for (int i = 0; i < stops.length; i++)
        {
            GenericParameter stop = (GenericParameter) stops[i], next = i + 1 < stops.length ? (GenericParameter) stops[i + 1] : null;
            double leg = i == 0 ? 0 : distance((GenericParameter) stops[i - 1], stop);
            total += leg;
            GenericParameter p = create((Class) settings.get("class_RoutePointOut"));
            p.changeProperty("Type", i == 0 ? 0 : next == null ? 2 : 1);
            p.changeProperty("Longitude", get(stop, "Longitude"));
            p.changeProperty("Latitude", get(stop, "Latitude"));
            p.changeProperty("RelativeDistance", (int) Math.round(leg));
            p.changeProperty("TotalDistance", (int) Math.round(total));
            p.changeProperty("Duration", (int) Math.round(total / 1000 / speed * 3600));
            p.changeProperty("Heading", next == null ? 0 : heading(stop, next));
            p.changeProperty("TurnText", next == null ? "Ziel erreicht: " + placeNear(stop)
                : "Weiter " + Math.round(distance(stop, next) / 1000) + " km bis " + placeNear(next));
            p.changeProperty("CountryCode", get(nearestPlace(stop), "CountryCode"));
            if (i > 0)
                for (Object end : new Object[] { points[i - 1], p })
                {
                    String country = (String) get((GenericParameter) end, "CountryCode");
                    countryKm.put(country, (countryKm.containsKey(country) ? countryKm.get(country) : 0) + leg / 2000);
                }
            points[i] = p;
            GenericParameter l = create((Class) settings.get("class_RouteLineOut"));
            l.changeProperty("Longitude", get(stop, "Longitude"));
            l.changeProperty("Latitude", get(stop, "Latitude"));
            line[i] = l;
        }
        GenericParameter route = create((Class) settings.get("class_RouteOut"));
        route.changeProperty("RoutePoint", points);
        route.changeProperty("RouteLine", line);
        if (vehicleType == 2 && get(in, "AxleCount") != null)
        {
            // truck toll per km, higher for four axles and more
            Object[] tolls = (Object[]) Array.newInstance((Class) settings.get("class_TollByCountryOut"), countryKm.size());
            int t = 0;
            for (Map.Entry<String, Double> km : countryKm.entrySet())
            {
                GenericParameter toll = create((Class) settings.get("class_TollByCountryOut"));
                toll.changeProperty("CountryCode", km.getKey());
                toll.changeProperty("CurrencyCode", "EUR");
                toll.changeProperty("Distance", (double) Math.round(km.getValue()));
                toll.changeProperty("RoadToll", Boolean.FALSE.equals(get(in, "UseTollRoads")) ? 0.0
                    : Math.round(km.getValue() * ((Integer) get(in, "AxleCount") >= 4 ? 0.348 : 0.27) * 100) / 100.0);
                toll.changeProperty("ExtraToll", 0.0);
                tolls[t++] = toll;
            }
            route.changeProperty("TollByCountry", tolls);
        }
        return route;
    }

    private String placeNear(GenericParameter position)
    {
        GenericParameter nearest = nearestPlace(position);
        return nearest == null ? "" : text(nearest, "City", "Street");
    }

    /** the place of the data nearest to an object with Longitude and Latitude, null when there is none */
    private GenericParameter nearestPlace(GenericParameter position)
    {
        GenericParameter nearest = null;
        for (GenericParameter place : list("LocationOut"))
            if (nearest == null || distance(position, (GenericParameter) get(place, "Position")) < distance(position, (GenericParameter) get(nearest, "Position")))
                nearest = place;
        return nearest;
    }

    /** great-circle distance in metres between two objects with Longitude and Latitude */
    private static double distance(GenericParameter a, GenericParameter b)
    {
        double la1 = Math.toRadians((Double) get(a, "Latitude")), la2 = Math.toRadians((Double) get(b, "Latitude"));
        double dlo = Math.toRadians((Double) get(b, "Longitude") - (Double) get(a, "Longitude"));
        return EARTH_RADIUS * Math.acos(Math.min(1, Math.sin(la1) * Math.sin(la2) + Math.cos(la1) * Math.cos(la2) * Math.cos(dlo)));
    }

    /** the heading in degrees (0 north, 90 east) from one position to the next */
    private static int heading(GenericParameter a, GenericParameter b)
    {
        double la1 = Math.toRadians((Double) get(a, "Latitude")), la2 = Math.toRadians((Double) get(b, "Latitude"));
        double dlo = Math.toRadians((Double) get(b, "Longitude") - (Double) get(a, "Longitude"));
        double h = Math.toDegrees(Math.atan2(Math.sin(dlo) * Math.cos(la2), Math.cos(la1) * Math.sin(la2) - Math.sin(la1) * Math.cos(la2) * Math.cos(dlo)));
        return (int) Math.round((h + 360) % 360);
    }

    /**
     * Answers a GET of the map page: the files of LogiwebMap/ next to this class (index.jsp is the page), and the
     * image servlets of the Logiweb server, which draw the text of the request on a marker of its colour; also the
     * tool tip help files (tooltip_*.properties in tooltip/ next to this class).
     */
    private void mapPage(Socket socket, String file) throws Exception
    {
        String name = file.split("\\?")[0], type = "text/html; charset=utf-8";
        Map<String, String> query = new HashMap<String, String>();
        if (file.contains("?"))
            for (String pair : file.substring(file.indexOf('?') + 1).split("&"))
                query.put(pair.split("=")[0], pair.contains("=") ? java.net.URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8") : "");
        byte[] content;
        if (name.endsWith("ImageServlet.do"))
        {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(22, 26, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(query.containsKey("r") ? new java.awt.Color(Integer.parseInt(query.get("r")), Integer.parseInt(query.get("g")), Integer.parseInt(query.get("b")))
                : String.valueOf(query.get("icon")).contains("driving") ? new java.awt.Color(200, 60, 40) : new java.awt.Color(48, 80, 110));
            g.fillRoundRect(1, 1, 20, 19, 8, 8);
            g.fillPolygon(new int[] { 7, 15, 11 }, new int[] { 19, 19, 25 }, 3);
            g.setColor(java.awt.Color.WHITE);
            g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 11));
            String text = String.valueOf(query.get("text") != null ? query.get("text") : "");
            g.drawString(text, 11 - g.getFontMetrics().stringWidth(text) / 2, 15);
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            content = png.toByteArray();
            type = "image/png";
        }
        else
        {
            InputStream in = name.contains("..") ? null : getClass().getResourceAsStream((name.startsWith("tooltip_") ? "tooltip/" : "LogiwebMap/") + name);
            content = in == null ? null : in.readAllBytes();
            if (name.endsWith(".png"))
                type = "image/png";
        }
        String status = content != null ? "200 OK" : "404 Not Found";
        if (content == null)
            content = ("no such page: " + name).getBytes("UTF-8");
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + content.length + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
        out.write(content);
        out.flush();
    }
}
