/*
 * Base of the order-state filters: a GenericParameter marked as BaseFilter whose public form
 * carries no properties, while the protected constructor lets each subclass choose its own name
 * and property count.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

public
class
OrderStateFilter
    extends
        GenericParameter
    implements
        BaseFilter
{
  public
  OrderStateFilter
      ()
  {
    super(
        "OrderStateFilter",
        0
    );
  }
  protected
  OrderStateFilter
      (
          String name
        ,
          int count
      )
  {
    super(
        name,
        count
    );
  }
}
