package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Implements the {@link LogBookEntryParameterKey} interface.
 */
class LogBookEntryParameterKeyImpl extends GenericParameter implements LogBookEntryParameterKey, Cloneable {

    LogBookEntryParameterKeyImpl() {
        // There is one slot, index 0, named Id. checkNames and both accessors rely on that
        // position.
        super("LogBookEntryParameterKey", 1);
        setIntegerProperty(0, "Id", null);
    }

    //----------- GETTER ------------
    
    /**
     * Retrieves the value of the property Id. Id of the parameter.
     *
     * @see #getIdObj
     */
    public int getId() {
        // Unboxes without a null check, so an unset Id throws NullPointerException here, while
        // getIdObj returns null.
        return ((Integer) getPropertyValue(0)).intValue();
    }

    /**
     * See {@link #getId} for detailed description.
     */
    public Integer getIdObj() {
        return (Integer) getPropertyValue(0);
    }

    //----------- SETTER ------------
    
    /**
     * Changes the value of the property Id. Id of the parameter.
     */
    public void setId(Integer val) {
        changeProperty(0, val);
    }

    /**
     * @see #setId
     */
    public void setId(int val) {
        changeProperty(0, new Integer(val));
    }

    //----------- EQUALS etc. ------------
    
    /**
     * Checks that every property index carries the expected property name.
     */
    protected boolean checkNames() {
        if (!getPropertyName(0).equals("Id")) return false;
        return true;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     */
    public boolean equals(Object o) {
        boolean result = true;
        if (o instanceof LogBookEntryParameterKeyImpl) {
            GenericParameter genericParam = (GenericParameter) o;
            // Instances with a different property count are never equal.
            if (genericParam.getCount() == getCount()) {
                for (int i = 0; i < getCount(); i++) {
                    // A property named ModificationState on this side is left out of the
                    // comparison.
                    if (getPropertyName(i).equals("ModificationState")) continue;
                    if (!genericParam.getPropertyName(i).equals(getPropertyName(i))) return false;
                    Object obj = genericParam.getPropertyValue(i);
                    Object thisObj = getPropertyValue(i);
                    // A null on the other side against a non-null value here makes the result
                    // false but lets the loop go on. A non-null value on the other side is
                    // compared with equals.
                    if (obj == null) {
                        if (thisObj != null) {
                            result = false;
                        }
                    } else if (!obj.equals(thisObj)) return false;
                }
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Creates and returns a new, empty instance of this class.
     */
    public Object clone() throws CloneNotSupportedException {
        return new LogBookEntryParameterKeyImpl();
    }

    /**
     * Prints out all properties and its values.
     */
    public String toString() {
        if (!Boolean.getBoolean("logiwebAPI.toStringDump")) return super.toString();
        // Goes through getId, so with the dump turned on an unset Id throws NullPointerException.
        return "/Id=" + getId();
    }
}
