package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

import java.util.Date;

/** Field can be used for filtering or sorting<br>
AllowedAliases: {DownloadedAt} <br> */
//! Filters the list of DCDInfo by the "downloadedAt" field (time interval)
public class DCDInfoFilterByDownloadedAt extends DCDInfoFilter implements IntervalFilter {
  //! Constructor
  /**
  * @param lbound The lower bound of the interval
  * @param ubound The upper bound of the interval
  */
  public DCDInfoFilterByDownloadedAt(java.util.Date lbound,java.util.Date ubound) {
    // There are three slots: alias, lower bound and upper bound. Either bound may be null, and
    // nothing here checks that lbound comes before ubound.
    super("DCDInfoFilterByDownloadedAt",3);
    setStringProperty(0,"Alias","DownloadedAt");
    setDateProperty(1,"LBound",lbound);
    setDateProperty(2,"UBound",ubound);
  }

  //! Empty constructor
  public DCDInfoFilterByDownloadedAt() {
    super("DCDInfoFilterByDownloadedAt",3);
    setStringProperty(0,"Alias","DownloadedAt");
    setDateProperty(1,"LBound",null);
    setDateProperty(2,"UBound",null);
  }
}
