/*
 * Base filter type with no slots of its own. The protected constructor lets subclasses set their
 * own name and slot count.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class MaintenanceFilter
    extends GenericParameter
    implements BaseFilter
{

    public MaintenanceFilter()
    {
        super("MaintenanceFilter", 0);
    }

    protected MaintenanceFilter(String name, int count)
    {
        super(name, count);
    }
}
