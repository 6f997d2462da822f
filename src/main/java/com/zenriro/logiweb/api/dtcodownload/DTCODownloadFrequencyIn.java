package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

//! Input for setting frequency for automatic downloads of OBU and DC
public class DTCODownloadFrequencyIn extends GenericParameter {
  /**
   * Slot 0 is the DC frequency and slot 1 the MS frequency. Both start null.
   */
  public DTCODownloadFrequencyIn() {
    super("DTCODownloadFrequencyIn", 2);
        
    setIntegerProperty( 0, "DcAutomaticDownloadFrequency", null);
    setIntegerProperty( 1, "MsAutomaticDownloadFrequency", null);    
  }

  /**
   * Subclasses pass only their extra count, and two is added for these slots. Their own properties
   * start at index 2, so propCount 3 gives 5 slots.
   */
  protected DTCODownloadFrequencyIn(String gpname,int propCount) {
    super(gpname,propCount+2);
    setIntegerProperty(0,"DcAutomaticDownloadFrequency",null);
    setIntegerProperty(1,"MsAutomaticDownloadFrequency",null);
  }

  /** Sets the frequency of DC automatic download.
   * @param newVal Frequency of DC automatic download
   * AppliedFor: set
   */
  public void setDcAutomaticDownloadFrequency(int newVal) {
    // The value is boxed as given, with no range check.
    changeProperty(0,new Integer(newVal));
  }
  /** Sets the frequency of OBU automatic download.
   * @param newVal Frequency of OBU automatic download
   * AppliedFor: set
   */
  public void setMsAutomaticDownloadFrequency(int newVal) {
    changeProperty(1,new Integer(newVal));
  }
}
