/*
 * Maps share-user filter and sort keys to fixed field-name strings; the id filter and the id sort
 * use the same string.
 */
package com.zenriro.logiweb.api.shareuser;

/*package*/ interface ShareUserImplConstants
{
  String Filter_ShareUserId = "SLB_ID";
  String Sort_ShareUserId = "SLB_ID";
  String Sort_Name = "SLB_NAME";
  String Sort_ValidFrom = "SLB_GUELTIG_VON";
  String Sort_ValidTo = "SLB_GUELTIG_BIS";
  String Sort_HistoryEnabled = "SLB_HISTORIE";
}
