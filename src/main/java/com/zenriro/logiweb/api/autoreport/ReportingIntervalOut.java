package com.zenriro.logiweb.api.autoreport;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/** 
 * Interface that has ReportingIntervalOut class properties 
 */ 
public interface ReportingIntervalOut extends BaseInterface { 
 
    /**
     * ReportingIntervalOutImpl returns 0 for an unset value, so 0 and unset look the same through
     * this interface.
     */
    int getIntervalType(); 
 
    int getDayInterval(); 
 
    int getWeekInterval(); 
 
    int getMonthInterval(); 
 
    int getYearInterval(); 
 
    int getDaysOfWeek(); 
 
    int getDayOfMonth(); 
 
    int getWeekNumber(); 
 
    int getMonthOfYear(); 
 
 
    /** 
     * Text representation of the interval. 
     *  
     * @return - text representation 
     */ 
    String toString(); 
 }
