/*
 * Filters order states by mini tour id through two property slots: slot 0 holds the fixed alias
 * MiniTourId and slot 1 the accepted ids as an int array. Each constructor writes both slots, so
 * every instance has the same layout whatever it was built from.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public
class
OrderStateFilterByMiniTourId
    extends
        OrderStateFilter
    implements
        FieldFilter
{
  public
  OrderStateFilterByMiniTourId
      (
          int [] value
      )
  {
    super(
        "OrderStateFilterByMiniTourId"
      ,
        2
    );
    // Copies the caller's array so later edits to it do not reach the filter; a null array throws
    // NullPointerException at value.length.
    int[] tempArray = new int[ value.length ];
    for( int i=0; i<value.length; i++ )
      tempArray[i] = value[i];
    setIntegerArrayProperty(
        1
      ,
        "Value"
      ,
        tempArray
    );
    setStringProperty(
        0
      ,
        "Alias"
      ,
        "MiniTourId"
    );
  }
  public
  OrderStateFilterByMiniTourId
      (
          int value
      )
  {
    super(
        "OrderStateFilterByMiniTourId"
      ,
        2
    );
    // Wraps one id as a one-element array, e.g. 42 becomes {42}, so this form stores the same
    // shape as the array constructor.
    int[] tempArray = new int[1];
    tempArray[0] = value;
    setIntegerArrayProperty(
        1
      ,
        "Value"
      ,
        tempArray
    );
    setStringProperty(
        0
      ,
        "Alias"
      ,
        "MiniTourId"
    );
  }
  public
  OrderStateFilterByMiniTourId
      (
      )
  {
    super(
        "OrderStateFilterByMiniTourId"
      ,
        2
    );
    setIntegerArrayProperty(
        1
      ,
        "Value"
      ,
        null
    );
    setStringProperty(
        0
      ,
        "Alias"
      ,
        "MiniTourId"
    );
  }
}
