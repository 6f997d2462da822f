/*
 * Filters share users by id under class id ShareUserFilterByShareUserId, with two slots: Alias,
 * fixed to ShareUserId, at 0 and the id array Value at 1. A single id becomes a one-element array,
 * and the no-argument constructor leaves Value null.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class ShareUserFilterByShareUserId extends ShareUserFilter implements FieldFilter {
    public ShareUserFilterByShareUserId(int[] valueValue) {
        super("ShareUserFilterByShareUserId", 2);

        // Copying gives the filter its own array, so later writes to the caller's array do not
        // change it; a null argument fails here when length is read.
        int[] newValueValue = new int[valueValue.length];

        for (int i = 0; i < valueValue.length; i++) {
            newValueValue[i] = valueValue[i];
        }

        setIntegerArrayProperty(1, "Value", newValueValue);
        setStringProperty(0, "Alias", "ShareUserId");
    }

    public ShareUserFilterByShareUserId(int valueValue) {
        super("ShareUserFilterByShareUserId", 2);

        int[] auxInt0 = new int[1];
        auxInt0[0] = valueValue;

        setIntegerArrayProperty(1, "Value", auxInt0);
        setStringProperty(0, "Alias", "ShareUserId");
    }

    public ShareUserFilterByShareUserId() {
        super("ShareUserFilterByShareUserId", 2);
        setIntegerArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "ShareUserId");
    }
}
