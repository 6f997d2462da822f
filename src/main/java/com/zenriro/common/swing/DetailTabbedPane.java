package com.zenriro.common.swing;

import com.zenriro.common.swingx.JControl;
import com.zenriro.common.util.Translator;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * A tabbed pane that supports a bold font, a fixed postfix string
 * and a set of refresh areas that can refresh the content of the
 * associated pane.
 * Use {@link #setKeyAt} and {@link #setInfo} to display translated
 * text instead of fixed strings.
 * 
 */
public class DetailTabbedPane extends TTabbedPane {

	private boolean boldText;
	private String infoText = null;
	/**
	 * Holds one refresh area per tab, kept index-aligned with the tabs by insertTab, removeTabAt
	 * and removeAll. Entries stay null until the selected tab has been painted.
	 */
	private ArrayList refreshAreas = new ArrayList(5);
	private Rectangle currentArea = null;
	private boolean handCursor = false;

	/**
	 * A single UI instance is kept and installed again by updateUI, so a look-and-feel change
	 * keeps the bold painting. The field is still null while the superclass constructor runs,
	 * hence the check in updateUI.
	 */
	private transient DetailTabbedPaneUI ui =
		new DetailTabbedPaneUI();

	public DetailTabbedPane(boolean boldTitleText) {
		boldText = boldTitleText;
		super.setUI(ui);

		addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				updateCursor(e.getX(), e.getY());
			}
			public void mouseExited(MouseEvent e) {
				currentArea = null;
				resetCursor();
			}
			// A press refreshes the selected component only while the cursor is over its refresh
			// area, as tracked by updateCursor.
			public void mousePressed(MouseEvent e) {
				if (!handCursor) {
					return;
				}
				Component component = getSelectedComponent();
				if (component instanceof JControl) {
					((JControl) component).doCommand("refreshAction");
				}
			}
		});
		addMouseMotionListener(new MouseMotionListener() {
			public void mouseDragged(MouseEvent e) {
				updateCursor(e.getX(), e.getY());
			}
			public void mouseMoved(MouseEvent e) {
				updateCursor(e.getX(), e.getY());
			}
		});
	}

	public void updateUI() {
		super.updateUI();
		if (ui != null) {
			super.setUI(ui);
		}
	}

	private void updateCursor(int x, int y) {

		// cache the refresh area of the selected tab
		if (currentArea == null) {
			currentArea = getRefreshAreaAt(getSelectedIndex());
		}

		// reset if there were no tabs
		if (currentArea == null) {
			resetCursor();
			return;
		}

		// set the cursor when inside
		if (currentArea.contains(x, y)) {
			if (!handCursor) {
				handCursor = true;
				setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			}

		// reset when outside
		} else {
			resetCursor();
		}
	}

	private void resetCursor() {
		if (handCursor) {
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			handCursor = false;
		}
	}

	public void setSelectedIndex(int index) {
		super.setSelectedIndex(index);
		updateInfo();
		// Cleared after the selection change, so the next mouse move looks up the area of the new
		// tab.
		currentArea = null; // reset area
	}
	
	public void insertTab(String key, Icon icon, Component component, String tip, int index) {
		super.insertTab(key, icon, component, tip, index);
		refreshAreas.add(index, null);
	}

	public void removeTabAt(int index) {
		super.removeTabAt(index);
		refreshAreas.remove(index);
	}

	public void removeAll() {
		super.removeAll();
		refreshAreas.clear();
	}

	public void setRefreshAreaAt(int index, Rectangle area) {
		refreshAreas.set(index, area);
	}

	public Rectangle getRefreshAreaAt(int index) {
		if (index < 0 || index >= refreshAreas.size()) {
			return null;
		}
		return (Rectangle) refreshAreas.get(index);
	}

	/**
	 * Sets a fixed postfix that appears in the selected tab only.
	 */
	public void setInfo(String info) {
		infoText = info;
		updateInfo();
	}

	/**
	 * Updates the fixed postfix text.
	 */
	public void updateInfo() {
		// Every suffix is cleared first, so the info text appears only on the selected tab.
		for (int i = getTabCount() - 1; i >= 0; i--) {
			setStaticSuffixAt(i, null);
		}
		if (infoText == null) {
			return;
		}
		setStaticSuffixAt(getSelectedIndex(), " " + infoText);
	}

	public boolean useBoldText() {
		return boldText;
	}

	/**
	 * Paints the tab of the selected panel with bold text.
	 */
	static class DetailTabbedPaneUI extends BasicTabbedPaneUI {

		private Font defaultFont, boldFont;

		protected void installDefaults() {
			super.installDefaults();
			defaultFont = tabPane.getFont();
			// Non-bold panes use the default font for both. The component font is set to the bold
			// one so that tab sizes are computed with it.
			boldFont = ((DetailTabbedPane) tabPane).useBoldText() ?
					UIManager.getFont("boldFont") : defaultFont;
			tabPane.setFont(boldFont);
		}

		protected void paintText(Graphics g, int tabPlacement,
				Font font, FontMetrics metrics, int tabIndex,
				String title, Rectangle textRect, boolean isSelected) {

			// --- paint selected tab -------------------------------------------------
			if (isSelected
					&& tabPane.isEnabled()
					&& tabPane.isEnabledAt(tabIndex)) {

				g.setColor(tabPane.getForegroundAt(tabIndex));

				// get translated main text
				String mainText = Translator.get(
						((DetailTabbedPane) tabPane).getKeyAt(tabIndex));

				// get static postfix
				String staticText = ((DetailTabbedPane) tabPane).
					getStaticSuffixAt(tabIndex);

				// draw main text

				g.setFont(boldFont);
				// The selected tab draws the translated key rather than the title passed in. The
				// metrics are those of the pane font, which is the bold one.
				g.drawString(mainText, textRect.x, textRect.y + metrics.getAscent());

				// refresh area
				int gap = metrics.charWidth(' ');
				// The clickable area covers the main text plus half a space on each side. For
				// example, 60-pixel text with a 4-pixel space gives x - 2 and width 64.
				int mainTextWidth = metrics.stringWidth(mainText);
				((DetailTabbedPane) tabPane).setRefreshAreaAt(tabIndex,
						new Rectangle(textRect.x - (gap / 2),
								textRect.y,
								mainTextWidth + gap,
								textRect.height));

				// draw static text
				if (staticText != null) {
					g.setFont(defaultFont);
					g.drawString(staticText, textRect.x + mainTextWidth + (gap / 2),
						textRect.y + metrics.getAscent());
				}
			}

			// --- other tabs ---------------------------------------------------------
			else {
				super.paintText(g, tabPlacement, defaultFont, metrics,
						tabIndex, title, textRect, isSelected);
			}
		}

		protected int calculateTabWidth(int tabPlacement, int tabIndex, FontMetrics metrics) {
			// A tab with a null title takes no width.
			if (tabPane.getTitleAt(tabIndex) == null) return 0;
			return super.calculateTabWidth(tabPlacement, tabIndex, metrics);
        }
	}
}
