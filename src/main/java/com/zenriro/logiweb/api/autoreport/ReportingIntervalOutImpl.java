/*
 * Carries one reporting interval as nine integer slots, indices 0 to 8, registered by the
 * constructor. The slots are read and written by fixed index through the inherited parameter base.
 * Each field has an int getter that reports an unset slot as 0, an Obj getter that returns the raw
 * Integer or null, and setters taking either Integer or int. checkNames confirms the registered
 * names still sit at their expected indices. toString dumps all nine fields only when a system
 * property asks for it.
 */
package com.zenriro.logiweb.api.autoreport;

/** 
 * Parameter that has ReportingIntervalOut parameter type.
 */ 
class ReportingIntervalOutImpl extends com.zenriro.logiweb.api_internal.main.GenericParameter 
                                      implements Cloneable, ReportingIntervalOut { 
 
    ReportingIntervalOutImpl() { 
        // The count 9 must equal the number of slots registered below. Every accessor, checkNames
        // and toString reach fields by these hard-coded indices, so a change here has to be
        // mirrored in all of them.
        super("ReportingIntervalOut", 9); 
 
        setIntegerProperty(0, "IntervalType", null); 
        setIntegerProperty(1, "DayInterval", null); 
        setIntegerProperty(2, "WeekInterval", null); 
        setIntegerProperty(3, "MonthInterval", null); 
        setIntegerProperty(4, "YearInterval", null); 
        setIntegerProperty(5, "DaysOfWeek", null); 
        setIntegerProperty(6, "DayOfMonth", null); 
        setIntegerProperty(7, "WeekNumber", null); 
        setIntegerProperty(8, "MonthOfYear", null); 
    } 
    
    
    public int getIntervalType() { 
        // Unset reads as 0, the same as a stored 0; getIntervalTypeObj keeps the difference by
        // returning null.
        Integer res = (Integer) getPropertyValue(0); 
        if (res == null) { 
            return 0; 
        } 
        return res.intValue(); 
    }
 
    /**
     * Returns whatever slot 0 holds, null included, so callers can detect that no interval type
     * was set.
     */
    public Integer getIntervalTypeObj() { 
        return (Integer) getPropertyValue(0); 
    }
 
    public int getDayInterval() { 
        Integer res = (Integer) getPropertyValue(1); 
        if (res == null) { 
            return 0; 
        } 
        return res.intValue(); 
    }
 
    public Integer getDayIntervalObj() { 
        return (Integer) getPropertyValue(1); 
    }
 
    public int getWeekInterval() { 
        Integer res = (Integer) getPropertyValue(2); 
        if (res == null) { 
            return 0; 
        } 
        return res.intValue(); 
    }
 
    public Integer getWeekIntervalObj() { 
        return (Integer) getPropertyValue(2); 
    }
 
    public int getMonthInterval() { 
        Integer res = (Integer) getPropertyValue(3); 
        if (res == null) { 
            return 0; 
        } 
        return res.intValue(); 
    }
 
    public Integer getMonthIntervalObj() { 
        return (Integer) getPropertyValue(3); 
    }
 
    public int getYearInterval() { 
        Integer res = (Integer) getPropertyValue(4); 
        if (res == null) { 
            return 0; 
        } 
        return res.intValue(); 
    }
 
    public Integer getYearIntervalObj() { 
        return (Integer) getPropertyValue(4); 
    }
 
    public int getDaysOfWeek() { 
        // DaysOfWeek is held as a single int like the other fields; this getter returns it without
        // any decoding.
        Integer res = (Integer) getPropertyValue(5); 
        if (res == null) { 
            return 0; 
        } 
        return res.intValue(); 
    }
 
    public Integer getDaysOfWeekObj() { 
        return (Integer) getPropertyValue(5); 
    }
 
    public int getDayOfMonth() { 
        Integer res = (Integer) getPropertyValue(6); 
        if (res == null) { 
            return 0; 
        } 
        return res.intValue(); 
    }
 
    public Integer getDayOfMonthObj() { 
        return (Integer) getPropertyValue(6); 
    }
 
    public int getWeekNumber() { 
        Integer res = (Integer) getPropertyValue(7); 
        if (res == null) { 
            return 0; 
        } 
        return res.intValue(); 
    }
 
    public Integer getWeekNumberObj() { 
        return (Integer) getPropertyValue(7); 
    }
 
    public int getMonthOfYear() { 
        Integer res = (Integer) getPropertyValue(8); 
        if (res == null) { 
            return 0; 
        } 
        return res.intValue(); 
    }
 
    public Integer getMonthOfYearObj() { 
        return (Integer) getPropertyValue(8); 
    }
 
    /**
     * The Integer overload may pass null, whereas the int overload below always stores a boxed
     * number.
     */
    public void setIntervalType(Integer value) { 
        changeProperty(0, value); 
    }
 
    public void setIntervalType(int value) { 
        // Boxing keeps slot 0 holding an Integer, the type both getters cast to.
        changeProperty(0, new Integer(value)); 
    }
 
    public void setDayInterval(Integer value) { 
        changeProperty(1, value); 
    }
 
    public void setDayInterval(int value) { 
        changeProperty(1, new Integer(value)); 
    }
 
    public void setWeekInterval(Integer value) { 
        changeProperty(2, value); 
    }
 
    public void setWeekInterval(int value) { 
        changeProperty(2, new Integer(value)); 
    }
 
    public void setMonthInterval(Integer value) { 
        changeProperty(3, value); 
    }
 
    public void setMonthInterval(int value) { 
        changeProperty(3, new Integer(value)); 
    }
 
    public void setYearInterval(Integer value) { 
        changeProperty(4, value); 
    }
 
    public void setYearInterval(int value) { 
        changeProperty(4, new Integer(value)); 
    }
 
    public void setDaysOfWeek(Integer value) { 
        changeProperty(5, value); 
    }
 
    public void setDaysOfWeek(int value) { 
        changeProperty(5, new Integer(value)); 
    }
 
    public void setDayOfMonth(Integer value) { 
        changeProperty(6, value); 
    }
 
    public void setDayOfMonth(int value) { 
        changeProperty(6, new Integer(value)); 
    }
 
    public void setWeekNumber(Integer value) { 
        changeProperty(7, value); 
    }
 
    public void setWeekNumber(int value) { 
        changeProperty(7, new Integer(value)); 
    }
 
    public void setMonthOfYear(Integer value) { 
        changeProperty(8, value); 
    }
 
    /**
     * Like every int setter here, it boxes the value, so the Integer cast in getMonthOfYear
     * succeeds.
     */
    public void setMonthOfYear(int value) { 
        changeProperty(8, new Integer(value)); 
    }
 
    protected boolean checkNames() { 
 
        // Checks names in index order against the constructor's list and returns false at the
        // first mismatch. For example, WeekInterval registered at index 1 would fail at index 1.
        if (!getPropertyName(0).equals("IntervalType")) return false; 
        if (!getPropertyName(1).equals("DayInterval")) return false; 
        if (!getPropertyName(2).equals("WeekInterval")) return false; 
        if (!getPropertyName(3).equals("MonthInterval")) return false; 
        if (!getPropertyName(4).equals("YearInterval")) return false; 
        if (!getPropertyName(5).equals("DaysOfWeek")) return false; 
        if (!getPropertyName(6).equals("DayOfMonth")) return false; 
        if (!getPropertyName(7).equals("WeekNumber")) return false; 
        if (!getPropertyName(8).equals("MonthOfYear")) return false; 
        return true; 
    }
 
    public Object clone() throws CloneNotSupportedException { 
        return new com.zenriro.logiweb.api.autoreport.ReportingIntervalOutImpl(); 
    }
 
    public String toString() { 
        // True only when the system property logiwebAPI.toStringDump holds the text true, in any
        // letter case. The same switch governs the ReportConfigurationOutImpl dump, which embeds
        // this output.
        if (Boolean.getBoolean("logiwebAPI.toStringDump")) { 
 
            // 450 is only a starting capacity; the buffer grows as needed.
            StringBuffer buffer = new StringBuffer(450); 
 
            // The dump uses the int getters, so unset fields show as 0. For example, an interval
            // with only IntervalType 2 and DayInterval 1 set prints
            // /IntervalType=2/DayInterval=1/WeekInterval=0 and so on through /MonthOfYear=0.
            buffer.append("/IntervalType="); 
            buffer.append(getIntervalType()); 
            buffer.append("/DayInterval="); 
            buffer.append(getDayInterval()); 
            buffer.append("/WeekInterval="); 
            buffer.append(getWeekInterval()); 
            buffer.append("/MonthInterval="); 
            buffer.append(getMonthInterval()); 
            buffer.append("/YearInterval="); 
            buffer.append(getYearInterval()); 
            buffer.append("/DaysOfWeek="); 
            buffer.append(getDaysOfWeek()); 
            buffer.append("/DayOfMonth="); 
            buffer.append(getDayOfMonth()); 
            buffer.append("/WeekNumber="); 
            buffer.append(getWeekNumber()); 
            buffer.append("/MonthOfYear="); 
            buffer.append(getMonthOfYear()); 
 
            return buffer.toString(); 
        } else { 
            // Without the property, the inherited toString is used, whereas
            // ReportConfigurationOutImpl falls back to its name.
            return super.toString(); 
        } 
    } 
 }
