package com.zenriro.logiweb.api.autoreport;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api_internal.main.ApiBase;

/** Creates, reads, updates and deletes automatic report configurations. */
public abstract class ApiAutoreport
{
    /** Inserts a new report configuration.
        @param in the parameters.
        @return the output parameters. */
    public abstract ReportConfigurationOut insertReportConfiguration(ReportConfigurationIn in)
               throws ApiException;

    /** Retrieves the values for all records according to page and ordering.
        @param page the page.
        @param ordering the ordering.
        @return the output parameters. */
    public abstract ReportConfigurationOut[] getReportConfiguration(Page page, Ordering ordering)
               throws ApiException;

    /** Updates the values of the record.
        @param key used to identify the record.
        @param in the new data.
        @return the new row data. */
    public abstract ReportConfigurationOut updateReportConfiguration(ReportConfigurationKey key,
                                           ReportConfigurationIn in)
               throws ApiException;

    /** Deletes the records.
        @param keys the keys to the deleted records. */
    public abstract void deleteReportConfiguration(ReportConfigurationKey[] keys)
               throws ApiException;

    /** Builds an API instance.
        @param base the base.
        @return the instance. */
    public static ApiAutoreport createInstance(ApiBase base)
    {
        // Always returns the module implementation. Every call on it is forwarded through the
        // method factory of the given base, and that base is the only state kept.
        return new ApiAutoreportImpl(base);
    }
}
