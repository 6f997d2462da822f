/*
 * Field filter under the fixed alias DCD holding one boolean in slot Value; passing true or false
 * boxes it, and the default constructor keeps the alias with a null value.
 */
package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/** Filters DTCODownloads by whether a DCD exists.<br>
AllowedAliases: {DCD} <br> */
public class DTCODownloadInfoFilterByDCD extends DTCODownloadInfoFilter implements FieldFilter {
	  public DTCODownloadInfoFilterByDCD(boolean value) {
	    super("DTCODownloadInfoFilterByDCD",2);
	    setStringProperty(0,"Alias","DCD");
	    setBooleanProperty(1,"Value",new Boolean(value));
	  }
	  /** Default Constructor **/
	  public DTCODownloadInfoFilterByDCD() {
	    super("DTCODownloadInfoFilterByDCD",2);
	    setStringProperty(0,"Alias","DCD");
	    setBooleanProperty(1,"Value",null);
	  }
	}
