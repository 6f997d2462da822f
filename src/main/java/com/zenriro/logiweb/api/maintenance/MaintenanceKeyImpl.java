package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Implementation of the MaintenanceKey fields. 
 */
class MaintenanceKeyImpl extends GenericParameter 
                         implements MaintenanceKey,
                                    Cloneable {

    /** 
      * Creates a new IMPLEMENTATION java class for MaintenanceKey
      */
     MaintenanceKeyImpl() {
         // Two slots. The indexes used here must match checkNames, the getters and the setters.
         super("MaintenanceKey", 2);
        setIntegerProperty(0, "Id", null);
        setStringProperty(1, "ModificationState", null);
    }

    /**
     * Property for MaintenanceKey field 'Id'. 
     * @return property value
     */
     public int getId() {
        // Unboxes slot 0. Use getIdObj to see an unset Id as null.
        return  ((Integer)getPropertyValue(0)).intValue();  
     }

    /**
     * Property for MaintenanceKey field 'Id'. 
     * @return property value
     */
     public Integer getIdObj() {
        return  (Integer)getPropertyValue(0);  
     }

    /**
     * Property for MaintenanceKey field 'ModificationState'. 
     * @return property value
     */
     public String getModificationState() {
        return  (String)getPropertyValue(1);  
     }

     public void setId(Integer id_jas) {
        changeProperty(0, id_jas);  
     }

    public void setId(int id_jas) {
        changeProperty(0, new Integer(id_jas));  
    }

     public void setModificationState(String modificationState_jas) {
        changeProperty(1, modificationState_jas);  
     }

    /** Checking the assignments of property strings to property positions */
    protected boolean checkNames() {
        // Returns false when a slot's name no longer matches its index, for example after the
        // constructor calls are reordered.
        if (!(getPropertyName(0).equals("Id")))return false;
        if (!(getPropertyName(1).equals("ModificationState")))return false;
        return true;
    }
 
    /** Returns true if all properties are equal except ModificationState,
     *  otherwise (include non existent property) returns false */
    public boolean equals(Object obj) {
        if (obj instanceof MaintenanceKeyImpl) {
            GenericParameter parojbase = (GenericParameter)obj;
            if (parojbase.getCount() == this.getCount()) {
                for (int i = 0; i < this.getCount(); i++) {
                    // ModificationState is skipped, so two keys with the same Id and different
                    // states are equal.
                    if (getPropertyName(i).equals("ModificationState"))continue;
                    // The names must match position by position as well as the values.
                    if (!(parojbase.getPropertyName(i).equals(getPropertyName(i))))return false;
                    Object value1 = parojbase.getPropertyValue(i);
                    Object value2 = getPropertyValue(i);
                    // Null-safe comparison in which two unset values count as equal.
                    if (value1 == null) {
                        if (value2 != null) { return false; }
                    } else {
                        if (!value1.equals(value2)) { return false; }
                    }
                }
                return true;
            }
        }
        return false;
    }

    /** Standard clone implementation */
    public Object clone() throws CloneNotSupportedException {
        return new MaintenanceKeyImpl();
    }
    
    /** If system property 'logiwebAPI.toStringDump' is true, returns a 
     * String-dump of all properties, otherwise java.lang.Object.toString() */ 
    public String toString() {
        // Boolean.getBoolean is true only when the system property equals "true", ignoring case.
        if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
            return "/Id="+getId()+"/ModificationState="+getModificationState();
        } else {
            return super.toString();
        }
    }

}
