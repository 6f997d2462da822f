/*
 * Placeholder internal frame for the "service" module with the shared Resource bundle and a plain
 * DummyControl; MODUL answers "service". Its initialization does not open the control but forwards
 * the event to a ServicePortalListener.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.web.ServicePortalListener;

public class VCLShDummyService extends VCLShSInternalFrame {
	// ***************************************************************************
	// * Constructor
	// ***************************************************************************

	public VCLShDummyService() {
		super("service", Resource.get());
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
			return "service";
		}
		return super.getValue(key);
	}

	@Override
	public void initControl(JControl control, ControlEvent evt) throws ControlVetoException {
		// The control argument and super.initControl are bypassed; the listener's result is
		// discarded, and a ControlVetoException from it reaches the caller.
		ServicePortalListener listener = new ServicePortalListener();
		listener.commandRequest(evt);
	}
}
