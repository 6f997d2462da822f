package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * This selects an Alias-Value property.
 */
public class DriverFilterByProperty extends DriverFilter implements FieldFilter {
    /**
     * construct a GP filter object
     * @param alias field alias
     * @param value comparison value matching the alias
     */
    public DriverFilterByProperty(String alias, String value) {
        super("DriverFilterByProperty", 2);
        setStringProperty(0, "Alias", alias);
        setStringProperty(1, "Value", value);
    }

    /**
     * Creates the filter with the alias unset. Here Value is declared as Object rather than
     * String, unlike the constructor above.
     */
    public DriverFilterByProperty() {
        super("DriverFilterByProperty", 2);
        setStringProperty(0, "Alias", null);
        setProperty(1, "Value", null, Object.class);
    }

}
