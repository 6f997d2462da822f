/*
 * Abstract base for a callable operation whose parameters are kept as GenericParameter slots;
 * subclasses implement invoke to run the call and return a Result. Each setter here only delegates
 * to the parent, so the slot rules and range behaviour are those of GenericParameter.
 */
package com.zenriro.logiweb.api_internal.main;

import java.util.Date;

public abstract class Method extends GenericParameter
{
    /**
     * Uses the 20-slot default array, so parameter positions 0 to 19 are available.
     */
    public Method(String theName){super(theName);}
    
    public void setProperty(int pos, String pname, Object value, Class type)
	{
		super.setProperty(pos, pname, value, type);
	}

    public void setStringProperty(int pos, String pname, String value)
	{
		super.setStringProperty(pos, pname, value);
	}

    public void setIntegerProperty(int pos, String pname, Integer value)
	{
		super.setIntegerProperty(pos, pname, value);
	}
    
    public void setDoubleProperty(int pos, String pname, Double value)
	{
		super.setDoubleProperty(pos, pname, value);
	}
    
    public void setBooleanProperty(int pos, String pname, Boolean value)
	{
		super.setBooleanProperty(pos, pname, value);
	}

    public void setDateProperty(int pos, String pname, Date value)
	{
		super.setDateProperty(pos, pname, value);
	}
    
    public void setGPProperty(int pos, String pname, Object value, Class type)
	{
		super.setGPProperty(pos, pname, value, type);
	}
    
    public void setIntegerArrayProperty(int pos, String pname, int value[])
	{
		super.setIntegerArrayProperty(pos, pname, value);
	}

    public void setDoubleArrayProperty(int pos, String pname, double value[])
	{
		super.setDoubleArrayProperty(pos, pname, value);
	}

    public void setStringArrayProperty(int pos, String pname, String value[])
	{
		super.setStringArrayProperty(pos, pname, value);
	}

    public void setByteArrayProperty(int pos, String pname, byte value[])
	{
		super.setByteArrayProperty(pos, pname, value);
	}
    
    public void setGPArrayProperty(int pos, String pname, Object value, Class type)
	{
		super.setGPArrayProperty(pos, pname, value, type);
	}

    /**
     * Runs the call with the parameters set so far and reports failure as CallException.
     */
    public abstract Result invoke() throws CallException;
}
