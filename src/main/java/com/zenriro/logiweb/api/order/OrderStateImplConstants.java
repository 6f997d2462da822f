/*
 * Maps the sort and filter aliases of order states to fixed identifier strings, held as
 * package-private constants that classes in this package can refer to by name. The names
 * Filter_MiniTourId, Filter_MiniTourIdSet, Filter_OrderId and Filter_TimeStamp end in the same
 * aliases that the filter classes write into their Alias slot. Several pairs share one value, such
 * as Sort_TimeStamp and Filter_TimeStamp, so sorting and filtering on that field resolve to the
 * same identifier.
 */
package com.zenriro.logiweb.api.order;

interface
OrderStateImplConstants
{
  /**
   * Interface fields are implicitly public, static and final even without the keywords, although
   * the interface itself is package-private.
   */
  static final String Sort_TimeStamp = "LWAZW_ZEITSTEMPEL";

  static final String Sort_OrderStateId = "LWAZW_ID";

  static final String Filter_OrderStateId = "LWAZW_ID";

  static final String Filter_TimeStamp = "LWAZW_ZEITSTEMPEL";

  static final String Filter_MiniTourId = "LWMT_ID";

  static final String Filter_MiniTourIdSet = "LWMT_ID_SET";

  static final String Filter_Name = "LWAD_NAME";

  static final String Filter_Abridgement = "LWAD_SHORTNAME";

  static final String Filter_Street = "LWAD_STREET";

  static final String Filter_StreetNumber = "LWAD_NUMBER";

  static final String Filter_CountryCode = "LWAD_ISO_COUNTRY";

  static final String Filter_ZipCode = "LWAD_ZIPCODE";

  static final String Filter_City = "LWAD_LOCATION";

  static final String Filter_District = "LWAD_DISTRICT";

  static final String Filter_Detail = "LWAD_DETAIL";

  static final String Filter_Remark = "LWAD_REMARK";

  static final String Filter_Contact = "LWAD_CONTACT";

  static final String Filter_Phone = "LWAD_PHONE";

  static final String Filter_Fax = "LWAD_FAX";

  static final String Filter_CellularPhone = "LWAD_MOBILEPHONE";

  static final String Filter_Details = "LWA_DETAILS";

  static final String Filter_ExternalNumber = "LWA_EXT_NUMMER";

  static final String Filter_VehicleDenotation = "LWA_KENNZEICHEN";

  static final String Filter_FixedProcedure = "LWA_FESTER_PFAD";

  static final String Filter_RejectionAllowed = "LWA_ABLEHNUNG_MOEGLICH";

  static final String Filter_AutoNavigationEnabled = "LWA_AUTO_NAVI";

  static final String Filter_AcknowledgeRequired = "LWA_BEST_ERFORDERLICH";

  static final String Filter_Search = "LWAD_SEARCH";

  static final String Filter_OrderType = "LWA_TYP";

  static final String Filter_OrderId = "LWA_ID";

  static final String Filter_OrderState = "LWA_LWAZ_ID";

  static final String Sort_Details = "LWA_DETAILS";

  static final String Sort_ExternalNumber = "LWA_EXT_NUMMER";

  static final String Sort_VehicleDenotation = "LWA_KENNZEICHEN";
}
