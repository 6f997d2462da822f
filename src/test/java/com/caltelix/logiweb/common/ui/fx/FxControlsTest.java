/*
 * Drives real Swing components that host JavaFX content with java.awt.Robot, clicking and typing
 * at screen positions and then reading back what the controls and their listeners recorded. A
 * second test builds a JavaFX ListView on the FX thread to check how rows drawn by the translating
 * cell factory look after an item is removed. The robot and the two volatile fields are static
 * state shared by the helpers and the first test. The robot must be created before click or type
 * is called.
 */
package com.caltelix.logiweb.common.ui.fx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenriro.common.swing.laf.ZenriroTheme;
import com.zenriro.common.swingx.JControl;

import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.embed.swing.JFXPanel;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

/**
 * A window of the framework's controls, typed into and clicked as a user does (needs a display, e.g. Xvfb).
 */
class FxControlsTest
{
    /**
     * Set only in the first test, after the window is visible; click and type dereference it and
     * cannot run before that.
     */
    private static Robot robot;
    /**
     * Listeners write these on UI threads and the test thread reads them; volatile makes the last
     * write visible there without locking.
     */
    private static volatile String searched;
    private static volatile String selected;

    /**
     * The offset is relative to the component's top-left corner on screen, so the component must
     * be showing. The 700 ms pause lets the press reach the embedded scene, and any popup open,
     * before the next action.
     */
    private static void click(Component c, int x, int y) throws Exception
    {
        Point p = c.getLocationOnScreen();
        robot.mouseMove(p.x + x, p.y + y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        Thread.sleep(700);
    }

    private static void type(String keys)
    {
        for (char ch : keys.toCharArray())
        {
            // Newline becomes Enter; every other character is pressed by its extended key code
            // with no Shift, so the strings typed here stay lower case letters and digits.
            int code = ch == '\n' ? KeyEvent.VK_ENTER : KeyEvent.getExtendedKeyCodeForChar(ch);
            robot.keyPress(code);
            robot.keyRelease(code);
        }
    }

    @Test
    void theControlsTakeTypedTextAndClicks() throws Exception
    {
        // The assertion expects only ten of the twelve typed characters to remain in this box.
        final JTextBox text = new JTextBox(1, 10);
        final JSearchTextBox search = new JSearchTextBox();
        final JComboBoxPane<String> combo = new JComboBoxPane<String>(Arrays.asList("alpha", "beta", "gamma"));
        // Look and feel, listeners and window are set up on the event dispatch thread, and
        // invokeAndWait returns once the frame is visible. A checked exception is rethrown
        // unchecked, and invokeAndWait then reports it as an InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            try
            {
                UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
                ZenriroTheme.install(UIManager.getCrossPlatformLookAndFeelClassName());
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
            search.addSearchTextFieldEventListener(e -> searched = e.getText());
            // b is the new selection, a the old one.
            combo.getSelectionModel().selectedItemProperty().addListener((o, a, b) -> selected = b);
            JControl control = new JControl();
            control.setLayout(new GridLayout(0, 1, 5, 5));
            control.add(text);
            control.add(search);
            control.add(combo);
            JFrame frame = new JFrame();
            frame.getContentPane().add(control);
            frame.setBounds(50, 50, 300, 160);
            frame.setVisible(true);
        });
        robot = new Robot();
        robot.setAutoDelay(30);
        // Polls at most 100 times at 100 ms, about ten seconds, until all three controls have a
        // scene. It ends silently on timeout, and the extra 1.5 s lets the scenes lay out before
        // any click.
        for (int i = 0; i < 100 && (text.getScene() == null || search.getScene() == null || combo.getScene() == null); i++)
        {
            Thread.sleep(100);
        }
        Thread.sleep(1500);

        // A click 20 pixels from the left at half height focuses the field before typing.
        click(text, 20, text.getHeight() / 2);
        type("helloworld12");
        click(search, 20, search.getHeight() / 2);
        type("abc\n");
        // the popup opens below the box; its first row is alpha
        click(combo, combo.getWidth() / 2, combo.getHeight() / 2);
        // The 36 pixel offset depends on this box's height and the popup's row height; another
        // theme or frame size can move the click onto a different row.
        click(combo, combo.getWidth() / 2, combo.getHeight() / 2 + 36);

        assertEquals("helloworld", text.getText());
        assertEquals("abc", searched);
        assertEquals("alpha", selected);
    }

    @Test
    void aRowEmptiedByARemovedItemShowsNoText() throws Exception
    {
        new JFXPanel(); // starts JavaFX
        final List<String> texts = new ArrayList<String>();
        final CountDownLatch done = new CountDownLatch(1);
        // The list must be built and laid out on the JavaFX thread. The latch lets the test thread
        // wait, and texts is read only after await returns, which makes the cell texts visible to
        // it.
        Platform.runLater(() -> {
            ListView<String> list = new ListView<String>();
            list.setCellFactory(new TranslatableCellFactory<String>());
            list.getItems().addAll("alpha", "beta", "gamma");
            // Only with a scene do applyCss and layout create the cells; the scene needs no
            // reference.
            new Scene(list, 200, 200);
            list.applyCss();
            list.layout();
            // The second layout reuses the cell that showed gamma as an empty row, which must then
            // show no text.
            list.getItems().remove("gamma");
            list.layout();
            for (Node cell : list.lookupAll(".list-cell"))
                texts.add(((ListCell<?>) cell).getText());
            done.countDown();
        });
        // Fails if the FX runnable has not finished within ten seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // alpha and beta (as the dictionary translates them), the other rows empty
        assertEquals(2, texts.stream().filter(t -> t != null).count(), texts.toString());
    }
}
