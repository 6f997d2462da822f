/*
 * Base type for area query filters: a GenericParameter named "AreaFilter" with no properties,
 * which subclasses extend with their own name and slot count.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class AreaFilter extends GenericParameter implements BaseFilter
{
   public AreaFilter()
   {
      super("AreaFilter", 0);
   }

   protected AreaFilter(String className, int numberOfProperties)
   {
      super(className, numberOfProperties);
   }
}
