/*
 * Filters on the Archived field: slot 0 fixes the alias to "Archived", and slot 1 holds the boxed
 * boolean to match.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class MaintenanceFilterByArchived
    extends MaintenanceFilter
    implements FieldFilter
{

    public MaintenanceFilterByArchived(boolean value)
    {
        super("MaintenanceFilterByArchived", 2);

        setStringProperty(
            0, "Alias", 
            "Archived");

        setBooleanProperty(
            1, "Value", 
            new Boolean(value));
    }

    /**
     * Keeps the same alias but leaves the value slot null.
     */
    public MaintenanceFilterByArchived()
    {
        super("MaintenanceFilterByArchived", 2);

        setStringProperty(
            0, "Alias", 
            "Archived");

        setBooleanProperty(
            1, "Value", 
            null);
    }

    
}
