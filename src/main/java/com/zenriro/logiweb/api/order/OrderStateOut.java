/*
 * Declares the read-only view of one order state. It gives the state's key and ids, the order and
 * mini tour it belongs to, the time stamp, and the state code with its detail, remark and text. It
 * also gives the vehicle and its position, map coordinates, and the vehicle data values recorded
 * with the state. MiniTourId and VehicleId each come with an is...Set query for telling a missing
 * id from a numeric one.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

public
interface
OrderStateOut
    extends
        BaseInterface
{
  public
  abstract
  OrderStateKey
  getKey
      ()
  ;

  public
  abstract
  int
  getStateId
      ()
  ;

  public
  abstract
  int
  getId
      ()
  ;

  public
  abstract
  int
  getOrderId
      ()
  ;

  public
  abstract
  String
  getExternalNumber
      ()
  ;

  public
  abstract
  int
  getMiniTourId
      ()
  ;

  public
  abstract
  boolean
  isMiniTourIdSet
      ()
  ;

  public
  abstract
  String
  getMiniTourExternalNumber
      ()
  ;

  public
  abstract
  Date
  getTimeStamp
      ()
  ;

  public
  abstract
  String
  getVehicleDenotation
      ()
  ;

  public
  abstract
  int
  getOrderState
      ()
  ;

  public
  abstract
  String
  getOrderStateDetail
      ()
  ;

  public
  abstract
  String
  getOrderStateRemark
      ()
  ;

  public
  abstract
  String
  getOrderStateText
      ()
  ;

  public
  abstract
  int
  getVehicleId
      ()
  ;

  public
  abstract
  boolean
  isVehicleIdSet
      ()
  ;

  public
  abstract
  boolean
  isPositionKnown
      ()
  ;

  public
  abstract
  boolean
  isPositionFresh
      ()
  ;

  public
  abstract
  String
  getPositionDesc
      ()
  ;

  public
  abstract
  double
  getLongitude
      ()
  ;

  public
  abstract
  double
  getLatitude
      ()
  ;

  public
  abstract
  VehicleDataValueOfOrderStateOut
  [
  ]
  getVehicleDataValue
      ()
  ;

  /**
   * Looks up a single vehicle data value by int key, beside the overload that returns the whole
   * array.
   */
  public
  abstract
  VehicleDataValueOfOrderStateOut
  getVehicleDataValue
      (
          int key
      )
  ;

  public
  abstract
  int
  getMapPositionX
      ()
  ;

  public
  abstract
  int
  getMapPositionY
      ()
  ;

  public
  abstract
  String
  toString
      ()
  ;
}
