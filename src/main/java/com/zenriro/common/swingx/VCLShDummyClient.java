/*
 * Placeholder internal frame for the "client" module, created with the shared Resource bundle and
 * a plain DummyControl; MODUL answers "client", and initialization ends by sending "openingAction"
 * to the control after the superclass step.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;

public class VCLShDummyClient extends VCLShSInternalFrame {
	// ***************************************************************************
	// * Constructor
	// ***************************************************************************

	public VCLShDummyClient() {
		super("client", Resource.get());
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
		// Only MODUL is handled locally; the superclass answers every other key.
		if (key.equals("MODUL")) {
			return "client";
		}
		return super.getValue(key);
	}

	@Override
	public void initControl(JControl control, ControlEvent evt) throws ControlVetoException {
		super.initControl(control, evt);
		control.doCommand("openingAction");
	}

}
