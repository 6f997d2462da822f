/*
 * Wraps a single granting filter as the "rhs" property of a node marked NOTFilter. With no lhs
 * slot, rhs sits at position 0 and the count is 1; the no-argument form leaves it null.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

public class ShareUserLogBookEntryGrantingFilterNOT
  extends ShareUserLogBookEntryGrantingFilter
  implements NOTFilter
{
  public ShareUserLogBookEntryGrantingFilterNOT(ShareUserLogBookEntryGrantingFilter rhs)
  {
    super("ShareUserLogBookEntryGrantingFilterNOT", GP_COUNT);

    setGPProperty(RHS_POS, "rhs", rhs, ShareUserLogBookEntryGrantingFilter.class);
  }


  public ShareUserLogBookEntryGrantingFilterNOT()
  {
    super("ShareUserLogBookEntryGrantingFilterNOT", GP_COUNT);

    setGPProperty(RHS_POS, "rhs", null, ShareUserLogBookEntryGrantingFilter.class);
  }


  private static final int RHS_POS = 0;
  private static final int GP_COUNT = RHS_POS+1;
}
