/*
 * Filters order states by a time stamp range held in three slots: the alias TimeStamp, the lower
 * bound LBound and the upper bound UBound.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

import java.util.Date;

public
class
OrderStateFilterByTimeStamp
    extends
        OrderStateFilter
    implements
        IntervalFilter
{
  public
  OrderStateFilterByTimeStamp
      (
          Date lBound
        ,
          Date uBound
      )
  {
    super(
        "OrderStateFilterByTimeStamp"
      ,
        3
    );
    setStringProperty(
        0
      ,
        "Alias"
      ,
        "TimeStamp"
    );
    // Both bounds are stored as given, including null, and nothing here compares them, so an
    // lBound later than uBound is accepted without error.
    setDateProperty(
        1
      ,
        "LBound"
      ,
        lBound
    );
    setDateProperty(
        2
      ,
        "UBound"
      ,
        uBound
    );
  }
  public
  OrderStateFilterByTimeStamp
      (
      )
  {
    super(
        "OrderStateFilterByTimeStamp"
      ,
        3
    );
    setStringProperty(
        0
      ,
        "Alias"
      ,
        "TimeStamp"
    );
    setDateProperty(
        1
      ,
        "LBound"
      ,
        null
    );
    setDateProperty(
        2
      ,
        "UBound"
      ,
        null
    );
  }
}
