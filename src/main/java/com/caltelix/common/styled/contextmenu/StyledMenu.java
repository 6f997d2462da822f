/*
 * Draws a submenu entry in the styled context-menu look: a translucent background, an icon at the
 * left, text at a fixed column and a right arrow at the right edge. The mouse listener callbacks
 * and setMenuSelected set three flags. paintComponent reads those flags to pick the background
 * colour, the opacity and the arrow variant, and each change triggers a repaint. getPreferredSize
 * sizes the row for these parts at a fixed height of 21.
 */
package com.caltelix.common.styled.contextmenu;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TMenu;
import com.caltelix.common.styled.Resource;
import com.caltelix.common.styled.StyledConstants;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;

import javax.swing.Action;
import javax.swing.Icon;

public class StyledMenu extends TMenu implements MouseListener {
	private static final int LINE_HEIGHT = 21;
	private static final int ICON_HEIGHT = 16;

	/**
	 * The three arrow variants are loaded once per class: normal, disabled, and highlighted for
	 * hover or selection.
	 */
	private static final Icon PFEIL_LAUFLEISTE_RECHTS = SwingBuilder.getIcon("pfeil-laufleiste-rechts", Resource.get());
	private static final Icon PFEIL_LAUFLEISTE_RECHTS_INAKTIV = SwingBuilder.getIcon("pfeil-laufleiste-rechts-inaktiv",
			Resource.get());
	private static final Icon PFEIL_LAUFLEISTE_RECHTS_MAUSEINTRITT = SwingBuilder.getIcon(
			"pfeil-laufleiste-rechts-mauseintritt", Resource.get());

	private final int paddingTop = 0;
	private final int paddingLeft = 10;
	private final int paddingLeftForText = 36;
	private final int paddingRight = 6;  // fuer 'PFEIL...'
	private final int paddingBottom = 0;

	private boolean mouseOver = false;
	private boolean mousePressed = false;
	private boolean selected = false;

	public StyledMenu() {
		super();
		setFont(StyledConstants.MAN_CONTEXT_MENU_FONT);
		setOpaque(false);
		addMouseListener(this);
	}

	public StyledMenu( Action action ) {
		super(action);
		setFont(StyledConstants.MAN_CONTEXT_MENU_FONT);
		setOpaque(false);
		addMouseListener(this);
	}

	public StyledMenu( String key ) {
		super(key);
		setFont(StyledConstants.MAN_CONTEXT_MENU_FONT);
		setOpaque(false);
		addMouseListener(this);
	}

	public StyledMenu(boolean translate, String key) {
		super((String) null);
		setTranslationMandatory(translate);
		setKey(key);
		setFont(StyledConstants.MAN_CONTEXT_MENU_FONT);
		setOpaque(false);
		addMouseListener(this);
	}

	public StyledMenu(String key, boolean b) {
		super(key, b);
		setFont(StyledConstants.MAN_CONTEXT_MENU_FONT);
		setOpaque(false);
		addMouseListener(this);
	}

	/**
	 * Example: a 16 pixel icon and 80 pixel text give 10+16+10+80+10+6 = 132 plus the arrow width.
	 * The height is always LINE_HEIGHT.
	 */
	public Dimension getPreferredSize() {
		// A hidden menu reports the inherited size instead of reserving a styled row.
		if (!isVisible())
			return super.getPreferredSize();
		int iconWitdth = ICON_HEIGHT;
		Icon icon = getIcon();
		if (icon != null)
			iconWitdth = icon.getIconWidth();

		String text = getText();
		FontMetrics fm = getFontMetrics(getFont());
		int textWidth = 0;
		if (text != null && text.length() > 0) {
			textWidth = fm.stringWidth(text);
		}
		return new Dimension(paddingLeft + iconWitdth + paddingLeft + textWidth + paddingLeft
				+ PFEIL_LAUFLEISTE_RECHTS.getIconWidth() + paddingRight, LINE_HEIGHT);
	}

