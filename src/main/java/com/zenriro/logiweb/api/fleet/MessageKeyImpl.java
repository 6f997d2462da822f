/*
 * Key object for a message, holding only the integer Id in slot 0. It defines equality by
 * comparing property names and values slot by slot, so two separately built keys with the same Id
 * count as equal. clone returns an empty key, and toString dumps the Id only when the
 * logiwebAPI.toStringDump system property is true.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class MessageKeyImpl extends GenericParameter implements MessageKey, Cloneable { 
MessageKeyImpl(){
    super("MessageKey", 1);

    setIntegerProperty(0, "Id",null);


};
public int getId(){
    // Unboxes directly, unlike getIdObj, so Id must be set before this is called.
    return ((Integer)getPropertyValue(0)).intValue();
}
public java.lang.Integer getIdObj(){
    return (java.lang.Integer)getPropertyValue(0);
}
public void setId(java.lang.Integer param1){
    changeProperty(0, param1);
}
public void setId(int param1){
    changeProperty(0, new Integer(param1));
}
protected boolean checkNames(){
    if (!getPropertyName(0).equals("Id")) return false;
    return true;
}
/**
 * Equal only to another MessageKeyImpl with the same number of slots. Any slot named
 * ModificationState is skipped; every other slot must match in name, and its values must be equal
 * or both null. For example, two keys with Id 5 are equal, while Id null against Id 5 is not.
 */
public boolean equals(Object obj){
    if (obj instanceof MessageKeyImpl) {
        GenericParameter gp = (GenericParameter) obj;
        if (gp.getCount() == this.getCount()) {
            for(int i = 0; i < this.getCount(); i++) {
                if (!this.getPropertyName(i).equals("ModificationState")) {
                    if (!gp.getPropertyName(i).equals(this.getPropertyName(i))) return false;
                    Object o1 = gp.getPropertyValue(i);
                    Object o2 = this.getPropertyValue(i);
                    if (o1 == null) {
                        if (o2 != null) return false;
                    }
                    else {
                        // Calls equals on the other object's value, so values are compared by
                        // Integer.equals rather than by identity.
                        if (! o1.equals(o2)) return false;
                    }
                }
            }
        } else return false;
    } else return false;
    return true;
}
/**
 * Gives a key with Id unset; its getId cannot be called until setId runs.
 */
public Object clone() throws CloneNotSupportedException {
    return new MessageKeyImpl();
}
public String toString(){
    if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
        // Goes through getId, so this dump needs Id to be set.
        return "/Id="+ getId();
    } else {
        return super.toString();
    }
}
}
