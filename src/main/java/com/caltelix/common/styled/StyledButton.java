/*
 * Draws a flat, hand-cursor push button whose look follows the mouse. While enabled, the button
 * registers itself as its own mouse listener. The listener methods update the mouseOver and
 * mousePressed flags and a StyledToolBarBorder style code, then repaint, and paintComponent reads
 * those flags through paintBackground. getPreferredSize works out the size from a stored size, a
 * default for the button type, the border insets and the text width. The minimum and maximum sizes
 * reuse it, so layouts keep the button at exactly that size.
 */
package com.caltelix.common.styled;

import com.zenriro.common.swing.TButton;
import com.caltelix.common.styled.toolbar.StyledToolBarBorder;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class StyledButton extends TButton implements MouseListener,
		StyledConstants {

	/**
	 * Size stored by setPreferredSize; when non-null it takes precedence over every computed size.
	 */
	private Dimension size;
	/**
	 * Values for type. Toolbar buttons are taller by default and never measure or draw their text.
	 */
	public static final int TYPE_BUTTON = 0;
	public static final int TYPE_TOOLBAR_BUTTON = 1;

	@Override
	public void setEnabled(boolean b) {
		super.setEnabled(b);
		setCursor((b) ? new Cursor(Cursor.HAND_CURSOR) : new Cursor(
				Cursor.DEFAULT_CURSOR));
		setForeground((b) ? MAN_GRAY : MAN_BUTTON_FOREGROUND_DISABLED_COLOR);
		// Listener registration follows the enabled state, so a disabled button gets no hover or
		// press feedback; the constructor's setEnabled(true) is what first attaches it.
		if (b) {
			addMouseListener(this);
		} else {
			removeMouseListener(this);
		}
	}

	private boolean mouseOver = false;
	private boolean mousePressed = false;
	protected int type = TYPE_BUTTON;

	public StyledButton(String key) {
		super(key);
		this.setEnabled(true);
	}

	public StyledButton() {
		this(null);
	}

	@Override
	public Dimension getPreferredSize() {
		if (size != null)
			return size;

		// Without a stored size the base is 36 wide and 20 high for TYPE_BUTTON, or 27 high for
		// the toolbar type. For example, a TYPE_BUTTON with border insets of 2 on every side and a
		// 40-pixel label comes to 36+4+40 = 80 by 20+4 = 24.
		Dimension fixSize = isPreferredSizeSet() ? super.getPreferredSize()
				: new Dimension(36, type == TYPE_BUTTON ? 20 : 27);

		Border border = this.getBorder();
		if (border != null) {
			Insets insets = this.getBorder().getBorderInsets(this);
			fixSize.width += insets.left + insets.right;
			fixSize.height += insets.top + insets.bottom;
		}

		if (isTextEnabled() && type == TYPE_BUTTON && getText() != null) {
			FontMetrics fm = getFontMetrics(getFont());

			fixSize.width += fm.stringWidth(getText());
		}

		return fixSize;
	}

	@Override
	public void setPreferredSize(Dimension dim) {
		size = dim;
	}

	@Override
	public Dimension getMaximumSize() {
		return getPreferredSize();
	}

	@Override
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;

		int width = getWidth();
		int heiht = getHeight();

		// The look-and-feel painting is not invoked, so everything visible is drawn here; updateUI
		// makes the button opaque, so the background is normally painted.
		if (isOpaque())
			paintBackground(g);

		Icon icon = isEnabled() ? getIcon() : getDisabledIcon();

		if (icon != null) {
			int iconWidth = icon.getIconWidth();
			int iconX = 0;
			// Non-left alignments centre the icon, staying at x = 0 if it is wider than the
			// button; left alignment indents it 4 pixels. For an 80-pixel button and a 16-pixel
			// icon, iconX = 32.
			if (getHorizontalAlignment() != SwingConstants.LEFT) {
				if (iconWidth < width) {
					iconX = (width - iconWidth) / 2;
				}
			} else {
				iconX += 4;
			}

			int iconHeight = icon.getIconHeight();
			int iconY = 0;
			if (iconHeight < heiht) {
				iconY = (heiht - iconHeight) / 2;
			}
			icon.paintIcon(this, g2, iconX, iconY);
		}

		String text = null;
		if (isTextEnabled() && type == TYPE_BUTTON
				&& (text = getText()) != null) {
			g2.setFont(getFont());
			g2.setPaint(getForeground());
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
					RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

			FontMetrics fm = g2.getFontMetrics();
			int textWidth = fm.stringWidth(text);
			int textX = 0;
			if (getHorizontalAlignment() != SwingConstants.LEFT) {
				if (textWidth < width) {
					textX = (width - textWidth) / 2;
				}
			} else {
				// Left-aligned text starts after the 4-pixel indent, the icon width and the
				// icon-text gap, so it lines up after where the icon was drawn.
				if (getIcon() != null) {
					textX += 4 + getIcon().getIconWidth() + getIconTextGap();
				}
			}

			// The baseline sits 7 pixels above the bottom edge whatever the font metrics, e.g. 17
			// for a 24-pixel-high button.
			int baseline = heiht - 7;
			g2.drawString(text, textX, baseline);
		}
	}

	protected void paintBackground(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;

		int x = 0;
		int y = 0;
		int width = getWidth();
		int heiht = getHeight();

		// A flat fill comes first: the hover colour while hovered or pressed, the normal colour
		// otherwise, or the plain background when disabled. The gradient below then covers part of
		// it.
		g2.setPaint((isEnabled()) ? (mouseOver || mousePressed) ? MAN_BUTTON_BACKGROUND_MOUSEOVER_COLOR
				: MAN_BUTTON_BACKGROUND_COLOR
				: MAN_BACKGROUND_COLOR);
		g2.fillRect(x, y, width, heiht);

		if (isEnabled()) {
			// Unpressed, the gradient covers only the top half, e.g. rows 0 to 10 for a height of
			// 24 ((24-1)/2 = 11); pressed, it spans height-1 rows.
			int gradientBottom = (heiht - 1) / 2;
			Color colorTop;
			Color colorBottom;
			if (mousePressed) {
				colorTop = MAN_BUTTON_GRAD_MOUSEPRESSED_TOP_COLOR;
				colorBottom = MAN_BUTTON_GRAD_MOUSEPRESSED_BOTTOM_COLOR;
				gradientBottom = heiht - 1;
			} else {
				if (mouseOver) {
					colorTop = MAN_BUTTON_GRAD_MOUSEOVER_TOP_COLOR;
					colorBottom = MAN_BUTTON_GRAD_MOUSEOVER_BOTTOM_COLOR;
				} else {
					colorTop = MAN_BUTTON_GRAD_TOP_COLOR;
					colorBottom = MAN_BUTTON_GRAD_BOTTOM_COLOR;
				}
			}

			g2.setPaint(new GradientPaint(0, 0, colorTop, 0, gradientBottom,
					colorBottom));
			g2.fillRect(x, y, width, gradientBottom);
		}
	}

	public void mouseClicked(MouseEvent me) {
		setBorderStyle(1);
		mousePressed = false;
		repaint();
	}

	public void mouseEntered(MouseEvent me) {
		setBorderStyle(2);
		mouseOver = true;
		repaint();
	}

	public void mousePressed(MouseEvent me) {
		setBorderStyle(3);
		mousePressed = true;
		repaint();
	}

	public void mouseReleased(MouseEvent me) {
		setBorderStyle(2);
		mousePressed = false;
		repaint();
	}

	public void mouseExited(MouseEvent me) {
		setBorderStyle(1);
		mouseOver = false;
		mousePressed = false;
		repaint();
	}

	/**
	 * Forwards the style code only when the border is a StyledToolBarBorder, so any other border
	 * set by callers is left untouched.
	 */
	private void setBorderStyle(int style) {
		Border border = getBorder();
		if (border instanceof StyledToolBarBorder) {
			((StyledToolBarBorder) border).setStyle(style);
		}
	}

	@Override
	public void updateUI() {
		super.updateUI();
		// Rollover is turned off because hover is tracked by this class's own listener. Each
		// look-and-feel refresh also resets the border, opacity, alignment and font to these
		// values, replacing whatever was set before.
		setRolloverEnabled(false);

		StyledToolBarBorder border = new StyledToolBarBorder();
		border.setType(1);
		setBorder(border);

		setOpaque(true);

		setAlignmentY(0.0f);

		setFont(STANDARD_TEXT_FONT_BOLD_11);
	}

}
