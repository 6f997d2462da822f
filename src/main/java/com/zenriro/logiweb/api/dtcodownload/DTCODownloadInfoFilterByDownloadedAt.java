/*
 * Interval filter on the DownloadedAt alias: slot 1 holds the lower bound and slot 2 the upper
 * bound, both dates stored as given without being compared with each other, and the default
 * constructor sets both to null.
 */
package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

import java.util.Date;

/** Field can be used for filtering or sorting<br>
AllowedAliases: {DownloadedAt} <br> */

public class DTCODownloadInfoFilterByDownloadedAt extends DTCODownloadInfoFilter implements IntervalFilter {
	  public DTCODownloadInfoFilterByDownloadedAt(java.util.Date lbound,java.util.Date ubound) {
	    super("DTCODownloadInfoFilterByDownloadedAt",3);
	    setStringProperty(0,"Alias","DownloadedAt");
	    setDateProperty(1,"LBound",lbound);
	    setDateProperty(2,"UBound",ubound);
	  }
	  /** Default Constructor **/
	  public DTCODownloadInfoFilterByDownloadedAt() {
	    super("DTCODownloadInfoFilterByDownloadedAt",3);
	    setStringProperty(0,"Alias","DownloadedAt");
	    setDateProperty(1,"LBound",null);
	    setDateProperty(2,"UBound",null);
	  }
	}
