/*
 * Shows a polling interval in seconds or minutes and keeps it in Settings as milliseconds under
 * the given key. The constructor loads the stored value through restore and then attaches a
 * document listener. After that, every edit runs persist, which converts the field value back to
 * milliseconds, stores it and notifies the optional IntervalChangeListener. Any type other than
 * TYPE_SECONDS is handled as minutes.
 */
package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.swing.DirtyListener;
import com.zenriro.common.swing.JRestraintNumberField;
import com.zenriro.common.util.Settings;

public class PersistentIntervalField extends JRestraintNumberField {
    
    public static final int TYPE_SECONDS = 0;
    public static final int TYPE_MINUTES = 1;

    public static final int DEFAULT_SECONDS_INTERVAL = 60000;
    public static final int DEFAULT_MINUTES_INTERVAL = 5 * 60000;

    /**
     * Both limits are one day in field units: 86400 seconds or 1440 minutes, and 86400 * 1000 =
     * 86,400,000 ms still fits in an int.
     */
    private static final int MAX_SECONDS_INTERVAL = 24 * 60 * 60;
    private static final int MAX_MINUTES_INTERVAL = 24 * 60;
    
    private int type;
    private int milliMul;
    private String settingsKey;
    private IntervalChangeListener changeListener;

    public PersistentIntervalField(String settingsKey) {
        this(settingsKey, null);
    }
    
    public PersistentIntervalField(String settingsKey, IntervalChangeListener mc) {
        this(TYPE_SECONDS, settingsKey, mc);
    }
    
    public PersistentIntervalField(int type, String settingsKey) {
        this(type, settingsKey, null);
    }
    
    public PersistentIntervalField(int type, String settingsKey, IntervalChangeListener mc) {
        super(1, type == TYPE_SECONDS ? MAX_SECONDS_INTERVAL : MAX_MINUTES_INTERVAL, 4);
        this.type = type;
        this.milliMul = this.type == TYPE_SECONDS ? 1000 : 60000;
        this.changeListener = mc;
        this.settingsKey = settingsKey;
        // Runs before the listener is attached, so loading the stored value neither writes it back
        // nor fires the change listener.
        restore();

        getDocument().addDocumentListener(new DirtyListener() {
            public void onChange() {
                persist();
            }
        });
    }
    
    public void setIntervalChangeListener(IntervalChangeListener mc) {
        this.changeListener = mc;
    }
    
    public void restore() {
        // Integer division: the 300000 ms default shows 5 in minutes mode, and a stored 61500 ms
        // shows 61 in seconds mode.
        setValue(Settings.getInt(settingsKey, type == TYPE_SECONDS ? DEFAULT_SECONDS_INTERVAL : DEFAULT_MINUTES_INTERVAL) / milliMul);
    }
    
    public void persist() {
		// Text that isValidNumber rejects is ignored, so a half-typed value never replaces the
		// stored one.
		if (!isValidNumber()) {
			return;
		}
        // Entering 90 in seconds mode stores 90 * 1000 = 90000 ms; the default in field units (60
        // or 5) is what gets passed to intValue.
        int milliseconds = intValue((type == TYPE_SECONDS ? DEFAULT_SECONDS_INTERVAL : DEFAULT_MINUTES_INTERVAL) / milliMul) * milliMul;
        Settings.setInt(settingsKey, milliseconds);
        if (changeListener != null) {
            changeListener.intervalChanged(milliseconds);
        }
    }

}
