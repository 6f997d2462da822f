/*
 * Panel with a polling interval field, a unit label and an image button for an immediate action.
 * PersistentIntervalField handles interval persistence and change notification. This class builds
 * the row, forwards the change listener, and exposes the button's enabled state and action
 * listeners.
 */
package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.TButton;
import com.zenriro.common.swing.TLabel;
import com.zenriro.common.swing.TranslatedBorder;
import com.zenriro.common.util.Settings;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;

class PollingIntervalComponent extends ConverterComponent {

    /**
     * These have the same values as PersistentIntervalField's constants, and type is passed
     * straight to the field, so the two sets must stay equal.
     */
    public static final int TYPE_SECONDS = 0;
    public static final int TYPE_MINUTES = 1;

    private PersistentIntervalField pollingInterval;
    private TButton immediateButton;
    
    public PollingIntervalComponent(String prefix) {
        this(prefix, null);
    }
    
    public PollingIntervalComponent(String prefix, IntervalChangeListener mc) {
        this(TYPE_SECONDS, prefix, mc);
    }

    public PollingIntervalComponent(int type, String prefix) {
        this(type, prefix, null);
    }

    public PollingIntervalComponent(int type, String prefix, IntervalChangeListener mc) {

        // A null prefix gives bare keys such as "interval"; prefix "poll" gives "poll.interval"
        // and "poll.immediate".
        prefix = prefix != null ? prefix + "." : "";
        
        l.setWeight(0, 1.0);
        l.setAnchor(GridBagConstraints.WEST);
        l.noFill();
        l.add(pollingInterval = new PersistentIntervalField(type, prefix + "interval", mc));
        l.horizontalFill();
        l.setLabelWeight(1, 0);
        l.add(new TLabel(type == TYPE_SECONDS ? "seconds" : "minutes")); 
        l.setWeight(0, 0);
        l.noFill();
        l.add(immediateButton = SwingBuilder.getImageButton(prefix + "immediate", Resource.get()));
        immediateButton.setMargin(new Insets(0, 0, 0, 0));

        setBorder(new TranslatedBorder("pollingInterval"));

        // The button stays disabled until setImmediateEnabled(true) is called.
        immediateButton.setEnabled(false);

        // The same key names the image button and the setting that hides it; a missing setting
        // leaves the button visible.
        immediateButton.setVisible(Settings.getBoolean(prefix + "immediate", true));
    }

    public void setIntervalChangeListener(IntervalChangeListener mc) {
        pollingInterval.setIntervalChangeListener(mc);
    }

    public void setImmediateEnabled(boolean b) {
        immediateButton.setEnabled(b);
    }

    public void addImmediateListener(ActionListener l) {
        immediateButton.addActionListener(l);
    }

    public void removeImmediateListener(ActionListener l) {
        immediateButton.removeActionListener(l);
    }
}
