package com.zenriro.logiweb.api.shareuser;

/**
 * The interface <code>ShareUserConstants</code> holds constant values 
 * for identifying share user properties used for sorting 
 * in the result set.
 */
public interface ShareUserConstants {

    /** ordering parameter for ShareUserId */
    public static final String SORT_SHARE_USER_ID = "ShareUserId";

    /** ordering parameter for ShareUserName */
    public static final String SORT_SHARE_USER_NAME = "ShareUserName";
    
    /** ordering parameter for VehicleDenotation */
    public static final String SORT_VEHICLE_DENOTATION = "VehicleDenotation";
    
    /** ordering parameter for LogBookEntryTypeCode */
    public static final String SORT_ENTRY_TYPE_CODE = "LogBookEntryTypeCode";
    
    /** ordering parameter for LogBookEntryTypeDescription */
    public static final String SORT_ENTRY_TYPE_DESC = "LogBookEntryTypeDescription";
    
    /** ordering parameter for Name */
    public static final String SORT_NAME = "Name";
    
    /** ordering parameter for History validity */
    public static final String SORT_VALID_FROM = "ValidFrom";
    
    /** ordering parameter for History validity */
    public static final String SORT_VALID_TO = "ValidTo";
    
    /** ordering parameter for flag HistoryEnabled */
    public static final String SORT_HISTORY_ENABLED = "HistoryEnabled";
    
}
