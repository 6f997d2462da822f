/*
 * Drives the framework's message, settings, login and change-password dialogs on one MDI host
 * shown in a frame. Each test opens a dialog on the event thread with invokeLater, because the
 * call does not return while its dialog is open. It then polls Window.getWindows for the showing
 * dialog with the translated title and presses buttons found by their text. The frame and host are
 * static, built once and registered as DESKTOP in CommonContext. The tests share Settings, so each
 * sets the keys it reads before using them.
 */
package com.zenriro.common.swingx;

import static com.zenriro.TestSupport.field;
import static com.zenriro.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TSettingsCheckBox;
import com.zenriro.common.swingx.event.LoginEvent;
import com.zenriro.common.swingx.event.LoginListener;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.Translator;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javafx.embed.swing.JFXPanel;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The framework's dialogs as a program opens them from its host control: the message dialogs (details, "don't show
 * again"), the settings dialog, the login and the change-password dialogs.
 */
class FrameworkDialogsTest
{
    /**
     * Static because show and close run once for the whole class.
     */
    private static JFrame frame;
    private static JMDIControl host;

    @BeforeAll
    static void show() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> {
            // Creating a JFXPanel starts the JavaFX runtime once, before any dialog is built.
            new JFXPanel();
            host = new JMDIControl();
            frame = new JFrame("dialogs");
            frame.getContentPane().add(host);
            frame.setSize(800, 600);
            frame.setVisible(true);
            // Every dialog opened by these tests finds the host under this key.
            CommonContext.set("DESKTOP", host);
        });
    }

    @AfterAll
    static void close() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    @Test
    void errorDetailsOpenOnDemandAndAWarningNotWantedAgainStaysAway() throws Exception
    {
        // invokeLater rather than invokeAndWait: the call stays inside until OK is pressed, which
        // the test does from its own thread.
        SwingUtilities.invokeLater(() -> JControl.showErrorDialog(host, null,
            new String[] { "Reading failed.", "java.io.IOException: disk full" }));
        JDialog error = waitForDialog(Translator.get("error"));
        Component details = find(error, "disk full");
        // The detail text exists in the dialog from the start but stays hidden until Details is
        // pressed.
        assertFalse(details.isShowing());
        click(error, Translator.get("details"));
        waitFor(() -> details.isShowing());
        click(error, Translator.get("ok"));
        waitFor(() -> !error.isShowing());

        // Clears a "don't show again" choice left by an earlier run, so the first warning is sure
        // to appear.
        Settings.remove("display.warning.test");
        SwingUtilities.invokeLater(() -> JControl.showWarningDialog(host, null, "No position for 2 days.", "test"));
        JDialog warning = waitForDialog(Translator.get("warning"));
        TSettingsCheckBox again = (TSettingsCheckBox) components(warning, TSettingsCheckBox.class).get(0);
        SwingUtilities.invokeAndWait(() -> again.doClick());
        // The check box writes the setting as soon as it is clicked, before OK.
        assertFalse(Settings.getBoolean("display.warning.test", true));
        click(warning, Translator.get("ok"));
        waitFor(() -> !warning.isShowing());

        // The third warning uses the same key "test"; the flag is only set once the call returns,
        // so waiting for it shows that no dialog held the call.
        AtomicBoolean returned = new AtomicBoolean();
        SwingUtilities.invokeLater(() -> {
            JControl.showWarningDialog(host, null, "No position for 2 days.", "test");
            returned.set(true);
        });
        waitFor(returned::get);
    }

    @Test
    void settingsDialogAppliesItsTabsOnOk() throws Exception
    {
        // Set to false first so the reset done by the tab is visible afterwards.
        Settings.setBoolean("display.warning.test", false);
        JSettingsControl settings = new JSettingsControl(new JSettingsComponent(
            new JWindowButtonComponent(JWindowButtonComponent.OK_CANCEL_BUTTONS)));
        settings.addSettingsTabComponent("noteSettingsTitle", new JNoteSettingsTab());
        // Binds the command to a listener that opens the settings control in a dialog titled from
        // "settings".
        host.installVetoableControlListener("settingsTestAction", new VCLSettingsDialog(settings, "settings", null));
        SwingUtilities.invokeLater(() -> host.doCommand("settingsTestAction"));
        JDialog dialog = waitForDialog(SwingBuilder.getTitle("settings"));
        click(dialog, Translator.get("display.warningReset"));
        assertFalse(Settings.getBoolean("display.warning.test", true)); // not before OK
        click(dialog, Translator.get("ok"));
        waitFor(() -> !dialog.isShowing());
        // The reset is applied on OK, so the key now reads true even with a default of false.
        assertTrue(Settings.getBoolean("display.warning.test", false));
    }

    @Test
    void loginDialogFiresTheUserAndChangePasswordDialogsHaveOneButtonRowEach() throws Exception
    {
        JLoginControl login = new JLoginControl();
        AtomicReference<LoginEvent> event = new AtomicReference<LoginEvent>();
        // Only login matters here; the address methods are required by the interface and do
        // nothing.
        login.addLoginListener(new LoginListener() {
            public void login(LoginEvent evt)
            {
                event.set(evt);
            }

            public void setAddress(String address)
            {
            }

            public String getAddress()
            {
                return null;
            }
        });
        host.installVetoableControlListener("loginTestAction", new VCLShSDialog(login, "login", null));
        SwingUtilities.invokeLater(() -> host.doCommand("loginTestAction"));
        JDialog dialog = waitForDialog(SwingBuilder.getTitle("login"));
        // The user is set while the dialog is open; the wait makes sure the login component's
        // field shows it before OK is pressed.
        login.setUser("demo");
        // Reads the control's loginComponent field to see what the dialog's field holds.
        JLoginControl.JLoginComponent fields = field(login, "loginComponent");
        waitFor(() -> "demo".equals(fields.getUsername()));
        click(dialog, Translator.get("ok"));
        waitFor(() -> !dialog.isShowing());
        // The username typed into the dialog reaches the listener through the event.
        assertEquals("demo", event.get().getUsername());

        // Both controls are built before either is checked, so building a second one must not add
        // a second button row to the first.
        JChangePasswordControl first = new JChangePasswordControl();
        JChangePasswordControl second = new JChangePasswordControl();
        assertEquals(1, components(first, JWindowButtonComponent.class).size());
        assertEquals(1, components(second, JWindowButtonComponent.class).size());
        AtomicBoolean changed = new AtomicBoolean();
        second.addChangePasswordListener(evt -> changed.set(true));
        host.installVetoableControlListener("chgPwdTestAction", new VCLShSDialog(second, "chgPwd", null));
        SwingUtilities.invokeLater(() -> host.doCommand("chgPwdTestAction"));
        JDialog chgPwd = waitForDialog(SwingBuilder.getTitle("chgPwd"));
        // OK is pressed with the password fields untouched; the listener is still expected to be
        // called.
        click(chgPwd, Translator.get("ok"));
        waitFor(() -> !chgPwd.isShowing());
        assertTrue(changed.get());
    }

    /** The showing dialog with this title. */
    static JDialog waitForDialog(String title) throws Exception
    {
        // Polls all windows until a showing JDialog has exactly this title; if several match, the
        // last one found wins.
        AtomicReference<JDialog> found = new AtomicReference<JDialog>();
        waitFor(() -> {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle()))
                    found.set((JDialog) w);
            return found.get() != null;
        });
        return found.get();
    }

    /**
     * Only a showing button counts, so a hidden one with the same text is passed over; the click
     * is queued with invokeLater so a dialog it opens does not block the test, and an
     * AssertionError is thrown if no button matches.
     */
    static void click(Container c, String text) throws Exception
    {
        for (Component b : components(c, AbstractButton.class))
            if (text.equals(((AbstractButton) b).getText()) && b.isShowing())
            {
                SwingUtilities.invokeLater(() -> ((AbstractButton) b).doClick());
                return;
            }
        throw new AssertionError("no button " + text);
    }

    /**
     * Returns the first label containing the text, showing or not; String.valueOf turns a null
     * label text into "null" instead of failing.
     */
    static Component find(Container c, String text)
    {
        for (Component l : components(c, JLabel.class))
            if (String.valueOf(((JLabel) l).getText()).contains(text))
                return l;
        throw new AssertionError("no label " + text);
    }

    /**
     * Walks the tree depth first and keeps each component of the given type, including ones nested
     * in matching containers; c itself is never included.
     */
    static List<Component> components(Container c, Class<?> type)
    {
        List<Component> result = new ArrayList<Component>();
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child))
                result.add(child);
            if (child instanceof Container)
                result.addAll(components((Container) child, type));
        }
        return result;
    }
}
