/*
 * Package-private keys naming DCD fields for filter and sort requests. Each Sort_ constant repeats
 * the string of the Filter_ constant for the same field, for example both size keys are DCD_SIZE;
 * Filter_Search has no sort partner.
 */
package com.zenriro.logiweb.api.dtcodownload;

interface DCDInfoImplConstants {

  static final String Filter_DriverIdentNumber="DCD_DRIVER_IDENT_NUMBER";
  static final String Filter_Size="DCD_SIZE";
  static final String Filter_DownloadedAt="DCD_DOWNLOADED_AT";
  static final String Filter_Archived="DCD_ARCHIVED";
  static final String Filter_DCDId="DCD_ID";
  static final String Filter_StartDate="FML_VON";
  static final String Filter_EndDate="FML_BIS";
  static final String Filter_Search="DCD_SEARCH";

  static final String Sort_DriverIdentNumber="DCD_DRIVER_IDENT_NUMBER";
  static final String Sort_Size="DCD_SIZE";
  static final String Sort_DownloadedAt="DCD_DOWNLOADED_AT";
  static final String Sort_Archived="DCD_ARCHIVED";
  static final String Sort_DCDId="DCD_ID";
  static final String Sort_StartDate="FML_VON"; 
  static final String Sort_EndDate="FML_BIS";   
}
