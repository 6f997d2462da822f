/*
 * Filters entries by vehicle id, holding the alias VehicleId in slot 0 and the ids as an int array
 * in slot 1.
 */
package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class EntryFilterByVehicleId extends EntryFilter implements FieldFilter {

    public EntryFilterByVehicleId(int[] ids) {
        super("EntryFilterByVehicleId", 2);
        // Copied element by element so the caller may reuse its array afterwards; a null array
        // throws NullPointerException before any slot is set.
        int[] copy = new int[ids.length];

        for(int i = 0; i < ids.length; ++i) {
            copy[i] = ids[i];
        }

        this.setIntegerArrayProperty(1, "Value", copy);
        this.setStringProperty(0, "Alias", "VehicleId");
    }

    public EntryFilterByVehicleId(int id) {
        super("EntryFilterByVehicleId", 2);
        this.setIntegerArrayProperty(1, "Value", new int[]{id});
        this.setStringProperty(0, "Alias", "VehicleId");
    }

    public EntryFilterByVehicleId() {
        super("EntryFilterByVehicleId", 2);
        // The value slot starts null here, while the alias slot is always filled.
        this.setIntegerArrayProperty(1, "Value", (int[])null);
        this.setStringProperty(0, "Alias", "VehicleId");
    }
}
