/*
 * Combines two ShareUserVehicleMappingFilter operands into one OR filter. It stores the left
 * operand in property slot 0 (lhs) and the right operand in slot 1 (rhs), under the type name
 * ShareUserVehicleMappingFilterOR.
 */
package com.zenriro.logiweb.api.shareuser;

import com.zenriro.logiweb.api_internal.main.ORFilter;

public class ShareUserVehicleMappingFilterOR
  extends ShareUserVehicleMappingFilter
  implements ORFilter
{
  public ShareUserVehicleMappingFilterOR(
    ShareUserVehicleMappingFilter someLHS,
    ShareUserVehicleMappingFilter someRHS
    )
  {
    // The count 2 passed here must match the two slots filled below.
    super("ShareUserVehicleMappingFilterOR", 2);
    setGPProperty(0, "lhs", someLHS, ShareUserVehicleMappingFilter.class);
    setGPProperty(1, "rhs", someRHS, ShareUserVehicleMappingFilter.class);
  }

  /**
   * Creates the same two slots, but with both operands null.
   */
  public ShareUserVehicleMappingFilterOR()
  {
    super("ShareUserVehicleMappingFilterOR", 2);
    setGPProperty(0, "lhs", null, ShareUserVehicleMappingFilter.class);
    setGPProperty(1, "rhs", null, ShareUserVehicleMappingFilter.class);
  }
}
