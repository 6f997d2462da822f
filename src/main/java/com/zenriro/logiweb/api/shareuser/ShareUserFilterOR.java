/*
 * Combines two ShareUserFilter operands into one filter node marked ORFilter. The operands are
 * kept as generic-parameter properties "lhs" and "rhs" at slots 0 and 1. The no-argument
 * constructor registers both slots with null values.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.ORFilter;

public class ShareUserFilterOR
  extends ShareUserFilter
  implements ORFilter
{
  public ShareUserFilterOR(ShareUserFilter lhs, ShareUserFilter rhs)
  {
    super("ShareUserFilterOR", GP_COUNT);

    setGPProperty(LHS_POS, "lhs", lhs, ShareUserFilter.class);
    setGPProperty(RHS_POS, "rhs", rhs, ShareUserFilter.class);
  }


  public ShareUserFilterOR()
  {
    super("ShareUserFilterOR", GP_COUNT);

    setGPProperty(LHS_POS, "lhs", null, ShareUserFilter.class);
    setGPProperty(RHS_POS, "rhs", null, ShareUserFilter.class);
  }


  private static final int LHS_POS = 0;
  private static final int RHS_POS = LHS_POS+1;
  private static final int GP_COUNT = RHS_POS+1;
}
