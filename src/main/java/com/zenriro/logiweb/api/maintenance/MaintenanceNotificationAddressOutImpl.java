package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class MaintenanceNotificationAddressOutImpl extends GenericParameter 
                                            implements Cloneable,
                                                       MaintenanceNotificationAddressOut {
    
    /** Creates a new java class for MaintenanceNotificationAddressOut */
    MaintenanceNotificationAddressOutImpl() {
        super("MaintenanceNotificationAddressOut", 1);
        setStringProperty(0, "EmailTo", null);
    }
    
    public String getEmailTo() {
        String str = (String)getPropertyValue(0);
        // An unset EmailTo reads as an empty string and never as null.
        if (str == null) return "";
        return str;
    }
    
    public void setEmailTo(String email_jas) {
        changeProperty(0, email_jas);
    }
    
    /** Checking the assignments of property strings to property positions
     */
    protected boolean checkNames() {
        // Slot 0 must carry exactly the name the constructor gives it.
        if (!(getPropertyName(0).equals("EmailTo")))return false;
        return true;
    }
    
    /** Standard clone implementation
     * 
     * @throws CloneNotSupportedException Class
     *         does not support this kind of clone
     * @return MaintenanceNotificationAddressOutImpl new created
     */
    public Object clone() throws CloneNotSupportedException {
        return new MaintenanceNotificationAddressOutImpl();
    }
    
    /** If system property 'logiwebAPI.toStringDump' is true, returns a 
     * String-dump of all properties, otherwise java.lang.Object.toString() */                       
    public String toString() {
        // Dump mode applies only when the system property is "true", ignoring case. Without it,
        // Object.toString is used.
        if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
            StringBuffer str = new StringBuffer(50);
            str.append("/EmailTo=");
            str.append(getEmailTo());
            return str.toString();
        } else {
            return super.toString();
        }
    }
}
