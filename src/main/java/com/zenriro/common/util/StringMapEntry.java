package com.zenriro.common.util;

/**
 * Entry of a {@link StringMap}: a name with its id.
 */
public class StringMapEntry
{
    private int id;
    private String name;

    public StringMapEntry(int id, String name)
    {
        this.id = id;
        this.name = name;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }
}
