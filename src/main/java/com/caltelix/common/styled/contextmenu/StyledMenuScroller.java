/*
 * Turns a popup menu with more than 15 components into a scrolling one. Each time it opens, its
 * components are saved and it is rebuilt to show a window of 15 between an up and a down arrow
 * item. While an arrow is armed, a timer shifts the window by one item per tick. When the popup
 * closes, the saved components are put back and the snapshot is dropped. The items and first
 * fields carry this state between the listeners.
 */
package com.caltelix.common.styled.contextmenu;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Makes a long menu scrollable: it shows a part of its items between two arrow items, which scroll the items while
 * the mouse rests on them.
 */
public class StyledMenuScroller {

	/**
	 * Number of items visible at once.
	 */
	private static final int SCROLL_COUNT = 15;
	/**
	 * Milliseconds between scroll steps while an arrow is armed.
	 */
	private static final int INTERVAL = 125;

	private final JPopupMenu menu;
	private final JMenuItem upItem = createArrowItem("\u25B2", -1);
	private final JMenuItem downItem = createArrowItem("\u25BC", 1);
	private Component[] items;
	private int first;

	/**
	 * Only installs the listener; the caller does not need to keep the returned instance.
	 */
	public static StyledMenuScroller setScrollerFor(JMenu menu) {
		return new StyledMenuScroller(menu.getPopupMenu());
	}

	private StyledMenuScroller(JPopupMenu menu) {
		this.menu = menu;
		menu.addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				// A fresh snapshot on each opening picks up items added since the last one.
				items = StyledMenuScroller.this.menu.getComponents();
				first = 0;
				// Menus with 15 or fewer items are left as they are.
				if (items.length > SCROLL_COUNT) {
					refreshMenu();
				}
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
				if (items != null && items.length > SCROLL_COUNT) {
					StyledMenuScroller.this.menu.removeAll();
					for (Component item : items) {
						StyledMenuScroller.this.menu.add(item);
					}
				}
				items = null;
			}

			public void popupMenuCanceled(PopupMenuEvent e) {
			}
		});
	}

	private JMenuItem createArrowItem(String arrow, final int step) {
		final JMenuItem item = new JMenuItem(arrow);
		item.setHorizontalAlignment(SwingConstants.CENTER);
		final Timer timer = new Timer(INTERVAL, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				scroll(step);
			}
		});
		item.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// Armed means the mouse rests on the arrow item; the timer then repeats until the
				// item is disarmed.
				if (item.isArmed() && !timer.isRunning()) {
					timer.start();
				} else if (!item.isArmed()) {
					timer.stop();
				}
			}
		});
		return item;
	}

	private void scroll(int step) {
		if (items != null) {
			// Clamps the window start; with 20 items first stays within 0..5, so first 5 plus step
			// 1 remains 5.
			first = Math.max(0, Math.min(items.length - SCROLL_COUNT, first + step));
			refreshMenu();
		}
	}

	private void refreshMenu() {
		menu.removeAll();
		menu.add(upItem);
		for (int i = first; i < first + SCROLL_COUNT; i++) {
			menu.add(items[i]);
		}
		menu.add(downItem);
		// With 20 items and first 5, 5 + 15 < 20 is false, so the down arrow is disabled at the
		// end.
		upItem.setEnabled(first > 0);
		downItem.setEnabled(first + SCROLL_COUNT < items.length);
		menu.revalidate();
		menu.repaint();
	}
}
