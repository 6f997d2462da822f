/*
 * Holds string keys that select the sort order for vehicle statistics results.
 */
package com.zenriro.logiweb.api.logbook2;

interface VehicleStatisticsImplConstants {

	public static final String Sort_ResultDate = "SORT_RESULTSET_DATE";
	public static final String Sort_VehicleId = "TM_ID";
	public static final String Sort_VehicleDenotation = "TM_KENNZEICHEN";
}
