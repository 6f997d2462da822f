/*
 * Contract for objects that store and return arbitrary values by name.
 */
package com.zenriro.common.util;

public interface Propertied
{
    Object getValue(String name);
    void putValue(String name, Object value);
}
