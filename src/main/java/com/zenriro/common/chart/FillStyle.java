/*
 * Fills chart shapes with one solid color or, for rectangles, with a linear fade between two
 * colors. Both constructors set every field, so a solid style uses its color at both ends and a
 * gradient style uses its start color as the solid color. draw takes the fade path whenever the
 * gradient type is not NO_GRADIENT, while drawArc and drawPolygon always fill with the solid
 * color.
 */
package com.zenriro.common.chart;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;

/**
 * Determines how to fade a rectangular area.
 */
public class FillStyle {

	public static final int NO_GRADIENT = 0;
	public static final int GRADIENT_HORIZONTAL = 1;
	public static final int GRADIENT_VERTICAL = 2;
		
	private Color color;
	private Color colorFrom;
	private Color colorTo;
	private int gradientType;

	public FillStyle(Color color) {
		setColor(color);
		setGradientType(NO_GRADIENT);
		setColorFrom(color);
		setColorTo(color);
	}

	public FillStyle(Color from, Color to, int type) {
		setColorFrom(from);
		setColorTo(to);
		setGradientType(type);
		setColor(from);
	}

	/**
	 * Builds a w by h pixel buffer row by row, wraps it in an image and paints it at (x, y); w and
	 * h must not be negative.
	 */
	private void createFadeArea(Graphics g, int x, int y, int w, int h) {
		
		int[] pixels = new int[w * h];

		int i = 0;

		int fromR = colorFrom.getRed();
		int fromB = colorFrom.getBlue();
		int fromG = colorFrom.getGreen();

		int toR = colorTo.getRed();
		int toB = colorTo.getBlue();
		int toG = colorTo.getGreen();

		int r = 0;
		int b = 0;
		int g0 = 0;

		int diffR = toR - fromR;
		int diffB = toB - fromB;
		int diffG = toG - fromG;

		Image img;

		// Vertical fades change color per row and horizontal fades per column; e.g. h = 4 with red
		// going from 0 to 200 gives rows 0, 50, 100 and 150, so the end color itself is never
		// reached.
		for (int j = 0; j < h; j++) {

			if (gradientType == GRADIENT_VERTICAL) {
				r = (int) (fromR + ((double) diffR) / h * j);
				b = (int) (fromB + ((double) diffB) / h * j);
				g0 = (int) (fromG + ((double) diffG) / h * j);
			}

			for (int k = 0; k < w; k++) {

				if (gradientType == GRADIENT_HORIZONTAL) {
					r = (int) (fromR + ((double) diffR) / w * k);
					b = (int) (fromB + ((double) diffB) / w * k);
					g0 = (int) (fromG + ((double) diffG) / w * k);
				}

				// Pixels are stored row by row with a scan width of w, which is the layout the
				// MemoryImageSource below expects.
				pixels[i++] = new Color(r, g0, b).getRGB();
			}
		}

		img = Toolkit.getDefaultToolkit().createImage(
					new MemoryImageSource(w, h, pixels, 0, w));

		w = img.getWidth(null);
		h = img.getHeight(null);
		g.drawImage(img, x, y, null);
		img.flush();
	}

	public void setColor(Color c) {
		color = c;
	}

	public Color getColor() {
		return color;
	}

	public void setGradientType(int type) {
		gradientType = type;
	}

	public int getGradientType() {
		return gradientType;
	}

	public void setColorFrom(Color c) {
		colorFrom = c;
	}

	public Color getColorFrom() {
		return colorFrom;
	}

	public void setColorTo(Color c) {
		colorTo = c;
	}

	public Color getColorTo() {
		return colorTo;
	}

	public void drawArc(Graphics g, int x1, int y1, int w1, int h1, int s, int e) {
		g.setColor(color);
		g.fillArc(x1, y1, w1, h1, s, e);
	}

	public void drawPolygon(Graphics g, int[] x1, int[] y1, int n) {
		g.setColor(color);
		g.fillPolygon(x1, y1, n);
	}

	/**
	 * Takes two corners rather than a size, so the filled area is x2 - x1 wide and y2 - y1 high.
	 */
	public void draw(Graphics g, int  x1, int  y1, int  x2, int  y2) {
		
		if (gradientType != NO_GRADIENT) {
			createFadeArea(g, x1, y1, x2 - x1, y2 - y1);
			return;
		}
		
		g.setColor(color);
		g.fillRect(x1, y1, x2 - x1, y2 - y1);
	}
}
