/*
 * Hosts the text messaging control in an internal frame. The constructor wires the module's
 * resource bundle, a bar component and the title, then calls createControl. initControl runs the
 * base initialisation first and then sends the control its opening command. getValue and putValue
 * handle a permission key and a module key themselves and pass every other key to the superclass.
 * The permission flag is static, so all frames of this class share it.
 */
package com.caltelix.textmessaging;

import com.zenriro.common.swingx.JBarComponent;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.VCLShSInternalFrame;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.caltelix.textmessaging.ui.JTextMessagingControl;

import org.apache.log4j.Logger;

public class VCLShTextMessaging extends VCLShSInternalFrame {

	private static final long serialVersionUID = 1L;
	private static boolean modulePermission = false;
	private static final Logger LOG = Logger.getLogger(VCLShTextMessaging.class);

	public VCLShTextMessaging() {
		this("messaging");
	}

	/**
	 * @param key String
	 */
	public VCLShTextMessaging(String key) {
		super(key, Resource.get());

		setBarComponent(new JBarComponent("messaging", getResource()));
		setTitleKey(key);
		createControl();
	}

	@Override
	protected JControl createControl() {
		return (new JTextMessagingControl());
	}

	@Override
	public void initControl(JControl control, ControlEvent evt) throws ControlVetoException {
		LOG.info("Enter initControl(...,...)");
		super.initControl(control, evt);
		// Sent only after the superclass has initialised the control, so the command acts on a
		// control that is fully set up.
		control.doCommand("openingAction");
	}

	@Override
	public Object getValue(String key) {
		if (key.equals("PERMISSION")) {
			return (modulePermission ? Boolean.TRUE : Boolean.FALSE);
		} else if (key.equals("MODUL")) {
			return "messaging";
		} else {
			return (super.getValue(key));
		}
	}

	@Override
	public void putValue(String key, Object value) {
		if (key.equals("PERMISSION")) {
			// A null value or a value that is not a Boolean clears the permission flag.
			modulePermission = value instanceof Boolean && ((Boolean)value).booleanValue();
		} else {
			super.putValue(key, value);
		}
	}

}
