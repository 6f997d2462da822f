/*
 * Package-private string constants that name the sort keys and filter keys for assignments.
 * Several sort and filter names share a value, such as Sort_Id and Filter_AssignmentId.
 */
package com.zenriro.logiweb.api.geofencing;

interface AssignmentImplConstants {
	// Sort names
	String Sort_Id                  = "LWGFR_ID";

	/**
	 * Sort_MessageBehaviour and Sort_Status carry a SORT_ prefix, so they differ from
	 * Filter_MessageBehaviour and Filter_Status. Keep the two sets apart when editing.
	 */
	String Sort_MessageBehaviour    = "SORT_LWGFR_MSG_BEHAVIOUR";

	String Sort_MessageDelay        = "LWGFR_MSG_DELAY";

	String Sort_StartDate           = "LWGFR_START_DATE";

	String Sort_EndDate             = "LWGFR_END_DATE";

	String Sort_Status              = "SORT_LWGFR_STATUS";

	String Sort_LastMessageTimeStamp = "LWGFR_LAST_MSG_DATE";

	String Sort_Denotation          = "LWGFA_NAME";

	String Sort_Type                = "SORT_LWGFA_TYPE";

	String Sort_VehicleDenotation   = "TM_KENNZEICHEN";

	// Filter names
	String Filter_AssignmentId      = "LWGFR_ID";

	String Filter_VehicleId         = "TM_ID";

	String Filter_VehicleDenotation = "TM_KENNZEICHEN";

	String Filter_AreaId            = "LWGFA_ID";

	String Filter_AreaDenotation    = "LWGFA_NAME";

	String Filter_AreaType          = "LWGFA_TYPE";

	String Filter_MessageBehaviour  = "LWGFR_MSG_BEHAVIOUR";

	String Filter_StartDate         = "LWGFR_START_DATE";

	/**
	 * StartDateSet and EndDateSet exist only as filter names, with no matching sort constant.
	 */
	String Filter_StartDateSet      = "LWGFR_START_DATE_SET";

	String Filter_EndDate           = "LWGFR_END_DATE";

	String Filter_EndDateSet        = "LWGFR_END_DATE_SET";

	String Filter_Status            = "LWGFR_STATUS";
}
