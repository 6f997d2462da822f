package com.caltelix.common.styled.info;

import static com.zenriro.TestSupport.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * An info panel as a caller writes it: the data are fetched off the event thread, then info boxes are built from
 * them and shown in place of the progress indicator; a view made to fill vertically stretches its main component.
 */
class ComposedPanelControlTest
{
    /**
     * Shared by both tests; each test disposes the frame it opened.
     */
    private static JFrame frame;

    private static void show(final ComposedPanelView view) throws Exception
    {
        // The frame is built and shown on the event thread.
        SwingUtilities.invokeAndWait(() -> {
            frame = new JFrame();
            frame.getContentPane().add(view);
            frame.setSize(600, 400);
            frame.setVisible(true);
        });
    }

    @Test
    void theInfoBoxesAreBuiltAfterTheUpdate() throws Exception
    {
        final String[] fetchedOn = new String[1];
        final InfoBox[] box = new InfoBox[1];
        final ComposedPanelControl info = new ComposedPanelControl() {
            @Override
            protected void doUpdate()
            {
                // Records the thread doUpdate runs on; the test expects it off the event thread.
                fetchedOn[0] = SwingUtilities.isEventDispatchThread() ? "event thread" : "worker";
            }

            @Override
            protected void actualizeView()
            {
                box[0] = new InfoBox();
                box[0].insertTranslatedBoldText("vehicle");
                box[0].insertText(" " + dataFilter);
                box[0].newLine();
                box[0].insertText("a long text that does not fit into one line of the box and goes on in a second line"
                    + " and a third one, as the box wraps it at its text width of 500 pixels, which this text exceeds");
                addMainComponent(box[0]);
                // Setting viewPanel is what the wait below looks for: the viewport shows mainPanel
                // instead of the progress indicator.
                viewPanel = mainPanel;
            }
        };
        show(info);
        info.updateData("M-AC 102");
        // The update runs in the background, so this polls until the view has been swapped in.
        waitFor(() -> info.viewScrollPane.getViewport().getView() == info.mainPanel);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals("worker", fetchedOn[0]);
            assertTrue(box[0].isShowing());
            assertEquals("Vehicle", box[0].getToolTipText());
            // padding 6 above and below, 19 a line: a line of the vehicle and at least two of the wrapped text
            assertTrue(box[0].getPreferredSize().height >= 6 + 3 * 19 + 6, box[0].getPreferredSize().toString());
            frame.dispose();
        });
    }

    @Test
    void aViewFillingVerticallyStretchesItsMainComponent() throws Exception
    {
        // Both cases run on the same size of frame: 400 pixels high against a preferred height of
        // 50.
        for (final boolean fill : new boolean[] { true, false })
        {
            final JLabel main = new JLabel("map");
            main.setPreferredSize(new Dimension(100, 50));
            final ComposedPanelView view = new ComposedPanelView(fill);
            view.addMainComponent(main);
            show(view);
            SwingUtilities.invokeAndWait(() -> {
                // The layout runs before the height is read; only a stretched label can exceed
                // 200.
                frame.validate();
                assertEquals(fill, main.getHeight() > 200, "height " + main.getHeight());
                frame.dispose();
            });
        }
    }
}
