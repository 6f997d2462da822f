/*
 * Filters order states by order id using the same two-slot layout as the mini tour filter: slot 0
 * holds the alias OrderId and slot 1 an int array of accepted ids.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public
class
OrderStateFilterByOrderId
    extends
        OrderStateFilter
    implements
        FieldFilter
{
  public
  OrderStateFilterByOrderId
      (
          int [] value
      )
  {
    super(
        "OrderStateFilterByOrderId"
      ,
        2
    );
    // Copies element by element so the filter keeps its own array; a null argument throws
    // NullPointerException.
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
        "OrderId"
    );
  }
  public
  OrderStateFilterByOrderId
      (
          int value
      )
  {
    super(
        "OrderStateFilterByOrderId"
      ,
        2
    );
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
        "OrderId"
    );
  }
  public
  OrderStateFilterByOrderId
      (
      )
  {
    super(
        "OrderStateFilterByOrderId"
      ,
        2
    );
    // Value stays null in the no-argument form, which differs from the empty array the array
    // constructor would store for a zero-length input.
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
        "OrderId"
    );
  }
}
