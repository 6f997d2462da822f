/*
 * Maps the property names used by log book entry filtering and sorting to fixed identifier
 * strings. The Filter_ names follow the aliases that the filter classes set, such as
 * "LogBookEntryId" or "VehicleId".
 */
package com.zenriro.logiweb.api.logbook;

/**
 * Package-private interface. Its fields are implicitly public, static and final, so implementing
 * classes can use them without qualification.
 */
interface LogBookEntryImplConstants
{
	/**
	 * Each filter key pairs one queryable property with its identifier string.
	 */
	public final static String Filter_LogBookEntryId = "LWLBE_ID";
	public final static String Filter_ChangeId = "LWLBE_CHANGE_ID";
	public final static String Filter_Deleted = "LWLBE_DELETED";
	public final static String Filter_LogBookEntryTypeId = "LWLBET_ID";
	public final static String Filter_LogBookEntryTypeCode = "LWLBET_CODE";
	public final static String Filter_TimeStamp = "LWLBE_TIMESTAMP";
	public final static String Filter_LogBookId = "LWLB_ID";
	public final static String Filter_DriverNumber = "LWLB_DRIVER_NUMBER";
	public final static String Filter_StartDate = "LWLB_START_DATE";
	public final static String Filter_EndDate = "LWLB_END_DATE";
	public final static String Filter_EndDateSet = "LWLB_END_DATE_SET";
	public final static String Filter_VehicleId = "TM_ID";
	public final static String Filter_VehicleCompanyId = "DTI_ID";
	public final static String Filter_VehicleGroupId = "TMTYP_ID";

	/**
	 * Several sort keys share a string with a filter key, such as ChangeId, TimeStamp and
	 * StartDate. Others, such as the descriptions and denotations, exist only for sorting.
	 */
	public final static String Sort_ChangeId = "LWLBE_CHANGE_ID";
	public final static String Sort_LogBookEntryTypeCode = "LWLBET_CODE";
	public final static String Sort_LogBookEntryTypeDescription = "LWLBET_DESCRIPTION";
	public final static String Sort_TimeStamp = "LWLBE_TIMESTAMP";
	public final static String Sort_DriverNumber = "LWLB_DRIVER_NUMBER";
	public final static String Sort_StartDate = "LWLB_START_DATE";
	public final static String Sort_EndDate = "LWLB_END_DATE";
	public final static String Sort_VehicleDenotation = "TM_KENNZEICHEN";
	public final static String Sort_VehicleCompanyAbridgement = "DTI_KRZ_BEZ";
	public final static String Sort_VehicleCompanyDenotation = "DTI_BEZ";
	public final static String Sort_VehicleGroupDenotation = "TMTYP_KRZ";
}
