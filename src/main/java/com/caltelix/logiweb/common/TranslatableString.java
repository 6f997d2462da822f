/*
 * Holds a translation key and translates it through Translator each time toString is called, so
 * the text reflects the translator's state at that moment. Equality and hashing use only the key
 * and handle a null key, so two instances with the same key behave as one in sets and maps.
 */
package com.caltelix.logiweb.common;

import com.zenriro.common.util.Translator;

import java.io.Serializable;

public class TranslatableString implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String keyString;

    public TranslatableString(final String keyString) {
        this.keyString = keyString;
    }

    public String getKeyString() {
        return this.keyString;
    }

    @Override
    public String toString() {
        return Translator.get(this.keyString);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null key contributes 0, giving a hash of 31.
        result = prime * result + ((this.keyString == null) ? 0 : this.keyString.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        final TranslatableString other = (TranslatableString) obj;
        if (this.keyString == null) {
            if (other.keyString != null) return false;
        } else if (!this.keyString.equals(other.keyString)) return false;
        return true;
    }
}
