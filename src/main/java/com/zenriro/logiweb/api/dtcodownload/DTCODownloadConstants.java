/*
 * Collects the public constants of the DTCO download API: integer state codes for a download, and
 * string names used as filter and sort keys. The state codes run without gaps from 21 to 35, each
 * with a distinct value. Many string keys share one value; every constant ending in
 * DRIVER_IDENT_NUMBER holds DriverIdentNumber, so the string alone does not show which group a key
 * came from.
 */
package com.zenriro.logiweb.api.dtcodownload;

public interface DTCODownloadConstants {

  //------------------------------------------------------------------------
  // The states of a DTCODownload
  //------------------------------------------------------------------------
  
  static final int STATE_AUTH_PENDING              = 21;
  static final int STATE_AUTH_OK                   = 22;
  static final int STATE_AUTH_ABORT_SCR            = 23;
  static final int STATE_AUTH_START                = 24;
  static final int STATE_TIMEOUT                   = 25;
  static final int STATE_COMPLETED                 = 26;
  static final int STATE_ABORT                     = 27;
  static final int STATE_ABORT_DUPLICATE           = 28;
  static final int STATE_ABORT_MISSING_PHONENUMBER = 29;
  static final int STATE_CANCELLED                 = 30;
  static final int STATE_AUTH_TIMEOUT              = 31;
  static final int STATE_AUTH_DCD_DISABLED		   = 32;
  static final int STATE_AUTH_ABORT_DTCO           = 33;
  static final int STATE_AUTH_ABORT_OBU            = 34;
  static final int STATE_ABORT_MISSING_FRAGMENT    = 35;
  
  /**
   * Filter keys of the ORDER group; their strings equal the SORT_ORDER keys for the same driver
   * fields, so a change on one side breaks that equality unless both change together.
   */
  static final String FILTER_ORDER_DRIVER_IDENT_NUMBER       = "DriverIdentNumber";              
  static final String FILTER_ORDER_DRIVER_LAST_NAME          = "DriverLastName";                 
  static final String FILTER_ORDER_DRIVER_FIRST_NAME         = "DriverFirstName"; 

  static final String SORT_ORDER_DRIVER_IDENT_NUMBER         = "DriverIdentNumber";              
  static final String SORT_ORDER_DRIVER_CARD_NUMBER          = "DriverCardNumber";                
  static final String SORT_ORDER_DRIVER_LAST_NAME            = "DriverLastName";                 
  static final String SORT_ORDER_DRIVER_FIRST_NAME           = "DriverFirstName"; 
  static final String SORT_ORDER_DRIVER_DISPLAYED_NAME       = "DriverDisplayedName";            
  static final String SORT_ORDER_VEHICLE_ID                  = "VehicleId";                      
  static final String SORT_ORDER_VEHICLE_DENOTATION          = "VehicleDenotation";              
  /**
   * The string sent is OrderDate, which does not follow the constant's name the way the other keys
   * here do.
   */
  static final String SORT_LAST_SUCCESSFUL_DL                = "OrderDate";                      
  static final String SORT_DAYS_TILL_NEXT_DL                 = "DaysTillNextDownload";           
  static final String SORT_ORDER_ID                          = "OrderId";
  static final String SORT_ORDER_STATE                       = "OrderState";
  static final String SORT_ORDER_BY                           = "OrderBy";
  static final String SORT_ORDER_SUCCESSFUL_AT                = "OrderSuccessfulAt";
  static final String SORT_ORDER_COMMENT			          = "OrderComment";
  
  /**
   * FILTER_DOWNLOADED_AT and FILTER_ARCHIVED hold the same strings that the DCDInfo and
   * DTCODownloadInfo field filters write as literal aliases, so editing them here does not change
   * those filters.
   */
  static final String FILTER_DRIVER_IDENT_NUMBER   = "DriverIdentNumber";  	// String
  static final String FILTER_SIZE                  = "Size";        			
  static final String FILTER_DOWNLOADED_AT         = "DownloadedAt";
  static final String FILTER_ARCHIVED              = "Archived";
	  
	  // --- For the SORT parameter
	  static final String SORT_DRIVER_IDENT_NUMBER   = "DriverIdentNumber";  // String
	  /**
	   * The type notes match the slots of DCDDriverInfoOutImpl: Size is an integer, DownloadedAt a
	   * date, Archived a boolean.
	   */
	  static final String SORT_SIZE                  = "Size";        		  // Integer
	  static final String SORT_DOWNLOADED_AT         = "DownloadedAt";        // Date
	  static final String SORT_ARCHIVED              = "Archived";            // Boolean
	  
	  static final String SORT_DCD_ENTRY_ID          = "DCDId";
	  static final String SORT_DCD_ENTRY_START_DATE  = "StartDate";
	  static final String SORT_DCD_ENTRY_END_DATE    = "EndDate";
}
