/*
 * Holds the identifier strings for each order filter and sort key, as implicitly static final
 * constants of a package-private interface. Several keys share a value, so changing one string may
 * require the others to be kept in step.
 */
package com.zenriro.logiweb.api.order;

interface OrderImplConstants {

	String Filter_OrderType = "LWA_TYP";

	String Filter_Name = "LWAD_NAME";

	String Filter_Abridgement = "LWAD_SHORTNAME";

	String Filter_Street = "LWAD_STREET";

	String Filter_StreetNumber = "LWAD_NUMBER";

	String Filter_CountryCode = "LWAD_ISO_COUNTRY";

	String Filter_ZipCode = "LWAD_ZIPCODE";

	String Filter_City = "LWAD_LOCATION";

	String Filter_District = "LWAD_DISTRICT";

	String Filter_Detail = "LWAD_DETAIL";

	String Filter_Remark = "LWAD_REMARK";

	String Filter_Contact = "LWAD_CONTACT";

	String Filter_Phone = "LWAD_PHONE";

	String Filter_Fax = "LWAD_FAX";

	String Filter_CellularPhone = "LWAD_MOBILEPHONE";

	String Filter_Details = "LWA_DETAILS";

	String Filter_ExternalNumber = "LWA_EXT_NUMMER";

	String Filter_MiniTourExternalNumber = "LWMT_EXT_NUMMER";

	String Filter_Contractor = "LWA_AUFTRAGGEBER";

	String Filter_ContractorNumber = "LWA_AUFTRAGGEBER_NUMMER";

	String Filter_VehicleDenotation = "LWA_KENNZEICHEN";

	String Filter_FixedProcedure = "LWA_FESTER_PFAD";

	String Filter_RejectionAllowed = "LWA_ABLEHNUNG_MOEGLICH";

	String Filter_AutoNavigationEnabled = "LWA_AUTO_NAVI";

	String Filter_AcknowledgeRequired = "LWA_BEST_ERFORDERLICH";

	String Filter_Search = "LWAD_SEARCH";

	/**
	 * Sort_OrderId uses LWMT_ID, the same value as Sort_MiniTourId and Filter_MiniTourId, while
	 * Filter_OrderId uses LWA_ID.
	 */
	String Sort_OrderId = "LWMT_ID";

	String Sort_Details = "LWA_DETAILS";

	String Sort_ExternalNumber = "LWA_EXT_NUMMER";

	String Sort_MiniTourExternalNumber = "LWMT_EXT_NUMMER";

	String Sort_MiniTourId = "LWMT_ID";

	String Sort_MiniTourOrderPosition = "LWA_TOUR_POS";

	String Sort_Contractor = "LWA_AUFTRAGGEBER";

	String Sort_ContractorNumber = "LWA_AUFTRAGGEBER_NUMMER";

	String Sort_VehicleDenotation = "LWA_KENNZEICHEN";

	/**
	 * The last-processed and state-change keys carry identical strings in their Sort_ and Filter_
	 * forms, as do Details, ExternalNumber, Contractor and VehicleDenotation.
	 */
	String Sort_LastProcessedMessageId = "TM_LAST_TKM_ID";

	String Sort_LastProcessedOrderStateId = "LWA_LAST_LWAZW_ID";

	String Sort_LastStateChangeDate = "LWA_ZEIT_LETZTER_ZWECHSEL";

	/**
	 * Driver ident and card numbers appear only as sort keys, with no filter counterpart.
	 */
	String Sort_DriverIdentNumber = "LWDR_IDENT_NUMBER";

	String Sort_DriverCardNumber = "LWDR_CARD_NUMBER";

	String Filter_OrderId = "LWA_ID";

	String Filter_MiniTourId = "LWMT_ID";

	/**
	 * Filter_MiniTourIdSet has its own identifier, distinct from Filter_MiniTourId.
	 */
	String Filter_MiniTourIdSet = "LWMT_ID_SET";

	String Filter_MiniTourState = "LWMT_LWMTZ_ID";

	String Filter_OrderState = "LWA_LWAZ_ID";

	/**
	 * Filter_OrderState2 repeats the Filter_OrderState identifier, so both keys address the same
	 * value.
	 */
	String Filter_OrderState2 = "LWA_LWAZ_ID";

	String Filter_VehicleId = "LWA_TM_ID";

	String Filter_LastProcessedMessageId = "TM_LAST_TKM_ID";

	String Filter_LastProcessedOrderStateId = "LWA_LAST_LWAZW_ID";

	String Filter_LastStateChangeDate = "LWA_ZEIT_LETZTER_ZWECHSEL";

}
