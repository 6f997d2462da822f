/*
 * Negates another order-state filter by storing it in its single slot rhs, typed as
 * OrderStateFilter, so any filter of this family, including another NOT, can be wrapped.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

public
class
OrderStateFilterNOT
    extends
        OrderStateFilter
    implements
        NOTFilter
{
  public
  OrderStateFilterNOT
      (
        OrderStateFilter operand
      )
  {
    super(
        "OrderStateFilterNOT"
      ,
        1
    );
    setGPProperty(
        0
      ,
        "rhs"
      ,
        operand
      ,
        OrderStateFilter.class
    );
  }
  public
  OrderStateFilterNOT
      (
      )
  {
    super(
        "OrderStateFilterNOT"
      ,
        1
    );
    setGPProperty(
        0
      ,
        "rhs"
      ,
        null
      ,
        OrderStateFilter.class
    );
  }
}
