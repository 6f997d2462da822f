package com.zenriro.logiweb.api.autoreport;

import com.zenriro.logiweb.api.common.IntegerWrapper;
import com.zenriro.logiweb.api.common.StringWrapper;
import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

/** Output data of a report configuration. */
public interface ReportConfigurationOut
    extends BaseInterface
{
    /** Key to identify the report */
    public ReportConfigurationKey getKey();

    /** Report name. */
    public String getName();

    /** Last modification date and time of the report. */
    public Date getLastUpdate();

    /** Report type. */
    public int getType();

    /** Report format. */
    public int getFormat();

    /** Vehicle groups the report is filtered by. */
    public IntegerWrapper[] getFilterByVehicleGroup();

    /** Vehicles the report is filtered by. */
    public IntegerWrapper[] getFilterByVehicle();

    /** Drivers the report is filtered by. */
    public IntegerWrapper[] getFilterByDriver();

    /** All drivers flag. */
    public boolean isAllDrivers();

    /** Overall drivers flag. */
    public boolean isOverallDrivers();

    /** Evaluation period. */
    public int getEvalPeriodType();

    /** Number of days of the evaluation period. */
    public int getEvalPeriodDays();

    /** Receivers of generated reports. */
    public StringWrapper[] getReceivers();

    /** Language of generated reports. */
    public String getLanguage();

    /** true - report is active, false - inactive. */
    public boolean isActive();

    /** Report generation interval. */
    public ReportingIntervalOut getReportingInterval();

    /** For debugging only.
        @return a readable version of the object. */
    public String toString();

}
