/*
 * Holds one VOA profile configuration row in eight indexed slots of the GenericParameter base.
 * Slot 0 is the key, slots 1 to 3 are vehicle id, denotation and class, and slots 4 to 7 are
 * profile id, denotation, vehicle class and traffic mode. The constructor registers each slot with
 * its name and type, setters write through changeProperty, and getters read through
 * getPropertyValue by the same index. So the constructor, the accessors and checkNames must keep
 * the same index-to-name layout. Primitive getters turn an unset slot into 0 or an empty string,
 * while the Obj getters return null; equality and getId rest only on the key.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class VOAProfileConfigOutImpl extends GenericParameter implements Cloneable, VOAProfileConfigOut
{

    VOAProfileConfigOutImpl()
    {
        // The count 8 must match the number of slots registered below, and every index from 0 to 7
        // used by the accessors refers to this layout.
        super("VOAProfileConfigOut", 8);
        // The key slot is registered with VOAProfileConfigKey's class as its type and starts out
        // null, like every other slot here.
        setGPProperty(0, "Key", null, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfileConfigKey.class);
        setIntegerProperty(1, "VehicleId", null);
        setStringProperty(2, "VehicleDenotation", null);
        setIntegerProperty(3, "VehicleClass", null);
        setIntegerProperty(4, "VOAProfileId", null);
        setStringProperty(5, "VOAProfileDenotation", null);
        setIntegerProperty(6, "VOAProfileVehicleClass", null);
        setIntegerProperty(7, "VOAProfileTrafficMode", null);
    }

    public VOAProfileConfigKey getKey()
    {
        return (VOAProfileConfigKey)getPropertyValue(0);
    }

    public int getVehicleId()
    {
        // An unset VehicleId comes back as 0, so this getter cannot tell an unset id from a real
        // 0; getVehicleIdObj returns the null instead.
        Integer integer = (Integer)getPropertyValue(1);
        if(integer == null)
            return 0;
        else
            return integer.intValue();
    }

    public Integer getVehicleIdObj()
    {
        return (Integer)getPropertyValue(1);
    }

    public String getVehicleDenotation()
    {
        // A null slot maps to the empty string, so this getter never returns null.
        String s = (String)getPropertyValue(2);
        if(s == null)
            return "";
        else
            return s;
    }

    public int getVehicleClass()
    {
        Integer integer = (Integer)getPropertyValue(3);
        if(integer == null)
            return 0;
        else
            return integer.intValue();
    }

    public Integer getVehicleClassObj()
    {
        return (Integer)getPropertyValue(3);
    }

    public int getVOAProfileId()
    {
        Integer integer = (Integer)getPropertyValue(4);
        if(integer == null)
            return 0;
        else
            return integer.intValue();
    }

    public Integer getVOAProfileIdObj()
    {
        return (Integer)getPropertyValue(4);
    }

    public String getVOAProfileDenotation()
    {
        String s = (String)getPropertyValue(5);
        if(s == null)
            return "";
        else
            return s;
    }

    public int getVOAProfileVehicleClass()
    {
        // Same pattern as the other int getters: for example, an unset slot 6 gives 0, while a
        // stored Integer 5 gives 5.
        Integer integer = (Integer)getPropertyValue(6);
        if(integer == null)
            return 0;
        else
            return integer.intValue();
    }

    public Integer getVOAProfileVehicleClassObj()
    {
        return (Integer)getPropertyValue(6);
    }

    public int getVOAProfileTrafficMode()
    {
        Integer integer = (Integer)getPropertyValue(7);
        if(integer == null)
            return 0;
        else
            return integer.intValue();
    }

    public Integer getVOAProfileTrafficModeObj()
    {
        return (Integer)getPropertyValue(7);
    }

    /**
     * Delegates to the key, so the key slot must be set first; with a null key this call throws
     * NullPointerException.
     */
    public int getId()
    {
        return getKey().getId();
    }

    public void setKey(VOAProfileConfigKey voaprofileconfigkey)
    {
        changeProperty(0, voaprofileconfigkey);
    }

    public void setVehicleId(Integer integer)
    {
        changeProperty(1, integer);
    }

    /**
     * The int overload boxes the value, so slot 1 holds an Integer either way and the getters read
     * it back the same.
     */
    public void setVehicleId(int i)
    {
        changeProperty(1, new Integer(i));
    }

    public void setVehicleDenotation(String s)
    {
        changeProperty(2, s);
    }

    public void setVehicleClass(Integer integer)
    {
        changeProperty(3, integer);
    }

    public void setVehicleClass(int i)
    {
        changeProperty(3, new Integer(i));
    }

    public void setVOAProfileId(Integer integer)
    {
        changeProperty(4, integer);
    }

    public void setVOAProfileId(int i)
    {
        changeProperty(4, new Integer(i));
    }

    public void setVOAProfileDenotation(String s)
    {
        changeProperty(5, s);
    }

    public void setVOAProfileVehicleClass(Integer integer)
    {
        changeProperty(6, integer);
    }

    public void setVOAProfileVehicleClass(int i)
    {
        changeProperty(6, new Integer(i));
    }

    public void setVOAProfileTrafficMode(Integer integer)
    {
        changeProperty(7, integer);
    }

    public void setVOAProfileTrafficMode(int i)
    {
        changeProperty(7, new Integer(i));
    }

    /**
     * Returns true only when slots 0 to 7 carry exactly the names the constructor registered, in
     * that order; a renamed or reordered slot makes it false.
     */
    protected boolean checkNames()
    {
        if(!getPropertyName(0).equals("Key"))
            return false;
        if(!getPropertyName(1).equals("VehicleId"))
            return false;
        if(!getPropertyName(2).equals("VehicleDenotation"))
            return false;
        if(!getPropertyName(3).equals("VehicleClass"))
            return false;
        if(!getPropertyName(4).equals("VOAProfileId"))
            return false;
        if(!getPropertyName(5).equals("VOAProfileDenotation"))
            return false;
        if(!getPropertyName(6).equals("VOAProfileVehicleClass"))
            return false;
        return getPropertyName(7).equals("VOAProfileTrafficMode");
    }

    /**
     * Only the keys are compared, so two rows with equal keys but different vehicle or profile
     * fields are equal; this object's key must be non-null.
     */
    public boolean equals(Object obj)
    {
        if(obj instanceof VOAProfileConfigOutImpl)
            return getKey().equals(((VOAProfileConfigOutImpl)obj).getKey());
        else
            return false;
    }

    public Object clone()
        throws CloneNotSupportedException
    {
        return new VOAProfileConfigOutImpl();
    }

    public String toString()
    {
        // Boolean.getBoolean reads the system property logiwebAPI.toStringDump, and the field dump
        // is built only when it is set to true; otherwise the base class text is returned.
        if(Boolean.getBoolean("logiwebAPI.toStringDump"))
        {
            // 400 is only the starting capacity; the buffer grows if the denotations are longer.
            StringBuffer stringbuffer = new StringBuffer(400);
            stringbuffer.append("/Key=");
            stringbuffer.append(getKey());
            stringbuffer.append("/VehicleId=");
            // The primitive getters are used, so unset values print as 0 or as nothing, for
            // example /VehicleId=0/VehicleDenotation=/VehicleClass=0.
            stringbuffer.append(getVehicleId());
            stringbuffer.append("/VehicleDenotation=");
            stringbuffer.append(getVehicleDenotation());
            stringbuffer.append("/VehicleClass=");
            stringbuffer.append(getVehicleClass());
            stringbuffer.append("/VOAProfileId=");
            stringbuffer.append(getVOAProfileId());
            stringbuffer.append("/VOAProfileDenotation=");
            stringbuffer.append(getVOAProfileDenotation());
            stringbuffer.append("/VOAProfileVehicleClass=");
            stringbuffer.append(getVOAProfileVehicleClass());
            stringbuffer.append("/VOAProfileTrafficMode=");
            stringbuffer.append(getVOAProfileTrafficMode());
            return stringbuffer.toString();
        } else
        {
            return super.toString();
        }
    }
}
