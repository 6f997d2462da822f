package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filters DTC-O Orders by Automatic flag
 *
 */
public class DTCOOrderFilterByAutomatic extends DTCOOrderFilter implements FieldFilter {
    /**
     * Creates instance with given parameters.
     *
     * @param value DTC-O Order Automatic flag to filter by
     */
    public DTCOOrderFilterByAutomatic(boolean value) {
        // Slot 0 is the field alias, slot 1 the flag value.
        super("DTCOOrderFilterByAutomatic", 2);
        setStringProperty(0, "Alias", "Automatic");
        // The primitive flag is boxed to fill slot 1.
        setBooleanProperty(1, "Value", new Boolean(value));
    }

    /**
     * Creates empty DTCOOrderFilterByAutomatic instance.
     */
    public DTCOOrderFilterByAutomatic() {
        super("DTCOOrderFilterByAutomatic", 2);
        setStringProperty(0, "Alias", "Automatic");
        // The flag value is left null; only the alias is fixed.
        setBooleanProperty(1, "Value", null);
    }
} // DTCOOrderFilterByAutomatic
