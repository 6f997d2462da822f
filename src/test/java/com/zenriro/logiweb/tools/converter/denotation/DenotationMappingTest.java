/*
 * Drives the Converter's vehicle denotation mapping through its screens against a local server on
 * a free port. Setup starts from a fresh settings file, no SOLO mapping file and empty import and
 * export directories, then starts and logs in a converter whose private parts are reached by
 * reflection. The ordered tests share the static control, mapping tab, list table and mapping
 * file, and each relies on the mappings earlier tests left behind. Helpers run work on the event
 * thread, wait for modal dialogs to show and answer them from the test thread, so the blocking
 * call that opened them can return.
 */
package com.zenriro.logiweb.tools.converter.denotation;

import static com.zenriro.TestSupport.waitFor;
import static com.zenriro.TestSupport.field;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenriro.common.swing.TranslatableComponent;
import com.zenriro.common.swing.ZenriroIconFactory;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Settings;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.MessageFilterAND;
import com.zenriro.logiweb.api.fleet.MessageFilterByInbound;
import com.zenriro.logiweb.api.fleet.MessageFilterByVehicleId;
import com.zenriro.logiweb.api.fleet.MessageOut;
import com.zenriro.logiweb.api.fleet.VehicleOut;
import com.zenriro.logiweb.standin.LogiwebServer;
import com.zenriro.logiweb.tools.converter.ConverterUtilities;
import com.zenriro.logiweb.tools.converter.ExportUtilities;
import com.zenriro.logiweb.tools.converter.JConverter;
import com.zenriro.logiweb.tools.converter.VCLShConverter;
import com.zenriro.logiweb.tools.fleet.JVehicleListControl;
import com.zenriro.logiweb.tools.fleet.VCLShVehicleChooser;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The vehicle denotation mapping of the Converter (check boxes, mapping tab, configurator, chooser, unknown-vehicle
 * questions) and the import and export that use it, started as the program starts, against the stand-in; dispatching
 * system SOLO. The tests build on each other's mappings.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DenotationMappingTest
{
    /**
     * Set once in start and shared by every test, so the tests only hold when run in the given
     * order.
     */
    private static LogiwebServer server;
    private static JConverter control;
    private static JDenotationMappingControl mapping;
    private static JDenotationMappingListControl list;
    private static JTable table;
    private static File mapFile, importDir, exportDir;

    @BeforeAll
    static void start() throws Exception
    {
        // Port 0 lets the server take any free port, which getPort later gives for the converter's
        // address.
        server = new LogiwebServer(0);
        new Thread(server).start();
        // Deleting the settings file before initSettings keeps settings of earlier runs, such as a
        // switched-on mapping, out of the first test.
        new File(System.getProperty("user.home"), "telematik/converter/settings.cfg").delete();
        VCLShConverter.initSettings();
        VCLShConverter.initLanguage();
        Settings.set("system.id", "SOLO");
        Settings.setBoolean("warnings.display", false);
        Settings.setBoolean("denotation.mappings.show.dialog", true);
        // The SOLO mapping file is removed so it holds only what these tests write, which the
        // whole-file comparisons depend on.
        mapFile = DenotationMap.getDenotationMappingsFile("SOLO");
        mapFile.delete();
        Settings.setBoolean("export.all", true);
        Settings.setInt("export.initial.days", -1); // the stand-in's messages are from 2024
        importDir = new File(System.getProperty("user.home"), "mapping/import");
        exportDir = new File(System.getProperty("user.home"), "mapping/export");
        for (File dir : new File[] { importDir, exportDir })
        {
            dir.mkdirs();
            // Emptying the directories keeps files of earlier runs out of the import and out of
            // the export search of the last test.
            for (File f : dir.listFiles())
                f.delete();
        }
        Settings.set("import.dir", importDir.getPath());
        Settings.set("export.dir", exportDir.getPath());
        // Clearing the cached mappings makes the mappings be read again rather than taken from
        // another run in this JVM.
        CommonContext.set("DISPOMAPPINGS", null);
        // the chooser and the configurator are made once per program; another test class of this JVM may have made them
        for (Class c : new Class[] { VCLShVehicleChooser.class, VCLShDenotationMappingConfigurator.class })
        {
            for (Field f : c.getDeclaredFields())
            {
                // Only fields whose type is the class itself are cleared, so the chooser and
                // configurator are built anew for this converter.
                if (f.getType() == c)
                {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        VCLShConverter converter = new VCLShConverter(new String[] { "-addr",
            "http://127.0.0.1:" + server.getPort() + "/logiweb/servlet/rpcrouter2.2" });
        // Starts the converter before its control is taken.
        converter.commandRequest(null);
        control = (JConverter) converter.getControl();
        // initialRestore is private, so it is invoked by reflection to set the control up as at
        // program start before its fields are read.
        Method restore = JConverter.class.getDeclaredMethod("initialRestore");
        restore.setAccessible(true);
        restore.invoke(control);
        mapping = field(control, "mappingControl");
        list = field(mapping, "mappingList");
        table = list.getTable();
        JTextComponent user = field(field(control, "authConnectPanel"), "userEdit"), password = field(field(control, "authConnectPanel"), "passwordEdit");
        // Login runs on the event thread with the server's demo account, as a button click would.
        edt(() -> { user.setText("demo"); password.setText("demo"); control.doCommand("loginAction"); });
    }

    @AfterAll
    static void stop() throws Exception
    {
        // Logging out first lets the converter end its session while the server still answers.
        edt(() -> control.doCommand("logoutAction"));
        server.close();
    }

    /**
     * With a key the match must also be a TranslatableComponent with that key; with null any
     * instance of the type matches. The cast holds because the predicate checked the type.
     */
    private static <T extends Component> T find(Container c, Class<T> type, String key)
    {
        return (T) find(c, child -> type.isInstance(child)
            && (key == null || child instanceof TranslatableComponent && key.equals(((TranslatableComponent) child).getKey())));
    }

    /**
     * Searches depth first in component order and returns the first match or null; a matching
     * container is returned without searching inside it.
     */
    private static Component find(Container c, Predicate<Component> test)
    {
        for (Component child : c.getComponents())
        {
            Component found = test.test(child) ? child : child instanceof Container ? find((Container) child, test) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    private static void edt(Runnable job) throws Exception
    {
        // invokeAndWait blocks until the job has run, so the assertions after it see its effects.
        SwingUtilities.invokeAndWait(job);
    }

    /** Runs the job on the event thread, answers the question it asks with the first option and returns its text. */
    private static String answer(Runnable job) throws Exception
    {
        // The job is posted with invokeLater because it blocks on the modal question, which this
        // thread must answer first.
        CountDownLatch done = new CountDownLatch(1);
        SwingUtilities.invokeLater(() -> { try { job.run(); } finally { done.countDown(); } });
        // The option pane is the first child of the dialog's content pane, and its first label
        // holds the question text.
        JOptionPane pane = (JOptionPane) dialog(JOptionPane.class).getContentPane().getComponent(0);
        String text = find(pane, JLabel.class, null).getText();
        // Setting the pane's value to the first option closes the dialog and releases the job.
        edt(() -> pane.setValue(pane.getOptions()[0]));
        // The await result is not checked; after ten seconds the test goes on even if the job
        // still runs.
        done.await(10, TimeUnit.SECONDS);
        return text;
    }

    /** The showing dialog that holds a component of the given type. */
    private static JDialog dialog(Class<? extends Component> content) throws Exception
    {
        return dialog(content::isInstance);
    }

    private static JDialog dialog(Predicate<Component> content) throws Exception
    {
        // A one-element array lets the lambda keep its find; if several showing dialogs match, the
        // last in getWindows is kept.
        JDialog[] found = new JDialog[1];
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && find((JDialog) w, content) != null)
                    found[0] = (JDialog) w;
            return found[0] != null;
        });
        return found[0];
    }

    /** Chooses the vehicle in the chooser the job opens, as a double click does. */
    private static void choose(Runnable job, String denotation) throws Exception
    {
        // The job opens a modal chooser, so it is posted and this thread waits for the dialog.
        SwingUtilities.invokeLater(job);
        JVehicleListControl list = find(dialog(JVehicleListControl.class), JVehicleListControl.class, null);
        // Waits until the list has loaded the wanted vehicle, as the items arrive after the dialog
        // shows.
        waitFor(() -> list.getItemList().stream().anyMatch(v -> denotation.equals(((VehicleOut) v).getDenotation())));
        edt(() -> {
            // Every row with the denotation is selected in turn, so the last such row is the one
            // okAction takes.
            for (int row = 0; row < list.getItemList().size(); row++)
                if (denotation.equals(((VehicleOut) list.getItemList().get(row)).getDenotation()))
                    list.getTable().changeSelection(row, 0, false, false);
            list.doCommand("okAction");
        });
    }

    private static List<String> lines() throws Exception
    {
        // As the converter writes it, the file has one line per mapping:
        // dispatcher;product;renamed product;vehicle id;state.
        return Files.readAllLines(mapFile.toPath());
    }

    /** The texts the stand-in keeps as sent to the vehicle. */
    private static List<String> sentTo(int vehicleId) throws Exception
    {
        List<String> texts = new ArrayList<String>();
        // Asks the server for up to 50 messages of the vehicle that are not inbound, that is sent
        // to it, and keeps their descriptions.
        MessageOut[] sent = ((Api) CommonContext.get("API")).getFleetApi().getMessage(new MessageFilterAND(
            new MessageFilterByVehicleId(vehicleId), new MessageFilterByInbound(false)), new Page(0, 50), new Ordering());
        for (MessageOut m : sent)
            texts.add(m.getDescription());
        return texts;
    }

    /** A SOLO free text for the dispatcher's vehicle, imported as the "import now" button does. */
    private static File importText(String vehicle, String text) throws Exception
    {
        // The file is named after the dispatcher's vehicle; the import removes it once handled,
        // which the tests wait for.
        File f = new File(importDir, vehicle + ".xml");
        Files.writeString(f.toPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<TEXTNACHRICHT Version=\"1.0\" Sender=\"ADMIN\"><FZGID>" + vehicle
            + "</FZGID><NACHRICHTENNR>1</NACHRICHTENNR><DT>15.01.2024</DT><ZEIT>08:30</ZEIT><TEXT>" + text + "</TEXT></TEXTNACHRICHT>\n");
        // import.immediate is the key of the import-now button in the import panel.
        AbstractButton now = find(field(control, "importPanel"), AbstractButton.class, "import.immediate");
        edt(now::doClick);
        return f;
    }

    @Test
    @Order(1)
    void theCheckBoxOfEitherTabSwitchesTheMappingOnForTheSystemAndShowsTheMappingTab() throws Exception
    {
        // Both tabs show the same setting, so a click in one box must switch the other box, the
        // per-system setting and the mapping tab together.
        DenotationMappingSettings importBox = find((Container) field(control, "importPanel"), DenotationMappingSettings.class, null);
        DenotationMappingSettings exportBox = find((Container) field(control, "exportPanel"), DenotationMappingSettings.class, null);
        JTabbedPane tabs = field(control, "tabbedPane");
        assertFalse(importBox.getCheckBox().isSelected());
        edt(importBox.getCheckBox()::doClick);
        assertTrue(exportBox.getCheckBox().isSelected());
        assertTrue(Settings.getBoolean("map.vehicle.denotation.SOLO", false));
        assertTrue(tabs.indexOfComponent(field(control, "mappingPanel")) >= 0);
        edt(exportBox.getCheckBox()::doClick);
        assertFalse(importBox.getCheckBox().isSelected());
        assertFalse(Settings.getBoolean("map.vehicle.denotation.SOLO", true));
        assertEquals(-1, tabs.indexOfComponent(field(control, "mappingPanel")));
        // Switched on again at the end because every later test needs the mapping and its tab.
        edt(importBox.getCheckBox()::doClick);
        assertEquals("SOLO", ((JLabel) field(mapping, "dispatcherIDLabel")).getText());
    }

    @Test
    @Order(2)
    void mappingsMadeInTheTabAreSavedWithTheirStatesAndReadBackAtTheNextStart() throws Exception
    {
        JTextComponent dispatcher = field(mapping, "dispatcherEdit"), product = field(mapping, "productEdit");
        AbstractButton chooseButton = field(mapping, "chooseButton");
        // createAction starts a new empty mapping before the fields are filled.
        edt(() -> { list.doCommand("createAction"); dispatcher.setText("LKW-17"); product.setText("M-AC"); });
        // The chooser opens for the typed product M-AC, and choosing replaces the field with the
        // full denotation.
        choose(chooseButton::doClick, "M-AC 102");
        assertEquals("M-AC 102", product.getText());
        edt(() -> mapping.doCommand(JDenotationMappingControl.APPLY));
        edt(() -> { list.doCommand("createAction"); dispatcher.setText("LKW-18"); product.setText("M-AC 101"); });
        edt(() -> mapping.doCommand(JDenotationMappingControl.APPLY));
        // LKW-17 was chosen, so it carries vehicle id 102 and state 1, shown as approved; LKW-18
        // was only typed, so its id is empty and its state 0, shown as none.
        assertEquals(List.of("LKW-17;M-AC 102;;102;1", "LKW-18;M-AC 101;;;0"), lines());
        assertEquals(2, table.getRowCount());
        assertEquals("denotationMapping.approved", ((ZenriroIconFactory.TIcon) table.getValueAt(rowOf("LKW-17"), 2)).getKey());
        assertEquals("denotationMapping.none", ((ZenriroIconFactory.TIcon) table.getValueAt(rowOf("LKW-18"), 2)).getKey());

        // the other states come from the import (vehicle not found) and the export (vehicle renamed in Logiweb)
        Files.write(mapFile.toPath(), List.of("# dispatcher;product;renamed product;vehicle id;state", "LKW-17;M-AC 102;;102;1",
            "LKW-18;M-AC 101;;;0", "LKW-19;M-XY 1;;;2", "LKW-20;M-AC 103;M-AC 103 neu;103;3"));
        // Clearing the cache and calling updateDispatchingSystem make the map and the tab read the
        // hand-written file.
        CommonContext.set("DISPOMAPPINGS", null);
        edt(mapping::updateDispatchingSystem);
        DenotationMap map = ConverterUtilities.getDenotationMap("SOLO");
        assertEquals(4, map.getMappings().length);
        // Lookups ignore case: lkw-19 finds LKW-19 and M-AC 103 NEU finds the renamed product.
        assertEquals(DenotationMappingData.STATE_FAILED, map.getDispatcherMapping("lkw-19").getState());
        assertEquals("M-AC 103 neu", map.getDispatcherMapping("LKW-20").getRecentProductDenotation());
        assertSame(map.getDispatcherMapping("LKW-20"), map.getProductMapping("M-AC 103 NEU"));
        // With a vehicle id the product lookup also matches by id: M-AC 999 names no product, but
        // id 102 finds LKW-17.
        assertSame(map.getDispatcherMapping("LKW-17"), map.getProductMapping("M-AC 999", 102));
        waitFor(() -> table.getRowCount() == 4);
        // A renamed mapping shows the recent name followed by the stored one in brackets.
        assertEquals("M-AC 103 neu (M-AC 103)", table.getValueAt(rowOf("LKW-20"), 1));
        Rectangle cell = table.getCellRect(rowOf("LKW-19"), 2, true);
        // The tooltip is asked for at a point five pixels inside the state cell.
        assertEquals("Vehicle not found in Logiweb", table.getToolTipText(new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0, cell.x + 5, cell.y + 5, 0, false)));
        assertEquals("denotationMapping.failed", ((ZenriroIconFactory.TIcon) table.getValueAt(rowOf("LKW-19"), 2)).getKey());
        assertEquals("denotationMapping.renamed", ((ZenriroIconFactory.TIcon) table.getValueAt(rowOf("LKW-20"), 2)).getKey());
    }

    @Test
    @Order(3)
    void replacingAMappingAsksFirstAndDeletingAndRevertingChangeTheFileAsAnswered() throws Exception
    {
        JTextComponent dispatcher = field(mapping, "dispatcherEdit"), product = field(mapping, "productEdit");
        edt(() -> { list.doCommand("createAction"); dispatcher.setText("LKW-21"); product.setText("M-AC 101"); });
        // LKW-21 takes M-AC 101, which LKW-18 already has, so apply asks; the first option
        // replaces LKW-18's line.
        assertEquals("This replaces an existing mapping. Continue?", answer(() -> mapping.doCommand(JDenotationMappingControl.APPLY)));
        assertTrue(lines().contains("LKW-21;M-AC 101;;;0"));
        assertFalse(lines().contains("LKW-18;M-AC 101;;;0"));

        // Selecting the row loads LKW-21 into the edit fields, so the edit and revert below act on
        // it.
        edt(() -> table.changeSelection(rowOf("LKW-21"), 0, false, false));
        edt(() -> product.setText("M-AC 999"));
        // Revert asks first as well; once answered, the stored product is back and the form is no
        // longer dirty.
        answer(() -> mapping.doCommand(JDenotationMappingControl.REVERT));
        assertEquals("M-AC 101", product.getText());
        assertFalse(mapping.isDirty());

        assertEquals("Delete the selected mapping?", answer(() -> list.doCommand("deleteAction")));
        // Deleting LKW-21 leaves the three other lines, and the header line written by hand is no
        // longer in the file.
        assertEquals(List.of("LKW-17;M-AC 102;;102;1", "LKW-19;M-XY 1;;;2", "LKW-20;M-AC 103;M-AC 103 neu;103;3"), lines());
    }

    private static int rowOf(String dispatcher)
    {
        // Returns the row whose column 0 holds the dispatcher denotation, or -1 if none does.
        for (int row = 0; row < table.getRowCount(); row++)
            if (dispatcher.equals(table.getValueAt(row, 0)))
                return row;
        return -1;
    }

    @Test
    @Order(4)
    void theUnknownVehicleRadioButtonsKeepAskOrIgnorePerSystem() throws Exception
    {
        AbstractButton ask = field(mapping, "askUnknownRadioButton"), ignore = field(mapping, "ignoreUnknownRadioButton");
        // ask is the starting choice, stored per system under map.vehicle.denotation.SOLO.unknown.
        assertTrue(ask.isSelected());
        assertEquals("ask", Settings.get("map.vehicle.denotation.SOLO.unknown"));
        edt(ignore::doClick);
        assertEquals("ignore", Settings.get("map.vehicle.denotation.SOLO.unknown"));
        // ask is set again because the import in test 7 needs the question.
        edt(ask::doClick);
        assertEquals("ask", Settings.get("map.vehicle.denotation.SOLO.unknown"));
    }

    @Test
    @Order(5)
    void theExportQuestionStoresTheTypedDispatcherDenotationForTheVehicle() throws Exception
    {
        DenotationMap map = ConverterUtilities.getDenotationMap("SOLO");
        DenotationMappingData[] answer = new DenotationMappingData[1];
        // The dialog call blocks until answered, so it runs on its own thread while this thread
        // fills in the question.
        Thread export = new Thread(() -> answer[0] = ExportUtilities.showDispatcherVehicleIdDialog(control, map, "HH-NL 7"));
        export.start();
        // The question is found by the simple name of its class.
        Predicate<Component> isQuestion = c -> c.getClass().getSimpleName().equals("DispatcherVehicleIdControl");
        JControl question = (JControl) find(dialog(isQuestion), isQuestion);
        JTextComponent dispatcher = (JTextComponent) find(question, c -> c instanceof JTextComponent && ((JTextComponent) c).isEditable());
        edt(() -> dispatcher.setText("LKW-17"));
        assertFalse(question.getAction("okAction").isEnabled()); // LKW-17 is mapped already
        edt(() -> dispatcher.setText("NORD-7"));
        assertTrue(question.getAction("okAction").isEnabled());
        edt(() -> question.doCommand("okAction"));
        // join waits at most ten seconds; answer[0] stays null if the dialog has not returned by
        // then.
        export.join(10000);
        assertEquals("NORD-7", answer[0].getDispatcherDenotation());
        // The typed mapping is stored without vehicle id and with state 0; the export in test 10
        // fills these in.
        assertTrue(lines().contains("NORD-7;HH-NL 7;;;0"));
    }

    @Test
    @Order(6)
    void anImportWithMappingOnIsSentToTheMappedVehicle() throws Exception
    {
        // LKW-17 has been mapped to vehicle 102 since test 2, so the text must reach vehicle 102.
        File f = importText("LKW-17", "Rampe 4");
        waitFor(() -> !f.exists());
        // The sent description joins the file's date, time and text.
        assertEquals(List.of("Textnachricht: \"15.01.2024, 08:30: Rampe 4\""), sentTo(102));
    }

    @Test
    @Order(7)
    void anUnknownVehicleIsAskedForAndTheAnswerIsStoredWithTheVehicleFoundAndUsed() throws Exception
    {
        // LKW-30 has no mapping and unknown vehicles are asked for, so the import opens the
        // product question.
        File f = importText("LKW-30", "Tor 2");
        Predicate<Component> isQuestion = c -> c.getClass().getSimpleName().equals("ProductDenotationControl");
        JControl question = (JControl) find(dialog(isQuestion), isQuestion);
        JTextComponent product = (JTextComponent) find(question, c -> c instanceof JTextComponent && ((JTextComponent) c).isEditable());
        edt(() -> product.setText("M-AC 102"));
        assertFalse(question.getAction("okAction").isEnabled()); // mapped to LKW-17 already
        edt(() -> product.setText("M-AC 101"));
        assertTrue(question.getAction("okAction").isEnabled());
        edt(() -> question.doCommand("okAction"));
        waitFor(() -> !f.exists());
        assertEquals(List.of("Textnachricht: \"15.01.2024, 08:30: Tor 2\""), sentTo(101));
        assertTrue(lines().contains("LKW-30;M-AC 101;;101;1")); // typed without a vehicle id: the import found it
    }

    @Test
    @Order(8)
    void anUnknownVehicleWithIgnoreLeavesTheFileRenamedAsWithoutAVehicle() throws Exception
    {
        // With ignore selected, the import must not ask about LKW-31.
        edt(((AbstractButton) field(mapping, "ignoreUnknownRadioButton"))::doClick);
        File f = importText("LKW-31", "Hof 1");
        // An ignored unknown vehicle leaves the file renamed with the suffix .denotation.failed,
        // and no mapping is added.
        File failed = new File(importDir, "LKW-31.xml.denotation.failed");
        waitFor(failed::exists);
        assertFalse(f.exists());
        assertNull(ConverterUtilities.getDenotationMap("SOLO").getDispatcherMapping("LKW-31"));
        assertFalse(lines().stream().anyMatch(l -> l.startsWith("LKW-31")));
    }

    @Test
    @Order(9)
    void theEditButtonOpensTheConfiguratorWithTheMappingsOfTheSystem() throws Exception
    {
        DenotationMappingSettings box = find((Container) field(control, "importPanel"), DenotationMappingSettings.class, null);
        AbstractButton edit = find(box, AbstractButton.class, "editDenotationMappings");
        assertTrue(edit.isVisible() && edit.isEnabled());
        SwingUtilities.invokeLater(edit::doClick);
        // The configurator is another JDenotationMappingControl, told apart from the tab's own by
        // identity.
        Predicate<Component> isConfigurator = c -> c instanceof JDenotationMappingControl && c != mapping;
        JDenotationMappingControl configurator = (JDenotationMappingControl) find(dialog(isConfigurator), isConfigurator);
        JTable rows = ((JDenotationMappingListControl) field(configurator, "mappingList")).getTable();
        // Five mappings remain after tests 2 to 8: LKW-17, LKW-19, LKW-20, LKW-30 and NORD-7,
        // listed in this order.
        waitFor(() -> rows.getRowCount() == 5);
        List<Object> shown = new ArrayList<Object>();
        for (int row = 0; row < 5; row++)
            shown.add(rows.getValueAt(row, 0));
        assertEquals(List.of("LKW-17", "LKW-19", "LKW-20", "LKW-30", "NORD-7"), shown);
        edt(() -> configurator.doCommand("closeAction"));
        waitFor(() -> !configurator.isShowing());
    }

    @Test
    @Order(10)
    void theExportWritesTheMappedDispatcherDenotationsAndStoresTheVehicleIdOfTheAnsweredMapping() throws Exception
    {
        AbstractButton now = find(field(control, "exportPanel"), AbstractButton.class, "export.immediate");
        edt(now::doClick);
        List<String> texts = new ArrayList<String>();
        // Rereads every export file on each poll until one names NORD-7; a failed read aborts the
        // wait.
        waitFor(() -> {
            texts.clear();
            for (File f : exportDir.listFiles())
            {
                try
                {
                    texts.add(f.getName() + " " + Files.readString(f.toPath()));
                }
                catch (Exception e)
                {
                    throw new RuntimeException(e);
                }
            }
            return texts.stream().anyMatch(t -> t.contains("<FZGID>NORD-7</FZGID>"));
        });
        // The file texts serve as the failure message, so a miss shows what was exported.
        assertTrue(texts.stream().anyMatch(t -> t.contains("<FZGID>NORD-7</FZGID>") && t.contains("Ladung uebernommen")), texts.toString());
        assertTrue(texts.stream().anyMatch(t -> t.contains("<FZGID>LKW-17</FZGID>") && t.contains("Stau auf der A9")), texts.toString());
        // The export found vehicle 201 for HH-NL 7 and rewrote NORD-7's line from state 0 with no
        // id to state 1 with id 201.
        assertTrue(lines().contains("NORD-7;HH-NL 7;;201;1"));
    }
}
