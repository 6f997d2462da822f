/*
 * Field filter selecting DTCODownloads by one or more driver card numbers under the alias
 * DriverCardNumber, kept as a string array in slot 1.
 */
package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/** Driver can be specified by his/her card number (alias "DriverCardNumber").<br>
AllowedAliases: {DriverCardNumber} <br> */

public class DTCODownloadInfoFilterByDriverCardNumber extends DTCODownloadInfoFilter implements FieldFilter {
	  /**
	   * Copies the caller's array element by element into a new array, so later edits to the
	   * caller's array leave the filter unchanged; a null array throws NullPointerException when
	   * its length is read.
	   */
	  public DTCODownloadInfoFilterByDriverCardNumber(String[] propertyValue) {
	    super("DTCODownloadInfoFilterByDriverCardNumber",2);
	    String[] oldval=propertyValue;
	    String[] newval=new String[oldval.length];
	    for (int i=0;i<oldval.length;i++) newval[i]=oldval[i];
	    setStringArrayProperty(1,"Value",newval);
	    setStringProperty(0,"Alias","DriverCardNumber");
	  }
	  public DTCODownloadInfoFilterByDriverCardNumber(String value) {
	    super("DTCODownloadInfoFilterByDriverCardNumber",2);
	    String tmpval[]= {value};
	    setStringArrayProperty(1,"Value",tmpval);
	    setStringProperty(0,"Alias","DriverCardNumber");
	  }
	  public DTCODownloadInfoFilterByDriverCardNumber() {
	    super("DTCODownloadInfoFilterByDriverCardNumber",2);
	    setStringArrayProperty(1,"Value",null);
	    setStringProperty(0,"Alias","DriverCardNumber");
	  }
	}
