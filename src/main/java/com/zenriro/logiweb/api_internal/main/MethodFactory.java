/*
 * Contract for getting Method instances by package and name, optionally prefilled from a
 * GenericParameter, and for keeping shared settings looked up by key.
 */
package com.zenriro.logiweb.api_internal.main;

import java.util.Hashtable;

public interface MethodFactory
{
    public Method getMethod(String packegeName, String name);
    public Method getMethod(String packegeName, String name, GenericParameter methodProps);
    public void addSettings(Hashtable settings);
    public void clearSettings();
    public Object getSetting(Object name);
}
