/*
 * Opens a new frame on every command request. Each call builds a fresh control and bar component,
 * prepares the shared context, shows them and returns the frame. Closing the frame only hides it.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JFrame;

public abstract class VCLShMFrame extends VCLShControl {
	public VCLShMFrame() {
		this(null, null);
	}
	
	public VCLShMFrame(final String key, final ResourceBundle resource) {
		super(key, resource);
	}
	
	public Object commandRequest(ControlEvent evt) throws ControlVetoException {
		JControl control = createControl();
		JBarComponent barComponent = createBarComponent();
		// The parent is taken from the event source only while none is set.
		if (getParent() == null) {
			setParent(evt == null? null: (Component)evt.getControlEventSource());
		}
		initContext(evt);
		control.setContext(getContext());
		initControl(control, evt);
		JFrame frame = JControl.showFrame(getParent(), control, getKey(), getKey(), barComponent);
		frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		return frame;
	}
	
}
