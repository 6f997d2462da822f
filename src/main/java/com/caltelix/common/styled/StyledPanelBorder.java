/*
 * Paints a panel frame: thin top and left lines with an optional white inner highlight, 4-pixel
 * gradient shadows on the bottom and right, and optional translucent bands inside the top and
 * bottom edges. The constructors chain down to the full one, which defaults to all four sides, the
 * outline, and no bands (offsets of -1). getBorderInsets reserves exactly the space paintBorder
 * draws into, so the two must change together.
 */
package com.caltelix.common.styled;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

public class StyledPanelBorder extends AbstractBorder {
	private final boolean paintTop;
	private final boolean paintLeft;
	private final boolean paintBottom;
	private final boolean paintRight;
	private final boolean paintOutline;
	/**
	 * Heights of the top and bottom bands. Zero or less draws no band and adds no inset.
	 */
	private final int offsetTop;
	private final int offsetBottom;

	/**
	 * Start colours for the lines and shadows, changeable after construction; new values show on
	 * the next paint.
	 */
	private Color topColor = StyledConstants.MAN_BORDER_COLOR;
	private Color leftColor = StyledConstants.MAN_BORDER_COLOR;
	private Color bottomColor = StyledConstants.MAN_BORDER_COLOR;
	private Color rightColor = StyledConstants.MAN_BORDER_COLOR;

	public StyledPanelBorder() {
		this(true, true, true, true);
	}

	public StyledPanelBorder(boolean paintTop, boolean paintLeft,
			boolean paintBottom, boolean paintRight) {
		this(paintTop, paintLeft, paintBottom, paintRight, true);
	}

	public StyledPanelBorder(boolean paintTop, boolean paintLeft,
			boolean paintBottom, boolean paintRight, boolean paintOutline) {
		this(paintTop, paintLeft, paintBottom, paintRight, paintOutline, -1, -1);
	}

	public StyledPanelBorder(boolean paintTop, boolean paintLeft,
			boolean paintBottom, boolean paintRight, boolean paintOutline,
			int offsetTop, int offsetBottom) {
		this.paintTop = paintTop;
		this.paintLeft = paintLeft;
		this.paintBottom = paintBottom;
		this.paintRight = paintRight;
		this.paintOutline = paintOutline;
		this.offsetTop = offsetTop;
		this.offsetBottom = offsetBottom;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width,
			int height) {
		Graphics2D g2 = (Graphics2D) g;

		g2.setPaint(leftColor);
		if (paintLeft)
			g2.drawLine(x, y, x, y + height);
		g2.setPaint(topColor);
		if (paintTop)
			g2.drawLine(x, y, x + width - 2, y);

		// The white highlight sits one pixel inside the coloured lines, which is why the inset
		// grows from 1 to 2 when paintOutline is set.
		g2.setPaint(Color.white);
		if (paintOutline) {
			if (paintLeft)
				g2.drawLine(x + 1, y + 1, x + 1, y + height);
			if (paintTop)
				g2.drawLine(x + 1, y + 1, x + width - 2, y + 1);
		}

		if (paintBottom) {
			// The shadow fades from bottomColor to the background colour across the 4 rows the
			// bottom inset reserves; the right shadow does the same across 4 columns.
			g2.setPaint(new GradientPaint(x, y + height - 4, bottomColor, x, y
					+ height, StyledConstants.MAN_BACKGROUND_COLOR));
			g2.fillRect(x, y + height - 4, width, 4);
		}

		if (paintRight) {
			g2.setPaint(new GradientPaint(x + width - 4, y, rightColor, x
					+ width, y, StyledConstants.MAN_BACKGROUND_COLOR));
			g2.fillRect(x + width - 4, y, 4, height);
		}

		Color color = StyledConstants.MAN_CONTEXT_MENU_BACKGROUND_COLOR;

		// Bands use the context-menu background colour at 95% opacity. They start 2 pixels in and
		// are width-6 wide, so they end where the right shadow begins, and the bottom band sits
		// directly above the bottom shadow.
		float alpha = 0.95f;
		if (offsetTop > 0) {
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
					alpha));
			g2.setColor(color);
			g2.fillRect(x + 2, 2, width - 4 - 2, offsetTop);
		}

		if (offsetBottom > 0) {
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,
					alpha));

			g2.setColor(color);
			g2.fillRect(x + 2, y + height - offsetBottom - 4, width - 4 - 2,
					offsetBottom);
		}
	}

	@Override
	public Insets getBorderInsets(Component c) {
		// With default settings the insets are 2 top, 2 left, 4 bottom and 4 right; with offsetTop
		// 10 the top inset becomes 12.
		int top = paintTop ? (paintOutline ? 2 : 1) : 0;
		if (offsetTop > 0) {
			top += offsetTop;
		}

		int bottom = paintBottom ? 4 : 0;
		if (offsetBottom > 0) {
			bottom += offsetBottom;
		}
		return new Insets(top, paintLeft ? (paintOutline ? 2 : 1) : 0, bottom,
				paintRight ? 4 : 0);
	}

	public boolean isBorderOpaque() {
		return true;
	}

	public void setTopColor(Color topColor) {
		this.topColor = topColor;
	}

	public void setLeftColor(Color leftColor) {
		this.leftColor = leftColor;
	}

	public void setBottomColor(Color bottomColor) {
		this.bottomColor = bottomColor;
	}

	public void setRightColor(Color rightColor) {
		this.rightColor = rightColor;
	}
}
