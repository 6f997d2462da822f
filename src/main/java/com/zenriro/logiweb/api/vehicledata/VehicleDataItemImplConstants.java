/*
 * Holds the string keys that name the properties vehicle data items can be filtered on and sorted
 * by.
 */
package com.zenriro.logiweb.api.vehicledata;

interface VehicleDataItemImplConstants
{
	// Keys of properties of VehicleDataItemFilter
	public final static String Filter_VehicleDataItemId	= "LWVD_ID";	
	public final static String Filter_DriverId			= "LWVD_LWDR_ID";	
	public final static String Filter_DataCode			= "LWVD_DATA_CODE";	
	public final static String Filter_StartDate			= "LWVD_START_DATE";	
	public final static String Filter_EndDate			= "LWVD_END_DATE";	
	public final static String Filter_EndDateSet		= "LWVD_END_DATE_SET";	
	public final static String Filter_LatestDate		= "LWVD_LATEST_DATE";	
	public final static String Filter_VehicleId			= "TM_ID";	
	public final static String Filter_VehicleGroupId	= "TMTYP_ID";	

	// Keys of properties for building VehicleDataItemSortCriterion
	public final static String Sort_StartDate					= "LWVD_START_DATE";   
	/**
	 * The start, end and latest date sort keys use the same strings as the matching Filter_ keys.
	 */
	public final static String Sort_EndDate						= "LWVD_END_DATE";    
	public final static String Sort_LatestDate				= "LWVD_LATEST_DATE";
	/**
	 * The two denotation sort keys have no filter counterpart here.
	 */
	public final static String Sort_VehicleDenotation			= "TM_KENNZEICHEN";
	public final static String Sort_VehicleGroupDenotation		= "TMTYP_KRZ";
	
}
