package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filters DTC-O Orders by DCD flag
 *
 */
public class DTCOOrderFilterByDCD extends DTCOOrderFilter implements FieldFilter {
    /**
     * Creates instance with given parameters.
     *
     * @param value DTC-O Order DCD flag to filter by
     */
    public DTCOOrderFilterByDCD(boolean value) {
        // Slot 0 is the field alias, slot 1 the boxed DCD flag.
        super("DTCOOrderFilterByDCD", 2);
        setStringProperty(0, "Alias", "DCD");
        setBooleanProperty(1, "Value", new Boolean(value));
    }

    /**
     * Creates empty DTCOOrderFilterByDCD instance.
     */
    public DTCOOrderFilterByDCD() {
        super("DTCOOrderFilterByDCD", 2);
        setStringProperty(0, "Alias", "DCD");
        // The flag value starts null; only the alias is fixed.
        setBooleanProperty(1, "Value", null);
    }
} // DTCOOrderFilterByDCD
