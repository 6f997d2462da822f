/*
 * Combines two profile filters into one AND filter whose operands are stored as properties lhs at
 * index 0 and rhs at index 1, each typed as VOAProfilesFilter so filters can nest into trees.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

public class VOAProfilesFilterAND extends VOAProfilesFilter implements ANDFilter {

  public VOAProfilesFilterAND(VOAProfilesFilter lhs, VOAProfilesFilter rhs) {
    super("VOAProfilesFilterAND", 2);
    setGPProperty(0, "lhs", lhs, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfilesFilter.class);
    setGPProperty(1, "rhs", rhs, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfilesFilter.class);
  }

  public VOAProfilesFilterAND() {
    super("VOAProfilesFilterAND", 2);
    setGPProperty(0, "lhs", null, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfilesFilter.class);
    setGPProperty(1, "rhs", null, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfilesFilter.class);
  }
}
