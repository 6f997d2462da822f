package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filters DTCO Orders by download order id
 *
 */
public class DTCOOrderFilterByOrderId extends DTCOOrderFilter implements FieldFilter {
    /**
     * Create instance with given parameters.                                           
     *
     * @param value DTCO Order ids
     */
    public DTCOOrderFilterByOrderId(int[] value) {
        // Two slots: 0 holds the field alias, 1 holds the list of order ids.
        super("DTCOOrderFilterByOrderId", 2);
        // Copies the ids so later changes to the caller's array do not alter the filter. A null
        // array throws NullPointerException here, and an empty one yields an empty list.
        int[] tmpValue = new int[value.length];
        for(int i = 0; i < value.length; i++) {
            tmpValue[i] = value[i];
        }
        setIntegerArrayProperty(1, "Value", tmpValue);
        setStringProperty(0, "Alias", "OrderId");
    }

    /**
     * Create instance with given parameters.                                           
     *
     * @param value DTCO Order id
     */
    public DTCOOrderFilterByOrderId(int value) {
        super("DTCOOrderFilterByOrderId", 2);
        // One id is wrapped into a one-element list, e.g. 40 gives {40}.
        int[] tmpValue = new int[1];
        tmpValue[0] = value;
        setIntegerArrayProperty(1, "Value", tmpValue);
        setStringProperty(0, "Alias", "OrderId");
    }

    /**
     * Create empty DTCOOrderFilterByOrderId instance
     */
    public DTCOOrderFilterByOrderId() {
        super("DTCOOrderFilterByOrderId", 2);
        // The id list starts null.
        setIntegerArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "OrderId");
    }
} // DTCOOrderFilterByOrderId
