/*
 * Combines two DTCODownload filters into one AND node of a filter tree; the children sit in slots
 * lhs and rhs, typed to DTCODownloadInfoFilter, and start null when no arguments are given.
 */
package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

//! Allows a logical AND combination of two DTCODownloadInfo filters
public class DTCODownloadInfoFilterAND extends DTCODownloadInfoFilter implements ANDFilter {
  public DTCODownloadInfoFilterAND(DTCODownloadInfoFilter lhs,DTCODownloadInfoFilter rhs) {
    super("DTCODownloadInfoFilterAND",2);
    setGPProperty(0,"lhs",lhs,DTCODownloadInfoFilter.class);
    setGPProperty(1,"rhs",rhs,DTCODownloadInfoFilter.class);
  }

  public DTCODownloadInfoFilterAND() {
    super("DTCODownloadInfoFilterAND",2);
    setGPProperty(0,"lhs",null,DTCODownloadInfoFilter.class);
    setGPProperty(1,"rhs",null,DTCODownloadInfoFilter.class);
  }
}
