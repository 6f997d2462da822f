/*
 * Backs the driver key with a two-slot generic parameter, with Id as an integer and
 * ModificationState as a string, both starting null. Getters read the slots by index and setters
 * write them. equals compares the Id while skipping ModificationState, so two keys for the same
 * driver match whatever their state.
 */
package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class DriverKeyImpl extends GenericParameter implements DriverKey, Cloneable {

    DriverKeyImpl() {
        super("DriverKey", 2);
        this.setIntegerProperty(0, "Id",(Integer)null);
        this.setStringProperty(1, "ModificationState", (String)null);
    }

    public int getId() {
        // Unboxes the slot, so calling this before an Id is set throws NullPointerException;
        // getIdObj returns the null instead.
        return ((Integer)this.getPropertyValue(0)).intValue();
    }

    public Integer getIdObj() {
        return (Integer)this.getPropertyValue(0);
    }

    public String getModificationState() {
        return (String)this.getPropertyValue(1);
    }

    public void setId(Integer id) {
        this.changeProperty(0, id);
    }

    /**
     * Boxes the primitive so it lands in the same slot the Integer overload writes.
     */
    public void setId(int id) {
        this.changeProperty(0, new Integer(id));
    }

    public void setModificationState(String modificationState) {
        this.changeProperty(1, modificationState);
    }

    /**
     * Reports whether the slot names still sit at the indexes the accessors assume: 0 for Id and 1
     * for ModificationState.
     */
    protected boolean checkNames() {
        if(!this.getPropertyName(0).equals("Id")) {
            return false;
        } else if(!this.getPropertyName(1).equals("ModificationState")) {
            return false;
        } else {
            return true;
        }
    }

    // Compares all properties by name and value, ignoring ModificationState.
    public boolean equals(Object object) {
        boolean equal = true;
        if(object instanceof DriverKeyImpl) {
            GenericParameter other = (GenericParameter)object;
            if(other.getCount() == this.getCount()) {
                for(int i = 0; i < this.getCount(); ++i) {
                    if(!this.getPropertyName(i).equals("ModificationState")) {
                        if(!other.getPropertyName(i).equals(this.getPropertyName(i))) {
                            return false;
                        }

                        Object otherValue = other.getPropertyValue(i);
                        Object value = this.getPropertyValue(i);
                        // A null value on the other side against a non-null one here marks the
                        // result false but keeps looping; a non-null other value goes through
                        // equals, which fails fast when this side is null. Example: Id 5 with
                        // state A against Id 5 with state B is equal, and Id 5 against Id 7
                        // returns false.
                        if(otherValue == null) {
                            if(value != null) {
                                equal = false;
                            }
                        } else if(!otherValue.equals(value)) {
                            return false;
                        }
                    }
                }
            } else {
                equal = false;
            }
        } else {
            equal = false;
        }

        return equal;
    }

    /**
     * Builds a new key through the no-argument constructor, so the result holds null slots rather
     * than this key's values.
     */
    public Object clone() throws CloneNotSupportedException {
        return new DriverKeyImpl();
    }

    public String toString() {
        // The detailed dump is used only when the system property logiwebAPI.toStringDump is true,
        // and getId then needs a set Id.
        if(Boolean.getBoolean("logiwebAPI.toStringDump")) {
            return "/Id=" + this.getId() + "/ModificationState=" + this.getModificationState();
        } else {
            return super.toString();
        }
    }
}
