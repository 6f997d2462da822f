/*
 * Placeholder internal frame for the "idemPortal" module, keyed with the shared Resource bundle
 * and showing a plain DummyControl; MODUL answers "idemPortal". Unlike the other placeholders,
 * initialization hands the event to a CoolingDataListener.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.web.CoolingDataListener;

public class VCLShDummyIdemPortal extends VCLShSInternalFrame {
	// ***************************************************************************
	// * Constructor
	// ***************************************************************************

	public VCLShDummyIdemPortal() {
		super("idemPortal", Resource.get());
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
			return "idemPortal";
		}
		return super.getValue(key);
	}

	@Override
	public void initControl(JControl control, ControlEvent evt) throws ControlVetoException {
		// Replaces both super.initControl and the opening command: the control argument is unused,
		// a fresh listener gets the event, its result is dropped and any ControlVetoException
		// propagates.
		CoolingDataListener listener = new CoolingDataListener();
		listener.commandRequest(evt);
	}
}
