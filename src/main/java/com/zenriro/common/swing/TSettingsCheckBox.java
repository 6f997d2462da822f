/*
 * Check box that mirrors a boolean setting: it starts out selected according to the setting,
 * defaulting to true, and writes each later selection change back under the same settings key.
 */
package com.zenriro.common.swing;

import com.zenriro.common.util.Settings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Action;
import javax.swing.Icon;

/**
 * TSettingsCheckBox is a TCheckBox whose status is coupled with the setting
 * 
 */
public class TSettingsCheckBox extends TCheckBox {

	private String settingsKey = null;

	public TSettingsCheckBox(String settingsKey) {
		init(settingsKey);
	}
	public TSettingsCheckBox(Action a, String settingsKey) {
		super(a);
		init (settingsKey);
	}
	public TSettingsCheckBox(Icon image, String settingsKey) {
		super(image);
		init (settingsKey);
	}
	public TSettingsCheckBox(String key, String settingsKey) {
		super(key);
		init (settingsKey);
	}
	public TSettingsCheckBox(String key, Icon icon, String settingsKey) {
		super (key, icon);
		init (settingsKey);
	}

	public boolean getValue() {
		// Reads the stored setting, not the box's current state.
		return Settings.getBoolean(settingsKey, true);
	}

	private void init (String _settingsKey) {
		settingsKey = _settingsKey;
		// The box is set before the listener is attached, so this initial sync does not write the
		// setting back.
		setSelected(getValue());
		addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				Settings.setBoolean(settingsKey, 
					evt.getStateChange() == ItemEvent.SELECTED);
			}
		});
	}

}
