/*
 * Holds the five properties of an optimal-map result in GenericParameter slots: the messages,
 * ZoomCode, CentreX, CentreY and Successful. Setters write the slots through changeProperty.
 * Primitive getters turn an unset slot into 0 or false, while the Obj getters return the raw
 * value, so null still shows that a slot was never set. checkNames confirms the slot order, and
 * toString gives a readable dump only when a system property is switched on.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class MessageForOptimalMapOutImpl extends GenericParameter implements Cloneable, MessageForOptimalMapOut {
    MessageForOptimalMapOutImpl(){
        super("MessageForOptimalMapOut", 5);

        // Slot indices 0 to 4 here must match every getter, setter and checkNames below. The array
        // class is passed so the slot knows its element type.
        setGPArrayProperty(0, "Message",null,com.zenriro.logiweb.api.fleet.MessageOut[].class);

        setDoubleProperty(1, "ZoomCode",null);

        setIntegerProperty(2, "CentreX",null);

        setIntegerProperty(3, "CentreY",null);

        setBooleanProperty(4, "Successful",null);


    }

    public com.zenriro.logiweb.api.fleet.MessageOut[] getMessage(){
        return ((com.zenriro.logiweb.api.fleet.MessageOut[])getPropertyValue(0));
    }

    /**
     * Returns 0 when ZoomCode is unset, which is the same as a real zero; use getZoomCodeObj to
     * tell the two apart.
     */
    public double getZoomCode(){
        Double value=(Double)getPropertyValue(1);
        if ((value == null)) return 0;
        return (value.doubleValue());
    }
    public java.lang.Double getZoomCodeObj(){
        return (java.lang.Double)getPropertyValue(1);
    }

    /**
     * Returns 0 for an unset slot, just like getCentreY below.
     */
    public int getCentreX(){
        Integer value=(Integer)getPropertyValue(2);
        if ((value == null)) return 0;
        return (value.intValue());
    }
    public java.lang.Integer getCentreXObj(){
        return (java.lang.Integer)getPropertyValue(2);
    }

    public int getCentreY(){
        Integer value=(Integer)getPropertyValue(3);
        if ((value == null)) return 0;
        return (value.intValue());
    }
    public java.lang.Integer getCentreYObj(){
        return (java.lang.Integer)getPropertyValue(3);
    }

    /**
     * An unset Successful reads as false, so a result that was never filled in counts as
     * unsuccessful.
     */
    public boolean isSuccessful(){
        Boolean value=(Boolean)getPropertyValue(4);
        return ((value == null)?false:value.booleanValue());
    }
    public java.lang.Boolean getSuccessfulObj(){
        return (java.lang.Boolean)getPropertyValue(4);
    }

    public void setMessage(com.zenriro.logiweb.api.fleet.MessageOut[] param1){
        changeProperty(0, param1);
    }

    /**
     * The boxed overload can store null to clear the slot; the primitive overload below always
     * stores a value.
     */
    public void setZoomCode(java.lang.Double param1){
        changeProperty(1, param1);
    }
    public void setZoomCode(double param1){
        changeProperty(1, new Double(param1));
    }

    public void setCentreX(java.lang.Integer param1){
        changeProperty(2, param1);
    }
    public void setCentreX(int param1){
        changeProperty(2, new Integer(param1));
    }

    public void setCentreY(java.lang.Integer param1){
        changeProperty(3, param1);
    }
    public void setCentreY(int param1){
        changeProperty(3, new Integer(param1));
    }

    public void setSuccessful(java.lang.Boolean param1){
        changeProperty(4, param1);
    }

    /**
     * Returns false as soon as any slot carries a different name than the constructor gave it, so
     * the index-based accessors above depend on this order.
     */
    protected boolean checkNames(){
        if (!getPropertyName(0).equals("Message")) return false;
        if (!getPropertyName(1).equals("ZoomCode")) return false;
        if (!getPropertyName(2).equals("CentreX")) return false;
        if (!getPropertyName(3).equals("CentreY")) return false;
        if (!getPropertyName(4).equals("Successful")) return false;
        return true;
    }

    /**
     * Returns a fresh instance with all slots unset rather than copying the current values.
     */
    public Object clone() throws CloneNotSupportedException {
        return new MessageForOptimalMapOutImpl();
    }

    public String toString(){
        // The readable dump is produced only when the system property logiwebAPI.toStringDump is
        // "true"; otherwise the inherited toString is used.
        if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
            StringBuffer result=new StringBuffer(250);
            // Expects the Message array to be set, and appends each element as
            // /Message[i]=element.
            for(int i=0;i<this.getMessage().length;i++){
                result.append("/Message[");
                result.append(i);
                result.append("]=");
                result.append(getMessage()[i]);
            }
            // Together with the next append, this gives a double slash; with an empty array,
            // ZoomCode 2.5, centres 10 and 20 and Successful true, the result is
            // "//ZoomCode=2.5/CentreX=10/CentreY=20/Successful=true".
            result.append("/");
            result.append("/ZoomCode=");
            // The cast to float prints ZoomCode with float precision.
            result.append((float)(getZoomCode()));
            result.append("/CentreX=");
            result.append(getCentreX());
            result.append("/CentreY=");
            result.append(getCentreY());
            result.append("/Successful=");
            result.append(isSuccessful());

            return result.toString();
        } else {
            return super.toString();
        }
    }
}
