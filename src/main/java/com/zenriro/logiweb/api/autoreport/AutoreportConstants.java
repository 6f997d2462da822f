package com.zenriro.logiweb.api.autoreport;

/** Contains possible constants used in Autoreport API */


public interface AutoreportConstants
{
    /** Report type: fleet report. */
    public static final int REPORT_TYPE_FLEET_REPORT = 0;
    /** Report type: management report. */
    public static final int REPORT_TYPE_MANAGEMENT_REPORT = 1;
    /** Report type: detailed report. */
    public static final int REPORT_TYPE_DETAILED_REPORT = 2;
    /** Report type: VOA1 report. */
    public static final int REPORT_TYPE_VOA1_REPORT = 3;

    /** Report format: PDF. */
    public static final int REPORT_FORMAT_PDF = 0;
    /** Report format: HTML. */
    public static final int REPORT_FORMAT_HTML = 1;

    /** Evaluation period: previous day. */
    public static final int EVALUATION_PERIOD_PREVIOUS_DAY = 0;
    /** Evaluation period: last 7 days. */
    public static final int EVALUATION_PERIOD_LAST_7_DAYS = 1;
    /** Evaluation period: last calendar week. */
    public static final int EVALUATION_PERIOD_LAST_CALENDAR_WEEK = 2;
    /** Evaluation period: last 28 days. */
    public static final int EVALUATION_PERIOD_LAST_28_DAYS = 3;
    /** Evaluation period: last calendar month. */
    public static final int EVALUATION_PERIOD_LAST_CALENDAR_MONTH = 4;
    /** Evaluation period: last x days. */
    public static final int EVALUATION_PERIOD_LAST_X_DAYS = 5;

    /** Reporting interval: daily. */
    public static final int REPORTING_INTERVAL_DAILY = 0;
    /** Reporting interval: weekly. */
    public static final int REPORTING_INTERVAL_WEEKLY = 1;
    /** Reporting interval: monthly (day of month). */
    public static final int REPORTING_INTERVAL_MONTHLY_1 = 2;
    /** Reporting interval: monthly (week of month and day of week). */
    public static final int REPORTING_INTERVAL_MONTHLY_2 = 3;
    /** Reporting interval: annually (day of month and month). */
    public static final int REPORTING_INTERVAL_ANNUALLY_1 = 4;
    /** Reporting interval: annually (day of year). */
    public static final int REPORTING_INTERVAL_ANNUALLY_2 = 5;

    /** The field to use for ordering. */
    public static final String SORT_NAME = "Name";
    /** The field to use for ordering. */
    public static final String SORT_LAST_UPDATE = "Update";
    /** The field to use for ordering. */
    public static final String SORT_TYPE = "Type";
    /** The field to use for ordering. */
    public static final String SORT_FORMAT = "Format";
    /** The field to use for ordering. */
    public static final String SORT_FILTER_BY_VEHICLE_GROUP = "FilterByVehicleGroup";
    /** The field to use for ordering. */
    public static final String SORT_FILTER_BY_VEHICLE = "FilterByVehicle";
    /** The field to use for ordering. */
    public static final String SORT_FILTER_BY_DRIVER = "FilterByDriver";
    /** The field to use for ordering. */
    public static final String SORT_PERIOD_TYPE = "EvalPeriodType";
    /** The field to use for ordering. */
    public static final String SORT_RECEIVER = "Receivers";
    /** The field to use for ordering. */
    public static final String SORT_LANGUAGE = "Language";
    /** The field to use for ordering. */
    public static final String SORT_ACTIVE = "Active";
    /** The field to use for ordering. */
    public static final String SORT_REPORTING_INTERVAL = "ReportingInterval";
}
