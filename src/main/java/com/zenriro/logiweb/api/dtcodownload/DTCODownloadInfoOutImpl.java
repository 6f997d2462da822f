/*
 * Holds one DTC-O download result in seven indexed property slots of the generic parameter base
 * class, read and written by slot number. The primitive getters turn an unset slot into 0, false
 * or an empty file name. The Obj getters return the raw value, so callers can tell "unset" from a
 * real zero or false. Setters write through changeProperty to the same slots the constructor
 * registered, and checkNames confirms that the slot order still matches the expected names.
 */
package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

class DTCODownloadInfoOutImpl extends GenericParameter implements Cloneable, DTCODownloadInfoOut {
    /**
     * Each slot starts as null, meaning unset. The indexes fixed here are the ones every getter,
     * setter and checkNames relies on, so reordering a call means changing all three.
     */
    DTCODownloadInfoOutImpl() {
        super("DTCODownloadInfoOut", 7);
        setIntegerProperty(0, "DTCODownloadId", null);
        setDateProperty(1, "DownloadDate", null);
        setIntegerProperty(2, "Size", null);
        setBooleanProperty(3, "Archived", null);
        setBooleanProperty(4, "External", null);
        setStringProperty(5, "FileName", null);
        setGPProperty(6, "Order", null, DTCOOrderOut.class);
    }

    public int getDTCODownloadId() {
        Integer x = (Integer)getPropertyValue(0);
        if(x == null) {
            return 0;
        }
        return x.intValue();
    }

    /**
     * Returns null when the id is unset, whereas getDTCODownloadId returns 0 in that case.
     */
    public Integer getDTCODownloadIdObj() {
        return (Integer)getPropertyValue(0);
    }

    public Date getDownloadDate() {
        return (Date)getPropertyValue(1);
    }

    public int getSize() {
        Integer x = (Integer)getPropertyValue(2);
        if(x == null) {
            return 0;
        }
        return x.intValue();
    }

    public Integer getSizeObj() {
        return (Integer)getPropertyValue(2);
    }

    public Boolean getArchivedObj() {
        return (Boolean)getPropertyValue(3);
    }

    public boolean isArchived() {
        Boolean b = (Boolean)getPropertyValue(3);
        return b == null ? false : b.booleanValue();
    }

    public Boolean getExternalObj() {
        return (Boolean)getPropertyValue(4);
    }

    public boolean isExternal() {
        Boolean b = (Boolean)getPropertyValue(4);
        return b == null ? false : b.booleanValue();
    }

    /**
     * A null name is returned as "", so callers never need a null check on the file name.
     */
    public String getFileName() {
        String x = (String)getPropertyValue(5);
        if(x == null) {
            return "";
        }
        return x;
    }

    public DTCOOrderOut getOrder() {
        return (DTCOOrderOut)getPropertyValue(6);
    }

    public void setDTCODownloadId(Integer x) {
        changeProperty(0, x);
    }

    /**
     * Boxes the value, so slot 0 becomes set even when x is 0.
     */
    public void setDTCODownloadId(int x) {
        changeProperty(0, new Integer(x));
    }

    public void setDownloadDate(Date x) {
        changeProperty(1, x);
    }

    public void setSize(Integer x) {
        changeProperty(2, x);
    }

    public void setSize(int x) {
        changeProperty(2, new Integer(x));
    }

    public void setArchived(Boolean x) {
        changeProperty(3, x);
    }

    public void setExternal(Boolean x) {
        changeProperty(4, x);
    }

    public void setFileName(String x) {
        changeProperty(5, x);
    }

    public void setOrder(DTCOOrderOut x) {
        changeProperty(6, x);
    }

    /**
     * Returns false at the first slot whose registered name differs. For example, a "Size" stored
     * at slot 3 fails at index 2.
     */
    protected boolean checkNames() {
        if(!getPropertyName(0).equals("DTCODownloadId")) {
            return false;
        }
        if(!getPropertyName(1).equals("DownloadDate")) {
            return false;
        }
        if(!getPropertyName(2).equals("Size")) {
            return false;
        }
        if(!getPropertyName(3).equals("Archived")) {
            return false;
        }
        if(!getPropertyName(4).equals("External")) {
            return false;
        }
        if(!getPropertyName(5).equals("FileName")) {
            return false;
        }
        if(!getPropertyName(6).equals("Order")) {
            return false;
        }
        return true;
    }

    /**
     * Builds a fresh instance with all seven slots null instead of copying this object's values.
     */
    public Object clone() throws CloneNotSupportedException {
        return new DTCODownloadInfoOutImpl();
    }

    /**
     * Returns object string representation.
     *
     * @return Object string representation
     */
    @Override
    public String toString() {
        // Boolean.getBoolean is true only when the system property equals "true", ignoring case;
        // any other value or an absent property falls back to the parent representation.
        if(Boolean.getBoolean("logiwebAPI.toStringDump")) {
            // The primitive getters print an unset id or size as 0 and flags as false; the date
            // and order print as "null".
            StringBuffer sb = new StringBuffer(350);
            sb.append("/DTCODownloadId=");
            sb.append(getDTCODownloadId());
            sb.append("/DownloadDate=");
            sb.append(getDownloadDate());
            sb.append("/Size=");
            sb.append(getSize());
            sb.append("/Archived=");
            sb.append(isArchived());
            sb.append("/External=");
            sb.append(isExternal());
            sb.append("/FileName=");
            sb.append(getFileName());
            sb.append("/Order=");
            sb.append(getOrder());
            return sb.toString();
        }
        else {
            return super.toString();
        }
    }
} // DTCODownloadInfoOutImpl
