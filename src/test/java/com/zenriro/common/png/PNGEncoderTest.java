/*
 * Shows a white 120 x 80 panel holding a red 30 x 40 block in a window and saves it twice with
 * PNGEncoder.save: once plainly, and once after setting png.zoomX to 2.0 and png.zoomY to 0.5.
 * Both files are then read back with ImageIO. The plain file must match the panel at the block's
 * edges, and the zoomed one must be 240 x 40 with red where the block lands after scaling. The
 * zoom settings are removed in the finally block, so code run later sees no zoom.
 */
package com.zenriro.common.png;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zenriro.common.util.Settings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * A component shown in a window saved as PNG: the file has the component's size (times the zoom settings) and its
 * pixels.
 */
class PNGEncoderTest
{
    @Test
    void theFileHoldsTheComponentsSizeAndPixels() throws Exception
    {
        // With no layout manager, the bounds set on the label below stay as given.
        final JPanel panel = new JPanel(null);
        panel.setBackground(Color.white);
        panel.setPreferredSize(new Dimension(120, 80));
        JLabel block = new JLabel();
        // Without this the label would not paint its red background.
        block.setOpaque(true);
        block.setBackground(Color.red);
        // The block covers columns 20 to 49 and rows 10 to 49, the edges the plain file is checked
        // at.
        block.setBounds(20, 10, 30, 40);
        panel.add(block);
        final File file = new File("target/component.png");
        final File zoomed = new File("target/component-zoomed.png");
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame();
            frame.getContentPane().add(panel);
            frame.pack();
            frame.setVisible(true);
            try
            {
                PNGEncoder.save(panel, file);
                Settings.setDouble("png.zoomX", 2.0);
                Settings.setDouble("png.zoomY", 0.5);
                PNGEncoder.save(panel, zoomed);
            }
            catch (Exception e)
            {
                // The Runnable cannot throw checked exceptions, so a failed save is rethrown
                // unchecked and fails the test through invokeAndWait.
                throw new RuntimeException(e);
            }
            finally
            {
                Settings.remove("png.zoomX");
                Settings.remove("png.zoomY");
                frame.dispose();
            }
        });
        BufferedImage image = ImageIO.read(file);
        assertEquals(120, image.getWidth());
        assertEquals(80, image.getHeight());
        assertEquals(Color.red.getRGB(), image.getRGB(20, 10));
        assertEquals(Color.red.getRGB(), image.getRGB(49, 49));
        // Column 50 and column 19 lie just outside the block on either side.
        assertEquals(Color.white.getRGB(), image.getRGB(50, 49));
        assertEquals(Color.white.getRGB(), image.getRGB(19, 10));
        image = ImageIO.read(zoomed);
        assertEquals(240, image.getWidth());
        assertEquals(40, image.getHeight());
        // Zoomed by 2 across and 0.5 down, the point at (70, 15) maps back to panel point (35,
        // 30), which lies inside the block.
        assertEquals(Color.red.getRGB(), image.getRGB(70, 15));
    }
}
