/*
 * Opens the export dialog for prefix "items" with one callable proposing the file name
 * "deliveries" and another recording what the export receives. The folder and format are stored in
 * Settings beforehand. The format radio button is then switched to csv on the JavaFX thread and OK
 * is pressed. The test checks the confirmation message and that the export got the folder, the
 * proposed name, false and "csv".
 */
package com.zenriro.common.swingx;

import static com.zenriro.TestSupport.field;
import static com.zenriro.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.caltelix.logiweb.common.ui.fx.JRadioButton;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.DefaultCallable;
import com.zenriro.common.util.Settings;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The data export dialog hands the folder it remembers, the file name its caller proposes and the format chosen in
 * it to the caller's export.
 */
class VCLShExportDialogTest
{
    @Test
    void handsFolderFileNameAndChosenFormatToTheExport() throws Exception
    {
        // Starts the JavaFX runtime, which the dialog's radio buttons need.
        new JFXPanel();
        File folder = new File("target/export-test").getAbsoluteFile();
        Settings.set("dataExport.items.dir", folder.getPath());
        // A stored format other than csv, so selecting csv below is a visible change.
        Settings.set("dataExport.items.format", "mg5");
        JFrame frame = new JFrame("export test");
        SwingUtilities.invokeAndWait(() -> {
            frame.setSize(500, 400);
            frame.setVisible(true);
            CommonContext.set("DESKTOP", frame.getContentPane());
        });
        AtomicReference<Object[]> exported = new AtomicReference<Object[]>();
        VCLShExportDialog dialog = new VCLShExportDialog("items", new DefaultCallable() {
            @Override
            public Object call(Object parameter)
            {
                return "deliveries";
            }
        }, new DefaultCallable() {
            @Override
            public Object call(Object parameter)
            {
                exported.set((Object[]) parameter);
                return null;
            }
        }, true);
        dialog.setParent(frame.getContentPane());
        AtomicReference<JControl> built = new AtomicReference<JControl>();
        // The control is built on the event thread and kept so the test can reach its fields.
        SwingUtilities.invokeAndWait(() -> built.set(dialog.getControl()));
        JControl control = built.get();
        // invokeLater because commandRequest does not return while the dialog is open.
        SwingUtilities.invokeLater(() -> {
            try
            {
                dialog.commandRequest(null);
            }
            catch (Exception e)
            {
                throw new IllegalStateException(e);
            }
        });
        waitFor(control::isShowing);
        JRadioButton csv = field(control, "formatD");
        // The radio button is a JavaFX control, so it is changed on the JavaFX thread.
        Platform.runLater(() -> csv.setSelected(true));
        // Selecting the button stores the format at once, so this wait also confirms the change
        // was seen.
        waitFor(() -> "csv".equals(Settings.get("dataExport.items.format")));
        SwingUtilities.invokeLater(() -> control.doCommand("okAction"));
        // After OK the export runs and a message box confirms it before the dialog closes.
        waitFor(() -> ListControlTest.findInWindows(JOptionPane.class) != null);
        JOptionPane confirmation = ListControlTest.findInWindows(JOptionPane.class);
        assertEquals("The data have been exported.", confirmation.getMessage());
        // Disposing the message box's window lets the export dialog finish and close.
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(confirmation).dispose());
        waitFor(() -> !control.isShowing());
        // The export receives the remembered folder, the name from the first callable, false and
        // the chosen format, in that order.
        assertEquals(Arrays.asList(folder, "deliveries", false, "csv"), Arrays.asList(exported.get()));
        SwingUtilities.invokeAndWait(frame::dispose);
    }
}
