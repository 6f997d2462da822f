/*
 * Holds one automatic report configuration as sixteen indexed, named slots kept by the inherited
 * parameter base. The constructor registers each slot's index, name and value type, and every
 * getter and setter reaches its field only through that same index. Getters with primitive or
 * String results turn an unset (null) slot into 0, false or an empty string. The matching Obj
 * getters return the raw value, so callers can tell an unset slot from a stored zero or false.
 * Equality rests on the Key slot alone, and toString either dumps every field or returns just the
 * name, depending on a system property.
 */
package com.zenriro.logiweb.api.autoreport;

import com.zenriro.logiweb.api.common.IntegerWrapper;
import com.zenriro.logiweb.api.common.StringWrapper;

import java.util.Date;

/** 
 * Parameter that has ReportConfigurationOut parameter type.
 */ 
class ReportConfigurationOutImpl extends com.zenriro.logiweb.api_internal.main.GenericParameter 
                                 implements Cloneable, ReportConfigurationOut { 
 
    ReportConfigurationOutImpl() { 
        // The count 16 must match the slots registered below, indices 0 to 15. Every accessor,
        // checkNames and toString hard-code these indices, so a new field needs a raised count and
        // a new index, and any renumbering must be mirrored in all of them.
        super("ReportConfigurationOut", 16); 
 
        // Key and ReportingInterval (slot 15) are nested parameter objects, and the three filter
        // slots and Receivers hold wrapper arrays. Every slot starts out null.
        setGPProperty(0, "Key", null, ReportConfigurationKey.class); 
        setStringProperty(1, "Name", null); 
        setDateProperty(2, "LastUpdate", null); 
        setIntegerProperty(3, "Type", null); 
        setIntegerProperty(4, "Format", null); 
        setGPArrayProperty(5, "FilterByVehicleGroup", null, IntegerWrapper[].class); 
        setGPArrayProperty(6, "FilterByVehicle", null, IntegerWrapper[].class); 
        setGPArrayProperty(7, "FilterByDriver", null, IntegerWrapper[].class); 
        setBooleanProperty(8, "AllDrivers", null); 
        setBooleanProperty(9, "OverallDrivers", null); 
        setIntegerProperty(10, "EvalPeriodType", null); 
        setIntegerProperty(11, "EvalPeriodDays", null); 
        setGPArrayProperty(12, "Receivers", null, StringWrapper[].class); 
        setStringProperty(13, "Language", null); 
        setBooleanProperty(14, "Active", null); 
        setGPProperty(15, "ReportingInterval", null, ReportingIntervalOut.class); 
    } 
    
    
    /**
     * Returns the raw slot value, which is null until a key is stored; equals calls equals on this
     * result, so it needs a key.
     */
    public ReportConfigurationKey getKey() { 
        return (com.zenriro.logiweb.api.autoreport.ReportConfigurationKey) 
                        getPropertyValue(0); 
    }
 
    public String getName() { 
        // An unset name reads as an empty string, so callers never get null here, including
        // toString's short form.
        String res = (String) getPropertyValue(1); 
        if (res == null) { 
            return ""; 
        } 
        return res; 
    }
 
    public Date getLastUpdate() { 
        return (Date) getPropertyValue(2); 
    }
 
    public int getType() { 
        // Unset reads as 0, which cannot be told apart from a stored 0; getTypeObj returns null in
        // that case instead.
        Integer res = (Integer) getPropertyValue(3); 
        if (res == null) { 
            return 0; 
        } 
        return res.intValue(); 
    }
 
    public Integer getTypeObj() { 
        return (Integer) getPropertyValue(3); 
    }
 
    public int getFormat() { 
        Integer res = (Integer) getPropertyValue(4); 
        if (res == null) { 
            return 0; 
        } 
        return res.intValue(); 
    }
 
    public Integer getFormatObj() { 
        return (Integer) getPropertyValue(4); 
    }
 
    public IntegerWrapper[] getFilterByVehicleGroup() { 
        // Returns the stored array as is, or null when unset. The double cast has the same effect
        // as one.
        return (com.zenriro.logiweb.api.common.IntegerWrapper[]) 
                       (com.zenriro.logiweb.api.common.IntegerWrapper[]) 
                       getPropertyValue(5); 
    }
 
    public IntegerWrapper[] getFilterByVehicle() { 
        return (com.zenriro.logiweb.api.common.IntegerWrapper[]) 
                       (com.zenriro.logiweb.api.common.IntegerWrapper[]) 
                       getPropertyValue(6); 
    }
 
    public IntegerWrapper[] getFilterByDriver() { 
        return (com.zenriro.logiweb.api.common.IntegerWrapper[]) 
                       (com.zenriro.logiweb.api.common.IntegerWrapper[]) 
                       getPropertyValue(7); 
    }
 
    public Boolean getAllDriversObj() { 
        return (Boolean) getPropertyValue(8); 
    }
 
    public boolean isAllDrivers() { 
        // Unset reads as false; getAllDriversObj returns null in that case instead.
        Boolean res = (Boolean) getPropertyValue(8); 
        if (res == null) { 
            return false; 
        } 
        return res.booleanValue(); 
    }
 
    public Boolean getOverallDriversObj() { 
        return (Boolean) getPropertyValue(9); 
    }
 
    public boolean isOverallDrivers() { 
        Boolean res = (Boolean) getPropertyValue(9); 
        if (res == null) { 
            return false; 
        } 
        return res.booleanValue(); 
    }
 
    public int getEvalPeriodType() { 
        // Same pattern as getType: null maps to 0 here, while getEvalPeriodTypeObj keeps the null.
        Integer res = (Integer) getPropertyValue(10); 
        if (res == null) { 
            return 0; 
        } 
        return res.intValue(); 
    }
 
    public Integer getEvalPeriodTypeObj() { 
        return (Integer) getPropertyValue(10); 
    }
 
    public int getEvalPeriodDays() { 
        Integer res = (Integer) getPropertyValue(11); 
        if (res == null) { 
            return 0; 
        } 
        return res.intValue(); 
    }
 
    public Integer getEvalPeriodDaysObj() { 
        return (Integer) getPropertyValue(11); 
    }
 
    public StringWrapper[] getReceivers() { 
        return (com.zenriro.logiweb.api.common.StringWrapper[]) 
                       (com.zenriro.logiweb.api.common.StringWrapper[]) 
                       getPropertyValue(12); 
    }
 
    public String getLanguage() { 
        // Like getName, an unset language comes back as an empty string rather than null.
        String res = (String) getPropertyValue(13); 
        if (res == null) { 
            return ""; 
        } 
        return res; 
    }
 
    public Boolean getActiveObj() { 
        return (Boolean) getPropertyValue(14); 
    }
 
    public boolean isActive() { 
        Boolean res = (Boolean) getPropertyValue(14); 
        if (res == null) { 
            return false; 
        } 
        return res.booleanValue(); 
    }
 
    public ReportingIntervalOut getReportingInterval() { 
        return (com.zenriro.logiweb.api.autoreport.ReportingIntervalOut) 
                        getPropertyValue(15); 
    }
 
    public void setKey(ReportConfigurationKey value) { 
        changeProperty(0, value); 
    }
 
    public void setName(String value) { 
        changeProperty(1, value); 
    }
 
    public void setLastUpdate(Date value) { 
        changeProperty(2, value); 
    }
 
    /**
     * The Integer overload lets a caller pass null, while the int overload below always stores a
     * concrete number.
     */
    public void setType(Integer value) { 
        changeProperty(3, value); 
    }
 
    public void setType(int value) { 
        // Boxing puts an Integer into slot 3, the type getType and getTypeObj cast to. A value of
        // another type there would make those casts throw ClassCastException.
        changeProperty(3, new Integer(value)); 
    }
 
    public void setFormat(Integer value) { 
        changeProperty(4, value); 
    }
 
    public void setFormat(int value) { 
        changeProperty(4, new Integer(value)); 
    }
 
    public void setFilterByVehicleGroup(IntegerWrapper[] value) { 
        changeProperty(5, value); 
    }
 
    public void setFilterByVehicle(IntegerWrapper[] value) { 
        changeProperty(6, value); 
    }
 
    public void setFilterByDriver(IntegerWrapper[] value) { 
        changeProperty(7, value); 
    }
 
    public void setAllDrivers(Boolean value) { 
        changeProperty(8, value); 
    }
 
    public void setOverallDrivers(Boolean value) { 
        changeProperty(9, value); 
    }
 
    public void setEvalPeriodType(Integer value) { 
        changeProperty(10, value); 
    }
 
    public void setEvalPeriodType(int value) { 
        changeProperty(10, new Integer(value)); 
    }
 
    public void setEvalPeriodDays(Integer value) { 
        changeProperty(11, value); 
    }
 
    public void setEvalPeriodDays(int value) { 
        changeProperty(11, new Integer(value)); 
    }
 
    public void setReceivers(StringWrapper[] value) { 
        changeProperty(12, value); 
    }
 
    public void setLanguage(String value) { 
        changeProperty(13, value); 
    }
 
    public void setActive(Boolean value) { 
        changeProperty(14, value); 
    }
 
    public void setReportingInterval(ReportingIntervalOut value) { 
        changeProperty(15, value); 
    }
 
    protected boolean checkNames() { 
 
        // Compares each slot's registered name with the name the constructor gives it, in index
        // order, and returns false at the first mismatch. For example, if slot 3 held Format, the
        // check would stop there and report false.
        if (!getPropertyName(0).equals("Key")) return false; 
        if (!getPropertyName(1).equals("Name")) return false; 
        if (!getPropertyName(2).equals("LastUpdate")) return false; 
        if (!getPropertyName(3).equals("Type")) return false; 
        if (!getPropertyName(4).equals("Format")) return false; 
        if (!getPropertyName(5).equals("FilterByVehicleGroup")) return false; 
        if (!getPropertyName(6).equals("FilterByVehicle")) return false; 
        if (!getPropertyName(7).equals("FilterByDriver")) return false; 
        if (!getPropertyName(8).equals("AllDrivers")) return false; 
        if (!getPropertyName(9).equals("OverallDrivers")) return false; 
        if (!getPropertyName(10).equals("EvalPeriodType")) return false; 
        if (!getPropertyName(11).equals("EvalPeriodDays")) return false; 
        if (!getPropertyName(12).equals("Receivers")) return false; 
        if (!getPropertyName(13).equals("Language")) return false; 
        if (!getPropertyName(14).equals("Active")) return false; 
        if (!getPropertyName(15).equals("ReportingInterval")) return false; 
        return true; 
    }
 
    public boolean equals(Object obj) { 
        // Two configurations are equal when their keys are equal, whatever their other fields
        // hold. Any argument that is not a ReportConfigurationOutImpl, null included, gives false.
        // A null key on this object makes getKey().equals throw NullPointerException.
        if (obj instanceof ReportConfigurationOutImpl) { 
            return getKey().equals(((ReportConfigurationOutImpl) obj).getKey()); 
        } 
        return false; 
    }
 
    public Object clone() throws CloneNotSupportedException { 
        return new com.zenriro.logiweb.api.autoreport.ReportConfigurationOutImpl(); 
    }
 
    public String toString() { 
        // Boolean.getBoolean is true only when the system property logiwebAPI.toStringDump holds
        // the text true, in any letter case; otherwise the short form is returned.
        if (Boolean.getBoolean("logiwebAPI.toStringDump")) { 
 
            // 800 is only the starting capacity; the StringBuffer grows if the dump is longer.
            StringBuffer buffer = new StringBuffer(800); 
 
            buffer.append("/Key="); 
            buffer.append(getKey()); 
            buffer.append("/Name="); 
            buffer.append(getName()); 
            buffer.append("/LastUpdate="); 
            buffer.append(getLastUpdate()); 
            buffer.append("/Type="); 
            buffer.append(getType()); 
            buffer.append("/Format="); 
            buffer.append(getFormat()); 
            // Each array element becomes its own indexed entry, and the array must be non-null
            // here or reading its length throws NullPointerException. With two groups a and b the
            // output is /FilterByVehicleGroup[0]=a/FilterByVehicleGroup[1]=b, then the slash
            // below. The next field then begins after a double slash.
            for (int i = 0; i < getFilterByVehicleGroup().length; i++) { 
                buffer.append("/FilterByVehicleGroup["); 
                buffer.append(i); 
                buffer.append("]="); 
                buffer.append(getFilterByVehicleGroup()[i]); 
            } 
            buffer.append("/"); 
            for (int i = 0; i < getFilterByVehicle().length; i++) { 
                buffer.append("/FilterByVehicle["); 
                buffer.append(i); 
                buffer.append("]="); 
                buffer.append(getFilterByVehicle()[i]); 
            } 
            buffer.append("/"); 
            for (int i = 0; i < getFilterByDriver().length; i++) { 
                buffer.append("/FilterByDriver["); 
                buffer.append(i); 
                buffer.append("]="); 
                buffer.append(getFilterByDriver()[i]); 
            } 
            buffer.append("/"); 
            // Boolean and int fields go through the primitive getters, so unset values print as
            // false or 0, not null.
            buffer.append("/AllDrivers="); 
            buffer.append(isAllDrivers()); 
            buffer.append("/OverallDrivers="); 
            buffer.append(isOverallDrivers()); 
            buffer.append("/EvalPeriodType="); 
            buffer.append(getEvalPeriodType()); 
            buffer.append("/EvalPeriodDays="); 
            buffer.append(getEvalPeriodDays()); 
            // Receivers follows the same rule as the filters: a non-null array is required, and
            // each entry is printed with its index.
            for (int i = 0; i < getReceivers().length; i++) { 
                buffer.append("/Receivers["); 
                buffer.append(i); 
                buffer.append("]="); 
                buffer.append(getReceivers()[i]); 
            } 
            buffer.append("/"); 
            buffer.append("/Language="); 
            buffer.append(getLanguage()); 
            buffer.append("/Active="); 
            buffer.append(isActive()); 
            buffer.append("/ReportingInterval="); 
            // A null interval appends the text null. A ReportingIntervalOutImpl appends its own
            // toString, which obeys the same system property.
            buffer.append(getReportingInterval()); 
 
            return buffer.toString(); 
        } else { 
            // Short form: just the name, or an empty string when no name is set.
            return getName(); 
        } 
    } 
 }
