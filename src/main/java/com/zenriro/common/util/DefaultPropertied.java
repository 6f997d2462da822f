package com.zenriro.common.util;

import java.util.HashMap;

/**
 * Default context of controls: named values kept in a map.
 */
public class DefaultPropertied implements Propertied
{
    private HashMap values = new HashMap();

    public Object getValue(String name)
    {
        return values.get(name);
    }

    public void putValue(String name, Object value)
    {
        values.put(name, value);
    }
}
