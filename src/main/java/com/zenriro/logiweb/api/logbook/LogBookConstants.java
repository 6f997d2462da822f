package com.zenriro.logiweb.api.logbook;

/**
 * The status codes run 1 to 5, with closed set apart at 255, so code that loops over a range of
 * statuses must treat STATUS_CLOSED on its own. The SORT_ values are property names.
 * SORT_COMPANY_ABRIDGEMENT, SORT_COMPANY_DENOTATION, SORT_ENTRY_TYPE_CODE, SORT_ENTRY_TYPE_DESC
 * and SORT_VEHICLE_DENOTATION equal names used in CompanyLogBookEntryGrantingOutImpl.
 * SORT_ENTRY_CHANGE_ID and SORT_END_DATE equal the aliases of the change id and end date filters.
 * The upper-case names for the same sorts live in CompanyLogBookEntryGrantingImplConstants. All
 * are plain strings, so a misspelt sort name still compiles.
 */
public interface LogBookConstants
{
    /* >>>>> doc.Constant
     * Sort by company abridgement
     * <<<<<
     */
    public static final String SORT_COMPANY_ABRIDGEMENT = "CompanyAbridgement";
    /* >>>>> doc.Constant
     * Sort by company denotation
     * <<<<<
     */
    public static final String SORT_COMPANY_DENOTATION = "CompanyDenotation";

    /* >>>>> doc.Constant
     * Driving status code
     * <<<<<
     */
    public static final int STATUS_DRIVING      = 1;
    /* >>>>> doc.Constant
     * Working status code
     * <<<<<
     */
    public static final int STATUS_WORKING      = 2;
    /* >>>>> doc.Constant
     * Resting status code
     * <<<<<
     */
    public static final int STATUS_RESTING      = 3;
    /* >>>>> doc.Constant
     * Breaking status code
     * <<<<<
     */
    public static final int STATUS_BREAKING     = 4;
    /* >>>>> doc.Constant
     * Unaccounted status code
     * <<<<<
     */
    public static final int STATUS_UNACCOUNTED  = 5;
    /* >>>>> doc.Constant
     * Closed status code
     * <<<<<
     */
    public static final int STATUS_CLOSED       = 255;

    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> LOGBOOK ENTRY SEARCH
    /* >>>>> doc.Constant
     * Sort logbookentries by last processed message id
     * <<<<<
     */
    public static final String SORT_LAST_PROCESSED_MESSAGE_ID = "LastProcessedMessageId";
    /* >>>>> doc.Constant
     * Sort logbookentries by driver number
     * <<<<<
     */
    public static final String SORT_DRIVER_NUMBER             = "DriverNumber";
    /* >>>>> doc.Constant
     * Sort logbookentries by startdate
     * <<<<<
     */
    public static final String SORT_START_DATE                = "StartDate";
    /* >>>>> doc.Constant
     * Sort logbookentries by enddate
     * <<<<<
     */
    public static final String SORT_END_DATE                  = "EndDate";
    /* >>>>> doc.Constant
     * Sort logbookentries by vehicle denotation
     * <<<<<
     */
    public static final String SORT_VEHICLE_DENOTATION        = "VehicleDenotation";
    /* >>>>> doc.Constant
     * Sort logbookentries by company abridgement
     * <<<<<
     */
    public static final String SORT_VEHICLE_COMPANY_ABRIDGEMENT = "VehicleCompanyAbridgement";
    /* >>>>> doc.Constant
     * Sort logbookentries by company denotation
     * <<<<<
     */
    public static final String SORT_VEHICLE_COMPANY_DENOTATION = "VehicleCompanyDenotation";
    /* >>>>> doc.Constant
     * Sort logbookentries by vehicle group denotation
     * <<<<<
     */
    public static final String SORT_VEHICLE_GROUP_DENOTATION = "VehicleGroupDenotation";

    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> LOGBOOK ENTRY CHANGE SEARCH
    /* >>>>> doc.Constant
     * Sort logbookentry changes by LogBookEntryChangeId 
     * <<<<<
     */
    public static final String SORT_ENTRY_CHANGE_ID           = "ChangeId";
    /* >>>>> doc.Constant
     * Sort logbookentry changes by LogBookEntryTypeCode 
     * <<<<<
     */
    public static final String SORT_ENTRY_TYPE_CODE           = "LogBookEntryTypeCode";
    /* >>>>> doc.Constant
     * Sort logbookentry changes by logbook entry type description
     * <<<<<
     */
    public static final String SORT_ENTRY_TYPE_DESC           = "LogBookEntryTypeDescription";
    /* >>>>> doc.Constant
     * Sort logbookentry changes by LogBookEntryTimeStamp 
     * <<<<<
     */
    public static final String SORT_TIMESTAMP                 = "TimeStamp";
    /* >>>>> doc.Constant
     * Sort logbookentry changes by LogBookEntryParameterCode 
     * <<<<<
     */
    public static final String SORT_ENTRY_PARAMETER_CODE      = "LogBookEntryParameterCode";
    /* >>>>> doc.Constant
     * Sort logbookentry changes by LogBookEntryParameterDescription
     * <<<<<
     */
    public static final String SORT_ENTRY_PARAMETER_DESC      = "LogBookEntryParameterDescription";
}
