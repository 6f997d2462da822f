/*
 * Declares the key of an order state, which consists of one int id.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public
interface
OrderStateKey
    extends
        BaseInterface
{
  public
  abstract
  int
  getId
      ()
  ;
}
