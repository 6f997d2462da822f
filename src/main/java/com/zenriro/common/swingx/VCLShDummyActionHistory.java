/*
 * Placeholder internal frame for the "actionHistory" module: registered under that key with the
 * shared Resource bundle, it shows a DummyControl carrying a bundled module icon, answers the
 * MODUL property with its module name and sends "openingAction" to the control after the
 * superclass initialization.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;

import javax.swing.Icon;

public class VCLShDummyActionHistory extends VCLShSInternalFrame {
	/**
	 * Field initializers run after the super constructor returns and before the constructor body,
	 * so the icon exists when createControl is called there.
	 */
	private final Icon moduleIcon = SwingBuilder.getImageIcon("com/caltelix/common/styled/images/Einsatzhistorie.png");

	// ***************************************************************************
	// * Constructor
	// ***************************************************************************

	public VCLShDummyActionHistory() {
		super("actionHistory", Resource.get());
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
			return "actionHistory";
		}
		return super.getValue(key);
	}

	@Override
	public void initControl(JControl control, ControlEvent evt) throws ControlVetoException {
		super.initControl(control, evt);
		// Not reached if super.initControl throws ControlVetoException.
		control.doCommand("openingAction");
	}
}
