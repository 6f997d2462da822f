/*
 * A two-slot filter: slot 0, "Alias", is fixed to EventConstants.SORT_CATEGORY_ID, and slot 1,
 * "Value", holds the category ids to match.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/**
 * Filter events by their associated category.
 */

public class EventFilterByCategoryId extends EventFilter implements FieldFilter
{
    public EventFilterByCategoryId(int[] val)
    {
        super("EventFilterByCategoryId", 2);

        // Copies the caller's array, so later changes to it do not alter the filter; a null array
        // throws NullPointerException at val.length.
        int[] tmp = new int[val.length];

        for(int i = 0; i < val.length; i++)
		{
			tmp[i] = val[i];
		}

        setIntegerArrayProperty(1, "Value", tmp);
        setStringProperty(0, "Alias", EventConstants.SORT_CATEGORY_ID);
    }

    public EventFilterByCategoryId(int val)
    {
        super("EventFilterByCategoryId", 2);
        // A single id is wrapped in a one-element array, so 5 becomes {5}.
        int[] tmp = new int[1];
		tmp[0] = val;
        setIntegerArrayProperty(1, "Value", tmp);
        setStringProperty(0, "Alias", EventConstants.SORT_CATEGORY_ID);
    }

    public EventFilterByCategoryId()
    {
        super("EventFilterByCategoryId", 2);
        setIntegerArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", EventConstants.SORT_CATEGORY_ID);
    }

}
