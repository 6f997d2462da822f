/*
 * Placeholder internal frame for the "orderMgmt" module; unlike most placeholders it takes its
 * ResourceBundle from the navigator package's Resource class. It hosts a plain DummyControl,
 * answers MODUL with "orderMgmt" and sends "openingAction" after superclass initialization.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;

public class VCLShDummyOrder extends VCLShSInternalFrame {
	// ***************************************************************************
	// * Constructor
	// ***************************************************************************

	public VCLShDummyOrder() {
		super("orderMgmt", com.zenriro.logiweb.navigator.Resource.get());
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
		// The MODUL value matches the key passed to the super constructor.
		if (key.equals("MODUL")) {
			return "orderMgmt";
		}
		return super.getValue(key);
	}

	@Override
	public void initControl(JControl control, ControlEvent evt) throws ControlVetoException {
		super.initControl(control, evt);
		control.doCommand("openingAction");
	}

}
