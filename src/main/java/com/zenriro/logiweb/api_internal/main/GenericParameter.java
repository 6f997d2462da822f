/*
 * Holds a fixed-size, ordered array of named Property slots as its own value and maps it to and
 * from SOAP-style XML. Callers fill slots by position with the typed setters. toXML then writes
 * each non-null slot through that property's own toXML. fromXML reads child elements, finds the
 * slot with the same name and hands the buffer to that slot's fromXML. The slot array is allocated
 * once in the constructor, and its length is the count. lastFound is shared between name lookups
 * so that each search resumes after the previous hit.
 */
package com.zenriro.logiweb.api_internal.main;

import com.zenriro.logiweb.api_internal.soap.Buffer;

import java.util.Date;
import java.util.Hashtable;

public class GenericParameter
    extends Property
    implements BaseInterface
{
    final static long serialVersionUID = 1L;
    
    public Object special = null;

    /**
     * Index of the last slot matched by name; -1 makes the first search start at slot 0.
     */
    int lastFound = -1;
    
    /**
     * Uses an empty name and 20 slots; every slot starts null and stays null until a setter fills
     * it.
     */
    public GenericParameter()
    {
        super("", new Object[20]);
    }

    public GenericParameter(String theName)
    {
        super(theName, new Object[20]);
    }

    /**
     * theSize fixes the count for the object's life because the array is never resized, so a
     * setter with pos >= theSize throws ArrayIndexOutOfBoundsException.
     */
    public GenericParameter(String theName, int theSize)
    {
        super(theName, new Object[theSize]);

        
    }

    /**
     * Setters overwrite whatever the slot held, even a property of another type, and unlike
     * getProperty they do not check the range of pos.
     */
    public void setProperty(int pos, Property p)
    {
    	((Object[])get_Value())[pos] = p;
    }

    public void setProperty(int pos, String pname, Object value)
    {
    	((Object[])get_Value())[pos] = new Property(pname, value);
    }

    /**
     * Keeps the slot's Property object and its type and replaces only the value, so the slot must
     * already be filled; getProperty returns null for an empty or out-of-range slot.
     */
    public void changeProperty(int pos, Object value)
    {
    	getProperty(pos).set_Value(value);
    }
    
    /**
     * Finds the slot through the name search, so the name must already exist in a filled slot.
     */
    public void changeProperty(String pname, Object value)
    {
    	getProperty(pname).set_Value(value);
    }
    
    public void setProperty(int pos, String pname, Object value, Class type)
    {
    	((Object[])get_Value())[pos] = new TypedProperty(pname, value, type);
    }

    public void setStringProperty(int pos, String pname, String value)
    {
    	((Object[])get_Value())[pos] = new StringProperty(pname, value);
    }

    public void setIntegerProperty(int pos, String pname, Integer value)
    {
    	((Object[])get_Value())[pos] = new IntegerProperty(pname, value);
    }

    public void setDoubleProperty(int pos, String pname, Double value)
    {
    	((Object[])get_Value())[pos] = new DoubleProperty(pname, value);
    }

    public void setBooleanProperty(int pos, String pname, Boolean value)
    {
    	((Object[])get_Value())[pos] = new BooleanProperty(pname, value);
    }

    public void setDateProperty(int pos, String pname, Date value)
    {
    	((Object[])get_Value())[pos] = new DateProperty(pname, value);
    }

    public void setGPProperty(int pos, String pname, Object value, Class type)
    {
    	((Object[])get_Value())[pos] = new GenericParameterProperty(pname, value, type);
    }

    public void setIntegerArrayProperty(int pos, String pname, int value[])
    {
    	((Object[])get_Value())[pos] = new IntegerArrayProperty(pname, value);
    }

    public void setDoubleArrayProperty(int pos, String pname, double value[])
    {
    	((Object[])get_Value())[pos] = new DoubleArrayProperty(pname, value);
    }

    public void setStringArrayProperty(int pos, String pname, String value[])
    {
    	((Object[])get_Value())[pos] = new StringArrayProperty(pname, value);
    }

    public void setByteArrayProperty(int pos, String pname, byte value[])
    {
    	((Object[])get_Value())[pos] = new ByteArrayProperty(pname, value);
    }

    public void setGPArrayProperty(int pos, String pname, Object value, Class type)
    {
    	((Object[])get_Value())[pos] = new GPArrayProperty(pname, value, type);
    }

    public Property getProperty(int pos)
    {
        // Out-of-range positions give null instead of throwing; an in-range but unfilled slot also
        // gives null.
        if(pos < 0 || pos >= getCount())
            return null;
        else
            return (Property)((Object[])get_Value())[pos];
    }

    /**
     * Searches circularly, starting just after lastFound, so reading fields in their serialized
     * order usually hits on the first probe. Example with 5 slots and lastFound 2: the probes are
     * 3, 4, 0, 1, 2. Null slots are skipped. With duplicate names, the first match after lastFound
     * wins, and null means no slot has the name.
     */
    public Property getProperty(String pName)
    {
        for(int i = 0; i < getCount(); i++)
        {
            int ifound = (i + lastFound + 1) % getCount();
            if(getProperty(ifound) != null)
            {
                if(getProperty(ifound).get_Name().equals(pName))
                {
                    lastFound = ifound;
                    return getProperty(ifound);
                }
            }
        }

        return null;
    }

    public String getPropertyName(int pos)
    {
        // The range is checked, but an in-range slot is expected to be filled.
        if(pos < 0 || pos >= getCount())
            return null;
        else
            return ((Property)((Object[])get_Value())[pos]).get_Name();
    }

    public Object getPropertyValue(int pos)
    {
        if(pos < 0 || pos >= getCount())
            return null;
        else
            return ((Property)((Object[])get_Value())[pos]).get_Value();
    }

    public int getCount()
    {
    	// The count is the fixed array length and includes empty slots.
    	return ((Object[])get_Value()).length; 
    }

    public Object clone() throws CloneNotSupportedException
    {
        return (GenericParameter)((GenericParameter)new GenericParameter());
    }

    /**
     * Writes only filled slots, in slot order; each property writes its own element, so no wrapper
     * element is added here.
     */
    public void toXML(StringBuffer xml, String nameSpace)
    {
        for (int ii = 0; ii < getCount(); ii++)
		{
			if (getProperty(ii) != null)
			{
				getProperty(ii).toXML(xml, nameSpace);
			}
		}
    }

    /**
     * The caller must already have consumed the enclosing start tag. Reads child elements in any
     * order until the enclosing end tag, which is left unread for the caller. A
     * namespace-qualified child name aborts parsing.
     */
    public void fromXML(Buffer xml, Hashtable classList)
    {
        xml.skipWhiteSpace();        
        while( !xml.endReached() )
        {
            // Marks the position before the next tag so that, on an end tag, the buffer can be
            // rewound to it.
            xml.storePos();
            xml.skipWhiteSpace();
	
            Buffer.QName entry = xml.readElementName();
            
            if(entry.nameSpace != null && entry.nameSpace.length() > 0)
            {
                throw new RuntimeException("structure with qualified name not supported:"+entry.nameSpace+":"+entry.localName);
            }
        
            if(entry.isEndTag)
            {
                xml.resetPos();
                break;
            }
            
            Property p = getProperty(entry.localName);
            // An unknown element is skipped whole: a self-closing tag ends at once, otherwise
            // everything up to its matching close tag is skipped.
            if(p == null)
            {
                // ignore unknown elements
            	if (!xml.skipToEndOfTag())
            		xml.skipAfter("</"+entry.localName+">");
            }
            else
            {
            	// Array properties read the start tag's attributes themselves, so the buffer is
            	// rewound to just after the element name before their fromXML; scalar properties
            	// get the buffer after the start tag.
            	if (ArrayProperty.class.isInstance(p))
				{ // Das ist ein Feld und kann somit mehrere Eintraege enthalten
            		xml.storePos();
            		if (xml.skipToEndOfTag())
					{ // an empty tag is a null array
            			p.set_Value(null);
            			continue;
					}
            		xml.resetPos();
            		p.fromXML(xml, classList);
                    xml.skipWhiteSpace();
                    
                    // After the value, the next tag must be this element's closing tag; anything
                    // else aborts parsing.
                    Buffer.QName temp = xml.readElementName();
                    if (temp.isEndTag)
					{
						// ok, that's how it should be
                        xml.skipToEndOfTag();
                    }
					else
					{
						throw new RuntimeException("end tag required from property "+entry.localName);
                    }
                }
				else
				{
                    // A self-closing element, such as one marked xsi:null, sets the value to null.
                    if (xml.skipToEndOfTag())
					{
						// value is null
						p.set_Value(null);
					}
					else
					{
                        p.fromXML(xml, classList);
                        xml.skipWhiteSpace();
                        
                        Buffer.QName temp = xml.readElementName();
                        if (temp.isEndTag)
						{
							// ok, that's how it should be
                            xml.skipToEndOfTag();
                        }
						else
						{
							throw new RuntimeException("end tag required from property "+entry.localName);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Clears only the values and keeps each slot's Property, so names and types stay in place for
     * a later fromXML.
     */
    public void clear() {
        
        for (int ii = 0; ii < getCount(); ii++)
        {
            if (getProperty(ii) != null)
            {
                getProperty(ii).set_Value(null);
            }
        }
    }    


}
