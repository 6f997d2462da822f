/*
 * Holds one downloaded DCD record read back from the API as five named slots of a
 * GenericParameter: driver ident number, DCD id, size, download time and archived flag. The
 * constructor fixes each slot's index, name and type. checkNames confirms that indices 0 to 4
 * still carry those names, and every typed getter and setter addresses the slots by the same
 * indices. Primitive getters turn an unset slot into a default value, while the Obj getters hand
 * back the raw value, which may be null.
 */
package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

//! DCD content + reference to driver.
class DCDDriverInfoOutImpl extends GenericParameter implements Cloneable, DCDDriverInfoOut {
  /**
   * Declares all five slots with null values; the indices used here must match every getter,
   * setter and checkNames below.
   */
  DCDDriverInfoOutImpl() {
    super("DCDDriverInfoOut",5);
    setStringProperty(0,"DriverIdentNumber",null);
    setIntegerProperty(1,"DcdId",null);
    setIntegerProperty(2,"Size",null);
    setDateProperty(3,"DownloadedAt",null);
    setBooleanProperty(4,"Archived",null);
  }

  /**
   * Returns an empty string rather than null when slot 0 is unset.
   */
  public String getDriverIdentNumber() {
    String val=(String)getPropertyValue(0);
    if (val==null) return ("");
    return (val);
  }
  /**
   * An unset id reads as 0 here; use getDcdIdObj to tell an unset id from a stored 0.
   */
  public int getDcdId() {
    Integer val=(Integer)getPropertyValue(1);
    if (val==null) return (0);
    return (val.intValue());
  }
  public Integer getDcdIdObj() {
    return((Integer)getPropertyValue(1));
  }
  public int getSize() {
    Integer val=(Integer)getPropertyValue(2);
    if (val==null) return (0);
    return (val.intValue());
  }
  public Integer getSizeObj() {
    return((Integer)getPropertyValue(2));
  }
  public Date getDownloadedAt() {
    return((Date)getPropertyValue(3));
  }
  public Boolean getArchivedObj() {
    return((Boolean)getPropertyValue(4));
  }
  public boolean isArchived() {
    Boolean val=(Boolean)getPropertyValue(4);
    if (val==null) return (false);
    return (val.booleanValue());
  }

  public void setDriverIdentNumber(String newVal) {
    changeProperty(0,newVal);
  }
  public void setDcdId(Integer newVal) {
    changeProperty(1,newVal);
  }
  public void setDcdId(int newVal) {
    changeProperty(1,new Integer(newVal));
  }
  public void setSize(Integer newVal) {
    changeProperty(2,newVal);
  }
  public void setSize(int newVal) {
    changeProperty(2,new Integer(newVal));
  }
  public void setDownloadedAt(java.util.Date newVal) {
    changeProperty(3,newVal);
  }
  public void setArchived(Boolean newVal) {
    changeProperty(4,newVal);
  }

  protected boolean checkNames() {
    if (!getPropertyName(0).equals("DriverIdentNumber")) return (false);
    if (!getPropertyName(1).equals("DcdId")) return (false);
    if (!getPropertyName(2).equals("Size")) return (false);
    if (!getPropertyName(3).equals("DownloadedAt")) return (false);
    if (!getPropertyName(4).equals("Archived")) return (false);
    return (true);
  }

  public Object clone() throws CloneNotSupportedException {
    return (new DCDDriverInfoOutImpl());
  }

  /**
   * Dumps the fields only when the system property logiwebAPI.toStringDump is true; with every
   * slot unset it gives /DriverIdentNumber=/DcdId=0/Size=0/DownloadedAt=null/Archived=false.
   */
  public String toString() {
    if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
      StringBuffer sb=new StringBuffer(250);
      sb.append("/DriverIdentNumber=");
      sb.append(getDriverIdentNumber());
      sb.append("/DcdId=");
      sb.append(getDcdId());
      sb.append("/Size=");
      sb.append(getSize());
      sb.append("/DownloadedAt=");
      sb.append(getDownloadedAt());
      sb.append("/Archived=");
      sb.append(isArchived());
      return (sb.toString());
    }
    else {
      return (super.toString());
    }
  }
}
