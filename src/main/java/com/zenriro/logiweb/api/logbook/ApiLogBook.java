package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.CompanyOut;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api_internal.main.ApiBase;

/**
 * API for reading log books and log book entries and for managing which companies are
 * granted access to log book entries.
 */
public abstract class ApiLogBook
{
    /**
     * Returns access details by which companies are allowed to access company's log book entries.
     * @param filter Filter to apply.
     * @param page Page to select.
     * @param ordering Sort by to apply.
     * @return Access details to company's log book entries.
     * @throws ApiException If request fails.
     */
    public abstract CompanyLogBookEntryGrantingOut[] getCompanyLogBookEntryGranting(CompanyLogBookEntryGrantingFilter filter,
                                                                                    Page page, Ordering ordering) throws ApiException;

    /**
     * Grants access to company's log book entries.
     * @param grantings Granting access details to insert.
     * @throws ApiException If request fails.
     */
    public abstract void insertCompanyLogBookEntryGranting(CompanyLogBookEntryGrantingIn[] grantings)
        throws ApiException;

    /**
     * Revokes access to company's log book entries.
     * @param grantings Grantings access details to revoke.
     * @throws ApiException If request fails.
     */
    public abstract void deleteCompanyLogBookEntryGranting(CompanyLogBookEntryGrantingIn[] grantings)
        throws ApiException;

    /**
     * Revokes all access to company's log book entries.
     * @param companyIds Company identifiers to revoke access for.
     * @throws ApiException If request fails.
     */
    public abstract void deleteCompanyLogBookEntryGrantingAll(int[] companyIds)
        throws ApiException;

    /**
     * Returns list of companies for which log book entries were granted access.
     * @return List of companies for which log book entries were granted access.
     * @throws ApiException If request fails.
     */
    public abstract CompanyOut[] getLogBookEntryGrantingCompany()
        throws ApiException;

    /**
     * Returns list of log books.
     * @param filter Filter to apply.
     * @param page Page to select.
     * @param ordering Sort by to apply.
     * @return List of log books.
     * @throws ApiException If request fails.
     */
    public abstract LogBookOut[] getLogBook(LogBookFilter filter, Page page, Ordering ordering)
        throws ApiException;

    /**
     * Returns list of logbook entries.
     * @param filter Filter to apply.
     * @param page Page to select.
     * @param ordering Sort by to apply.
     * @return List of logbook entries.
     * @throws ApiException If request fails.
     */
    public abstract LogBookEntryOut[] getLogBookEntry(LogBookEntryFilter filter, Page page,
                                                      Ordering ordering)
        throws ApiException;

    /**
     * Returns list of logbook entry types.
     * @param page Page to select.
     * @param ordering Sort by to apply.
     * @return List of logbook entry types.
     * @throws ApiException If request fails.
     */
    public abstract LogBookEntryTypeOut[] getLogBookEntryType(Page page, Ordering ordering)
        throws ApiException;
    
    /**
     * Returns list of logbook entry parameters.
     * @param page Page to select.
     * @param ordering Sort by to apply.
     * @return List of logbook entry parameters.
     * @throws ApiException If request fails.
     */
    public abstract LogBookEntryParameterOut[] getLogBookEntryParameter(Page page, Ordering ordering)
        throws ApiException;

    /**
     * Creates new instance of this module.
     * @param myApi Base API instance to use.
     * @return New module instance.
     */
    public static ApiLogBook createInstance(ApiBase myApi)
    {
        // Each call builds a new ApiLogBookImpl around the given base API, so instances share no
        // state. This factory is the only way to get one from outside this package, because the
        // implementation class and its constructor are package-private.
        return(new ApiLogBookImpl(myApi));
    }
}
