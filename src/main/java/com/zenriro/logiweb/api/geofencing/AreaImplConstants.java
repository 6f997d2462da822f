package com.zenriro.logiweb.api.geofencing;

/**
 * Area implementation constants.
 * <br><br>
 */
interface AreaImplConstants
	{
	/**
	* Name of the field which is used for sorting result set by denotation.
	* <br><br>
	*/
	String Sort_Denotation = "LWGFA_NAME";

	/**
	* Name of the field which is used for sorting result set by Type.
	* <br><br>
	*/
	String Sort_Type = "SORT_LWGFA_TYPE";

	/**
	* Name of the field which is used for filtering by Area ID.
	* <br><br>
	*/
	String Filter_AreaId 			= "LWGFA_ID";

	/**
	* Name of the field which is used for filtering by denotation.
	* <br><br>
	*/
	String Filter_Denotation 	= "LWGFA_NAME";

	/**
	* Name of the field which is used for filtering by type.
	* <br><br>
	*/
	String Filter_Type 				= "LWGFA_TYPE";

	}
