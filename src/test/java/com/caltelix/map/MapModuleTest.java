/*
 * Drives the map module end to end in one JVM, against a local server and the map page it serves.
 * A shared setup starts the server on a free port, logs in, puts the API, user and map
 * authorizations into CommonContext, and opens the module inside a desktop pane of a visible frame
 * on the Swing thread. Each test reaches private parts of the control by reflection through
 * field(...), acts on them on the Swing or JavaFX thread, and checks the page by running
 * JavaScript in its WebEngine through js(...). Server answers and page updates arrive
 * asynchronously, so the checks poll with waitFor. All tests share the one control and its
 * selection, so a test that needs a vehicle selects it itself.
 */
package com.caltelix.map;

import static com.zenriro.TestSupport.field;
import static com.zenriro.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.scene.web.WebEngine;

import javax.swing.AbstractButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.caltelix.common.styled.tree.VehicleTree;
import com.caltelix.logiweb.common.ui.fx.JSearchTextBox;
import com.caltelix.logiweb.common.ui.fx.SearchTextFieldEvent;
import com.caltelix.logiweb.common.ui.fx.calendar.DateRangeModel;
import com.caltelix.logiweb.common.ui.fx.calendar.DateRangePanel;
import com.caltelix.map.marker.MarkerFactory;
import com.caltelix.textmessaging.model.VehicleTextMessage;
import com.caltelix.textmessaging.model.VehicleTextMessageImpl;
import com.caltelix.textmessaging.ui.MsgMapContainer;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.VehicleFilterByVehicleId;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.zenriro.logiweb.api.logbook2.EntryFilterByVehicleId;
import com.zenriro.logiweb.api.vehicledata.VehicleDataItemFilterByDataCode;
import com.zenriro.logiweb.api.vehicledata.VehicleDataItemOut;
import com.zenriro.logiweb.standin.LogiwebServer;

/**
 * The jobs of the map module (M1-M9) and the message position map (T4), opened as the module host example does,
 * against the in-process stand-in and its map page.
 */
public class MapModuleTest
{
    /**
     * Created once in openMap and shared by every test and helper; close releases the frame and
     * the server.
     */
    private static LogiwebServer server;
    private static Api api;
    private static JFrame frame;
    private static JAjaxMapControl control;

