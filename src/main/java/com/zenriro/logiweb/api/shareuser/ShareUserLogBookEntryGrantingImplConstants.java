/*
 * Maps granting filter and sort keys to fixed field-name strings. ShareUserId and
 * LogBookEntryTypeCode use the same string for filtering and sorting, while each "Set" filter has
 * its own string, distinct from its id filter's.
 */
package com.zenriro.logiweb.api.shareuser;

/*package*/ interface ShareUserLogBookEntryGrantingImplConstants
{
	String Filter_ShareUserId = "SLB_ID";
	String Filter_LogBookEntryTypeId = "LWLBET_ID";
	String Filter_LogBookEntryTypeIdSet = "LWLBET_ID_INDIC";
	String Filter_LogBookEntryTypeCode = "LWLBET_CODE";
	String Filter_VehicleId = "TM_ID";
	String Filter_VehicleIdSet = "TM_ID_INDIC";
  String Sort_ShareUserId =  "SLB_ID";
  String Sort_ShareUserName =  "SLB_NAME";
  String Sort_VehicleDenotation =  "TM_KENNZEICHEN";
  String Sort_LogBookEntryTypeCode = "LWLBET_CODE";
  String Sort_LogBookEntryTypeDescription =  "LWLBET_DESCRIPTION";
}
