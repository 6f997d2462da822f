package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filters results by detail string properties.
 *
 */
public class DTCOOrderFilterByProperty extends DTCOOrderFilter implements FieldFilter {
    /**
     * Creates a new instance.
     *
     * @param alias Property alias
     * @param value Property value
     */
    public DTCOOrderFilterByProperty(String alias, String value) {
        // Unlike the fixed-alias filters, here the caller supplies the alias as well as the value.
        super("DTCOOrderFilterByProperty", 2);
        setStringProperty(0, "Alias", alias);
        setStringProperty(1, "Value", value);
    }

    /**
     * Creates a new instance.
     */
    public DTCOOrderFilterByProperty() {
        super("DTCOOrderFilterByProperty", 2);
        setStringProperty(0, "Alias", null);
        // The value slot is declared with type Object here, not as a string slot as in the other
        // constructor.
        setProperty(1, "Value", null, Object.class);
    }
} // DTCOOrderFilterByProperty
