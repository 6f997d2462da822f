package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

/** Archived flag can be specified<br>
AllowedAliases: {Archived} <br> */
//! Filters DCDInfo list by the "archived" flag.
public class DCDInfoFilterByArchived extends DCDInfoFilter implements FieldFilter {
  //! Constructor
  /**
  * @param value Value of the archived flag
  */
  public DCDInfoFilterByArchived(boolean value) {
    // Slot 0 holds the fixed alias "Archived" and slot 1 the flag to match.
    super("DCDInfoFilterByArchived",2);
    setStringProperty(0,"Alias","Archived");
    setBooleanProperty(1,"Value",new Boolean(value));
  }

  //! Empty constructor
  public DCDInfoFilterByArchived() {
    // The alias is set even here, so it never varies. Only Value starts null.
    super("DCDInfoFilterByArchived",2);
    setStringProperty(0,"Alias","Archived");
    setBooleanProperty(1,"Value",null);
  }
}
