/*
 * Radio button whose selection is kept in Settings, either as a boolean under a key or as a fixed
 * string value that several buttons on one key can share. The initial state is computed inside the
 * super call and again by restore. The item listener persists only when the button becomes
 * selected, so in a group the newly chosen button writes and the deselected one writes nothing.
 */
package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.swing.TRadioButton;
import com.zenriro.common.util.Settings;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class PersistentRadioButton extends TRadioButton {

    private String settingsKey;
    private String settingsValue;
    private boolean inverted;

    public PersistentRadioButton(String textKey) {
        this(textKey, null, null, false);
    }

    public PersistentRadioButton(String textKey, String settingsKey) {
        this(textKey, settingsKey, null, false);
    }

    public PersistentRadioButton(String textKey, boolean inverted) {
        this(textKey, null, null, inverted);
    }

    public PersistentRadioButton(String textKey, String settingsKey, boolean inverted)
    {
        this(textKey, settingsKey, null, inverted);
    }

    public PersistentRadioButton(String textKey, String settingsKey, String settingsValue)
    {
        this(textKey, settingsKey, settingsValue, false);
    }

    private PersistentRadioButton(String textKey, String settingsKey, String settingsValue, boolean inverted) {
        // The state is worked out inline because instance methods cannot run before super. With no
        // key the button starts selected unless inverted, and a missing stored value never equals
        // settingsValue.
        super(textKey, settingsKey != null ? (settingsValue == null ?
            (inverted ? !Settings.getBoolean(settingsKey, true) : Settings.getBoolean(settingsKey, true)) :
            (settingsValue.equals(Settings.get(settingsKey)))
            ) :
            inverted ? false : true
        );
        this.settingsKey = settingsKey;
        this.settingsValue = settingsValue;
        this.inverted = inverted;

        addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                if (evt.getStateChange() != ItemEvent.SELECTED) {
                    return;
                }
                persist();
            }
        });
    }

    public void setSettingsKey(String key) {
        this.settingsKey = key;
        restore();
    }

    public void restore() {
        // This only ever selects and never clears, so a button whose condition is false keeps its
        // current state.
        if ((settingsKey != null && (settingsValue == null ? (inverted ? !Settings.getBoolean(settingsKey, true) : Settings.getBoolean(settingsKey, true)) : (settingsValue.equals(Settings.get(settingsKey))))) ||
            (settingsKey == null && !inverted)) {
            setSelected(true);
        }
    }

    public void persist() {
        if (settingsKey == null) {
            return;
        }
        if (settingsValue == null) {
            // Boolean mode writes true for a normal button and false for an inverted one, so a
            // normal and an inverted button on one key stand for opposite stored values.
            Settings.setBoolean(settingsKey, !inverted);
        }
        else {
            // Value mode: with buttons "a" and "b" on key "mode", selecting b stores "b", and on
            // restore only b matches.
            Settings.set(settingsKey, settingsValue);
        }
    }
}
