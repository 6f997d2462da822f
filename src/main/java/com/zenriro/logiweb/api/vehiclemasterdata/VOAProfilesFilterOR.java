/*
 * Combines two profile filters into one OR filter whose operands are stored as properties lhs at
 * index 0 and rhs at index 1, each typed as VOAProfilesFilter so filters can nest into trees.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

import com.zenriro.logiweb.api_internal.main.ORFilter;

public class VOAProfilesFilterOR extends VOAProfilesFilter implements ORFilter {

  public VOAProfilesFilterOR(VOAProfilesFilter lhs, VOAProfilesFilter rhs) {
    super("VOAProfilesFilterOR", 2);
    setGPProperty(0, "lhs", lhs, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfilesFilter.class);
    setGPProperty(1, "rhs", rhs, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfilesFilter.class);
  }

  public VOAProfilesFilterOR() {
    super("VOAProfilesFilterOR", 2);
    setGPProperty(0, "lhs", null, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfilesFilter.class);
    setGPProperty(1, "rhs", null, com.zenriro.logiweb.api.vehiclemasterdata.VOAProfilesFilter.class);
  }
}
