/*
 * Single-slot container for the Info text of a message send. Its getter turns an unset value into
 * an empty string, which the interface defines as meaning that no information is available.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class MessageInfoOutImpl extends GenericParameter implements Cloneable, MessageInfoOut { 
MessageInfoOutImpl(){
    super("MessageInfoOut", 1);

    setStringProperty(0, "Info",null);


};
public java.lang.String getInfo(){
    java.lang.String value=(java.lang.String)getPropertyValue(0);
    // Maps null to "", so callers never see null and an empty result means the same as no info.
    if (value == null) return "";
    return value;
}
public void setInfo(java.lang.String param1){
    changeProperty(0, param1);
}
/**
 * Confirms that slot 0 is still named "Info", which getInfo and setInfo depend on.
 */
protected boolean checkNames(){
    if (!getPropertyName(0).equals("Info")) return false;
    return true;
}
/**
 * Returns a new instance with Info unset, not a copy of this one's text.
 */
public Object clone() throws CloneNotSupportedException {
    return new MessageInfoOutImpl();
}
public String toString(){
    // Prints /Info=text only when logiwebAPI.toStringDump is enabled; an unset Info prints as
    // "/Info=".
    if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
        StringBuffer result=new StringBuffer(50);
        result.append("/Info=");
        result.append(getInfo());

        return result.toString();
    } else {
        return super.toString();
    }
}
}
