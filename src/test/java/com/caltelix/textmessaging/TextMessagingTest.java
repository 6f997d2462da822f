/*
 * Runs the text messaging module through the module host's main against a local server, then
 * drives its Swing and embedded JavaFX parts as a user would. Tests run in their @Order sequence
 * and build on each other: messages sent in the compose test are counted by the reply test, and
 * the stream test toggles a persisted favourite mark. Components are found by walking every
 * showing window whose topmost owner is the host frame; Swing work goes through edt and JavaFX
 * work through fx, both blocking until the job's result is back. select picks tree nodes and
 * fetches messages, and waitForRows polls the list until it matches.
 */
package com.caltelix.textmessaging;

import static com.zenriro.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caltelix.common.styled.tree.VehicleTree;
import com.caltelix.example.ModuleHost;
import com.caltelix.logiweb.common.DefaultMarkedRowPerister;
import com.caltelix.logiweb.common.ui.fx.JComboBoxPane;
import com.caltelix.logiweb.common.ui.fx.JSearchTextBox;
import com.caltelix.logiweb.common.ui.fx.JSelectPanel;
import com.caltelix.logiweb.common.ui.fx.calendar.DateRangeModel;
import com.caltelix.logiweb.common.ui.fx.calendar.DateRangePanel;
import com.caltelix.textmessaging.model.VehicleTextMessage;
import com.caltelix.textmessaging.ui.FormRequestPanel;
import com.caltelix.textmessaging.ui.JMessageListControl;
import com.caltelix.textmessaging.ui.MessageComposerContainer;
import com.caltelix.textmessaging.ui.MsgDetailContainer;
import com.caltelix.textmessaging.ui.StreamViewContainer;
import com.caltelix.textmessaging.ui.ViewState;
import com.zenriro.common.swing.TranslatableComponent;
import com.zenriro.common.util.CommonContext;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.MessageFilterAND;
import com.zenriro.logiweb.api.fleet.MessageFilterByMessageType;
import com.zenriro.logiweb.api.fleet.MessageFilterByVehicleId;
import com.zenriro.logiweb.api.fleet.MessageOut;
import com.zenriro.logiweb.standin.LogiwebServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.concurrent.Worker;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.web.WebView;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The jobs of the text messaging module, opened by the module host example against the stand-in server on a free
 * port: the seed messages are of 6 May 2024, so the tests ask for that day.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TextMessagingTest
{
    /**
     * Saved so stop can restore the default locale that start switches to US, which the English
     * texts expected here, such as the character counter, rely on.
     */
    private static final Locale LOCALE = Locale.getDefault();
    private static LogiwebServer server;
    private static Api api;
    private static VehicleTree tree;
    private static JMessageListControl list;

    @BeforeAll
    static void start() throws Exception
    {
        server = new LogiwebServer(0);
        new Thread(server).start();
        Locale.setDefault(Locale.US);
        // The arguments are the module class and the SOAP address; the host logs in and puts the
        // API into CommonContext, read on the next line.
        ModuleHost.main(new String[] { VCLShTextMessaging.class.getName(), "http://127.0.0.1:" + server.getPort() + "/logiweb/servlet/rpcrouter2.2" });
        api = (Api) CommonContext.get("API");
        // The module window opens asynchronously, so setup waits until the tree and the message
        // list show.
        waitFor(() -> find(VehicleTree.class) != null && find(JMessageListControl.class) != null);
        tree = find(VehicleTree.class);
        list = find(JMessageListControl.class);
        DateRangePanel dates = find(DateRangePanel.class);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        DateRangeModel day = new DateRangeModel(format.parse("2024-05-06 00:00"), format.parse("2024-05-06 23:59"));
        // The date range is a JavaFX model, so it is set on the FX thread; fx returns only after
        // the selection is made.
        fx(() -> { dates.getModel().setSelection(day); return null; });
    }

    @AfterAll
    static void stop() throws Exception
    {
        // Disposes every window of the JVM, each on the Swing thread, including dialogs the tests
        // left open.
        for (Window w : Window.getWindows())
            SwingUtilities.invokeAndWait(w::dispose);
        server.close();
        Locale.setDefault(LOCALE);
    }

    private static <T> T find(Class<T> type)
    {
        // First match in window order and depth-first order, or null when none.
        List<T> found = findAll(type);
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T> List<T> findAll(Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        for (Window w : Window.getWindows())
        {
            // Climbs to the topmost owner so dialogs owned by the host frame, such as the composer
            // and the file chooser, are searched too, while windows of other tests are skipped.
            Window top = w;
            while (top.getOwner() != null)
                top = top.getOwner();
            if (w.isShowing() && top instanceof Frame && ((Frame) top).getTitle().startsWith("Logiweb module host"))
                collect(w, type, found);
        }
        return found;
    }

    private static <T> void collect(Container c, Class<T> type, List<T> found)
    {
        // The container itself is tested before its children, so a match of the outer type comes
        // first.
        if (type.isInstance(c))
            found.add(type.cast(c));
        for (Component child : c.getComponents())
            if (child instanceof Container)
                collect((Container) child, type, found);
    }

    private static <T> T inside(Container c, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        collect(c, type, found);
        // Throws IndexOutOfBoundsException when the container holds no such component.
        return found.get(0);
    }

    /** The button of the module with the given dictionary key. */
    private static AbstractButton button(String key)
    {
        // Matches by dictionary key, not by text, so it does not depend on the locale; fails the
        // test when no button has the key.
        for (AbstractButton b : findAll(AbstractButton.class))
            if (b instanceof TranslatableComponent && key.equals(((TranslatableComponent) b).getKey()))
                return b;
        throw new AssertionError("no button " + key);
    }

    private static <T> T edt(Callable<T> job) throws Exception
    {
        // Wrapping the job in a FutureTask brings its result, or its exception as an
        // ExecutionException, back to the caller; invokeAndWait cannot be called from the Swing
        // thread itself.
        FutureTask<T> task = new FutureTask<T>(job);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    private static <T> T fx(Callable<T> job) throws Exception
    {
        // get blocks until the FX thread has run the job, so calling fx from the FX thread would
        // wait forever.
        FutureTask<T> task = new FutureTask<T>(job);
        Platform.runLater(task);
        return task.get();
    }

    private static void click(Node node)
    {
        // A synthetic single primary-button click with the primary button down, fired straight at
        // the node so no hit test or screen position is involved.
        Event.fireEvent(node, new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1, false, false,
            false, false, true, false, false, true, false, false, null));
    }

    private static Node lookup(JFXPanel panel, String selector) throws Exception
    {
        // Looked up by CSS selector on the FX thread; null when nothing matches.
        return fx(() -> panel.getScene().lookup(selector));
    }

    /** Selects the tree nodes with these texts (expanding the tree) and asks for the messages. */
    private static void select(String... names) throws Exception
    {
        List<TreePath> paths = new ArrayList<TreePath>();
        // Repeated on each poll because the tree fills asynchronously; getRowCount is read on
        // every pass, so rows added by expanding are visited in the same pass. Done when the count
        // of rows with a wanted text equals the count of names.
        waitFor(() -> {
            paths.clear();
            for (int row = 0; row < tree.getRowCount(); row++)
            {
                tree.expandRow(row);
                Object o = ((DefaultMutableTreeNode) tree.getPathForRow(row).getLastPathComponent()).getUserObject();
                if (List.of(names).contains(tree.convertDomainObjectToText(o)))
                    paths.add(tree.getPathForRow(row));
            }
            return paths.size() == names.length;
        });
        // Selection first, then the fetch, so the request covers the new selection.
        edt(() -> { tree.setSelectionPaths(paths.toArray(new TreePath[0])); return null; });
        edt(() -> { button("getmessages").doClick(); return null; });
    }

    private static List<String> rows() throws Exception
    {
        // The list's items are read on the Swing thread and rendered as "vehicle: text" to compare
        // with the expected rows.
        return edt(() -> {
            List<String> rows = new ArrayList<String>();
            for (Object o : list.getItemList())
                rows.add(((VehicleTextMessage) o).getVehicle() + ": " + ((VehicleTextMessage) o).getTxtMsg());
            return rows;
        });
    }

    private static void waitForRows(String... rows) throws Exception
    {
        List<String> expected = List.of(rows);
        // Up to 300 polls of 50 ms, about 15 seconds; the final assertEquals then reports expected
        // against actual rows. With no arguments it waits for an empty list.
        for (int i = 0; i < 300 && !rows().equals(expected); i++)
            Thread.sleep(50);
        assertEquals(expected, rows());
    }

    private static JFXPanel composer() throws Exception
    {
        // The composer opens asynchronously, and its JFXPanel gets its scene later still, so both
        // are waited for before lookups.
        waitFor(() -> find(MessageComposerContainer.class) != null && find(MessageComposerContainer.class).isShowing());
        JFXPanel panel = inside(find(MessageComposerContainer.class), JFXPanel.class);
        waitFor(() -> panel.getScene() != null);
        return panel;
    }

    private static MessageOut[] sent(int vehicleId) throws Exception
    {
        // Messages of one vehicle that also have message type 37, both filters joined by AND; the
        // tests count these as the sent messages.
        return api.getFleetApi().getMessage(new MessageFilterAND(new MessageFilterByVehicleId(vehicleId), new MessageFilterByMessageType(37)),
            new Page(), new Ordering());
    }

    @Test
    @Order(1)
    void theMessagesOfTheSelectedGroupsInTheDateRangeAreListed() throws Exception
    {
        select("NAH", "FERN");
        waitForRows("M-AC 101: Beim Kunden angekommen, warte auf Entladung", "M-AC 102: Stau auf der A9, ca. 30 Minuten spaeter");
        // A single vehicle narrows the same day to its own message.
        select("M-AC 102");
        waitForRows("M-AC 102: Stau auf der A9, ca. 30 Minuten spaeter");
    }

    @Test
    @Order(2)
    void aSelectionWithoutMessageHistoryListsNoMessages() throws Exception
    {
        select("M-AC 103");
        waitForRows();
    }

    @Test
    @Order(3)
    void theDirectionAndTextFiltersNarrowTheList() throws Exception
    {
        select("NAH", "FERN");
        waitForRows("M-AC 101: Beim Kunden angekommen, warte auf Entladung", "M-AC 102: Stau auf der A9, ca. 30 Minuten spaeter");
        // The panel's first component is the JFXPanel with the direction toggles, looked up by id.
        JFXPanel directions = (JFXPanel) find(JSelectPanel.class).getComponent(0);
        click(lookup(directions, "#outbound"));
        // No outbound messages that day, so the list empties.
        waitForRows();
        click(lookup(directions, "#inbound"));
        JSearchTextBox search = inside(find(FormRequestPanel.class), JSearchTextBox.class);
        search.setText("stau");
        click(lookup(search, ".search-button"));
        // The lower-case search text still matches the message starting with a capital letter.
        waitForRows("M-AC 102: Stau auf der A9, ca. 30 Minuten spaeter");
        // Enter in the search box searches; it does not also press the module frame's OK (which closes it)
        edt(() -> { search.dispatchEvent(new KeyEvent(search, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n')); return null; });
        // The list still showing proves the frame stayed open after Enter.
        assertTrue(edt(list::isShowing));
        // Filters reset to all so the last wait and later tests see both messages again.
        search.setText("");
        click(lookup(search, ".search-button"));
        click(lookup(directions, "#all"));
        waitForRows("M-AC 101: Beim Kunden angekommen, warte auf Entladung", "M-AC 102: Stau auf der A9, ca. 30 Minuten spaeter");
    }

    @Test
    @Order(4)
    void aSelectedMessageShowsItsDetails() throws Exception
    {
        select("M-AC 102");
        waitForRows("M-AC 102: Stau auf der A9, ca. 30 Minuten spaeter");
        // The only row is selected; the details pane fills asynchronously.
        edt(() -> { list.getTable().setRowSelectionInterval(0, 0); return null; });
        JFXPanel details = inside(find(MsgDetailContainer.class), JFXPanel.class);
        waitFor(() -> {
            try
            {
                return "M-AC 102".equals(fx(() -> ((Label) details.getScene().lookup("#fromTxt")).getText()));
            }
            catch (Exception e)
            {
                return false;
            }
        });
        assertEquals("Dispatch", fx(() -> ((Label) details.getScene().lookup("#toTxt")).getText()));
        assertEquals("A9 bei Nuernberg-Feucht", fx(() -> ((Label) details.getScene().lookup("#positionTxt")).getText()));
        assertTrue(fx(() -> ((WebView) details.getScene().lookup("#contentWebView")).getEngine().getDocument().getDocumentElement().getTextContent())
            .contains("Stau auf der A9"));
        assertTrue(fx(() -> details.getScene().lookup("#replyButton").isVisible()));
    }

    @Test
    @Order(5)
    void composeSendsToTheChosenVehiclesWithinTheSmallestCharacterLimit() throws Exception
    {
        // With nothing selected the composer opens empty and is cancelled, checking that path
        // before sending to two vehicles.
        edt(() -> { tree.clearSelection(); return null; });
        SwingUtilities.invokeLater(() -> button("compose").doClick());
        JFXPanel empty = composer();
        fx(() -> { ((Button) empty.getScene().lookup("#cancelButton")).fire(); return null; });
        waitFor(() -> !empty.isShowing());
        select("M-AC 101", "M-AC 102");
        SwingUtilities.invokeLater(() -> button("compose").doClick());
        JFXPanel composer = composer();
        Label counter = (Label) lookup(composer, "#textMsgCounterLabel");
        TextArea text = (TextArea) lookup(composer, "#msgTextArea");
        Button send = (Button) lookup(composer, "#sendButton");
        // The limit is 160 characters, the smallest of the chosen vehicles.
        waitFor(() -> counter.getText().equals("(0 / 160 characters)"));
        // 161 characters, one over the limit: send must be disabled and the error label shown.
        fx(() -> { text.setText("x".repeat(161)); return null; });
        assertTrue(fx(() -> send.isDisabled() && composer.getScene().lookup("#maxCharExceedErrorLabel").isVisible()));
        fx(() -> { text.setText("Bitte Rampe 3 anfahren"); ((CheckBox) composer.getScene().lookup("#dnCheckbox")).setSelected(false); return null; });
        // The text counted: 5 + 1 + 5 + 1 + 1 + 1 + 8 = 22 characters.
        assertEquals("(22 / 160 characters)", fx(counter::getText));
        fx(() -> { send.fire(); return null; });
        waitFor(() -> !composer.isShowing());
        assertEquals("Textnachricht: \"Bitte Rampe 3 anfahren\"", sent(101)[0].getDescription());
        assertEquals("Textnachricht: \"Bitte Rampe 3 anfahren\"", sent(102)[0].getDescription());
        // Vehicle 103 was not chosen and got nothing.
        assertEquals(0, sent(103).length);
    }

    @Test
    @Order(6)
    void aReplyGoesToTheVehicleOfTheMessageAskingForAcknowledgement() throws Exception
    {
        select("NAH", "FERN");
        waitForRows("M-AC 101: Beim Kunden angekommen, warte auf Entladung", "M-AC 102: Stau auf der A9, ca. 30 Minuten spaeter");
        // Row 1 is the message of vehicle 102, in the list order the wait above checked.
        edt(() -> { list.getTable().setRowSelectionInterval(1, 1); return null; });
        SwingUtilities.invokeLater(() -> list.doCommand("replyMsgAction"));
        JFXPanel composer = composer();
        Label counter = (Label) lookup(composer, "#textMsgCounterLabel");
        waitFor(() -> counter.getText().equals("(0 / 160 characters)"));
        fx(() -> { ((TextArea) composer.getScene().lookup("#msgTextArea")).setText("Danke"); return null; });
        fx(() -> { ((Button) composer.getScene().lookup("#sendButton")).fire(); return null; });
        waitFor(() -> !composer.isShowing());
        // Still the one message of the compose test, so the reply went to 102 only.
        assertEquals(1, sent(101).length);
        // The newest message of vehicle 102 is the reply.
        assertEquals("Textnachricht mit Quittung: \"Danke\"", sent(102)[sent(102).length - 1].getDescription());
    }

    @Test
    @Order(7)
    void theStreamViewShowsTheMessagesAndKeepsFavourites() throws Exception
    {
        select("NAH", "FERN");
        waitForRows("M-AC 101: Beim Kunden angekommen, warte auf Entladung", "M-AC 102: Stau auf der A9, ca. 30 Minuten spaeter");
        // Raw type: the module has one combo pane, the view switch.
        JComboBoxPane<ViewState> views = find(JComboBoxPane.class);
        fx(() -> { views.getSelectionModel().select(ViewState.STREAMVIEW); return null; });
        StreamViewContainer stream = find(StreamViewContainer.class);
        WebView web = (WebView) lookup(stream, ".web-view");
        // The page loads asynchronously; ready once loading succeeded and the favourite link of
        // message 12 exists.
        waitFor(() -> {
            try
            {
                return fx(() -> web.getEngine().getLoadWorker().getState() == Worker.State.SUCCEEDED
                    && web.getEngine().getDocument().getElementById("favoriteLink_12") != null);
            }
            catch (Exception e)
            {
                return false;
            }
        });
        assertTrue(fx(() -> web.getEngine().getDocument().getElementById("messageid_11").getTextContent()).contains("Beim Kunden angekommen"));
        // The expected mark after one click: the opposite of the mark persisted before it.
        boolean flagged = !new DefaultMarkedRowPerister("messaging.message.row.marked").isRowMarked("12");
        fx(() -> web.getEngine().executeScript("document.getElementById('favoriteLink_12').click()"));
        // Clicking the link stores the new mark at once.
        assertEquals(flagged, new DefaultMarkedRowPerister("messaging.message.row.marked").isRowMarked("12"));
        // Fetching again rebuilds the page; the wait then checks that the link's flagged class
        // follows the stored mark.
        edt(() -> { button("getmessages").doClick(); return null; });
        waitFor(() -> {
            try
            {
                return fx(() -> web.getEngine().getDocument() != null && web.getEngine().getDocument().getElementById("favoriteLink_12") != null
                    && web.getEngine().getDocument().getElementById("favoriteLink_12").getAttribute("class").contains("flagged") == flagged);
            }
            catch (Exception e)
            {
                return false;
            }
        });
        // The answer link opens the composer; it is cancelled once its counter shows the empty
        // text.
        fx(() -> web.getEngine().executeScript("document.getElementById('answerLink_12').click()"));
        JFXPanel composer = composer();
        waitFor(() -> ((Label) composer.getScene().lookup("#textMsgCounterLabel")).getText().equals("(0 / 160 characters)"));
        fx(() -> { ((Button) composer.getScene().lookup("#cancelButton")).fire(); return null; });
        waitFor(() -> !composer.isShowing());
        // Back to the table view so the next test works on the list.
        fx(() -> { views.getSelectionModel().select(ViewState.TABLEVIEW); return null; });
        waitFor(() -> list.isShowing());
    }

    @Test
    @Order(8)
    void theListIsCopiedAndSaved() throws Exception
    {
        select("NAH", "FERN");
        waitForRows("M-AC 101: Beim Kunden angekommen, warte auf Entladung", "M-AC 102: Stau auf der A9, ca. 30 Minuten spaeter");
        edt(() -> { button("copyList").doClick(); return null; });
        // copyList puts the list on the system clipboard as text.
        String copied = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        assertTrue(copied.contains("Stau auf der A9, ca. 30 Minuten spaeter") && copied.contains("M-AC 101"), copied);
        File file = new File(System.getProperty("user.home"), "telematik/data/messages.csv");
        // Deleted first so a length above zero proves a new write.
        file.delete();
        // invokeLater returns at once, so the test can find the chooser while the save waits on
        // it.
        SwingUtilities.invokeLater(() -> button("saveList").doClick());
        waitFor(() -> find(JFileChooser.class) != null);
        JFileChooser chooser = find(JFileChooser.class);
        // Approving the selection answers the chooser as a user's OK would, with the file above.
        edt(() -> { chooser.setSelectedFile(file); chooser.approveSelection(); return null; });
        waitFor(() -> file.length() > 0);
        String saved = new String(Files.readAllBytes(file.toPath()));
        assertTrue(saved.startsWith("Marked;Vehicle;Message;Sent;Position") && saved.contains("\n;M-AC 102;Stau auf der A9, ca. 30 Minuten spaeter;"), saved); // an empty mark keeps its column
    }
}
