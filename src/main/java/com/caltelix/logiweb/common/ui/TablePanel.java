/*
 * Lays a list control under a strip of two styled toolbars, one pinned left and one right, inside
 * a padded, shadowed border. Both toolbars are built by SwingBuilder, the second from the given
 * config name with "East" appended. The composed list panel gets a callable that connects the list
 * control to both toolbars. getToolBarWest and getToolBarEast hand the toolbars to callers.
 */
package com.caltelix.logiweb.common.ui;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swingx.JListControl;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.DefaultCallable;
import com.caltelix.common.styled.StyledBackgroundPanel;
import com.caltelix.common.styled.StyledConstants;
import com.caltelix.common.styled.StyledPanelBorder;
import com.caltelix.common.styled.TransparentPanel;
import com.caltelix.common.styled.info.JComposedPanelListControl;
import com.caltelix.common.styled.toolbar.StyledToolBar;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JToolBar;
import javax.swing.border.Border;

import org.jdesktop.swingx.border.DropShadowBorder;

public class TablePanel extends StyledBackgroundPanel {

	private final StyledToolBar toolbarWest;
	private final StyledToolBar toolbarEast;

	public TablePanel(String toolbarConfigName, final JListControl listControl, ResourceBundle bundle) {
		// Defaults useHelperKey to true.
		this(toolbarConfigName, listControl, bundle, true);
	}

	public TablePanel(String toolbarConfigName, final JListControl listControl, ResourceBundle bundle, boolean useHelperKey) {
		toolbarWest = SwingBuilder.createStyledToolBar(toolbarConfigName, bundle, useHelperKey);
		toolbarEast = SwingBuilder.createStyledToolBar(toolbarConfigName + "East", bundle, useHelperKey);
        // The toolbar strip has 10 px top and left padding, 12 px right padding and none at the
        // bottom; a BorderLayout keeps the two toolbars at opposite ends.
        TransparentPanel toolbar = new TransparentPanel();
        toolbar.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 12));
		toolbar.setLayout(new BorderLayout());
        toolbar.add(toolbarWest, BorderLayout.WEST);
        toolbar.add(toolbarEast, BorderLayout.EAST);
		// The outer empty border insets the list panel, and a drop shadow and a styled panel
		// border sit inside it.
		Border border = BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(10, 10, 6, 6),
				BorderFactory.createCompoundBorder(
						new DropShadowBorder(StyledConstants.MAN_GRAY, 4, 0.15f, 10, false, false, true, true),
						new StyledPanelBorder(true, true, false, false)));

		// Not opaque, so the styled background shows through.
		listControl.setOpaque(false);
		JComposedPanelListControl vehiclePanel = new JComposedPanelListControl(listControl);
		// Both toolbars are final fields already built above, so the callable can connect them
		// whenever the composed panel invokes it.
		vehiclePanel.setCallable(new DefaultCallable() {
			@Override
			public Object call(Object param) throws CallException {
				listControl.connect(toolbarWest);
				listControl.connect(toolbarEast);
				return null;
			}
		});
		vehiclePanel.setBorder(border);
		vehiclePanel.setOpaque(false);
		// Runs after setCallable and setBorder, so the callable and border are in place before the
		// data update.
		vehiclePanel.updateData();
		
		setLayout(new BorderLayout());
		add(toolbar, BorderLayout.PAGE_START);
        add(vehiclePanel, BorderLayout.CENTER);

	}

	public JToolBar getToolBarWest() {
		return toolbarWest;
	}

	public JToolBar getToolBarEast() {
		return toolbarEast;
	}
	
}
