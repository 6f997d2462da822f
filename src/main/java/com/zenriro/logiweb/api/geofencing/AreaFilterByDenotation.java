/*
 * Filters areas by denotation. Slot 0 holds the alias "Denotation" and slot 1 the string value,
 * which the no-argument constructor leaves null.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class AreaFilterByDenotation extends AreaFilter implements FieldFilter
{
   public AreaFilterByDenotation(String value)
   {
      super("AreaFilterByDenotation", 2);
      setStringProperty(0, "Alias", "Denotation");
      setStringProperty(1, "Value", value);
   }

   public AreaFilterByDenotation()
   {
      super("AreaFilterByDenotation", 2);
      setStringProperty(0, "Alias", "Denotation");
      setStringProperty(1, "Value", null);
   }
}
