/*
 * Switches the Metal theme and refreshes the given component's window with it when its command is
 * requested.
 */
package com.zenriro.common.swingx.event;

import java.awt.Component;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

public class VCLMetalTheme implements VetoableControlListener {
    private MetalTheme t;
    private Component c;

    public VCLMetalTheme(Component component, MetalTheme theme) {
	 c = component;
	 t = theme;
    }

    /**
     * Reinstalling the current look and feel makes the new theme take effect; the tree is then
     * updated from the component's root pane. A failure becomes a veto carrying the message.
     */
    public Object commandRequest(ControlEvent evt) 
	   throws ControlVetoException {
	try {
	    MetalLookAndFeel.setCurrentTheme(t);
	    UIManager.setLookAndFeel(UIManager.getLookAndFeel());  
	    SwingUtilities.updateComponentTreeUI(SwingUtilities.getRootPane(c));
	    return null;
	} catch (UnsupportedLookAndFeelException exc) {
	    throw new ControlVetoException(exc.getMessage());
	}
    }
}
