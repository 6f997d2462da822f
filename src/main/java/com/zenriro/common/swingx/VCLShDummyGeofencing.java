/*
 * Placeholder internal frame for the "geofencing" module: keyed with the shared Resource bundle,
 * it shows a DummyControl with a bundled module icon, answers MODUL with "geofencing" and fires
 * "openingAction" on the control after the superclass has initialized it.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;

import javax.swing.Icon;

public class VCLShDummyGeofencing extends VCLShSInternalFrame {
	/**
	 * Initialized after the super constructor returns but before the constructor body, so the icon
	 * is ready when createControl runs there.
	 */
	private final Icon moduleIcon = SwingBuilder.getImageIcon("com/caltelix/common/styled/images/Geofencing.png");

	// ***************************************************************************
	// * Constructor
	// ***************************************************************************

	public VCLShDummyGeofencing() {
		super("geofencing", Resource.get());
		createControl();
	}

	@Override
	protected JControl createControl() {
		return new DummyControl(moduleIcon);
	}

	// ***************************************************************************
	// * Properties
	// ***************************************************************************

	@Override
	public Object getValue(String key) {
		if (key.equals("MODUL")) {
			return "geofencing";
		}
		return super.getValue(key);
	}

	@Override
	public void initControl(JControl control, ControlEvent evt) throws ControlVetoException {
		super.initControl(control, evt);
		control.doCommand("openingAction");
	}
}
