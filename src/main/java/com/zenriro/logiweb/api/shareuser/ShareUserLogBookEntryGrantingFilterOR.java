/*
 * Joins two granting filters into one node marked ORFilter. The operands are stored as "lhs" and
 * "rhs", each typed to the granting filter base class, so nested AND, OR and NOT trees can be
 * passed.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.ORFilter;

public class ShareUserLogBookEntryGrantingFilterOR
  extends ShareUserLogBookEntryGrantingFilter
  implements ORFilter
{
  public ShareUserLogBookEntryGrantingFilterOR(ShareUserLogBookEntryGrantingFilter lhs, ShareUserLogBookEntryGrantingFilter rhs)
  {
    super("ShareUserLogBookEntryGrantingFilterOR", GP_COUNT);

    setGPProperty(LHS_POS, "lhs", lhs, ShareUserLogBookEntryGrantingFilter.class);
    setGPProperty(RHS_POS, "rhs", rhs, ShareUserLogBookEntryGrantingFilter.class);
  }


  public ShareUserLogBookEntryGrantingFilterOR()
  {
    super("ShareUserLogBookEntryGrantingFilterOR", GP_COUNT);

    setGPProperty(LHS_POS, "lhs", null, ShareUserLogBookEntryGrantingFilter.class);
    setGPProperty(RHS_POS, "rhs", null, ShareUserLogBookEntryGrantingFilter.class);
  }


  /**
   * lhs sits at 0 and rhs at 1, giving the count of 2 that both constructors pass to the base.
   */
  private static final int LHS_POS = 0;
  private static final int RHS_POS = LHS_POS+1;
  private static final int GP_COUNT = RHS_POS+1;
}
