/*
 * Wraps a single profile filter as the negated operand, stored under the name rhs at index 0 and
 * typed as VOAProfilesFilter.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

public class VOAProfilesFilterNOT extends VOAProfilesFilter implements NOTFilter {

  public VOAProfilesFilterNOT(VOAProfilesFilter filter) {
    super("VOAProfilesFilterNOT", 1);
    setGPProperty(0, "rhs", filter, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfilesFilter.class);
  }

  /**
   * Declares the same single slot with no operand set.
   */
  public VOAProfilesFilterNOT() {
    super("VOAProfilesFilterNOT", 1);
    setGPProperty(0, "rhs", null, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfilesFilter.class);
  }
}