    @BeforeAll
    static void openMap() throws Exception
    {
        // Port 0 asks for a free port, which getPort reads back for the SOAP address below; the
        // server runs on its own thread so openMap can go on while it serves.
        server = new LogiwebServer(0);
        new Thread(server).start();
        Settings.set("map.url", "");
        // the ticker's days back reach the stand-in's messages of 2024
        Settings.setInt("ticker.msgTicker.days", 5000);
        // The same address goes into Settings and into this Api, so the module and the test
        // helpers talk to one server.
        Settings.set("address.soap", "http://127.0.0.1:" + server.getPort() + "/logiweb/servlet/rpcrouter2.2");
        api = new Api();
        api.setConnectionString(Settings.get("address.soap"));
        api.login("demo", "demo");
        // The module takes the API and user from CommonContext, so they are set before it is
        // opened below.
        CommonContext.set("API", api);
        CommonContext.set("USER", "demo");
        for (String key : new String[] { "map", "fleetMonitor", "messageHistory", "sendMessage", "vehicleMap", "geofencing" })
            CommonContext.set("authorization." + key, Boolean.TRUE);
        // invokeAndWait builds the UI on the Swing thread and returns only after control is
        // assigned, so the waitFor below never reads a null control.
        SwingUtilities.invokeAndWait(() -> {
            // Creating a JFXPanel starts the JavaFX runtime; setImplicitExit(false) keeps it alive
            // when FX windows close, which the later JFXPanels and Platform.runLater calls of
            // these tests rely on.
            new JFXPanel();
            Platform.setImplicitExit(false);
            frame = new JFrame("map test");
            JDesktopPane desktop = new JDesktopPane();
            frame.setContentPane(desktop);
            CommonContext.set("DESKTOP", desktop);
            frame.setSize(1400, 900);
            frame.setVisible(true);
            VCLShAjaxMap module = new VCLShAjaxMap();
            module.setParent(desktop);
            try
            {
                // commandRequest declares a checked exception, which the Runnable cannot throw, so
                // it is rethrown wrapped.
                module.commandRequest(null);
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
            control = (JAjaxMapControl) module.getControl();
        });
        // The map page loads asynchronously; every test scripts its markers, so setup waits until
        // the page reports ready.
        waitFor(() -> control.getMap() != null && control.getMap().isMapReady());
    }

    @AfterAll
    static void close() throws Exception
    {
        // the map stays an observer of the Settings' language in this JVM: with a vehicle selected, a language
        // switch of a later test shows it again without asking the (closed) server for vehicle lists
        select(vehicle(101));
        // a disposed window stays in Window.getWindows(): later tests looking for their module's parts must not find the map's
        SwingUtilities.invokeAndWait(() -> { frame.getContentPane().removeAll(); frame.dispose(); });
        // Closed last, after the frame is gone, so the map issues no more requests to it.
        server.close();
    }

    @Test
    void m1TreeSelectionShowsItsVehiclesWithInfoBoxes() throws Exception
    {
        // Clearing first makes the selection of row 0 a real change even when it was already
        // selected, so the tree fires its event again.
        VehicleTree tree = tree();
        SwingUtilities.invokeAndWait(() -> { tree.clearSelection(); tree.setSelectionRow(0); });
        // Polls until both vehicles have markers and the info box of 101 is filled, because the
        // info text checked next arrives with the marker data.
        waitFor(() -> "true".equals(js("markers['101'] != null && markers['102'] != null && markers['101'].info != null")));
        assertTrue(js("markers['101'].info").contains("M-AC 101"));
        assertTrue(js("markers['101'].info").contains("Huber, Franz"));
    }

    @Test
    void m2VehicleSelectionFillsDetailInfosAndTicker() throws Exception
    {
        select(vehicle(101));
        // The detail view's data object is private, and so is its getGeofences method, hence
        // setAccessible.
        Object data = field(field(control, "detailInfosView"), "data");
        Method geofences = data.getClass().getDeclaredMethod("getGeofences");
        geofences.setAccessible(true);
        // Joins the texts of all geofence entries on each poll and stops once the expected
        // geofence name appears.
        waitFor(() -> {
            StringBuilder shown = new StringBuilder();
            for (Object item : (Iterable<?>) geofences.invoke(data))
                shown.append(((com.caltelix.common.styled.info.ComposedPanelControl.IconAndText) item).getText());
            return shown.toString().contains("Kundengelaende Dachau");
        });
        // the ticker: the messages of vehicle 101
        waitFor(() -> texts(field(control, "messageStreamView")).contains("Beim Kunden"));
    }

    @Test
    void m3PoiAndServiceStationBoxesShowAndClearTheirMarkers() throws Exception
    {
        // The boxes are JavaFX controls, so their state changes go through Platform.runLater.
        javafx.scene.control.CheckBox pois = checkBox("poiCheckBox"), stations = checkBox("serviceStationCheckBox");
        Platform.runLater(() -> { pois.setSelected(true); stations.setSelected(true); });
        // The first POI and the first service station marker are keyed with index 0.
        waitFor(() -> "true".equals(js("markers['POI0'] != null && markers['SERVICE_STATION0'] != null")));
        assertTrue(js("markers['POI0'].info").contains("Zentrallager Acme"));
        Platform.runLater(() -> pois.setSelected(false));
        // Unchecking POIs removes only their markers; the next line checks that the station marker
        // is still there.
        waitFor(() -> "false".equals(js("markers['POI0'] != null")));
        assertEquals("true", js("markers['SERVICE_STATION0'] != null"));
        // Unchecked at the end so later tests see a map without station markers; no wait is needed
        // as nothing reads them afterwards.
        Platform.runLater(() -> stations.setSelected(false));
    }

    @Test
    void m4RouteHistoryDrawsTheTrackOfTheSelectedVehicle() throws Exception
    {
        select(vehicle(101));
        RouteHistoryPanel panel = field(control, "routeHistoryPanel");
        DateRangePanel range = field(panel, "dateRange");
        // Bounds parsed in GMT by date(), so the range does not depend on the machine's time zone.
        DateRangeModel day = new DateRangeModel(date("2024-05-06T00:00:00"), date("2024-05-06T23:59:00"));
        Platform.runLater(() -> range.getModel().setSelection(day));
        // The click below reads the panel's range, so it waits until the panel has taken the new
        // start date.
        waitFor(() -> panel.getStartDate() != null && panel.getStartDate().equals(day.getStartDate()));
        AbstractButton show = field(panel, "showOnMap");
        SwingUtilities.invokeAndWait(() -> show.doClick());
        // the three positions of vehicle 101 that day, joined by a line
        waitFor(() -> "3".equals(js("lines['multiMarkerLine_0'] ? lines['multiMarkerLine_0'].points.length : 0")));
        // The first point as longitude,latitude, each rounded to four decimals so floating point
        // noise does not break the string match.
        assertEquals("11.5448,48.1512", js("lines['multiMarkerLine_0'].points[0].map(function (c) { return c.toFixed(4); }).join()"));
    }

    @Test
    void m5AddressSearchListsAndMarksThePlacesFound() throws Exception
    {
        SearchAddressPanel panel = field(control, "searchAddressPanel");
        JSearchTextBox search = field(panel, "search");
        // fireEvent is private; invoking it raises the same search event the box sends on a user's
        // search.
        Method fire = JSearchTextBox.class.getDeclaredMethod("fireEvent", SearchTextFieldEvent.class);
        fire.setAccessible(true);
        fire.invoke(search, new SearchTextFieldEvent("muenchen"));
        waitFor(() -> texts(panel).contains("Marienplatz 1") && texts(panel).contains("Dachauer Strasse 90"));
        // Counts markers whose image uses the search-result icon; two such markers match the two
        // places listed in the panel.
        waitFor(() -> "2".equals(js("Object.keys(markers).filter(function (k) { return markers[k].el.querySelector('img') && "
            + "markers[k].el.querySelector('img').src.indexOf('stopoverImageServlet.do?icon=img/searchresult.png') > 0; }).length")));
    }

    @Test
    void m6RouteFromTheContextMenuIsCalculatedWithTurnsAndLine() throws Exception
    {
        // The bridge methods are the ones the page calls from its context menu, so the route is
        // started the same way a user starts it; arguments are longitude then latitude.
        MapBridge bridge = control.getMap().getMapBridge();
        bridge.setRouteFrom(11.576, 48.137);
        // a user picks the destination after the route panel opened: a second pick before that opens it again and clears the map
        waitFor(() -> !control.isAddingRoutPointFromMap());
        bridge.setRouteTo(11.077, 49.451);
        SearchRoutePanel panel = field(control, "searchRoutePanel");
        // Both end markers must exist before the calculation, which routes between them.
        waitFor(() -> "true".equals(js("markers['routeStart'] != null && markers['routeEndB'] != null")));
        AbstractButton calculate = button(panel, "calculateRoute");
        SwingUtilities.invokeAndWait(() -> calculate.doClick());
        waitFor(() -> texts(panel).contains("2. Ziel erreicht: Nuernberg Koenigstrasse"));
        // Marienplatz - Nuernberg: 145 km straight, 97 minutes at 90 km/h
        // Marienplatz - Koenigstrasse: 150.6 km straight, 129 minutes at 70 km/h (a truck, the panel's default)
        assertTrue(texts(panel).contains("150 km - 02 hours 09 minutes"), texts(panel));
        // The route line holds two points, its start and its end.
        waitFor(() -> "2".equals(js("lines['multimarkerLine0'] ? lines['multimarkerLine0'].points.length : 0")));
    }

    @Test
    void m7IdentifyPositionMarksTheNearestAddress() throws Exception
    {
        // Longitude, latitude close to the route-history position; the marker's title carries the
        // nearest address found.
        control.getMap().getMapBridge().identifyPosition(11.5452, 48.1508);
        waitFor(() -> js("markers['identifyPosition'] ? markers['identifyPosition'].el.title : ''").contains("Dachauer Strasse 90"));
    }

    @Test
    void m8SendIconOpensTheMessageComposer() throws Exception
    {
        // invokeLater returns at once, so the test thread is not held while the command opens its
        // dialog.
        SwingUtilities.invokeLater(() -> control.doCommand("sendMsgAction"));
        // The composer is a dialog of its own; dialog() returns the first one showing.
        waitFor(() -> dialog() != null);
        JDialog dialog = dialog();
        waitFor(() -> contains(dialog, com.caltelix.textmessaging.ui.MessageComposerContainer.class));
        // Disposed so it is no longer showing and later dialog() calls do not find it.
        SwingUtilities.invokeAndWait(() -> dialog.dispose());
    }

    @Test
    void m9LogbookAndVehicleDataMarkersAsTheirCallersMakeThem() throws Exception
    {
        // A second map of its own, built on the Swing thread; the one-element array carries it out
        // of the lambda.
        JAjaxMap[] made = new JAjaxMap[1];
        SwingUtilities.invokeAndWait(() -> { made[0] = new JAjaxMap(new MapBridge(api), api); made[0].doInitialize(); });
        JAjaxMap map = made[0];
        waitFor(() -> map.isMapReady());
        Ordering ordering = new Ordering();
        ordering.addProperty("StartDate", 0);
        VehicleDataItemOut[] items = api.getVehicleDataApi().getVehicleDataItem(new VehicleDataItemFilterByDataCode("TOUR"), new Page(), ordering);
        // Logbook entries of vehicle 101 and the data items of code TOUR become markers the way
        // their callers build them; the check below expects markers keyed 31, 32 and 62.
        map.addMarker(MarkerFactory.createLogbookMarker(api.getLogBook2Api().getEntry(new EntryFilterByVehicleId(101), new Page(), new Ordering())));
        map.addMarker(MarkerFactory.createVehicleDataItemHistoryMarker(Arrays.asList(items)));
        waitFor(() -> "true".equals(js(map, "markers['31'] != null && markers['32'] != null && markers['62'] != null")));
        assertTrue(js(map, "markers['32'].info").contains("123410.0 km"));
        // the stop, after the start of driving 95 minutes before
        assertTrue(js(map, "markers['62'].info").contains(Translator.get("reason.STOPPED")));
        // The time since the start of driving is shown as hours, minutes and seconds: 95 minutes
        // is 1 h 35 min, shown as 01:35:00.
        assertTrue(js(map, "markers['62'].info").contains(Translator.get("reason.START_DRIVING") + " (01:35:00)"), js(map, "markers['62'].info"));
    }

    @Test
    void t4MessagePositionShownOnTheMessageMap() throws Exception
    {
        MsgMapContainer[] made = new MsgMapContainer[1];
        // Built on the Swing thread and handed out through the array as above.
        SwingUtilities.invokeAndWait(() -> made[0] = new MsgMapContainer(null));
        MsgMapContainer container = made[0];
        JAjaxMap map = field(container, "map");
        waitFor(() -> map.isMapReady());
        // A message carrying a position; the button below puts that position on the map.
        container.showDetailInfos(new VehicleTextMessageImpl(11L, "Beim Kunden angekommen", VehicleTextMessage.MessageDirection.INBOUND,
            new Date(), "M-AC 101", 101, true, new VehicleTextMessage.Position("Muenchen, Dachauer Str.", 11.5448, 48.1512)), null);
        AbstractButton show = field(container, "showMsgOnMapButton");
        SwingUtilities.invokeAndWait(() -> show.doClick());
        // The marker key is POI_ followed by the vehicle's denotation.
        waitFor(() -> "true".equals(js(map, "markers['POI_M-AC 101'] != null")));
        // Longitude and latitude of the marker match the position given in the message.
        assertEquals("11.5448,48.1512", js(map, "markers['POI_M-AC 101'].lon + ',' + markers['POI_M-AC 101'].lat"));
    }

    // ---- helpers ----

    private static com.zenriro.logiweb.fleet.JVehicleGroupTreeControl treeControl() throws Exception
    {
        // The vehicle group tree control is private to the map control, so it is read by
        // reflection.
        return field(control, "vehicleGroupTree");
    }

    private static VehicleTree tree() throws Exception
    {
        return treeControl().getTree();
    }

    private static VehicleOut vehicle(int id) throws Exception
    {
        // First vehicle the id filter returns; an empty answer throws
        // ArrayIndexOutOfBoundsException.
        return api.getFleetApi().getVehicle(new VehicleFilterByVehicleId(id), new Page(), new Ordering())[0];
    }

    /** selects the vehicle in the tree as a jump from another module does, and waits for its details */
    private static void select(VehicleOut vehicle) throws Exception
    {
        tree().setDomainSelection(vehicle);
        // Done when the selected node's text equals the vehicle's denotation, i.e. the tree has
        // applied the selection.
        waitFor(() -> vehicle.getDenotation().equals(String.valueOf(treeControl().getSelectedNode())));
    }

    private static javafx.scene.control.CheckBox checkBox(String name) throws Exception
    {
        // The boxes sit in the map's drop-down chooser as wrappers that hold the JavaFX checkbox.
        com.caltelix.logiweb.common.ui.fx.JCheckBox box = field(control.getMap().getDropDownChoicer(), name);
        return box.getCheckBox();
    }

    private static Date date(String gmt) throws Exception
    {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // GMT so the instants match the server's data on any machine.
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.parse(gmt);
    }

    private static String js(String script) throws Exception
    {
        return js(control.getMap(), script);
    }

    /** the result of a script on the map page, as a string */
    private static String js(JAjaxMap map, String script) throws Exception
    {
        WebEngine engine = field(map, "webEngine");
        // executeScript must run on the FX thread; the FutureTask carries its result back, and get
        // blocks the caller until it is there. String.valueOf turns a null result into "null", and
        // a script error comes back as an ExecutionException from get.
        FutureTask<String> task = new FutureTask<String>(() -> String.valueOf(engine.executeScript(script)));
        Platform.runLater(task);
        return task.get();
    }

    /** the texts of the labels, buttons, text components and info boxes inside */
    private static String texts(Component c) throws Exception
    {
        // Walks the whole tree: every Swing component is a Container, so labels and buttons are
        // searched for children too; texts are joined in tree order.
        StringBuilder sb = new StringBuilder();
        if (c instanceof com.caltelix.common.styled.info.InfoBox)
            for (Object part : (List<?>) field(c, "components"))
                sb.append((String) field(part, "element")).append(' ');
        if (c instanceof JLabel)
            sb.append(((JLabel) c).getText()).append('\n');
        if (c instanceof AbstractButton)
            sb.append(((AbstractButton) c).getText()).append('\n');
        if (c instanceof JTextComponent)
            sb.append(((JTextComponent) c).getText()).append('\n');
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
                sb.append(texts(child));
        return sb.toString();
    }

    private static AbstractButton button(Container c, String key)
    {
        // Depth first: returns the first button with the key, searching each child's subtree
        // before its next sibling; null when none matches.
        for (Component child : c.getComponents())
        {
            if (child instanceof com.zenriro.common.swing.TButton && key.equals(((com.zenriro.common.swing.TButton) child).getKey()))
                return (AbstractButton) child;
            if (child instanceof Container && button((Container) child, key) != null)
                return button((Container) child, key);
        }
        return null;
    }

    private static boolean contains(Container c, Class<?> type)
    {
        // Depth first; true as soon as any descendant is an instance of the type.
        for (Component child : c.getComponents())
            if (type.isInstance(child) || child instanceof Container && contains((Container) child, type))
                return true;
        return false;
    }

    private static JDialog dialog()
    {
        // Window.getWindows keeps disposed windows too, so only a showing dialog counts; the first
        // in that list is returned.
        for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing())
                return (JDialog) w;
        return null;
    }
}
