package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * This selects drivers by a search string
 */
public class DriverFilterBySearch extends DriverFilter implements FieldFilter {
    /**
     * construct a GP filter object with the intended search string
     * @param searchString search string
     */
    public DriverFilterBySearch(String searchString) {
        super("DriverFilterBySearch", 2);
        setStringProperty(0, "Alias", "Search");
        setStringProperty(1, "Value", searchString);
    }

    /**
     * Both constructors fix the alias to Search. Only the search string varies, and here it is
     * left unset.
     */
    public DriverFilterBySearch() {
        super("DriverFilterBySearch", 2);
        setStringProperty(0, "Alias", "Search");
        setStringProperty(1, "Value", null);
    }

}
