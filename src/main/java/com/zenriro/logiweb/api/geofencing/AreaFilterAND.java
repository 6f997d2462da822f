/*
 * Combines two area filters under the name "AreaFilterAND", holding them as lhs in slot 0 and rhs
 * in slot 1. The no-argument form leaves both null.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

public class AreaFilterAND extends AreaFilter implements ANDFilter
{
   public AreaFilterAND(AreaFilter lhsValue, AreaFilter rhsValue)
   {
      super("AreaFilterAND", 2);
      setGPProperty(0, "lhs", lhsValue, AreaFilter.class);
      setGPProperty(1, "rhs", rhsValue, AreaFilter.class);
   }

   public AreaFilterAND()
   {
      super("AreaFilterAND", 2);
      setGPProperty(0, "lhs", null, AreaFilter.class);
      setGPProperty(1, "rhs", null, AreaFilter.class);
   }
}
