package com.caltelix.logiweb.common.ui;

import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsDevice.WindowTranslucency;
import java.awt.GraphicsEnvironment;

import javax.swing.Popup;
import javax.swing.PopupFactory;

/**
 * Shows the popups (tool tips, menus, combo box lists) in a {@link TranslucentPopup} where the screen supports
 * translucent windows, otherwise as plain popups.
 */
public class TranslucentPopupFactory extends PopupFactory {

	@Override
	public Popup getPopup(Component owner, Component contents, int x, int y) {
		GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		if (device.isWindowTranslucencySupported(WindowTranslucency.TRANSLUCENT)
				&& device.isWindowTranslucencySupported(WindowTranslucency.PERPIXEL_TRANSLUCENT)) {
			return new TranslucentPopup(owner, contents, x, y);
		}
		return super.getPopup(owner, contents, x, y);
	}
}
