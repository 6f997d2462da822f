/*
 * Package-private constants that pair filter and sort alias names with their string values.
 * Several share a value: Filter_VehicleId, Sort_VehicleId and Filter_eId are equal, as are the
 * filter and sort pairs for CompanyId, VIN, Denotation and LastProcessedMessageId.
 */
package com.zenriro.logiweb.api.fleet;

interface VehicleImplConstants
{
  // VehicleImpl filter alias constants
  static final String Filter_VehicleId = "TM_ID";
  /**
   * Filter_VehicleGroupId has no Sort counterpart in this interface.
   */
  static final String Filter_VehicleGroupId = "TM_TMTYP_ID";
  static final String Filter_CompanyId = "TM_DTI_ID";

  // VehicleImpl sort alias constants
  static final String Sort_VehicleId = "TM_ID";
  static final String Sort_CompanyId = "TM_DTI_ID";
  static final String Filter_eId = "TM_ID";

  static final String Sort_LastProcessedMessageId = "TM_LAST_TKM_ID";
  static final String Filter_Denotation = "TM_KENNZEICHEN";
  static final String Filter_VIN = "TM_VIN";
  static final String Sort_VIN = "TM_VIN";
  static final String Filter_LastProcessedMessageId = "TM_LAST_TKM_ID";
  static final String Sort_Denotation = "TM_KENNZEICHEN";

  /**
   * The sort aliases from here down have no Filter constant with the same suffix.
   */
  static final String Sort_LastSendDate = "TM_LASTMESSAGE";
  static final String Sort_LastStatusDate = "TM_STATUS_TIMESTAMP";
  static final String Sort_CountryOfPosition = "SORT_LAND";
  static final String Sort_PositionDesc = "SORT_ORT";
  static final String Sort_GroupAbridgement = "TM_TYPSTRING";
  static final String Sort_DriverLastName = "LWDR_LAST_NAME";
  static final String Sort_DriverIdentNumber = "LWDR_IDENT_NUMBER";
  static final String Sort_DriverCardNumber = "LWDR_CARD_NUMBER";
}
