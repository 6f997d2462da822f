/*
 * Declares the result of an optimal-map request: the order states to show, a zoom code, the map
 * centre as integer x and y, and whether the request succeeded.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public
interface
OrderStateForOptimalMapOut
    extends
        BaseInterface
{
  public
  abstract
  OrderStateOut
  [
  ]
  getOrderState
      ()
  ;

  public
  abstract
  double
  getZoomCode
      ()
  ;

  public
  abstract
  int
  getCentreX
      ()
  ;

  public
  abstract
  int
  getCentreY
      ()
  ;

  public
  abstract
  boolean
  isSuccessful
      ()
  ;

  public
  abstract
  String
  toString
      ()
  ;
}
