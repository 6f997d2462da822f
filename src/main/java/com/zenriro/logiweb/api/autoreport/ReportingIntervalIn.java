/*
 * Builds a reporting-interval request as nine integer slots, indices 0 to 8, kept by the inherited
 * parameter base. It offers only setters, each boxing its int into the slot registered under that
 * name.
 */
package com.zenriro.logiweb.api.autoreport;

/** 
 * Parameter that has ReportingIntervalIn parameter type.
 */ 
public class ReportingIntervalIn extends com.zenriro.logiweb.api_internal.main.GenericParameter { 
 
    public ReportingIntervalIn() { 
        // Every slot starts null; only the setters below replace a value.
        super("ReportingIntervalIn", 9); 
 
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
    
    protected ReportingIntervalIn(String objectName, int propertyCount) { 
        // Lets a subclass reserve its own slots after the nine shared ones. A subclass passing 2
        // gets 11 slots, with its own at indices 9 and 10, since indices 0 to 8 are filled here.
        super(objectName, propertyCount + 9); 
 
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
    
    public void setIntervalType(int value) { 
        // Boxing gives slot 0 an Integer, matching the integer type the constructor registered for
        // it. The other setters follow the same index-to-name mapping.
        changeProperty(0, new Integer(value)); 
    }
 
 
    public void setDayInterval(int value) { 
        changeProperty(1, new Integer(value)); 
    }
 
 
    public void setWeekInterval(int value) { 
        changeProperty(2, new Integer(value)); 
    }
 
 
    public void setMonthInterval(int value) { 
        changeProperty(3, new Integer(value)); 
    }
 
 
    public void setYearInterval(int value) { 
        changeProperty(4, new Integer(value)); 
    }
 
 
    public void setDaysOfWeek(int value) { 
        changeProperty(5, new Integer(value)); 
    }
 
 
    public void setDayOfMonth(int value) { 
        changeProperty(6, new Integer(value)); 
    }
 
 
    public void setWeekNumber(int value) { 
        changeProperty(7, new Integer(value)); 
    }
 
 
    public void setMonthOfYear(int value) { 
        changeProperty(8, new Integer(value)); 
    }
 
 }
