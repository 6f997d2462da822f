/*
 * Declares the read-only view of an order returned by the order API. It covers identity through
 * getKey and getId, and the mini tour the order belongs to, with its state, order count and this
 * order's position in it. It also covers contractor and descriptive text, behaviour flags, the
 * current state with its detail and text, the last known position and map coordinates, the
 * assigned vehicle and driver, and the ids of the last processed message and order state. Only
 * getters and queries exist, so callers cannot change an order through this type. Several int ids
 * come with a matching is...Set query for telling a missing id from one that holds a number.
 */
package com.zenriro.logiweb.api.order;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

public
interface
OrderOut
    extends
        BaseInterface
{
  public
  abstract
  OrderKey
  getKey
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
  String
  getMiniTourSupportedFeatures
      ()
  ;

  public
  abstract
  int
  getMiniTourState
      ()
  ;

  public
  abstract
  String
  getMiniTourStateText
      ()
  ;

  public
  abstract
  int
  getMiniTourOrderCount
      ()
  ;

  public
  abstract
  int
  getMiniTourOrderPosition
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
  String
  getContractor
      ()
  ;

  public
  abstract
  String
  getContractorNumber
      ()
  ;

  public
  abstract
  String
  getDetails
      ()
  ;

  public
  abstract
  String
  getOrderType
      ()
  ;

  public
  abstract
  boolean
  isAutoNavigationEnabled
      ()
  ;

  public
  abstract
  boolean
  isAcknowledgeRequired
      ()
  ;

  public
  abstract
  boolean
  isRejectionAllowed
      ()
  ;

  public
  abstract
  boolean
  isFixedProcedure
      ()
  ;

  public
  abstract
  Date
  getLastStateChangeDate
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
  Date
  getLastPositionDate
      ()
  ;

  public
  abstract
  int
  getLastProcessedMessageId
      ()
  ;

  public
  abstract
  boolean
  isLastProcessedMessageIdSet
      ()
  ;

  public
  abstract
  int
  getLastProcessedOrderStateId
      ()
  ;

  public
  abstract
  boolean
  isLastProcessedOrderStateIdSet
      ()
  ;

  /**
   * Returns every address of the order as an array of OrderAddressOut, while getAddressInfo gives
   * a single String instead.
   */
  public
  abstract
  OrderAddressOut
  [
  ]
  getAddress
      ()
  ;

  public
  abstract
  String
  getAddressInfo
      ()
  ;

  public
  abstract
  String
  getSupportedFeatures
      ()
  ;

  /**
   * Asks about one feature by int code, whereas getSupportedFeatures returns the whole set as one
   * String.
   */
  public
  abstract
  boolean
  isFeatureSupported
      (
          int feature
      )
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
  String
  getVehicleDenotation
      ()
  ;

  public
  abstract
  int
  getDriverId
      ()
  ;

  public
  abstract
  boolean
  isDriverIdSet
      ()
  ;

  public
  abstract
  String
  getDriverIdentNumber
      ()
  ;

  public
  abstract
  String
  getDriverCardNumber
      ()
  ;

  public
  abstract
  String
  getDriverLastName
      ()
  ;

  public
  abstract
  String
  getDriverFirstName
      ()
  ;

  public
  abstract
  boolean
  isVisibleInMap
      ()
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

  /**
   * Redeclared here so the text form is part of the contract; the implementations shown in this
   * package switch to a field dump when the system property logiwebAPI.toStringDump is true.
   */
  public
  abstract
  String
  toString
      ()
  ;
}
