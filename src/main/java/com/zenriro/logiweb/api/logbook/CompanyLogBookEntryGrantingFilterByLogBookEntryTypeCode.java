/*
 * Field filter matching LogBookEntryTypeCode against one or more strings. The value array goes to
 * index 1 and the alias to index 0, set in that order just as in the company id filter.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class CompanyLogBookEntryGrantingFilterByLogBookEntryTypeCode
    extends CompanyLogBookEntryGrantingFilter
    implements FieldFilter
{

    public CompanyLogBookEntryGrantingFilterByLogBookEntryTypeCode(String[] v1)
    {
        super("CompanyLogBookEntryGrantingFilterByLogBookEntryTypeCode", 2);
        // Only the array is copied; the String elements are shared with the caller, which cannot
        // alter them because strings are immutable, and null elements stay null.
        String[] v = new String[v1.length];
        for (int myLcv = 0; myLcv < v1.length; myLcv++)
        {
            v[myLcv] = v1[myLcv];
        }
        setStringArrayProperty(1, "Value", v);
        setStringProperty(0, "Alias", "LogBookEntryTypeCode");
    }

    public CompanyLogBookEntryGrantingFilterByLogBookEntryTypeCode(String v1)
    {
        super("CompanyLogBookEntryGrantingFilterByLogBookEntryTypeCode", 2);
        // A single code is wrapped in a one-element array, so a null argument gives {null} rather
        // than a null Value.
        String[] v = new String[1];
        v[0] = v1;
        setStringArrayProperty(1, "Value", v);
        setStringProperty(0, "Alias", "LogBookEntryTypeCode");
    }

    public CompanyLogBookEntryGrantingFilterByLogBookEntryTypeCode()
    {
        super("CompanyLogBookEntryGrantingFilterByLogBookEntryTypeCode", 2);
        // The empty form leaves Value null and sets only the alias.
        setStringArrayProperty(1, "Value", null);
        setStringProperty(0, "Alias", "LogBookEntryTypeCode");
    }
}
