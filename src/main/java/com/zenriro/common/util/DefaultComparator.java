package com.zenriro.common.util;

import java.text.Collator;
import java.util.Comparator;

/**
 * Compares the values of two rows, ascending or descending: <code>null</code> comes first, comparable values are
 * compared directly, strings (value type <code>String</code>) and other values by their text in the order of the
 * default locale. Subclasses give the value of a row by overriding {@link #getValue(Object)}.
 */
public class DefaultComparator implements Comparator
{
    private Class valueType;
    private boolean ascending = true;
    private Collator collator = Collator.getInstance();

    public DefaultComparator()
    {
        this(null);
    }

    public DefaultComparator(Class valueType)
    {
        this.valueType = valueType;
    }

    /**
     * @return the value of a row to compare, the row itself by default.
     */
    protected Object getValue(Object row)
    {
        return row;
    }

    public int compare(Object o1, Object o2)
    {
        Object v1 = getValue(o1);
        Object v2 = getValue(o2);
        int result;
        if (v1 == null || v2 == null)
        {
            result = (v1 == null ? 0 : 1) - (v2 == null ? 0 : 1);
        }
        else if (valueType != String.class && v1 instanceof Comparable && v1.getClass().isInstance(v2))
        {
            result = ((Comparable)v1).compareTo(v2);
        }
        else
        {
            result = collator.compare(v1.toString(), v2.toString());
        }
        return ascending ? result : -result;
    }

    public void setAscending(boolean ascending)
    {
        this.ascending = ascending;
    }

    public boolean isAscending()
    {
        return ascending;
    }
}
