/*
 * Holds one result row of eight positional properties on top of GenericParameter. The constructor
 * fixes each property's name and index, and the getters, setters and checkNames all address
 * properties by those same indexes. Getters turn a missing value into 0 or an empty string. The
 * Obj getters and the is...Set methods expose whether a value is really present. clone hands back
 * a fresh empty instance, and toString prints a field dump only when a system property asks for
 * it.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Implementation of the CompanyLogBookEntryGrantingOut
 *
 */
class CompanyLogBookEntryGrantingOutImpl
    extends GenericParameter
    implements Cloneable, CompanyLogBookEntryGrantingOut
{

    /**
     * Registers exactly eight slots, all starting as null. Indexes 0 to 7 are hard-wired into
     * every accessor and into checkNames, so moving or inserting a property here means renumbering
     * all of them.
     */
    CompanyLogBookEntryGrantingOutImpl()
    {
        // ^^^ init output object
        super("CompanyLogBookEntryGrantingOut",8);
        // +++ Set standard properties!
        // +++ Company
        this.setIntegerProperty(0,"CompanyId",null);
        this.setStringProperty(1,"CompanyAbridgement",null);
        this.setStringProperty(2,"CompanyDenotation",null);
        // +++ Logbook Entry type
        this.setIntegerProperty(3,"LogBookEntryTypeId",null);
        this.setStringProperty(4,"LogBookEntryTypeCode",null);
        this.setStringProperty(5,"LogBookEntryTypeDescription",null);
        // +++ Vehicle
        this.setIntegerProperty(6,"VehicleId",null);
        this.setStringProperty(7,"VehicleDenotation",null);
    }

    // >>>>> doc.Normal Attribute
    // Company's id
    // <<<<<

    public int getCompanyId()
    {
        Integer val;
        val = (Integer)this.getPropertyValue(0);
        // A missing id reads as 0, so an id that was never set cannot be told apart from a stored
        // 0 through this getter; use getCompanyIdObj for that.
        if(val == null)
        {
            return 0;
        }
        return val.intValue();
    }

    /**
     * Returns the stored value without defaulting, so it is null while the company id is unset.
     */
    public Integer getCompanyIdObj()
    {
        return (Integer)this.getPropertyValue(0);
    }

    // >>>>> doc.Normal Attribute
    // Company's abridgement
    // <<<<<

    public String getCompanyAbridgement()
    {
        String val;
        val = (String)this.getPropertyValue(1);
        // An unset string reads as "" rather than null; every String getter in this class applies
        // the same rule.
        if(val == null)
        {
            return "";
        }
        return val;
    }

    // >>>>> doc.Normal Attribute
    // Company's denotation
    // <<<<<

    public String getCompanyDenotation()
    {
        String val;
        val = (String)this.getPropertyValue(2);
        if(val == null)
        {
            return "";
        }
        return val;
    }

    // >>>>> doc.Normal Attribute
    // Logbook entry type reference (null means not set)
    // <<<<<

    public int getLogBookEntryTypeId()
    {
        Integer val;
        val = (Integer)this.getPropertyValue(3);
        if(val == null)
        {
            return 0;
        }
        return val.intValue();
    }

    public Integer getLogBookEntryTypeIdObj()
    {
        return (Integer)this.getPropertyValue(3);
    }

    // >>>>> doc.Null Indicator
    // Output null for logbook entry type reference (means logbook entry type is not set)
    // <<<<<

    public boolean isLogBookEntryTypeIdSet()
    {
        // Checks the same slot 3 that getLogBookEntryTypeId reads. Callers should test this first,
        // because that getter reports 0 both for an unset type and for a real id of 0.
        if(this.getPropertyValue(3) == null)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    // >>>>> doc.Normal Attribute
    // Logbook entry type code
    // <<<<<

    public String getLogBookEntryTypeCode()
    {
        String val;
        val = (String)this.getPropertyValue(4);
        if(val == null)
        {
            return "";
        }
        return val;
    }

    // >>>>> doc.Normal Attribute
    // Logbook entry type description
    // <<<<<

    public String getLogBookEntryTypeDescription()
    {
        String val;
        val = (String)this.getPropertyValue(5);
        if(val == null)
        {
            return "";
        }
        return val;
    }

    // >>>>> doc.Normal Attribute
    // Vehicle reference (null means not set)
    // <<<<<

    public int getVehicleId()
    {
        Integer val;
        val = (Integer)this.getPropertyValue(6);
        if(val == null)
        {
            return 0;
        }
        return val.intValue();
    }

    public Integer getVehicleIdObj()
    {
        return (Integer)this.getPropertyValue(6);
    }

    // >>>>> doc.Null Indicator
    // Output null for vehicle reference (means vehicle is not set)
    // <<<<<

    public boolean isVehicleIdSet()
    {
        // Works like isLogBookEntryTypeIdSet, but on slot 6, the vehicle id.
        if(this.getPropertyValue(6) == null)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    // >>>>> doc.Normal Attribute
    // vehicle denotation
    // <<<<<

    public String getVehicleDenotation()
    {
        String val;
        val = (String)this.getPropertyValue(7);
        if(val == null)
        {
            return "";
        }
        return val;
    }

    /**
     * The Integer overload accepts null, which clears the slot. After setCompanyId(null),
     * getCompanyId returns 0 and getCompanyIdObj returns null.
     */
    public void setCompanyId(Integer Value)
    {
        this.changeProperty(0,Value);
    }

    /**
     * The int overload boxes its argument, so after this call the slot always holds a non-null
     * value.
     */
    public void setCompanyId(int Value)
    {
        this.changeProperty(0,new Integer(Value));
    }

    public void setCompanyAbridgement(String Value)
    {
        this.changeProperty(1,Value);
    }

    public void setCompanyDenotation(String Value)
    {
        this.changeProperty(2,Value);
    }

    /**
     * Passing null here marks the entry type as unset, so isLogBookEntryTypeIdSet then returns
     * false.
     */
    public void setLogBookEntryTypeId(Integer Value)
    {
        this.changeProperty(3,Value);
    }

    public void setLogBookEntryTypeId(int Value)
    {
        this.changeProperty(3,new Integer(Value));
    }

    public void setLogBookEntryTypeCode(String Value)
    {
        this.changeProperty(4,Value);
    }

    public void setLogBookEntryTypeDescription(String Value)
    {
        this.changeProperty(5,Value);
    }

    /**
     * Passing null here marks the vehicle as unset, so isVehicleIdSet then returns false.
     */
    public void setVehicleId(Integer Value)
    {
        this.changeProperty(6,Value);
    }

    public void setVehicleId(int Value)
    {
        this.changeProperty(6,new Integer(Value));
    }

    public void setVehicleDenotation(String Value)
    {
        this.changeProperty(7,Value);
    }

    /**
     * Compares the name held at each index with the name the accessors expect, and returns false
     * at the first mismatch. For example, if slot 3 held "VehicleId", this returns false at index
     * 3.
     */
    protected boolean checkNames()
    {
        if(!this.getPropertyName(0).equals("CompanyId"))
        {
            return false;
        }
        if(!this.getPropertyName(1).equals("CompanyAbridgement"))
        {
            return false;
        }
        if(!this.getPropertyName(2).equals("CompanyDenotation"))
        {
            return false;
        }
        if(!this.getPropertyName(3).equals("LogBookEntryTypeId"))
        {
            return false;
        }
        if(!this.getPropertyName(4).equals("LogBookEntryTypeCode"))
        {
            return false;
        }
        if(!this.getPropertyName(5).equals("LogBookEntryTypeDescription"))
        {
            return false;
        }
        if(!this.getPropertyName(6).equals("VehicleId"))
        {
            return false;
        }
        if(!this.getPropertyName(7).equals("VehicleDenotation"))
        {
            return false;
        }
        return true;
    }

    /**
     * No property values are carried over. A clone of a row with CompanyId 7 reports
     * getCompanyId() == 0 and isVehicleIdSet() == false.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        // ^^^ do not copy, but create a new empty object
        CompanyLogBookEntryGrantingOut NewCompanyLogBookEntryGrantingOut1 = new CompanyLogBookEntryGrantingOutImpl();
        return NewCompanyLogBookEntryGrantingOut1;
    }

    public String toString()
    {
        // Boolean.getBoolean is true only when the system property logiwebAPI.toStringDump equals
        // "true", ignoring case; any other value, or no value, falls through to the superclass.
        if(Boolean.getBoolean("logiwebAPI.toStringDump"))
        {
            // 400 is only the starting capacity, and the buffer grows as needed for long
            // denotations.
            StringBuffer buf = new StringBuffer(400);
            buf.append("/CompanyId=");
            // The dump goes through the defaulting getters, so unset fields show as 0 or empty,
            // for example "/VehicleId=0/VehicleDenotation=".
            buf.append(this.getCompanyId());
            buf.append("/CompanyAbridgement=");
            buf.append(this.getCompanyAbridgement());
            buf.append("/CompanyDenotation=");
            buf.append(this.getCompanyDenotation());
            buf.append("/LogBookEntryTypeId=");
            buf.append(this.getLogBookEntryTypeId());
            buf.append("/LogBookEntryTypeCode=");
            buf.append(this.getLogBookEntryTypeCode());
            buf.append("/LogBookEntryTypeDescription=");
            buf.append(this.getLogBookEntryTypeDescription());
            buf.append("/VehicleId=");
            buf.append(this.getVehicleId());
            buf.append("/VehicleDenotation=");
            buf.append(this.getVehicleDenotation());
            return buf.toString();
        }
        return super.toString();
    }

}
