/*
 * Holds the map result in five typed slots: an EntryOut array, a Double zoom code, two Integer
 * centre coordinates and a Boolean success flag, all starting null. Primitive getters turn an
 * unset slot into 0, 0.0 or false, while the Obj getters return the raw value so callers can tell
 * unset from zero. Setters write slots by index, with the primitive overloads boxing first.
 * toString dumps the values only when a system property asks for it.
 */
package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class EntryForOptimalMapOutImpl extends GenericParameter implements Cloneable, EntryForOptimalMapOut {

    EntryForOptimalMapOutImpl() {
        super("EntryForOptimalMapOut", 5);
        this.setGPArrayProperty(0, "Entry", (EntryOut[])null, EntryOut[].class);
        this.setDoubleProperty(1, "ZoomCode", (Double)null);
        this.setIntegerProperty(2, "CentreX", (Integer)null);
        this.setIntegerProperty(3, "CentreY", (Integer)null);
        this.setBooleanProperty(4, "Successful", (Boolean)null);
    }

    public EntryOut[] getEntry() {
        return (EntryOut[])((EntryOut[])this.getPropertyValue(0));
    }

    public double getZoomCode() {
        Double zoomCode = (Double)this.getPropertyValue(1);
        // Example: an unset zoom code yields 0.0 here, while getZoomCodeObj yields null.
        return zoomCode == null?0.0D:zoomCode.doubleValue();
    }

    public Double getZoomCodeObj() {
        return (Double)this.getPropertyValue(1);
    }

    public int getCentreX() {
        Integer centreX = (Integer)this.getPropertyValue(2);
        return centreX == null?0:centreX.intValue();
    }

    public Integer getCentreXObj() {
        return (Integer)this.getPropertyValue(2);
    }

    public int getCentreY() {
        Integer centreY = (Integer)this.getPropertyValue(3);
        return centreY == null?0:centreY.intValue();
    }

    public Integer getCentreYObj() {
        return (Integer)this.getPropertyValue(3);
    }

    public Boolean getSuccessfulObj() {
        return (Boolean)this.getPropertyValue(4);
    }

    public boolean isSuccessful() {
        Boolean successful = (Boolean)this.getPropertyValue(4);
        // Null reads as false, so through this getter an unset flag looks the same as an explicit
        // false.
        return successful == null?false:successful.booleanValue();
    }

    public void setEntry(EntryOut[] entries) {
        this.changeProperty(0, entries);
    }

    public void setZoomCode(Double zoomCode) {
        this.changeProperty(1, zoomCode);
    }

    /**
     * Boxes the double so it shares slot 1 with the Double overload.
     */
    public void setZoomCode(double zoomCode) {
        this.changeProperty(1, new Double(zoomCode));
    }

    public void setCentreX(Integer centreX) {
        this.changeProperty(2, centreX);
    }

    public void setCentreX(int centreX) {
        this.changeProperty(2, new Integer(centreX));
    }

    public void setCentreY(Integer centreY) {
        this.changeProperty(3, centreY);
    }

    public void setCentreY(int centreY) {
        this.changeProperty(3, new Integer(centreY));
    }

    public void setSuccessful(Boolean successful) {
        this.changeProperty(4, successful);
    }

    /**
     * Checks that the five slot names still match the indexes every getter and setter uses.
     */
    protected boolean checkNames() {
        if(!this.getPropertyName(0).equals("Entry")) {
            return false;
        } else if(!this.getPropertyName(1).equals("ZoomCode")) {
            return false;
        } else if(!this.getPropertyName(2).equals("CentreX")) {
            return false;
        } else if(!this.getPropertyName(3).equals("CentreY")) {
            return false;
        } else if(!this.getPropertyName(4).equals("Successful")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds a fresh instance through the no-argument constructor, so the result has null slots,
     * not this object's values.
     */
    public Object clone() throws CloneNotSupportedException {
        return new EntryForOptimalMapOutImpl();
    }

    public String toString() {
        if(Boolean.getBoolean("logiwebAPI.toStringDump")) {
            // Starts with room for 250 characters and grows if the entries need more.
            StringBuffer buffer = new StringBuffer(250);

            // Each entry is appended through its own toString as /Entry[i]=..., in array order.
            for(int i = 0; i < this.getEntry().length; ++i) {
                buffer.append("/Entry[");
                buffer.append(i);
                buffer.append("]=");
                buffer.append(this.getEntry()[i]);
            }

            buffer.append("/");
            buffer.append("/ZoomCode=");
            // The cast to float shortens the printed value, so 1.23456789012 prints as 1.2345679.
            buffer.append((float)this.getZoomCode());
            buffer.append("/CentreX=");
            buffer.append(this.getCentreX());
            buffer.append("/CentreY=");
            buffer.append(this.getCentreY());
            buffer.append("/Successful=");
            buffer.append(this.isSuccessful());
            return buffer.toString();
        } else {
            return super.toString();
        }
    }
}
