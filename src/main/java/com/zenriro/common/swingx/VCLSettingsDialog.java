/*
 * Settings dialog that, on each command request, repacks its window, resets the settings component
 * of its control and can open one chosen settings section before the parent dialog handles the
 * command. The section hint is a one-shot value read from CommonContext under "settings.section"
 * and cleared once it has been applied.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.util.CommonContext;

import java.util.ResourceBundle;

import javax.swing.JDialog;

public class VCLSettingsDialog extends VCLShSDialog {
	public VCLSettingsDialog() {
		this(null, null, null);
	}

	public VCLSettingsDialog(JControl control) {
		this(control, null, null);
	}

	public VCLSettingsDialog(String key, ResourceBundle resource) {
		this(null, key, resource);
	}

	public VCLSettingsDialog(JControl control, String key, ResourceBundle resource) {
		super(control, key, resource);

	}

	@Override
	public Object commandRequest(ControlEvent evt) throws ControlVetoException {
		// The cast assumes the window is a JDialog; while no window exists yet, packing is
		// skipped.
		JDialog dialog = (JDialog) getWindow();
		if (dialog != null) {
			dialog.pack();
		}

		// reset of settings
		JControl settings = getControl();
		if ((settings != null) && (settings instanceof JSettingsControl)) {
			JSettingsComponent setComp = ((JSettingsControl) settings).getSettingsComponent();
			if (setComp != null) {
				setComp.reset();

				// try to get Section to show
				Object section = CommonContext.get("settings.section");
				// A hint that is not a String is neither applied nor cleared, so it stays in the
				// context.
				if ((section != null) && (section instanceof String)) {
					setComp.selectSettingsTabComponent((String) section);
					CommonContext.set("settings.section", null);
				}
			}
		}

		return super.commandRequest(evt);
	}
}
