/*
 * Column keys for filtering log book entry types by id and for sorting them by code or
 * description.
 */
package com.zenriro.logiweb.api.logbook;

interface LogBookEntryTypeImplConstants
{
	// Filters
	public static final String Filter_LogBookEntryTypeId="LWLBET_ID";

	// Sorts
	public static final String Sort_LogBookEntryTypeCode="LWLBET_CODE";
	public static final String Sort_LogBookEntryTypeDescription="LWLBET_DESCRIPTION";
}
