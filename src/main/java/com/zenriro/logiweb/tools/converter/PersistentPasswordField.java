/*
 * Password field whose text is stored through Settings.getCrypt/setCrypt under a settings key and
 * can also be copied into a JVM system property. restore loads the text once before the document
 * listener is added, so the load writes nothing back. After that, every edit runs persist, which
 * saves or removes depending on an optional boolean setting.
 */
package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.swing.DirtyListener;
import com.zenriro.common.swing.WPasswordField;
import com.zenriro.common.util.Settings;

public class PersistentPasswordField extends WPasswordField {
    
    private String settingsKey;
    private String systemProp;
    private String depends;

    public PersistentPasswordField(String settingsKey) {
        this(20, settingsKey, null, null);
    }

    public PersistentPasswordField(int columns, String settingsKey) {
        this(columns, settingsKey, null, null);
    }

    public PersistentPasswordField(int columns, String settingsKey, String systemProp) {
        this(columns, settingsKey, systemProp, null);
    }

    public PersistentPasswordField(int columns, String settingsKey, String systemProp, String dependsOnKey) {
        super(columns);
        this.settingsKey = settingsKey;
        this.systemProp = systemProp;
        this.depends = dependsOnKey;
        restore();

        getDocument().addDocumentListener(new DirtyListener() {
            public void onChange() {
                persist();
            }
        });
    }

    public void restore() {
        setText(Settings.getCrypt(settingsKey));
    }

    /**
     * Saves or removes without the dependsOnKey check, so a caller can act on a new checkbox state
     * before that setting is stored.
     */
    public void persist(boolean persist) {
        if (persist) {
            save();
        }
        else {
            remove();
        }
    }

    public void persist() {
        // A missing dependency setting counts as false, so the key and the system property are
        // removed rather than saved.
        if (depends != null && !Settings.getBoolean(depends, false)) {
            remove();
        }
        else {
            save();
        }
    }

    private void save() {
        String text = getText();
        Settings.setCrypt(settingsKey, text);
        if (systemProp != null) {
            System.setProperty(systemProp, text);
        }
    }
    
    private void remove() {
        Settings.remove(settingsKey);
        if (systemProp != null) {
            System.getProperties().remove(systemProp);
        }
    }

}
