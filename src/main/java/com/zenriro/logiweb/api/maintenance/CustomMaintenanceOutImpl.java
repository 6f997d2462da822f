/*
 * Holds one custom maintenance record in 23 indexed property slots on the GenericParameter base.
 * The constructor declares each slot's index, name and type with a null value. Getters read a slot
 * by index, and setters pass a value to changeProperty at that same index. The constructor,
 * getters, setters, checkNames and the toString dump all hard-code the same index-to-name table,
 * so adding or moving a property means changing all five in step. Two records compare equal by key
 * alone.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

/**
 * Package-private, so code outside this package reaches it only through the CustomMaintenanceOut
 * interface it implements.
 */
class CustomMaintenanceOutImpl
    extends GenericParameter
    implements Cloneable, CustomMaintenanceOut
{

    CustomMaintenanceOutImpl()
    {
        // The count 23 covers indices 0 through 22 declared below, and it must grow with any
        // property added.
        super("CustomMaintenanceOut", 23);

        // Slot 0 holds the record's key as a nested parameter typed MaintenanceKey. Both equals
        // and the toString dump depend on it.
        setGPProperty(
            0, "Key", 
            null, MaintenanceKey.class);

        setIntegerProperty(
            1, "VehicleId", 
            null);

        setStringProperty(
            2, "Title", 
            null);

        setIntegerProperty(
            3, "Type", 
            null);

        setBooleanProperty(
            4, "IsRecurrence", 
            null);

        setBooleanProperty(
            5, "Done", 
            null);

        // Slots 6 to 8 hold the date-based recurrence: a begin Date, an end Date and an integer
        // interval named in seconds.
        setDateProperty(
            6, "RecBeginDate", 
            null);

        setDateProperty(
            7, "RecEndDate", 
            null);

        setIntegerProperty(
            8, "RecIntervalSeconds", 
            null);

        // SoonDate, DueDate and OverdueDate (slots 9 to 11) are declared as strings, unlike the
        // Date-typed slots 6, 7 and 21. Their getters therefore return text and default to an
        // empty string.
        setStringProperty(
            9, "SoonDate", 
            null);

        setStringProperty(
            10, "DueDate", 
            null);

        setStringProperty(
            11, "OverdueDate", 
            null);

        // Slots 12 to 17 are the Km counterparts of the date slots. All are integers that the
        // primitive getters report as 0 when unset.
        setIntegerProperty(
            12, "RecBeginKm", 
            null);

        setIntegerProperty(
            13, "RecEndKm", 
            null);

        setIntegerProperty(
            14, "RecIntervalKm", 
            null);

        setIntegerProperty(
            15, "SoonKm", 
            null);

        setIntegerProperty(
            16, "DueKm", 
            null);

        setIntegerProperty(
            17, "OverdueKm", 
            null);

        setStringProperty(
            18, "DueOther", 
            null);

        setIntegerProperty(
            19, "CompanyId", 
            null);

        // Slots 20 to 22 record completion: a comment string, a Date and an integer Km reading.
        setStringProperty(
            20, "DoneComment", 
            null);

        setDateProperty(
            21, "DoneDate", 
            null);

        setIntegerProperty(
            22, "DoneKm", 
            null);
    }

    /**
     * Has no default, so it returns null while slot 0 is unset, unlike the primitive getters.
     */
    public MaintenanceKey getKey()
    {
        return (MaintenanceKey)getPropertyValue(0);
    }

    /**
     * Maps an unset slot to 0, so a stored 0 and no value look the same. Use getVehicleIdObj when
     * the difference matters.
     */
    public int getVehicleId()
    {
        Integer val = (Integer)getPropertyValue(1);
        if(val == null)
            return 0;
        else
            return val.intValue();
    }

    /**
     * Returns the raw slot, which is null when unset.
     */
    public Integer getVehicleIdObj()
    {
        return (Integer)getPropertyValue(1);
    }

    /**
     * An unset title comes back as an empty string, never null.
     */
    public String getTitle()
    {
        String result = (String)getPropertyValue(2);
        if(result == null)
            return "";
        else
            return result;
    }

    public int getType()
    {
        Integer val = (Integer)getPropertyValue(3);
        if(val == null)
            return 0;
        else
            return val.intValue();
    }

    public Integer getTypeObj()
    {
        return (Integer)getPropertyValue(3);
    }

    public Boolean getIsRecurrenceObj()
    {
        return (Boolean)getPropertyValue(4);
    }

    /**
     * Null maps to false, so an unset flag and an explicit false look the same; getIsRecurrenceObj
     * keeps the difference.
     */
    public boolean isIsRecurrence()
    {
        Boolean val = (Boolean)getPropertyValue(4);
        if(val == null)
            return false;
        else
            return val.booleanValue();
    }

    public Boolean getDoneObj()
    {
        return (Boolean)getPropertyValue(5);
    }

    public boolean isDone()
    {
        Boolean val = (Boolean)getPropertyValue(5);
        if(val == null)
            return false;
        else
            return val.booleanValue();
    }

    /**
     * Date slots have no default, so an unset value is returned as null.
     */
    public Date getRecBeginDate()
    {
        return (Date)getPropertyValue(6);
    }

    public Date getRecEndDate()
    {
        return (Date)getPropertyValue(7);
    }

    public int getRecIntervalSeconds()
    {
        Integer val = (Integer)getPropertyValue(8);
        if(val == null)
            return 0;
        else
            return val.intValue();
    }

    public Integer getRecIntervalSecondsObj()
    {
        return (Integer)getPropertyValue(8);
    }

    public String getSoonDate()
    {
        String result = (String)getPropertyValue(9);
        if(result == null)
            return "";
        else
            return result;
    }

    public String getDueDate()
    {
        String result = (String)getPropertyValue(10);
        if(result == null)
            return "";
        else
            return result;
    }

    public String getOverdueDate()
    {
        String result = (String)getPropertyValue(11);
        if(result == null)
            return "";
        else
            return result;
    }

    public int getRecBeginKm()
    {
        Integer val = (Integer)getPropertyValue(12);
        if(val == null)
            return 0;
        else
            return val.intValue();
    }

    public Integer getRecBeginKmObj()
    {
        return (Integer)getPropertyValue(12);
    }

    public int getRecEndKm()
    {
        Integer val = (Integer)getPropertyValue(13);
        if(val == null)
            return 0;
        else
            return val.intValue();
    }

    public Integer getRecEndKmObj()
    {
        return (Integer)getPropertyValue(13);
    }

    public int getRecIntervalKm()
    {
        Integer val = (Integer)getPropertyValue(14);
        if(val == null)
            return 0;
        else
            return val.intValue();
    }

    public Integer getRecIntervalKmObj()
    {
        return (Integer)getPropertyValue(14);
    }

    public int getSoonKm()
    {
        Integer val = (Integer)getPropertyValue(15);
        if(val == null)
            return 0;
        else
            return val.intValue();
    }

    public Integer getSoonKmObj()
    {
        return (Integer)getPropertyValue(15);
    }

    public int getDueKm()
    {
        Integer val = (Integer)getPropertyValue(16);
        if(val == null)
            return 0;
        else
            return val.intValue();
    }

    public Integer getDueKmObj()
    {
        return (Integer)getPropertyValue(16);
    }

    public int getOverdueKm()
    {
        Integer val = (Integer)getPropertyValue(17);
        if(val == null)
            return 0;
        else
            return val.intValue();
    }

    public Integer getOverdueKmObj()
    {
        return (Integer)getPropertyValue(17);
    }

    public String getDueOther()
    {
        String result = (String)getPropertyValue(18);
        if(result == null)
            return "";
        else
            return result;
    }

    public int getCompanyId()
    {
        Integer val = (Integer)getPropertyValue(19);
        if(val == null)
            return 0;
        else
            return val.intValue();
    }

    public Integer getCompanyIdObj()
    {
        return (Integer)getPropertyValue(19);
    }

    public String getDoneComment()
    {
        String result = (String)getPropertyValue(20);
        if(result == null)
            return "";
        else
            return result;
    }

    public Date getDoneDate()
    {
        return (Date)getPropertyValue(21);
    }

    public int getDoneKm()
    {
        Integer val = (Integer)getPropertyValue(22);
        if(val == null)
            return 0;
        else
            return val.intValue();
    }

    public Integer getDoneKmObj()
    {
        return (Integer)getPropertyValue(22);
    }


    /**
     * Setters hand the value to changeProperty at the index the matching getter reads. The Integer
     * overloads accept null, which the int getters then report as 0.
     */
    public void setKey(MaintenanceKey val)
    {
        changeProperty(0, val);
    }

    public void setVehicleId(Integer val)
    {
        changeProperty(1, val);
    }

    /**
     * The int overload boxes the value, so it always stores a number and never null.
     */
    public void setVehicleId(int val)
    {
        changeProperty(1, new Integer(val));
    }

    public void setTitle(String val)
    {
        changeProperty(2, val);
    }

    public void setType(Integer val)
    {
        changeProperty(3, val);
    }

    public void setType(int val)
    {
        changeProperty(3, new Integer(val));
    }

    /**
     * IsRecurrence and Done have only Boolean setters, so callers pass a boxed value or null.
     */
    public void setIsRecurrence(Boolean val)
    {
        changeProperty(4, val);
    }

    public void setDone(Boolean val)
    {
        changeProperty(5, val);
    }

    public void setRecBeginDate(Date val)
    {
        changeProperty(6, val);
    }

    public void setRecEndDate(Date val)
    {
        changeProperty(7, val);
    }

    public void setRecIntervalSeconds(Integer val)
    {
        changeProperty(8, val);
    }

    public void setRecIntervalSeconds(int val)
    {
        changeProperty(8, new Integer(val));
    }

    public void setSoonDate(String val)
    {
        changeProperty(9, val);
    }

    public void setDueDate(String val)
    {
        changeProperty(10, val);
    }

    public void setOverdueDate(String val)
    {
        changeProperty(11, val);
    }

    public void setRecBeginKm(Integer val)
    {
        changeProperty(12, val);
    }

    public void setRecBeginKm(int val)
    {
        changeProperty(12, new Integer(val));
    }

    public void setRecEndKm(Integer val)
    {
        changeProperty(13, val);
    }

    public void setRecEndKm(int val)
    {
        changeProperty(13, new Integer(val));
    }

    public void setRecIntervalKm(Integer val)
    {
        changeProperty(14, val);
    }

    public void setRecIntervalKm(int val)
    {
        changeProperty(14, new Integer(val));
    }

    public void setSoonKm(Integer val)
    {
        changeProperty(15, val);
    }

    public void setSoonKm(int val)
    {
        changeProperty(15, new Integer(val));
    }

    public void setDueKm(Integer val)
    {
        changeProperty(16, val);
    }

    public void setDueKm(int val)
    {
        changeProperty(16, new Integer(val));
    }

    public void setOverdueKm(Integer val)
    {
        changeProperty(17, val);
    }

    public void setOverdueKm(int val)
    {
        changeProperty(17, new Integer(val));
    }

    public void setDueOther(String val)
    {
        changeProperty(18, val);
    }

    public void setCompanyId(Integer val)
    {
        changeProperty(19, val);
    }

    public void setCompanyId(int val)
    {
        changeProperty(19, new Integer(val));
    }

    public void setDoneComment(String val)
    {
        changeProperty(20, val);
    }

    public void setDoneDate(Date val)
    {
        changeProperty(21, val);
    }

    public void setDoneKm(Integer val)
    {
        changeProperty(22, val);
    }

    public void setDoneKm(int val)
    {
        changeProperty(22, new Integer(val));
    }


    /**
     * Confirms that each slot 0 to 22 still carries the name the constructor gave it, returning
     * false at the first mismatch. The names here must follow the constructor's order exactly.
     */
    protected boolean checkNames()
    {

        if(!getPropertyName(0).equals("Key"))
            return false;
        if(!getPropertyName(1).equals("VehicleId"))
            return false;
        if(!getPropertyName(2).equals("Title"))
            return false;
        if(!getPropertyName(3).equals("Type"))
            return false;
        if(!getPropertyName(4).equals("IsRecurrence"))
            return false;
        if(!getPropertyName(5).equals("Done"))
            return false;
        if(!getPropertyName(6).equals("RecBeginDate"))
            return false;
        if(!getPropertyName(7).equals("RecEndDate"))
            return false;
        if(!getPropertyName(8).equals("RecIntervalSeconds"))
            return false;
        if(!getPropertyName(9).equals("SoonDate"))
            return false;
        if(!getPropertyName(10).equals("DueDate"))
            return false;
        if(!getPropertyName(11).equals("OverdueDate"))
            return false;
        if(!getPropertyName(12).equals("RecBeginKm"))
            return false;
        if(!getPropertyName(13).equals("RecEndKm"))
            return false;
        if(!getPropertyName(14).equals("RecIntervalKm"))
            return false;
        if(!getPropertyName(15).equals("SoonKm"))
            return false;
        if(!getPropertyName(16).equals("DueKm"))
            return false;
        if(!getPropertyName(17).equals("OverdueKm"))
            return false;
        if(!getPropertyName(18).equals("DueOther"))
            return false;
        if(!getPropertyName(19).equals("CompanyId"))
            return false;
        if(!getPropertyName(20).equals("DoneComment"))
            return false;
        if(!getPropertyName(21).equals("DoneDate"))
            return false;
        if(!getPropertyName(22).equals("DoneKm"))
            return false;
        return true;
    }

    /**
     * Two records are equal when their keys are equal, and every other slot is ignored. This
     * object's key must be set, because a null key makes getKey().equals throw
     * NullPointerException. A null or differently typed argument returns false.
     */
    public boolean equals(Object o)
    {
        if(o instanceof CustomMaintenanceOutImpl)
        {
            return getKey().equals(((CustomMaintenanceOutImpl)o).getKey());
        } else
        {
            return false;
        }
    }

    /**
     * Builds a new instance through the constructor, so every slot of the result is null and none
     * of this object's values are carried over. It never throws the declared exception.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        return new CustomMaintenanceOutImpl();
    }

    public String toString()
    {
        // Boolean.getBoolean is true only when the system property logiwebAPI.toStringDump equals
        // "true", ignoring case. Otherwise the base class text is returned.
        if(Boolean.getBoolean("logiwebAPI.toStringDump"))
        {
            // 1150 is only the starting capacity, and the buffer grows if the dump runs longer.
            StringBuffer result = new StringBuffer(1150);

            // Each field is written as /Name=value through the defaulting getters. Unset numbers
            // show 0, unset text is empty, and an unset key or date prints null, e.g.
            // /Key=null/VehicleId=0/Title=/Type=0.
            result.append("/Key=");
            
            result.append(getKey());

            result.append("/VehicleId=");
            
            result.append(getVehicleId());

            result.append("/Title=");
            
            result.append(getTitle());

            result.append("/Type=");
            
            result.append(getType());

            result.append("/IsRecurrence=");
            
            result.append(isIsRecurrence());

            result.append("/Done=");
            
            result.append(isDone());

            result.append("/RecBeginDate=");
            
            result.append(getRecBeginDate());

            result.append("/RecEndDate=");
            
            result.append(getRecEndDate());

            result.append("/RecIntervalSeconds=");
            
            result.append(getRecIntervalSeconds());

            result.append("/SoonDate=");
            
            result.append(getSoonDate());

            result.append("/DueDate=");
            
            result.append(getDueDate());

            result.append("/OverdueDate=");
            
            result.append(getOverdueDate());

            result.append("/RecBeginKm=");
            
            result.append(getRecBeginKm());

            result.append("/RecEndKm=");
            
            result.append(getRecEndKm());

            result.append("/RecIntervalKm=");
            
            result.append(getRecIntervalKm());

            result.append("/SoonKm=");
            
            result.append(getSoonKm());

            result.append("/DueKm=");
            
            result.append(getDueKm());

            result.append("/OverdueKm=");
            
            result.append(getOverdueKm());

            result.append("/DueOther=");
            
            result.append(getDueOther());

            result.append("/CompanyId=");
            
            result.append(getCompanyId());

            result.append("/DoneComment=");
            
            result.append(getDoneComment());

            result.append("/DoneDate=");
            
            result.append(getDoneDate());

            result.append("/DoneKm=");
            
            result.append(getDoneKm());
            return result.toString();
        } else
        {
            return super.toString();
        }
    }
}
