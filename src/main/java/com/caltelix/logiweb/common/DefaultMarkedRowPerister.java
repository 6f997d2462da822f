/*
 * Keeps the set of marked row keys in memory and mirrors it into one Settings entry, which is read
 * once in the constructor and rewritten on each change.
 */
package com.caltelix.logiweb.common;

import com.zenriro.common.util.Settings;

import java.util.HashSet;

public class DefaultMarkedRowPerister implements MarkedRowPersister
{
    private final String markedRowsMapKey;
    private final HashSet<String> markedRowKeys = new HashSet<String>();
    
    public DefaultMarkedRowPerister(final String markedRowsMapKey)
    {
        this.markedRowsMapKey = markedRowsMapKey;

        final String[] keys = Settings.getArray(markedRowsMapKey);
        for (final String key : keys) {
            markedRowKeys.add(key);
        }
    }

    @Override
    public void setRowMarked(String rowkey, boolean marked)
    {
        // Settings is written only when the marked state actually changes, so repeating the same
        // value does nothing.
        if (marked != isRowMarked(rowkey))
        {
            if (marked) this.markedRowKeys.add(rowkey);
            else this.markedRowKeys.remove(rowkey);
            Settings.set(this.markedRowsMapKey, arrayToString(this.markedRowKeys.toArray(new String[0])));
        }
    }

    @Override
    public boolean isRowMarked(String rowkey)
    {
        return this.markedRowKeys.contains(rowkey);
    }

    /**
     * Joins with semicolons, so {"a","b"} gives "a;b" and an empty array gives an empty string;
     * element order follows HashSet iteration.
     */
    private static String arrayToString(String[] array)
    {
        StringBuffer s = new StringBuffer();
        if (array.length > 0) s.append(array[0]);
        for (int i = 1, c = array.length; i < c; i++)
            s.append(';').append(array[i]);
        return s.toString();
    }
}
