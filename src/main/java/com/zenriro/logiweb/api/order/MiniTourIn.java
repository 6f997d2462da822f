/*
 * Input object for inserting or updating a mini tour, with one ExternalNumber string slot at index
 * 0.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class MiniTourIn extends GenericParameter
{
    public MiniTourIn()
    {
        super("MiniTourIn", 1);
        setStringProperty(0, "ExternalNumber", null);
    }

    /**
     * A subclass passing n gets n + 1 slots, so its own slots start at index 1.
     */
    protected MiniTourIn(String className, int properties)
    {
        super(className, properties + 1);
        setStringProperty(0, "ExternalNumber", null);
    }

    public void setExternalNumber(String value)
    {
        changeProperty(0, value);
    }
}
