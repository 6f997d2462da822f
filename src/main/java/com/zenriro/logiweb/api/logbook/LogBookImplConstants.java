/*
 * Maps the logical filter and sort keys for log book queries to fixed string identifiers, each key
 * bound to one constant string.
 */
package com.zenriro.logiweb.api.logbook;

interface LogBookImplConstants {

	String Filter_LogBookId 					= "LWLB_ID";
	String Filter_LastProcessedMessageId 		= "LWLB_LAST_TKM_ID";
	String Filter_DriverNumber 					= "LWLB_DRIVER_NUMBER";
	String Filter_StartDate 					= "LWLB_START_DATE";
	String Filter_EndDate 						= "LWLB_END_DATE";
	String Filter_EndDateSet 					= "LWLB_END_DATE_SET";
	String Filter_VehicleId 					= "TM_ID";
	String Filter_VehicleCompanyId 				= "DTI_ID";
	String Filter_VehicleGroupId 				= "TMTYP_ID";

	/**
	 * The first four sort keys reuse the exact strings of the matching filter keys. The vehicle
	 * sorts name text fields, while the vehicle filters name ids.
	 */
	String Sort_LastProcessedMessageId 			= "LWLB_LAST_TKM_ID";
	String Sort_DriverNumber 					= "LWLB_DRIVER_NUMBER";
	String Sort_StartDate 						= "LWLB_START_DATE";
	String Sort_EndDate 						= "LWLB_END_DATE";
	String Sort_VehicleDenotation 				= "TM_KENNZEICHEN";
	String Sort_VehicleCompanyAbridgement 		= "DTI_KRZ_BEZ";
	String Sort_VehicleCompanyDenotation 		= "DTI_BEZ";
	String Sort_VehicleGroupDenotation 			= "TMTYP_KRZ";

}
