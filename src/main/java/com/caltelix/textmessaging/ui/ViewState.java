/*
 * The two views of the message screen, each holding a key that Translator turns into display text.
 * translatedValues fills the array by ordinal, so its order matches values(), and toString
 * translates the key again on every call.
 */
package com.caltelix.textmessaging.ui;

import com.zenriro.common.util.Translator;

public enum ViewState
{
    STREAMVIEW("streamview"), TABLEVIEW("tableview");

    private final String key;
    ViewState(final String key)
    {
        this.key = key;
    }

    public String getKey()
    {
        return key;
    }

    public static String[] translatedValues() {
        String[] values = new String[ViewState.values().length];
        for (ViewState v : ViewState.values()) {
            values[v.ordinal()] = Translator.get(v.key);
        }
        return values;
    }

    @Override
    public String toString() {
        return Translator.get(key);
    }
}
