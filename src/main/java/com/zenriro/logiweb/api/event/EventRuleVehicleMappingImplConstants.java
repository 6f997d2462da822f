/*
 * Maps the EventRuleId and VehicleId fields to column names, with filtering and sorting sharing
 * the same names.
 */
package com.zenriro.logiweb.api.event;

interface EventRuleVehicleMappingImplConstants
{
  // filter
  public final static String Filter_EventRuleId = "LWER_ID";
  public final static String Filter_VehicleId = "TM_ID";

  // sort
  public final static String Sort_EventRuleId = "LWER_ID";
  public final static String Sort_VehicleId = "TM_ID";
  
  }
