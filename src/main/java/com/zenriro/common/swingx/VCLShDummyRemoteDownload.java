/*
 * Placeholder internal frame for the "remoteDownload" module: keyed with the shared Resource
 * bundle, it shows a DummyControl carrying a bundled module icon, answers MODUL with
 * "remoteDownload" and fires "openingAction" on the control once the inherited initControl has
 * returned.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;

import javax.swing.Icon;

public class VCLShDummyRemoteDownload extends VCLShSInternalFrame {
	/**
	 * Initialized after the super constructor and before the constructor body, so createControl in
	 * the constructor receives a loaded icon.
	 */
	private final Icon moduleIcon = SwingBuilder.getImageIcon("com/caltelix/common/styled/images/RemoteDownload.png");

	// ***************************************************************************
	// * Constructor
	// ***************************************************************************

	public VCLShDummyRemoteDownload() {
		super("remoteDownload", Resource.get());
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
			return "remoteDownload";
		}
		return super.getValue(key);
	}

	@Override
	public void initControl(JControl control, ControlEvent evt) throws ControlVetoException {
		super.initControl(control, evt);
		control.doCommand("openingAction");
	}

}
