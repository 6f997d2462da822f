/*
 * Shows a Swing Popup in its own transparent JWindow, fading it in and out by stepping the window
 * opacity with Swing timers. The constructor styles tooltips, packs the window and places it near
 * the mouse pointer, clamped to the display. show and hide then run the fade timers. They share
 * currOpacity as a percentage, so a hide during a fade-in continues down from the current level.
 * Hiding ends with the window disposed.
 */
package com.caltelix.logiweb.common.ui;

import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.TopMenu;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.JWindow;
import javax.swing.MenuElement;
import javax.swing.Popup;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.jdesktop.swingx.border.DropShadowBorder;

public class TranslucentPopup extends Popup {

	private final JWindow popupWindow;
	private boolean toFade = true;
	/**
	 * The target opacity is 0.97 for tooltips and 1.0 for any other contents.
	 */
	private final float opacity;
	/**
	 * Current opacity in percent, written by both the fade-in and the fade-out timer.
	 */
	private int currOpacity = 0;
	private Timer fadeInTimer = null;
	private Timer fadeOutTimer = null;

	TranslucentPopup(Component owner, Component contents, int ownerX, int ownerY) {
		popupWindow = new JWindow(SwingUtilities.getWindowAncestor(owner));
		opacity = contents instanceof JToolTip ? 0.97f : 1.0f;
		// A fully transparent content background, so only the shadow border and the contents are
		// painted.
		popupWindow.getContentPane().setBackground(new Color(0, 0, 0, 0));
		popupWindow.getContentPane().add(contents, BorderLayout.CENTER);

		// Tooltips get a pale yellow background, a one-pixel right and bottom border, the regular
		// styled font and a 3 px shadow; other contents get a 4 px shadow.
		if (contents instanceof JToolTip) {
			((JToolTip) contents).setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createMatteBorder(0, 0, 1, 1, StyledConstants.MAN_BORDER_COLOR),
					BorderFactory.createEmptyBorder(4, 8, 4, 8)));
			contents.setBackground(new Color(255, 232, 140));
			((JToolTip) contents).setFont(StyledConstants.MAN_REGULAR_FONT);
			((JComponent) popupWindow.getContentPane()).setBorder(new DropShadowBorder(StyledConstants.MAN_GRAY, 3, 0.15f, 10, false, false, true, true));
		} else {
			((JComponent) popupWindow.getContentPane()).setBorder(new DropShadowBorder(StyledConstants.MAN_GRAY, 4, 0.15f, 10, false, false, true, true));
		}

		// Packed here so the window size is known for the screen clamping below.
		popupWindow.pack();

		Point location = MouseInfo.getPointerInfo().getLocation();
		// Except for combo boxes and TopMenu, the given owner coordinates are replaced, and the
		// popup opens 20 px below the mouse pointer.
		if (!((owner instanceof JComboBox) || (owner instanceof TopMenu))) {
			ownerX = (int) location.getX();
			ownerY = (int) location.getY() + 20;
		}

		DisplayMode displayMode = MouseInfo.getPointerInfo().getDevice().getDisplayMode();
		Dimension winSize = popupWindow.getSize();
		// Clamping uses the pointer position and the display mode of the pointer's device. On a
		// 1920 px wide display, with a 300 px window and the pointer at x 1800, 1800 + 300 exceeds
		// 1920, so the popup moves to x 1620. Math.max keeps it at 0 when the window is wider than
		// the display.
		if (location.getX() + winSize.width > displayMode.getWidth() && location.getX() < displayMode.getWidth()) {
			ownerX = Math.max(0, (int) displayMode.getWidth() - winSize.width);
		}
		if (location.getY() + winSize.height > displayMode.getHeight() && location.getY() < displayMode.getHeight()) {
			ownerY = Math.max(0, (int) displayMode.getHeight() - winSize.height);
		}

		popupWindow.setLocation(ownerX, ownerY);

		contents.invalidate();

	}

	public void setToFade(boolean toFade) {
		this.toFade = toFade;
	}

	public boolean isToFade() {
		return toFade;
	}

	@Override
	public void show() {

		// Setting zero opacity before setVisible keeps the window from appearing at full opacity
		// first.
		if (toFade) {
			currOpacity = 0;
			popupWindow.setOpacity(0.0f);
		}
		popupWindow.setVisible(true);
		popupWindow.pack();
		popupWindow.setBackground(new Color(0, 0, 0, 0));

		if (toFade) {
			// Every 20 ms the opacity rises by 10 percent. With a target of 1.0, steps 10 to 100
			// are applied and the tick at 110 stops the timer. For a tooltip's 0.97 the last
			// applied step is 90; then currOpacity is set to 97 and the timer stops.
			fadeInTimer = new Timer(20, new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent ae) {
					currOpacity += 10;
					if (currOpacity <= 100 * opacity) {
						popupWindow.setOpacity(currOpacity / 100.0f);
						popupWindow.getContentPane().repaint();
					} else {
						currOpacity = (int) (100 * opacity);
						fadeInTimer.stop();
					}
				}
			});
			fadeInTimer.setRepeats(true);
			fadeInTimer.start();
		}
	}

	@Override
	public void hide() {
		if (toFade) {

			// fadeInTimer is only created by show with fading on, so hide with fading on expects
			// show to have run with fading on.
			if (fadeInTimer.isRunning()) {
				fadeInTimer.stop();
			}

			// Menu contents are hidden at once. Other contents fade out by 10 percent every 50 ms
			// from the current level, and the window is hidden once the level drops below zero.
			// From 97, the steps 87 down to 7 are applied and the tick reaching -3 ends it.
			if (!(popupWindow.getContentPane().getComponent(0) instanceof MenuElement)) {
				fadeOutTimer = new Timer(50, new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent ae) {
						currOpacity -= 10;
						if (currOpacity >= 0) {
							popupWindow.setOpacity(currOpacity / 100.0f);
							popupWindow.getContentPane().repaint();
						} else {
							fadeOutTimer.stop();
							hideImmediately();
							currOpacity = 0;
						}
					}

				});
				fadeOutTimer.setRepeats(true);
				fadeOutTimer.start();
			} else {
				hideImmediately();
			}
		} else {
			hideImmediately();
		}
	}

	/**
	 * Hides, empties and disposes the window in that order.
	 */
	private void hideImmediately() {
		popupWindow.setVisible(false);
		popupWindow.removeAll();
		popupWindow.dispose();
	}

}
