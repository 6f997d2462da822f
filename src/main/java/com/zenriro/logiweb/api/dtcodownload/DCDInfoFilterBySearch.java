package com.zenriro.logiweb.api.dtcodownload;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

//! Filters DCDInfo list by general "Search For" criterion
public class DCDInfoFilterBySearch extends DCDInfoFilter implements FieldFilter {
  //! Constructor
  /**
  * @param search Search key
  */
  public DCDInfoFilterBySearch(String search) {
    // The alias is always "Search". The key is stored as given, and null is accepted, as the empty
    // constructor shows.
    super("DCDInfoFilterBySearch",2);
    setStringProperty(0,"Alias","Search");
    setStringProperty(1,"Value",search);
  }

  //! Empty constructor
  public DCDInfoFilterBySearch() {
    super("DCDInfoFilterBySearch",2);
    setStringProperty(0,"Alias","Search");
    setStringProperty(1,"Value",null);
  }
}
