/*
 * Titled border whose title is looked up from a key through Translator, or taken from a fixed
 * alternate title when the key is null. Changing either value rewrites the title at once.
 */
package com.zenriro.common.swing;

import com.zenriro.common.util.Translator;

import java.awt.Color;

import javax.swing.border.TitledBorder;

public class TranslatedBorder extends TitledBorder implements TranslatableComponent {
    private String key = null;
    private String altTitle = null;

    // constructors
    public TranslatedBorder ( String key ) {
        // The title starts null, and setKey then fills it through updateTranslations.
        super ((String) null);
        setKey (key);
    }

    public TranslatedBorder (String key, Color titleColor) {
        super ((String) null);
        setKey (key);
        super.setTitleColor (titleColor);
    }

    public TranslatedBorder ( String key, String altTitle ) {
        super ((String) null);
        setKey (key);
        setAltTitle (altTitle);
    }

    // methods
    public void setKey ( String newKey ) {
        this.key = newKey;
        updateTranslations();
    }

    public String getKey () {
        return this.key;
    }

    public void setAltTitle ( String newAltTitle ) {
        this.altTitle = newAltTitle;
        updateTranslations ();
    }

    public String getAltTitle () {
        return this.altTitle;
    }

    public void updateTranslations () {
        // The key takes priority, so altTitle shows only while key is null; a border built with
        // both a key and an alternate title shows the looked-up key.
        this.setTitle ( key != null ? Translator.get( key ) : altTitle );
    }
}
