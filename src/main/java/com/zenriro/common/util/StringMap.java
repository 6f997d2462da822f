/*
 * A Vector of StringMapEntry items mapping integer ids to names, filled from delimited text and
 * searched linearly by id or by name.
 */
package com.zenriro.common.util;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class StringMap extends Vector
{
    public StringMap()
    {
    }

    public void add (int id, String name)
    {
        add (new StringMapEntry (id, name));
    }

    /**
     * Tokens alternate id then name: "1;red;2;blue" adds (1,red) and (2,blue) after any existing
     * entries. An id with no name after it is dropped. Parsing stops at the first id that is not
     * an integer, and entries already added are kept.
     */
    public void fromString(String str, String delim)
    {
        if (str == null)
            return;
        StringTokenizer t =
            new StringTokenizer (str, delim);
        try
        {
            while (t.hasMoreTokens ())
            {
                int id = Integer.parseInt (t.nextToken ());
                if (t.hasMoreTokens ())
                    add (id, t.nextToken ());
            }
        }
        catch (NumberFormatException ignored)
        {
        }
    }

    public void fromString(String str)
    {
        fromString (str, ";");
    }

    /**
     * Returns the first entry with that id, or null; every element must be a StringMapEntry, or
     * the cast fails.
     */
    public StringMapEntry getEntry(int aID)
    {
        StringMapEntry cat;
        Enumeration en = elements ();
        while (en.hasMoreElements ())
        {
            cat = (StringMapEntry)en.nextElement ();
            if (cat.getId () == aID)
                return cat;
        }
        return null;
    }

    /**
     * Matches names exactly and returns the first match, so with duplicate names the earliest
     * entry wins.
     */
    public StringMapEntry getEntry(String aName)
    {
        if (aName == null)
            return null;

        StringMapEntry cat;
        Enumeration en = elements ();
        while (en.hasMoreElements ())
        {
            cat = (StringMapEntry)en.nextElement ();
            if (aName.equals (cat.getName ()))
                return cat;
        }
        return null;
    }

    /**
     * Returns -1 when no entry has the name, which cannot be told apart from an entry whose id is
     * -1.
     */
    public int find (String aName)
    {
        StringMapEntry entry = getEntry (aName);
        if (null != entry)
        {
            return entry.getId ();
        }
        else
        {
            return -1;
        }

    }

    /**
     * Returns null when no entry has the id.
     */
    public String find (int id)
    {
        StringMapEntry entry = getEntry (id);
        if (entry != null)
        {
            return entry.getName ();
        }
        return null;
    }

}
