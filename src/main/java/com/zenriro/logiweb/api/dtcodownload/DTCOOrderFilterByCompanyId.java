package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filters DTCO Orders by company id
 *
 */
public class DTCOOrderFilterByCompanyId extends DTCOOrderFilter implements FieldFilter {
    /**
     * Creates instance with given parameters.
     *
     * @param value Company ids to filter by
     */
    public DTCOOrderFilterByCompanyId(int[] value) {
        // Two slots: 0 holds the field alias, 1 holds the list of company ids.
        super("DTCOOrderFilterByCompanyId", 2);
        // Copies the ids so later changes to the caller's array do not reach the filter. A null
        // array throws NullPointerException here, and an empty array gives an empty list.
        int[] tmpValue = new int[value.length];
        for(int i = 0; i < value.length; i++) {
            tmpValue[i] = value[i];
        }
        setIntegerArrayProperty(1, "Value", tmpValue);
        setStringProperty(0, "Alias", "CompanyId");
    }

    /**
     * Creates instance with given parameters.
     *
     * @param value Company id to filter by
     */
    public DTCOOrderFilterByCompanyId(int value) {
        super("DTCOOrderFilterByCompanyId", 2);
        // One id becomes a one-element list, e.g. 3 gives {3}.
        int[] tmpValue = new int[1];
        tmpValue[0] = value;
        setIntegerArrayProperty(1, "Value", tmpValue);
        setStringProperty(0, "Alias", "CompanyId");
    }

    /**
     * Creates empty DTCOOrderFilterByCompanyId instance.
     */
    public DTCOOrderFilterByCompanyId() {
        super("DTCOOrderFilterByCompanyId", 2);
        // The id list is left null.
        setIntegerArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "CompanyId");
    }
} // DTCOOrderFilterByCompanyId
