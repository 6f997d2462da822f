/*
 * Filters areas by ID. Slot 0 holds the alias "AreaId" and slot 1 an int array of IDs, which is
 * null for the no-argument constructor.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class AreaFilterByAreaId extends AreaFilter implements FieldFilter
{
   public AreaFilterByAreaId(int[] value)
   {
      super("AreaFilterByAreaId", 2);
      // Copied element by element, so later changes to the caller's array do not reach the filter.
      // A null array throws NullPointerException here.
      int[] valueCopy = new int[value.length];
      for (int i = 0 ; i < value.length; i++)
      {
         valueCopy[i] = value[i];
      }
      setIntegerArrayProperty(1, "Value", valueCopy);
      setStringProperty(0, "Alias", "AreaId");
   }

   public AreaFilterByAreaId(int value)
   {
      super("AreaFilterByAreaId", 2);
      // A single ID becomes a one-element array; for example, 7 becomes {7}.
      int[] valueCopy = new int[1];
      valueCopy[0] = value;
      setIntegerArrayProperty(1, "Value", valueCopy);
      setStringProperty(0, "Alias", "AreaId");
   }

   public AreaFilterByAreaId()
   {
      super("AreaFilterByAreaId", 2);
      setIntegerArrayProperty(1, "Value", null);
      setStringProperty(0, "Alias", "AreaId");
   }
}
