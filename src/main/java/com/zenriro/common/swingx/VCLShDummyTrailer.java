/*
 * Placeholder internal frame for the "trailer" module, keyed with the shared Resource bundle and
 * hosting a plain DummyControl; MODUL answers "trailer". Instead of opening its control,
 * initialization passes the event to a TrailerPortalListener.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.web.TrailerPortalListener;

public class VCLShDummyTrailer extends VCLShSInternalFrame {
	// ***************************************************************************
	// * Constructor
	// ***************************************************************************

	public VCLShDummyTrailer() {
		super("trailer", Resource.get());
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
			return "trailer";
		}
		return super.getValue(key);
	}

	@Override
	public void initControl(JControl control, ControlEvent evt) throws ControlVetoException {
		// Neither super.initControl nor the control argument is used; a new listener handles the
		// event, its return value is dropped and any ControlVetoException propagates.
		TrailerPortalListener listener = new TrailerPortalListener();
		listener.commandRequest(evt);
	}
}
