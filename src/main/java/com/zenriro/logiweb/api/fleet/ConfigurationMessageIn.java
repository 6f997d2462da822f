/*
 * Builds an outgoing message on top of OutgoingMessageIn that carries five values: three integers
 * and a validity begin and end date. Both constructors register these five slots at indexes 0 to 4
 * with null values and set the inherited special field to "Configuration". The setters then fill
 * the slots through changeProperty.
 */
package com.zenriro.logiweb.api.fleet;

import java.util.Date;

public class ConfigurationMessageIn extends OutgoingMessageIn
{

    public ConfigurationMessageIn()
    {
        super("ConfigurationMessageIn", 5);
        setIntegerProperty(0, "TimeInterval", null);
        setIntegerProperty(1, "LengthInterval", null);
        setIntegerProperty(2, "CounterMode", null);
        setDateProperty(3, "ValidityBegin", null);
        setDateProperty(4, "ValidityEnd", null);
        special = "Configuration";
    }

    /**
     * Lets a subclass pass its own property count, to which these five slots are added. The five
     * are still registered at indexes 0 through 4.
     */
    protected ConfigurationMessageIn(String messageName, int propertyCount)
    {
        // this class adds 5 properties to those of the subclass
        super(messageName, propertyCount + 5);
        setIntegerProperty(0, "TimeInterval", null);
        setIntegerProperty(1, "LengthInterval", null);
        setIntegerProperty(2, "CounterMode", null);
        setDateProperty(3, "ValidityBegin", null);
        setDateProperty(4, "ValidityEnd", null);
        special = "Configuration";
    }

    /**
     * The integer setters take only primitives, so these three slots can be set but not reset to
     * null here; the Date setters accept null.
     */
    public void setTimeInterval(int _TimeInterval)
    {
        Integer _TimeIntervalObj = new Integer(_TimeInterval);
        changeProperty(0, _TimeIntervalObj);
    }

    public void setLengthInterval(int _LengthInterval)
    {
        Integer _LengthIntervalObj = new Integer(_LengthInterval);
        changeProperty(1, _LengthIntervalObj);
    }

    public void setCounterMode(int _CounterMode)
    {
        Integer _CounterModeObj = new Integer(_CounterMode);
        changeProperty(2, _CounterModeObj);
    }

    public void setValidityBegin(Date _ValidityBegin)
    {
        changeProperty(3, _ValidityBegin);
    }

    public void setValidityEnd(Date _ValidityEnd)
    {
        changeProperty(4, _ValidityEnd);
    }
}