	public void paintComponent(Graphics g) {
		// ---------------------------------
		// Setup Graphics2D
		// ---------------------------------
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

		// ---------------------------------
		// Entry Definieren
		// ---------------------------------
		int height = getHeight();
		int width = getWidth();
		Color color = StyledConstants.MAN_CONTEXT_MENU_BACKGROUND_COLOR;
		float alpha = 0.95f;
		Icon pfeil = PFEIL_LAUFLEISTE_RECHTS;
		if (!isEnabled())
			pfeil = PFEIL_LAUFLEISTE_RECHTS_INAKTIV;
		// Selection, a press or an open submenu take priority over hover. Hover highlights only
		// when enabled, so a disabled idle menu keeps the inactive arrow.
		if (selected || mousePressed || isSubMenuVisible()) {
			color = StyledConstants.MAN_SELECTION_COLOR;
			alpha = 1f;
			pfeil = PFEIL_LAUFLEISTE_RECHTS_MAUSEINTRITT;
		} else if (mouseOver && isEnabled()) {
			color = StyledConstants.MAN_CONTEXT_MENU_MOUSE_OVER_COLOR;
			alpha = 1f;
			pfeil = PFEIL_LAUFLEISTE_RECHTS_MAUSEINTRITT;
		}

		// ---------------------------------
		// Hintergrund malen
		// ---------------------------------
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
		g2.setColor(color);
		g2.fillRect(0, 0, width, height);

		// ---------------------------------
		// Icon Anzeigen
		// ---------------------------------
		int x = paddingLeft;
		int y = paddingTop;

		Icon icon = getIcon();
		if (icon != null) {
			y = (height - icon.getIconHeight()) / 2; // Vertikal Zentrieren
			if (!isEnabled()) {
				Icon disabledIcon = getDisabledIcon();
				if (disabledIcon != null) {
					disabledIcon.paintIcon(this, g2, x, y);
				} else {
					// With no disabled icon, the normal icon is painted and then covered below.
					icon.paintIcon(this, g2, x, y);
					// Ausgrauen des Icons
					color = StyledConstants.MAN_CONTEXT_MENU_BACKGROUND_COLOR;
					// The icon area is filled with the colour still set on g2 from the background
					// fill. At alpha 0.95 the icon stays faintly visible; at alpha 1 it is fully
					// covered.
					g2.fillRect(x, y, icon.getIconWidth(), icon.getIconHeight());
				}

			} else {
				icon.paintIcon(this, g2, x, y);
			}
		}

		// ---------------------------------
		// Text Anzeigen
		// ---------------------------------
		String text = getText();
		if (text != null && text.length() > 0) {
			color = isEnabled() ? Color.black : StyledConstants.MAN_CONTEXT_MENU_INACTIVE_COLOR;
			g2.setColor(color);
			g.setFont(getFont());
			FontMetrics fm = g.getFontMetrics(getFont());
			Rectangle2D rect = fm.getStringBounds(text, g);

			x = paddingLeftForText;
			int textHeight = (int) rect.getHeight();
            // Baseline example: with height 21, text bounds 15 high and ascent 12, y = (21-15)/2 +
            // 12 = 15.
            y = (height - textHeight) / 2 + fm.getAscent(); // Vertikal Zentrieren
			g2.drawString(text, x, y);
		}

		// ---------------------------------
		// Pfeil Anzeigen
		// ---------------------------------
		x = width - paddingRight - pfeil.getIconWidth();
		pfeil.paintIcon(this, g2, x, (height - pfeil.getIconHeight()) / 2);
	}

	@Override
	public void mouseEntered(MouseEvent me) {
		mouseOver = true;
		repaint();
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// A click also sets the pressed flag, keeping the selection colour until the next release
		// clears it.
		mousePressed = true;
		repaint();

	}

	@Override
	public void mousePressed(MouseEvent e) {
		mousePressed = true;
		repaint();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// Clearing the pressed flag lets the look fall back to selection, hover or idle.
		mousePressed = false;
		repaint();
	}

	@Override
	public void mouseExited(MouseEvent e) {
		mouseOver = false;
		repaint();
	}

	/**
	 * A menu with no child components never counts as showing a submenu, even if its popup is
	 * visible.
	 */
	private boolean isSubMenuVisible() {
		return (getMenuComponentCount() > 0 && isPopupMenuVisible());
	}

	/**
	 * A caller can force the selection look here, independent of the mouse.
	 */
	public void setMenuSelected(boolean bln) {
		selected = bln;
		repaint();
	}

}
