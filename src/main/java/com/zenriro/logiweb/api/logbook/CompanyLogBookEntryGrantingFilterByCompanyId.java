/*
 * Field filter matching the CompanyId field against a list of integer values, with the alias at
 * index 0 and the value array at index 1 of a two-property parameter.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class CompanyLogBookEntryGrantingFilterByCompanyId
    extends CompanyLogBookEntryGrantingFilter
    implements FieldFilter
{

    public CompanyLogBookEntryGrantingFilterByCompanyId(int[] v1)
    {
        super("CompanyLogBookEntryGrantingFilterByCompanyId", 2);
        // The array is copied element by element, so later changes to the caller's array do not
        // reach the filter; a null array fails at v1.length.
        int[] v = new int[v1.length];
        for (int myLcv = 0; myLcv < v1.length; myLcv++)
        {
            v[myLcv] = v1[myLcv];
        }
        setIntegerArrayProperty(1, "Value", v);
        setStringProperty(0, "Alias", "CompanyId");
    }

    public CompanyLogBookEntryGrantingFilterByCompanyId(int v1)
    {
        super("CompanyLogBookEntryGrantingFilterByCompanyId", 2);
        // A single id becomes a one-element array, so 42 is stored as {42}.
        int[] v = new int[1];
        v[0] = v1;
        setIntegerArrayProperty(1, "Value", v);
        setStringProperty(0, "Alias", "CompanyId");
    }

    public CompanyLogBookEntryGrantingFilterByCompanyId()
    {
        super("CompanyLogBookEntryGrantingFilterByCompanyId", 2);
        // Value stays null here; only the alias is filled in.
        setIntegerArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "CompanyId");
    }
}
