/*
 * Backs the entry key with a one-slot generic parameter holding the Id as an Integer, null until
 * set. It follows the same pattern as the driver key class without a ModificationState slot, so
 * equals ends up comparing the Id alone.
 */
package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class EntryKeyImpl extends GenericParameter implements EntryKey, Cloneable {

    EntryKeyImpl() {
        super("EntryKey", 1);
        this.setIntegerProperty(0, "Id",(Integer)null);
    }

    public int getId() {
        // Unboxing throws NullPointerException while the Id is unset; getIdObj returns the null
        // instead.
        return ((Integer)this.getPropertyValue(0)).intValue();
    }

    public Integer getIdObj() {
        return (Integer)this.getPropertyValue(0);
    }

    public void setId(Integer id) {
        this.changeProperty(0, id);
    }

    public void setId(int id) {
        // Boxes the int into the same slot the Integer overload writes.
        this.changeProperty(0, new Integer(id));
    }

    /**
     * Fails when slot 0 is no longer named Id, which every accessor relies on.
     */
    protected boolean checkNames() {
        if(!this.getPropertyName(0).equals("Id")) {
            return false;
        } else {
            return true;
        }
    }

    // Compares all properties by name and value, ignoring ModificationState.
    public boolean equals(Object object) {
        boolean equal = true;
        if(object instanceof EntryKeyImpl) {
            GenericParameter other = (GenericParameter)object;
            if(other.getCount() == this.getCount()) {
                for(int i = 0; i < this.getCount(); ++i) {
                    if(!this.getPropertyName(i).equals("ModificationState")) {
                        if(!other.getPropertyName(i).equals(this.getPropertyName(i))) {
                            return false;
                        }

                        Object otherValue = other.getPropertyValue(i);
                        Object value = this.getPropertyValue(i);
                        // Example: Id 3 against Id 3 is equal, and Id 3 against an unset Id is not
                        // equal in either order. Two unset Ids leave equal true.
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
     * Returns a new key with a null Id rather than a copy of this one.
     */
    public Object clone() throws CloneNotSupportedException {
        return new EntryKeyImpl();
    }

    public String toString() {
        // Dumps only when the system property logiwebAPI.toStringDump is true, and getId then
        // needs a set Id.
        if(Boolean.getBoolean("logiwebAPI.toStringDump")) {
            return "/Id=" + this.getId();
        } else {
            return super.toString();
        }
    }
}
