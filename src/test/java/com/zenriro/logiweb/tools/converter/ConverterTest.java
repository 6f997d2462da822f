/*
 * Drives the Converter's window end to end in a fixed order. All tests share the one JConverter
 * built in start() and depend on what earlier tests leave behind: the saved login fields, the
 * dispatching system chosen in test 5, and the settings written at close. Commands run on the
 * event thread through edt(); commands that open a message dialog go through answer(). After the
 * last test, the server is closed and the default locale is put back.
 */
package com.zenriro.logiweb.tools.converter;

import static com.zenriro.TestSupport.waitFor;
import static com.zenriro.TestSupport.field;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.caltelix.logiweb.common.ui.fx.JComboBoxPane;
import com.zenriro.common.swing.TranslatableComponent;
import com.zenriro.common.swingx.JLanguageSettingsTab.LanguageItem;
import com.zenriro.common.util.BrowserControl;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Settings;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.standin.LogiwebServer;
import com.zenriro.logiweb.tools.converter.data.MessageConverter;

import java.awt.Component;
import java.awt.Container;
import java.awt.SystemTray;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The Converter's jobs, started as its main method starts it, against the stand-in server on a free port.
 * Settings and logs go to target/home (user.home, see pom.xml); the dialogs a job opens are answered by answer().
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ConverterTest
{
    /**
     * Kept because start() switches the default locale to US so that the asserted texts and the
     * help address are English.
     */
    private static final Locale LOCALE = Locale.getDefault();
    private static LogiwebServer server;
    private static String address;
    private static JConverter control;
    private static Integer exitStatus;

    @BeforeAll
    static void start() throws Exception
    {
        server = new LogiwebServer(0);
        new Thread(server).start();
        address = "http://127.0.0.1:" + server.getPort() + "/logiweb/servlet/rpcrouter2.2";
        // Deletes the settings file left by earlier runs, so that no language, system or warning
        // choice carries over.
        new File(System.getProperty("user.home"), "telematik/converter/settings.cfg").delete();
        Locale.setDefault(Locale.US);
        VCLShConverter.initSettings();
        VCLShConverter.initLanguage();
        // "-addr" points the converter at the local server; commandRequest creates the control
        // that the tests drive.
        VCLShConverter converter = new VCLShConverter(new String[] { "-addr", address });
        converter.commandRequest(null);
        control = (JConverter) converter.getControl();
        control.initialRestore();
    }

    @AfterAll
    static void stop() throws Exception
    {
        server.close();
        Locale.setDefault(LOCALE);
    }

    /** The component of the tree with the given dictionary key. */
    private static Component find(Container c, String key)
    {
        // A depth-first search: the first component in component order whose key matches is
        // returned, or null if there is none.
        for (Component child : c.getComponents())
        {
            Component found = child instanceof TranslatableComponent && key.equals(((TranslatableComponent) child).getKey()) ? child
                : child instanceof Container ? find((Container) child, key) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    private static String text(Component c)
    {
        // Gathers the text of every JLabel below c, one per line, depth first; a JOptionPane shows
        // its message in such labels.
        String s = c instanceof JLabel ? ((JLabel) c).getText() + "\n" : "";
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
                s += text(child);
        return s;
    }

    /** Runs the job on the event thread as a click does and waits for it. */
    private static void edt(Runnable job) throws Exception
    {
        SwingUtilities.invokeAndWait(job);
    }

    /** Runs the job on the event thread, answers the dialog it opens with the first option and returns the dialog's text. */
    private static String answer(Runnable job) throws Exception
    {
        CountDownLatch done = new CountDownLatch(1);
        // Runs with invokeLater rather than invokeAndWait, because the modal dialog keeps the job
        // from returning until it is answered, and waiting for the job would block this thread.
        // The latch reports when the job has finished.
        SwingUtilities.invokeLater(() -> { try { job.run(); } finally { done.countDown(); } });
        // Polls up to 200 times, every 50 ms (about 10 s), before failing with "no dialog".
        for (int i = 0; i < 200; i++, Thread.sleep(50))
        {
            for (Window w : Window.getWindows())
            {
                // Only a showing JDialog whose first content component is a JOptionPane counts as
                // the dialog to answer.
                if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane)
                {
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    String text = text(pane);
                    // Picks the first custom option if the pane has any, otherwise OK_OPTION;
                    // setting the value closes the dialog.
                    edt(() -> pane.setValue(pane.getOptions() != null ? pane.getOptions()[0] : (Object) JOptionPane.OK_OPTION));
                    // Waits up to 10 s for the job to finish after the dialog closes, so that the
                    // next steps see its effects.
                    done.await(10, TimeUnit.SECONDS);
                    return text;
                }
            }
        }
        throw new AssertionError("no dialog");
    }

    private static String answer(String command) throws Exception
    {
        return answer(() -> control.doCommand(command));
    }

    private static void type(String user, String password) throws Exception
    {
        // Reads the auth panel and its user and password fields by their field names.
        TabAuthConnectComponent auth = field(control, "authConnectPanel");
        JTextComponent userEdit = field(auth, "userEdit"), passwordEdit = field(auth, "passwordEdit");
        edt(() -> { userEdit.setText(user); passwordEdit.setText(password); });
    }

    private static boolean loggedIn()
    {
        // The login state comes from the Api kept in CommonContext under "API".
        return ((Api) CommonContext.get("API")).getSessionHandler().isAuth();
    }

    @Test
    @Order(1)
    void versionOptionPrintsBothVersions() throws Exception
    {
        // Starts a separate JVM with the same java executable, class path and user.home, so that
        // the output of -version can be read from its standard output.
        Process p = new ProcessBuilder(ProcessHandle.current().info().command().get(), "-Duser.home=" + System.getProperty("user.home"),
            "-cp", System.getProperty("java.class.path"), VCLShConverter.class.getName(), "-version").start();
        assertEquals(List.of("LogiWeb API 1.3.4", "Converter 1.3.4"), new String(p.getInputStream().readAllBytes()).lines().toList());
    }

    @Test
    @Order(2)
    void loginWithTheTypedUserAndAWrongPasswordShowsTheServersError() throws Exception
    {
        type("demo", "wrong");
        // The server's error text appears in the dialog, and no session is opened.
        assertTrue(answer("loginAction").contains("invalid user name or password"));
        assertFalse(loggedIn());
        type("demo", "demo");
        edt(() -> control.doCommand("loginAction"));
        assertTrue(loggedIn());
        // Logging in with the typed user records that user as currentUser; logout sets it back to
        // null.
        assertEquals("demo", field(control, "currentUser"));
    }

    @Test
    @Order(3)
    void logout() throws Exception
    {
        edt(() -> control.doCommand("logoutAction"));
        assertFalse(loggedIn());
        assertNull(field(control, "currentUser"));
    }

    @Test
    @Order(4)
    void serviceStartAndStopChangeTheStateShownAndTheTimers() throws Exception
    {
        HeaderComponent header = field(control, "headerPanel");
        edt(() -> control.doCommand("loginAction"));
        // Starting the service creates both the importer and the exporter and shows the started
        // icon; stopping it sets both back to null.
        edt(() -> control.doCommand(JConverter.SERVICE_START));
        assertTrue(control.isServiceRunning());
        assertTrue(((Component) field(header, "serviceStartedIcon")).isVisible());
        assertNotNull(field(control, "importer"));
        assertNotNull(field(control, "exporter"));
        edt(() -> control.doCommand(JConverter.SERVICE_STOP));
        assertFalse(control.isServiceRunning());
        assertTrue(((Component) field(header, "serviceStoppedIcon")).isVisible());
        assertNull(field(control, "importer"));
        assertNull(field(control, "exporter"));
        edt(() -> control.doCommand("logoutAction"));
    }

    @Test
    @Order(5)
    void theHeaderFindsTheDispatchingSystemsAndKeepsTheChoice() throws Exception
    {
        HeaderComponent header = field(control, "headerPanel");
        JComboBox systems = field(header, "dispatcherSystemChooser");
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < systems.getItemCount(); i++)
            names.add(((MessageConverter) systems.getItemAt(i)).getName());
        assertTrue(names.containsAll(List.of("Generic XML", "LISTRAC", "CarLo (Soloplan)")), names.toString());
        // Choosing an entry writes its id and its version to Settings at once.
        edt(() -> systems.setSelectedIndex(names.indexOf("LISTRAC")));
        assertEquals("LIS", Settings.get("system.id"));
        assertEquals("02.06.2004", Settings.get("system.LIS.version"));
        // Rebuilding the list of systems keeps the entry that was chosen.
        edt(() -> header.updateDispatchingSystems());
        assertEquals("LISTRAC", ((MessageConverter) systems.getSelectedItem()).getName());
    }

    @Test
    @Order(6)
    void warningsGoToTheLogTab() throws Exception
    {
        // warn switches to the log tab and appends a WARN line; the regex requires that line to be
        // the last text in the area.
        edt(() -> control.warn("Vehicle TRUCK-9 not found in Logiweb.", "failedToRetrieveVehicleID"));
        TabLogComponent log = field(control, "logPanel");
        assertSame(log, ((JTabbedPane) field(control, "tabbedPane")).getSelectedComponent());
        String text = log.getLogArea().getText();
        assertTrue(text.matches("(?s).*WARN  \\[.*\\] Vehicle TRUCK-9 not found in Logiweb.$"), text);
    }

    @Test
    @Order(7)
    void theSettingsTabSwitchesTheLanguageAndSetsTheWarningAndNoteOptions() throws Exception
    {
        TabSettingsComponent settings = field(control, "settingsPanel");
        JTabbedPane tabs = field(control, "tabbedPane");
        JComboBoxPane<LanguageItem> chooser = field(settings, "langChooser");
        AbstractButton userLang = field(settings, "userLang"), showWarnings = (AbstractButton) find(settings, "showWarnings");
        // userLang must be selected for the chooser's language to apply; the tab titles change
        // later, so the test polls for them.
        edt(() -> userLang.setSelected(true));
        chooser.getSelectionModel().select(new LanguageItem("de_DE"));
        waitFor(() -> "Verbindung".equals(tabs.getTitleAt(0)));
        chooser.getSelectionModel().select(new LanguageItem("en_US"));
        waitFor(() -> "Connection".equals(tabs.getTitleAt(0)));
        // initLanguage reads back the saved language, as a new start would.
        assertEquals("en_US", VCLShConverter.initLanguage()); // read back as at the next start

        // After this click, warn opens a dialog with the message; the second click stores
        // warnings.display as false.
        edt(showWarnings::doClick);
        assertTrue(answer(() -> control.warn("Vehicle TRUCK-9 not found in Logiweb.", "failedToRetrieveVehicleID"))
            .contains("Vehicle TRUCK-9 not found in Logiweb."));
        edt(showWarnings::doClick);
        assertFalse(Settings.getBoolean("warnings.display", true));

        // Turning one warning off enables the reset button, and the reset turns that warning back
        // on.
        Settings.setBoolean("display.warning.failedToRetrieveVehicleID", false);
        AbstractButton reset = (AbstractButton) find(settings, "display.warningReset");
        waitFor(reset::isEnabled);
        edt(reset::doClick);
        assertTrue(Settings.getBoolean("display.warning.failedToRetrieveVehicleID", false));
    }

    @Test
    @Order(8)
    void aboutShowsTheVersionsAndTheConnection() throws Exception
    {
        // Before login, the about text shows the client versions and the server address; after
        // login, it also shows the server's version line.
        String text = answer("aboutAction");
        assertTrue(text.contains("Converter 1.3.4 | LogiWeb API 1.3.4\n"), text);
        assertTrue(text.contains(address + "\n"), text);
        edt(() -> control.doCommand("loginAction"));
        assertTrue(answer("aboutAction").contains("Logiweb server stand-in 1.0 | LogiWeb API 1.3.4\n"));
        edt(() -> control.doCommand("logoutAction"));
    }

    @Test
    @Order(9)
    void helpOpensTheUrlBuiltFromTheSettings() throws Exception
    {
        List<String> shown = new ArrayList<String>();
        Logger browser = Logger.getLogger(BrowserControl.class);
        // DEBUG lets the message that BrowserControl logs with the address through to the appender
        // that collects it.
        browser.setLevel(Level.DEBUG);
        browser.addAppender(new AppenderSkeleton() {
            protected void append(LoggingEvent e) { shown.add(e.getRenderedMessage()); }
            public void close() {}
            public boolean requiresLayout() { return false; }
        });
        // On a desktop without a browser the request is vetoed, and quiet mode keeps the veto from
        // opening a dialog here.
        control.setQuietOnVeto(true); // a desktop without a browser vetoes
        edt(() -> control.doCommand("helpAction"));
        control.setQuietOnVeto(false);
        // The expected address is the server address with its last path segment replaced by the
        // help path; the locale part comes from the US default set in start().
        assertEquals(List.of("display url: " + address.replace("rpcrouter2.2", "help?version=1%5F3%5F4&subject=root&locale=en%5FUS")), shown);
    }

    @Test
    @Order(10)
    void withoutATrayTheWindowStaysOpenAndCannotBeHidden() throws Exception
    {
        // Both hide actions are enabled exactly when the system tray is supported, and the window
        // stays showing.
        assertEquals(SystemTray.isSupported(), control.getAction("converter.okAction").isEnabled());
        assertEquals(SystemTray.isSupported(), control.getAction("closeAction").isEnabled());
        assertTrue(SwingUtilities.windowForComponent(control).isShowing());
    }

    @Test
    @Order(11)
    void closeAsksLogsOutSavesTheSettingsAndExits() throws Exception
    {
        edt(() -> control.doCommand("loginAction"));
        // Allows every permission but records the status that System.exit is called with and
        // throws, so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {}
            public void checkExit(int status) { exitStatus = status; throw new SecurityException("exit " + status); }
        });
        control.setQuietOnVeto(true); // the exit caught above is a veto
        try
        {
            // The close command asks for confirmation, and answer() confirms it with the first
            // option.
            assertTrue(answer("converter.closeAction").startsWith("Exit the converter?"));
        }
        finally
        {
            // Removed in finally, so nothing after this test is kept from exiting.
            System.setSecurityManager(null);
        }
        // Exit status 0, the session logged out, and the settings file on disk holding the system
        // id chosen in test 5 show that closing did all three.
        assertEquals(0, exitStatus);
        assertFalse(loggedIn());
        Properties saved = new Properties();
        try (FileInputStream in = new FileInputStream(new File(System.getProperty("user.home"), "telematik/converter/settings.cfg")))
        {
            saved.load(in);
        }
        assertEquals("LIS", saved.getProperty("system.id"));
    }
}
