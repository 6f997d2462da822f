/*
 * Field filter on the archived flag under the fixed alias Archived; the boolean argument is boxed
 * into slot 1, while the default constructor keeps the alias and leaves that value null.
 */
package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/** Archived flag<br>
AllowedAliases: {Archived} <br> */

public class DTCODownloadInfoFilterByArchived extends DTCODownloadInfoFilter implements FieldFilter {
	  public DTCODownloadInfoFilterByArchived(boolean value) {
	    super("DTCODownloadInfoFilterByArchived",2);
	    setStringProperty(0,"Alias","Archived");
	    setBooleanProperty(1,"Value",new Boolean(value));
	  }
	  /** Default Constructor **/
	  public DTCODownloadInfoFilterByArchived() {
	    super("DTCODownloadInfoFilterByArchived",2);
	    setStringProperty(0,"Alias","Archived");
	    setBooleanProperty(1,"Value",null);
	  }
	}
