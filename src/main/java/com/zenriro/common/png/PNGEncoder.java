package com.zenriro.common.png;

import com.zenriro.common.util.Settings;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.RepaintManager;

/**
 * Utility class to draw the contents of a {@code Component} to a PNG file.
 *
 */
public class PNGEncoder {

	/**
	 * Draws the specified {@link Component} into an image object
	 * and stores it inside the specified file in PNG format.
	 *
	 * @param	c		a Java component.
	 * @param	file	the output file.
	 * @throws	IOException
	 */
	public static void save(Component c, File file) throws IOException {
		Dimension d = c.getSize();

		double zoomX = Settings.getDouble("png.zoomX", 1.0);
		double zoomY = Settings.getDouble("png.zoomY", 1.0);

	    // A component that has not been laid out has size 0, and then this constructor throws
	    // IllegalArgumentException.
	    BufferedImage image = new BufferedImage(d.width, d.height, BufferedImage.TYPE_INT_RGB);
	    Graphics2D graphics = image.createGraphics();

	    // paint once with double buffering of the repaint manager disabled

	    RepaintManager repaintManager = null;

	    boolean save = true;

	    // Double buffering is switched off on the repaint manager only when the component itself
	    // is not double buffered. The previous setting is restored right after the first paint.
	    if (!c.isDoubleBuffered()) {
	    	repaintManager = RepaintManager.currentManager(c);
	    	save = repaintManager.isDoubleBufferingEnabled();
	    	repaintManager.setDoubleBufferingEnabled(false);
	    }
	    c.paint(graphics);
	    if (repaintManager != null) {
	    	repaintManager.setDoubleBufferingEnabled(save);
	    }

	    // The component is painted a second time into the same graphics, after the repaint
	    // manager's setting has been restored.
	    c.paint(graphics);

	    // The zoom factors come from settings and default to 1.0. The cast truncates, so a width
	    // of 101 at zoom 1.5 gives 151. A result of 0 makes the output image constructor throw.
	    int width = (int) (d.width * zoomX);
	    int height = (int) (d.height * zoomY);

	    Image scaledImage = image.getScaledInstance(width, height, Image.SCALE_SMOOTH);

	    BufferedImage output = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	    Graphics2D outputGraphics = output.createGraphics();
	    outputGraphics.drawImage(scaledImage, 0, 0, null);

	    ImageIO.write(output, "png", file);
	}

	/**
	 * Encodes the specified {@link BufferedImage} object
     * inside the file with the specified name in PNG format.
	 *
	 * @param bi		the image to encode.
	 * @param filename	the output file name.
	 * @throws IOException
	 */
	public static void encode(BufferedImage bi, String filename)
		throws IOException {
		encode(bi, new File(filename));
	}

	/**
	 * Encodes the specified {@link BufferedImage} object
     * inside the specified file in PNG format.
	 *
	 * @param bi	the image to encode.
	 * @param file	the output file.
	 * @throws IOException
	 */
	public static void encode(BufferedImage bi, File file)
		throws IOException {
	    ImageIO.write(bi, "png", file);
	}
}
