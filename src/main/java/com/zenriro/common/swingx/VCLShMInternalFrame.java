/*
 * Follows the same flow as VCLShMFrame, but inside an internal frame. Every command request
 * creates a new control and bar component, initialises the context, shows them and returns
 * whatever component showInternalFrame produced.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JInternalFrame;

public abstract class VCLShMInternalFrame extends VCLShControl {

	public VCLShMInternalFrame() {
		this(null, null);
	}
	
	public VCLShMInternalFrame(final String key, final ResourceBundle resource) {
		super(key, resource);
	}
	
	public Object commandRequest(ControlEvent evt) throws ControlVetoException {
		JControl control = createControl();
		JBarComponent barComponent = createBarComponent();
		if (getParent() == null) {
			setParent(evt == null? null: (Component)evt.getControlEventSource());
		}
		initContext(evt);
		control.setContext(getContext());
		initControl(control, evt);
		Component frame = JControl.showInternalFrame(getParent(), control, getKey(), getKey(), barComponent);
		// The hide-on-close setting applies only when the returned component really is a
		// JInternalFrame.
		if (frame instanceof JInternalFrame) {
			((JInternalFrame)frame).setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
		}
		return frame;
	}

}
