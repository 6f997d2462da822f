/*
 * A check box bound to a boolean setting: its initial selection is read from the setting, and
 * every action event writes the current selection back; with a null key it neither reads nor
 * writes.
 */
package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.swing.TCheckBox;
import com.zenriro.common.util.Settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PersistentCheckBox extends TCheckBox {

  private String settingsKey = null;

  public PersistentCheckBox(String key) {
    this(key, null);
  }

  public PersistentCheckBox(String key, String _settingsKey) {
    // With no settings key the box starts unselected.
    super(key, _settingsKey != null && Settings.getBoolean(_settingsKey, false));
    settingsKey = _settingsKey;

    addActionListener(new ActionListener(){
      @Override
      public void actionPerformed(ActionEvent evt) {
        persist();
      }});
  }

  /**
   * @param key the settingskey to set
   */
  public void setSettingsKey(String key) {
    // Switching keys reloads the selection from the new key instead of saving the current state
    // under it.
    settingsKey = key;
    restore();
  }

  public void restore() {
    if (settingsKey != null) {
      setSelected(Settings.getBoolean(settingsKey, false));
    }
  }

  public void persist() {
    if (settingsKey != null) {
      Settings.setBoolean(settingsKey, isSelected());
    }
  }
}
