/*
 * A text field bound to a settings entry: the constructor loads the stored file name, and every
 * document change saves the trimmed text back under the same key.
 */
package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.swing.DirtyListener;
import com.zenriro.common.swing.WTextField;
import com.zenriro.common.util.Settings;

public class PersistentFileNameField extends WTextField {

  private String settingsKey = null;

  public PersistentFileNameField(String settingsKey) {
    this(20, settingsKey);
  }

  public PersistentFileNameField(int columns, String _settingsKey) {
    super(columns);
    settingsKey = _settingsKey;

    // Restoring before the listener is attached keeps the initial setText from writing straight
    // back to the settings.
    restore();

    //update properties on text change
    getDocument().addDocumentListener(new DirtyListener(){
      @Override
      public void onChange() {
        persist();
      }
    });
  }

  public void restore() {
    setText(Settings.getFileName(settingsKey));
  }

  public void persist() {
    // Only the stored value is trimmed; the field's own text keeps its spaces.
    Settings.set(settingsKey, getText().trim());
  }
}
