/*
 * Holds a table of sort-field strings prefixed RC_. Each name after Sort_ equals the value of a
 * SORT_ constant in AutoreportConstants; for example, SORT_LAST_UPDATE "Update" pairs with
 * Sort_Update "RC_LAST_UPDATE".
 */
package com.zenriro.logiweb.api.autoreport;

interface AutoreportImplConstants
{
    public static final String Sort_Name = "RC_NAME";
    public static final String Sort_Update = "RC_LAST_UPDATE";
    public static final String Sort_Type = "RC_TYPE";
    public static final String Sort_Format = "RC_FORMAT";
    public static final String Sort_FilterByVehicleGroup = "RC_F_BY_VEH_GR";
    public static final String Sort_FilterByVehicle = "RC_F_BY_VEH";
    public static final String Sort_FilterByDriver = "RC_F_BY_DRIVER";
    public static final String Sort_EvalPeriodType = "RC_PERIOD_TYPE";
    public static final String Sort_Receivers = "RC_RECEIVER";
    public static final String Sort_Language = "RC_LANGUAGE";
    public static final String Sort_Active = "RC_ACTIVE";
    public static final String Sort_ReportingInterval = "RC_RI_INT_TYPE";
}
