package com.zenriro.logiweb.fleet;

import com.zenriro.common.swingx.JFileSettingsTab;
import com.zenriro.common.util.Settings;

/**
 * Settings of the export of received messages: whether they are exported and into which directory. The format
 * ("mg7", "mg5", "mg4", "csv" or "kml") and whether only messages with a valid position are exported are kept under
 * the same key as the export dialog keeps them (<code>&lt;key&gt;.format</code>, <code>&lt;key&gt;.onlyValid</code>).
 */
public class JDataExportSettingsTab extends JFileSettingsTab {

	private static final long serialVersionUID = 1L;

	private final String key;

	public JDataExportSettingsTab(String key) {
		super(key, DIRECTORY);
		this.key = key;
	}

	public boolean isDataExportEnabled() {
		return getFile() != null;
	}

	public boolean doExportOnlyValidPosition() {
		return Settings.getBoolean(key + ".onlyValid", false);
	}

	public String getFormat() {
		return Settings.get(key + ".format", "csv");
	}
}
