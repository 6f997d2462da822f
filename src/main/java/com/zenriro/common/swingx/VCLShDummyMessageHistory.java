/*
 * Placeholder internal frame for the "messageHistory" module, keyed with the shared Resource
 * bundle and hosting a plain DummyControl; MODUL answers "messageHistory", and "openingAction"
 * goes to the control after the superclass initialization.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;

public class VCLShDummyMessageHistory extends VCLShSInternalFrame {
	// ***************************************************************************
	// * Constructor
	// ***************************************************************************

	public VCLShDummyMessageHistory() {
		super("messageHistory", Resource.get());
		createControl();
	}

	@Override
	protected JControl createControl() {
		return new DummyControl();
	}

	// ***************************************************************************
	// * Properties
	// ***************************************************************************

	@Override
	public Object getValue(String key) {
		if (key.equals("MODUL")) {
			return "messageHistory";
		}
		return super.getValue(key);
	}

	@Override
	public void initControl(JControl control, ControlEvent evt) throws ControlVetoException {
		super.initControl(control, evt);
		// Reached only when super.initControl did not throw ControlVetoException.
		control.doCommand("openingAction");
	}
}
