package com.caltelix.common.styled;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;

/**
 * The translated title of a view: large gray text with a white drop shadow, the Swing twin of {@link JFXStyledTitle}.
 */
public class StyledTitle extends StyledLabel {

	private static final long serialVersionUID = 1L;

	private int paddingTop;

	public StyledTitle(String titleKey) {
		this(titleKey, 0, 0);
	}

	public StyledTitle(String titleKey, int paddingLeft, int paddingTop) {
		super(titleKey, new Font(StyledConstants.MAN_TITLE_FONT_NAME, Font.PLAIN, StyledConstants.MAN_TITLE_FONT_SIZE));
		setForeground(StyledConstants.MAN_GRAY);
		this.paddingTop = paddingTop;
		setPaddingLeft(paddingLeft);
	}

	public void setPaddingLeft(int paddingLeft) {
		setBorder(BorderFactory.createEmptyBorder(paddingTop, paddingLeft, 0, 0));
	}

	@Override
	protected void paintComponent(Graphics g) {
		String text = getText();
		if (text != null) {
			// the shadow: the text in white, 1 pixel to the right and below
			((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			FontMetrics fm = g.getFontMetrics(getFont());
			Insets in = getInsets();
			g.setFont(getFont());
			g.setColor(Color.WHITE);
			g.drawString(text, in.left + 1, in.top + (getHeight() - in.top - in.bottom - fm.getHeight()) / 2 + fm.getAscent() + 1);
		}
		super.paintComponent(g);
	}
}
