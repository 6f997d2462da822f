/*
 * Filters order states on whether a mini tour id is set: slot 0 holds the alias MiniTourIdSet and
 * slot 1 the wanted boolean, boxed as a Boolean.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public
class
OrderStateFilterByMiniTourIdSet
    extends
        OrderStateFilter
    implements
        FieldFilter
{
  public
  OrderStateFilterByMiniTourIdSet
      (
          boolean value
      )
  {
    super(
        "OrderStateFilterByMiniTourIdSet"
      ,
        2
    );
    setStringProperty(
        0
      ,
        "Alias"
      ,
        "MiniTourIdSet"
    );
    setBooleanProperty(
        1
      ,
        "Value"
      ,
        new Boolean(
            value
        )
    );
  }
  public
  OrderStateFilterByMiniTourIdSet
      (
      )
  {
    super(
        "OrderStateFilterByMiniTourIdSet"
      ,
        2
    );
    setStringProperty(
        0
      ,
        "Alias"
      ,
        "MiniTourIdSet"
    );
    // The no-argument form stores null rather than false, keeping an unset value distinct from a
    // wanted false.
    setBooleanProperty(
        1
      ,
        "Value"
      ,
        null
    );
  }
}
