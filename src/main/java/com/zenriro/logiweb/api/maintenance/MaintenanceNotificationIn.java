/*
 * Holds the input fields of a maintenance notification in seven indexed slots: name, language,
 * receiver addresses, company filter keys, period type, period and active flag. Every slot starts
 * null, and each setter replaces exactly one slot through changeProperty. A field the caller never
 * sets therefore stays null.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api.common.CompanyKey;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class MaintenanceNotificationIn extends GenericParameter {
    
    /** Creates a new java class for MaintenanceNotificationIn */
    public MaintenanceNotificationIn() {
        super("MaintenanceNotificationIn", 7);
        setStringProperty(0, "Name", null);
        setStringProperty(1, "Language", null);
        setGPArrayProperty(2, "Receivers", null, MaintenanceNotificationAddressIn[].class);
        setGPArrayProperty(3, "FilterByCompanyId", null, CompanyKey[].class);
        setIntegerProperty(4, "PeriodType", null);
        setIntegerProperty(5, "Period", null);
        setBooleanProperty(6, "Active", null);
    }
    
    /**
     * Lets a subclass add fields: size + 7 adds the seven slots for the fields below. Indexes 0 to
     * 6 keep the same meaning, so a subclass's own fields use indexes from 7 upward.
     */
    protected MaintenanceNotificationIn(String className, int size) {
        super(className, size+7);
        setStringProperty(0, "Name", null);
        setStringProperty(1, "Language", null);
        setGPArrayProperty(2, "Receivers", null, MaintenanceNotificationAddressIn[].class);
        setGPArrayProperty(3, "FilterByCompanyId", null, CompanyKey[].class);
        setIntegerProperty(4, "PeriodType", null);
        setIntegerProperty(5, "Period", null);
        setBooleanProperty(6, "Active", null);
    }
    
    public void setName(String name) {
        changeProperty(0, name);
    }
    
    public void setLanguage(String lang) {
        changeProperty(1, lang);
    }
    
    public void setReceivers(MaintenanceNotificationAddressIn[] receivers) { 
        changeProperty(2, receivers);
    }
    
    public void setFilterByCompanyId(CompanyKey[] filterByCompanyId) {
        changeProperty(3, filterByCompanyId);
    }
    
    /**
     * The primitive setters box their argument, so a slot set through them always holds a value.
     * Only slots that were never set remain null.
     */
    public void setPeriodType(int properiodType) {
        changeProperty(4, new Integer(properiodType));  
    }
    
    public void setPeriod(int period) {
        changeProperty(5, new Integer(period));  
    }
    
    public void setActive(boolean active) {
        changeProperty(6, new Boolean(active));  
    }
}
