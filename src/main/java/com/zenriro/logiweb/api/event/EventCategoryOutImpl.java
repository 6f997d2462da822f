/*
 * Holds a category key in slot 0 and a denotation in slot 1 of a GenericParameter named
 * "EventCategoryOut". getId reads through the key, and equality looks at the key alone, so two
 * categories with the same key but different denotations are equal.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Internal object class for data carrier for event categories.
 */

class EventCategoryOutImpl extends GenericParameter implements Cloneable, EventCategoryOut
{
    /**
     * The key.
     */
    public EventCategoryKey getKey()
    {
		return (EventCategoryKey) getPropertyValue(0);
    }

    /**
     * The denotation.
     */
    public String getDenotation()
    {
		// A null denotation is reported as an empty string, so callers and toString never get null
		// from this getter.
		String s = (String) getPropertyValue(1);
		if(s == null)
		{
			return "";
		}
        else
		{
		    return s;
	    }
    }

    /**
     * Convenience method for <code>getKey().getId()</code>
     */
    public int getId()
    {
        // Throws NullPointerException when no key has been set, because the constructor stores
        // null in slot 0.
        return getKey().getId();
    }

    public void setKey(EventCategoryKey val)
    {
        changeProperty(0, val);
    }

    public void setDenotation(String val)
    {
        changeProperty(1, val);
    }

    EventCategoryOutImpl()
    {
        super("EventCategoryOut", 2);
        setGPProperty(0, "Key", null, EventCategoryKey.class);
        setStringProperty(1, "Denotation", null);
    }

    protected boolean checkNames()
    {
        if(!this.getPropertyName(0).equals("Key"))
		{
			return false;
		}
        if(!this.getPropertyName(1).equals("Denotation"))
		{
			return false;
		}

        return true;
    }

    public boolean equals(Object o)
    {
        boolean flag = true;
        if(o instanceof EventCategoryOutImpl)
        {
            EventCategoryOutImpl out2 = (EventCategoryOutImpl)o;
			// Only the keys are compared; if this object's key is null, the call throws
			// NullPointerException.
			flag = getKey().equals(out2.getKey());
		}
        else
		{
			flag = false;
		}
        return flag;
    }

    public Object clone()
        throws CloneNotSupportedException
    {
        return new EventCategoryOutImpl();
    }

    public String toString()
    {
        if(Boolean.getBoolean("logiwebAPI.toStringDump"))
        {
            StringBuffer stringbuffer = new StringBuffer(100);
            // In dump mode the key prints through its own toString, for example
            // "/Key=/Id=3/Denotation=Alarms". Otherwise only the denotation is returned, which is
            // empty when unset.
            stringbuffer.append("/Key=");
            stringbuffer.append(getKey());
            stringbuffer.append("/Denotation=");
            stringbuffer.append(getDenotation());
            return stringbuffer.toString();
        }
        else
		{
			return getDenotation();
		}
    }
}
