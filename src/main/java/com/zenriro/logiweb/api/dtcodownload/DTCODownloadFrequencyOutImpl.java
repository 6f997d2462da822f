/*
 * Carries the two automatic download frequencies, DC and Ms, returned by the API, held as integer
 * slots 0 and 1 of a GenericParameter. Getters, setters and checkNames all rely on that index
 * order.
 */
package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

class DTCODownloadFrequencyOutImpl extends GenericParameter implements Cloneable, DTCODownloadFrequencyOut {
  DTCODownloadFrequencyOutImpl() {
    super("DTCODownloadFrequencyOut",2);
    
    setIntegerProperty( 0, "DcAutomaticDownloadFrequency", null);
    setIntegerProperty( 1, "MsAutomaticDownloadFrequency", null);
  }

  /**
   * An unset slot reads as 0, the same as a stored 0; the Obj getters return null instead, which
   * tells the two apart.
   */
  public int getDcAutomaticDownloadFrequency() {
    Integer val=(Integer)getPropertyValue(0);
    if (val==null) return (0);
    return (val.intValue());
  }

  public Integer getDcAutomaticDownloadFrequencyObj() {
    return((Integer)getPropertyValue(0));
  }

  public int getMsAutomaticDownloadFrequency() {
	    Integer val=(Integer)getPropertyValue(1);
	    if (val==null) return (0);
	    return (val.intValue());
	  }

	  public Integer getMsAutomaticDownloadFrequencyObj() {
	    return((Integer)getPropertyValue(1));
	  }
  
  public void setDcAutomaticDownloadFrequency(Integer newVal) {
    changeProperty(0,newVal);
  } 
  public void setDcAutomaticDownloadFrequency(int newVal) {
    changeProperty(0,new Integer(newVal));
  }
  
  public void setMsAutomaticDownloadFrequency(Integer newVal) {
	    changeProperty(1,newVal);
	  } 
	  public void setMsAutomaticDownloadFrequency(int newVal) {
	    changeProperty(1,new Integer(newVal));
	  }

  /**
   * Returns false as soon as either index carries a different name than the constructor gave it.
   */
  protected boolean checkNames() {
    if (!getPropertyName(0).equals("DcAutomaticDownloadFrequency")) return (false);
    if (!getPropertyName(1).equals("MsAutomaticDownloadFrequency")) return (false);
    return (true);
  }

  public Object clone() throws CloneNotSupportedException {
    return (new DTCODownloadFrequencyOutImpl());
  }

  /**
   * Dumps the values only when the system property logiwebAPI.toStringDump is true; with both
   * slots unset the result is /DcAutomaticDownloadFrequency=0/MsAutomaticDownloadFrequency=0.
   */
  public String toString() {
    if (Boolean.getBoolean("logiwebAPI.toStringDump")) {
      StringBuffer sb=new StringBuffer(100);
      sb.append("/DcAutomaticDownloadFrequency=");
      sb.append(getDcAutomaticDownloadFrequency());
      sb.append("/MsAutomaticDownloadFrequency=");
      sb.append(getMsAutomaticDownloadFrequency());
      return (sb.toString());
    }
    else {
      return (super.toString());
    }
  }
}
