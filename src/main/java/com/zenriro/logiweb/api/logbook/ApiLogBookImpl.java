/*
 * Turns each log book call into a remote call. Every method asks the stored ApiBase for its method
 * factory, fetches a Method by the service name "ApiLogBook" and the operation name, and sets the
 * arguments by position, name and declared class. It then invokes the method and, for queries,
 * casts property 0 of the reply to the expected array type. Any CallException is rethrown as an
 * ApiException with the same message, and when the ServiceProfile system property is true each
 * successful call prints its duration in seconds. The two module init methods feed separate copies
 * of the same class and prototype table from initSettings into the method factory and the mapping
 * registry.
 */
package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.CompanyOut;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api_internal.main.ApiBase;
import com.zenriro.logiweb.api_internal.main.ApiModule;
import com.zenriro.logiweb.api_internal.main.CallException;
import com.zenriro.logiweb.api_internal.main.Method;
import com.zenriro.logiweb.api_internal.main.MethodFactory;
import com.zenriro.logiweb.api_internal.main.SessionHandler;
import com.zenriro.logiweb.api_internal.soap.MappingRegistry;

import java.util.Hashtable;

/**
 * Implementation of the log book API that forwards each call to the remote "ApiLogBook" service.
 */
class ApiLogBookImpl
    extends ApiLogBook
    implements ApiModule
{
    /**
     * Read once when the class is initialised: Boolean.getBoolean is true only when the system
     * property ServiceProfile exists and equals "true" ignoring case, so setting the property
     * after this class is first used changes nothing.
     */
    private static boolean doProfile = Boolean.getBoolean("ServiceProfile");
    /**
     * Base API given at construction; every call asks it for the method factory again instead of
     * keeping a factory in a field.
     */
    private ApiBase itsApi;

    /**
     * Package-private, so code outside this package gets instances through
     * ApiLogBook.createInstance.
     */
    ApiLogBookImpl(ApiBase myApi)
    {
        itsApi = myApi;
    }

    /**
     * Returns access details by which companies are allowed to access company's log book entries.
     * @param filter Filter to apply.
     * @param page Page to select.
     * @param ordering Sort by to apply.
     * @return Access details to company's log book entries.
     * @throws ApiException If request fails.
     */
    @Override
    public CompanyLogBookEntryGrantingOut[] getCompanyLogBookEntryGranting(CompanyLogBookEntryGrantingFilter filter,
                                                                           Page page, Ordering ordering) throws ApiException
    {
        // The start time is taken before the method lookup, so the profiled duration covers
        // lookup, argument setup and invoke together.
        long start = System.currentTimeMillis();
        try
        {
            // The operation name is a plain string that equals this Java method's name; renaming
            // the Java method does not change which remote operation is called.
            Method myMethod = itsApi.getMethodFactory().getMethod("ApiLogBook",
                                                                  "getCompanyLogBookEntryGranting");
            // Arguments go in at positions 0, 1 and 2 under the names filter, page and ordering,
            // each paired with the declared parameter class rather than the runtime class of the
            // value, which may be a filter subclass or null.
            myMethod.setGPProperty(0, "filter", filter, CompanyLogBookEntryGrantingFilter.class);
            myMethod.setGPProperty(1, "page", page, Page.class);
            myMethod.setGPProperty(2, "ordering", ordering, Ordering.class);
            // The reply's first property holds the result; the cast assumes it is a
            // CompanyLogBookEntryGrantingOut array, and a ClassCastException here would not be
            // turned into an ApiException because only CallException is caught.
            CompanyLogBookEntryGrantingOut[] result = ((CompanyLogBookEntryGrantingOut[])
                                                       myMethod.invoke().getPropertyValue(0));
            // Profiling output only appears after a successful invoke; a failing call throws
            // before this point and prints nothing.
            if (doProfile)
            {
                long stop = System.currentTimeMillis();
                // Milliseconds divided by 1000.0 give decimal seconds, for example start 5000 and
                // stop 6250 print 1.25 s.
                System.out.println("DEBUG [profile]: method getCompanyLogBookEntryGranting took " + ((stop - start) / 1000.0) + " s");
            }
            return(result);
        }
        catch (CallException e)
        {
            // The ApiException keeps the CallException's message and carries the CallException
            // itself as its cause.
            throw(new ApiException(e.getMessage(), e));
        }
    }

    /**
     * Grants access to company's log book entries.
     * @param grantings Granting access details to insert.
     * @throws ApiException If request fails.
     */
    @Override
    public void insertCompanyLogBookEntryGranting(CompanyLogBookEntryGrantingIn[] grantings) throws ApiException
    {
        long start = System.currentTimeMillis();
        try
        {
            Method myMethod = itsApi.getMethodFactory().getMethod("ApiLogBook",
                                                                  "insertCompanyLogBookEntryGranting");
            // The whole grantings array goes in as one array argument at position 0 with its array
            // class, so all grantings travel in a single invoke however many there are.
            myMethod.setGPArrayProperty(0, "grantings", grantings, CompanyLogBookEntryGrantingIn[].class);
            // The reply is not read; success is signalled only by invoke returning without a
            // CallException.
            myMethod.invoke();
            if (doProfile)
            {
                long stop = System.currentTimeMillis();
                System.out.println("DEBUG [profile]: method insertCompanyLogBookEntryGranting took " + ((stop - start) / 1000.0) + " s");
            }
        }
        catch (CallException e)
        {
            throw(new ApiException(e.getMessage(), e));
        }
    }

    /**
     * Revokes access to company's log book entries.
     * @param grantings Grantings access details to revoke.
     * @throws ApiException If request fails.
     */
    @Override
    public void deleteCompanyLogBookEntryGranting(CompanyLogBookEntryGrantingIn[] grantings) throws ApiException
    {
        long start = System.currentTimeMillis();
        try
        {
            Method myMethod = itsApi.getMethodFactory().getMethod("ApiLogBook",
                                                                  "deleteCompanyLogBookEntryGranting");
            // Takes the same CompanyLogBookEntryGrantingIn array type as
            // insertCompanyLogBookEntryGranting, so an array built for an insert can be passed
            // here unchanged to revoke those grantings.
            myMethod.setGPArrayProperty(0, "grantings", grantings, CompanyLogBookEntryGrantingIn[].class);
            myMethod.invoke();
            if (doProfile)
            {
                long stop = System.currentTimeMillis();
                System.out.println("DEBUG [profile]: method deleteCompanyLogBookEntryGranting took " + ((stop - start) / 1000.0) + " s");
            }
        }
        catch (CallException e)
        {
            throw(new ApiException(e.getMessage(), e));
        }
    }

    /**
     * Revokes all access to company's log book entries.
     * @param companyIds Company identifiers to revoke access for.
     * @throws ApiException If request fails.
     */
    @Override
    public void deleteCompanyLogBookEntryGrantingAll(int[] companyIds)
        throws ApiException
    {
        long start = System.currentTimeMillis();
        try
        {
            Method myMethod = itsApi.getMethodFactory().getMethod("ApiLogBook",
                                                                  "deleteCompanyLogBookEntryGrantingAll");
            // Company ids go in as a primitive int array through the integer array setter instead
            // of setGPArrayProperty, so no element class is passed.
            myMethod.setIntegerArrayProperty(0, "companyIds", companyIds);
            myMethod.invoke();
            if (doProfile)
            {
                long stop = System.currentTimeMillis();
                System.out.println("DEBUG [profile]: method deleteCompanyLogBookEntryGrantingAll took " + ((stop - start) / 1000.0) + " s");
            }
        }
        catch (CallException e)
        {
            throw(new ApiException(e.getMessage(), e));
        }
    }

    /**
     * Returns list of companies for which log book entries were granted access.
     * @return List of companies for which log book entries were granted access.
     * @throws ApiException If request fails.
     */
    @Override
    public CompanyOut[] getLogBookEntryGrantingCompany()
        throws ApiException
    {
        long start = System.currentTimeMillis();
        try
        {
            // This operation takes no arguments, so nothing is set between fetching the method and
            // invoking it.
            Method myMethod = itsApi.getMethodFactory().getMethod("ApiLogBook",
                                                                  "getLogBookEntryGrantingCompany");
            // The result is read from property 0 like the other queries, but it is cast to
            // CompanyOut from the common package rather than to a type of this package.
            CompanyOut[] result = ((CompanyOut[]) myMethod.invoke().getPropertyValue(0));
            if (doProfile)
            {
                long stop = System.currentTimeMillis();
                System.out.println("DEBUG [profile]: method getLogBookEntryGrantingCompany took " + ((stop - start) / 1000.0) + " s");
            }
            return(result);
        }
        catch (CallException e)
        {
            throw(new ApiException(e.getMessage(), e));
        }
    }

    /**
     * Returns list of log books.
     * @param filter Filter to apply.
     * @param page Page to select.
     * @param ordering Sort by to apply.
     * @return List of log books.
     * @throws ApiException If request fails.
     */
    @Override
    public LogBookOut[] getLogBook(LogBookFilter filter,
                                   Page page, Ordering ordering)
        throws ApiException
    {
        long start = System.currentTimeMillis();
        try
        {
            Method myMethod = itsApi.getMethodFactory().getMethod("ApiLogBook",
                                                                  "getLogBook");
            // Same three-argument layout as getCompanyLogBookEntryGranting, with LogBookFilter as
            // the declared class at position 0.
            myMethod.setGPProperty(0, "filter", filter, LogBookFilter.class);
            myMethod.setGPProperty(1, "page", page, Page.class);
            myMethod.setGPProperty(2, "ordering", ordering, Ordering.class);
            // Cast to LogBookOut array; LogBookOut is one of the types given both a class and a
            // prototype entry in initSettings.
            LogBookOut[] result = ((LogBookOut[]) myMethod.invoke().getPropertyValue(0));
            if (doProfile)
            {
                long stop = System.currentTimeMillis();
                System.out.println("DEBUG [profile]: method getLogBook took " + ((stop - start) / 1000.0) + " s");
            }
            return(result);
        }
        catch (CallException e)
        {
            throw(new ApiException(e.getMessage(), e));
        }
    }

    /**
     * Returns list of logbook entries.
     * @param filter Filter to apply.
     * @param page Page to select.
     * @param ordering Sort by to apply.
     * @return List of logbook entries.
     * @throws ApiException If request fails.
     */
    @Override
    public LogBookEntryOut[] getLogBookEntry(LogBookEntryFilter filter, Page page,
                                             Ordering ordering)
        throws ApiException
    {
        long start = System.currentTimeMillis();
        try
        {
            Method myMethod = itsApi.getMethodFactory().getMethod("ApiLogBook",
                                                                  "getLogBookEntry");
            // A LogBookEntryFilter tree is passed as one value, for example one built from the
            // AND, OR and NOT subclasses registered in initSettings.
            myMethod.setGPProperty(0, "filter", filter, LogBookEntryFilter.class);
            myMethod.setGPProperty(1, "page", page, Page.class);
            myMethod.setGPProperty(2, "ordering", ordering, Ordering.class);
            // Cast to LogBookEntryOut array, another type registered with both a class and a
            // prototype entry in initSettings.
            LogBookEntryOut[] result = ((LogBookEntryOut[]) myMethod.invoke().getPropertyValue(0));
            if (doProfile)
            {
                long stop = System.currentTimeMillis();
                System.out.println("DEBUG [profile]: method getLogBookEntry took " + ((stop - start) / 1000.0) + " s");
            }
            return(result);
        }
        catch (CallException e)
        {
            throw(new ApiException(e.getMessage(), e));
        }
    }

    /**
     * Returns list of logbook entry types.
     * @param page Page to select.
     * @param ordering Sort by to apply.
     * @return List of logbook entry types.
     * @throws ApiException If request fails.
     */
    @Override
    public LogBookEntryTypeOut[] getLogBookEntryType(Page page, Ordering ordering)
        throws ApiException
    {
        long start = System.currentTimeMillis();
        try
        {
            Method myMethod = itsApi.getMethodFactory().getMethod("ApiLogBook",
                                                                  "getLogBookEntryType");
            // There is no filter here, so page takes position 0 and ordering position 1; the
            // indices shift compared with the filtered queries.
            myMethod.setGPProperty(0, "page", page, Page.class);
            myMethod.setGPProperty(1, "ordering", ordering, Ordering.class);
            LogBookEntryTypeOut[] result = ((LogBookEntryTypeOut[]) myMethod.invoke().getPropertyValue(0));
            if (doProfile)
            {
                long stop = System.currentTimeMillis();
                System.out.println("DEBUG [profile]: method getLogBookEntryType took " + ((stop - start) / 1000.0) + " s");
            }
            return(result);
        }
        catch (CallException e)
        {
            throw(new ApiException(e.getMessage(), e));
        }
    }

    /**
     * Returns list of logbook entry parameters.
     * @param page Page to select.
     * @param ordering Sort by to apply.
     * @return List of logbook entry parameters.
     * @throws ApiException If request fails.
     */
    @Override
    public LogBookEntryParameterOut[] getLogBookEntryParameter(Page page, Ordering ordering)
        throws ApiException
    {
        long start = System.currentTimeMillis();
        try
        {
            Method myMethod = itsApi.getMethodFactory().getMethod("ApiLogBook",
                                                                  "getLogBookEntryParameter");
            // Same two-argument layout as getLogBookEntryType: page at 0 and ordering at 1.
            myMethod.setGPProperty(0, "page", page, Page.class);
            myMethod.setGPProperty(1, "ordering", ordering, Ordering.class);
            LogBookEntryParameterOut[] result = ((LogBookEntryParameterOut[]) myMethod.invoke().getPropertyValue(0));
            if (doProfile)
            {
                long stop = System.currentTimeMillis();
                System.out.println("DEBUG [profile]: method getLogBookEntryParameter took " + ((stop - start) / 1000.0) + " s");
            }
            return(result);
        }
        catch (CallException e)
        {
            throw(new ApiException(e.getMessage(), e));
        }
    }

    // module init
    @Override
    public void initEnvironment(MethodFactory methodFactory, SessionHandler sessionHandler) throws CallException
    {
        // A fresh table is built on each call, so the method factory receives its own map and its
        // own prototype instances; sessionHandler is not used.
        Hashtable settings = new Hashtable();
        initSettings(settings);
        // Hands the log book entries to the method factory; a CallException from here is declared
        // to the caller rather than wrapped.
        methodFactory.addSettings(settings);
    }

    // module init
    @Override
    public void initMappingRegistry(MappingRegistry mappingRegistry)
    {
        // Built separately from the table given to the method factory, so the registry and the
        // factory never share one Hashtable or one prototype object.
        Hashtable settings = new Hashtable();
        initSettings(settings);
        mappingRegistry.addSettings(settings);
    }

    // registers the classes and prototype instances used by this module
    private void initSettings(Hashtable settings)
    {
        // Keys use two prefixes: class_ maps a type name to its Class and instance_ maps it to a
        // new Impl object. Output and key types get both entries, while the In type and every
        // filter type get only a class entry.
        settings.put("class_CompanyLogBookEntryGrantingIn", CompanyLogBookEntryGrantingIn.class);
        settings.put("instance_CompanyLogBookEntryGrantingOut", new CompanyLogBookEntryGrantingOutImpl());
        settings.put("class_CompanyLogBookEntryGrantingOut", CompanyLogBookEntryGrantingOut.class);
        settings.put("instance_LogBookOut", new LogBookOutImpl());
        settings.put("class_LogBookOut", LogBookOut.class);
        settings.put("instance_VehicleDataValueOfLogBookOut", new VehicleDataValueOfLogBookOutImpl());
        settings.put("class_VehicleDataValueOfLogBookOut", VehicleDataValueOfLogBookOut.class);
        settings.put("instance_VehicleDataValueOfLogBookCurrentOut", new VehicleDataValueOfLogBookCurrentOutImpl());
        settings.put("class_VehicleDataValueOfLogBookCurrentOut", VehicleDataValueOfLogBookCurrentOut.class);
        settings.put("instance_LogBookEntryOut", new LogBookEntryOutImpl());
        settings.put("class_LogBookEntryOut", LogBookEntryOut.class);
        settings.put("instance_LogBookEntryValueOut", new LogBookEntryValueOutImpl());
        settings.put("class_LogBookEntryValueOut", LogBookEntryValueOut.class);
        settings.put("instance_VehicleDataValueOfLogBookEntryOut", new VehicleDataValueOfLogBookEntryOutImpl());
        settings.put("class_VehicleDataValueOfLogBookEntryOut", VehicleDataValueOfLogBookEntryOut.class);
        settings.put("instance_LogBookEntryTypeOut", new LogBookEntryTypeOutImpl());
        settings.put("class_LogBookEntryTypeOut", LogBookEntryTypeOut.class);
        settings.put("instance_LogBookEntryParameterOut", new LogBookEntryParameterOutImpl());
        settings.put("class_LogBookEntryParameterOut", LogBookEntryParameterOut.class);
        settings.put("instance_LogBookKey", new LogBookKeyImpl());
        settings.put("class_LogBookKey", LogBookKey.class);
        settings.put("instance_LogBookEntryKey", new LogBookEntryKeyImpl());
        settings.put("class_LogBookEntryKey", LogBookEntryKey.class);
        settings.put("instance_LogBookEntryTypeKey", new LogBookEntryTypeKeyImpl());
        settings.put("class_LogBookEntryTypeKey", LogBookEntryTypeKey.class);
        settings.put("instance_LogBookEntryParameterKey", new LogBookEntryParameterKeyImpl());
        settings.put("class_LogBookEntryParameterKey", LogBookEntryParameterKey.class);
        // Filter classes are keyed by the same simple name they pass to their super constructor;
        // CompanyLogBookEntryGrantingFilterByCompanyId, for example, passes exactly that string.
        settings.put("class_CompanyLogBookEntryGrantingFilterByLogBookEntryTypeIdSet", CompanyLogBookEntryGrantingFilterByLogBookEntryTypeIdSet.class);
        settings.put("class_CompanyLogBookEntryGrantingFilterByVehicleIdSet", CompanyLogBookEntryGrantingFilterByVehicleIdSet.class);
        settings.put("class_LogBookFilterByEndDateSet", LogBookFilterByEndDateSet.class);
        settings.put("class_LogBookEntryFilterByDeleted", LogBookEntryFilterByDeleted.class);
        settings.put("class_LogBookEntryFilterByEndDateSet", LogBookEntryFilterByEndDateSet.class);
        settings.put("class_CompanyLogBookEntryGrantingFilterByCompanyId", CompanyLogBookEntryGrantingFilterByCompanyId.class);
        settings.put("class_CompanyLogBookEntryGrantingFilterByLogBookEntryTypeId", CompanyLogBookEntryGrantingFilterByLogBookEntryTypeId.class);
        settings.put("class_CompanyLogBookEntryGrantingFilterByLogBookEntryTypeCode", CompanyLogBookEntryGrantingFilterByLogBookEntryTypeCode.class);
        settings.put("class_CompanyLogBookEntryGrantingFilterByVehicleId", CompanyLogBookEntryGrantingFilterByVehicleId.class);
        settings.put("class_LogBookFilterByDriverNumber", LogBookFilterByDriverNumber.class);
        settings.put("class_LogBookFilterByLogBookId", LogBookFilterByLogBookId.class);
        settings.put("class_LogBookFilterByVehicleId", LogBookFilterByVehicleId.class);
        settings.put("class_LogBookFilterByVehicleCompanyId", LogBookFilterByVehicleCompanyId.class);
        settings.put("class_LogBookFilterByVehicleGroupId", LogBookFilterByVehicleGroupId.class);
        settings.put("class_LogBookEntryFilterByLogBookEntryId", LogBookEntryFilterByLogBookEntryId.class);
        settings.put("class_LogBookEntryFilterByLogBookEntryTypeId", LogBookEntryFilterByLogBookEntryTypeId.class);
        settings.put("class_LogBookEntryFilterByLogBookEntryTypeCode", LogBookEntryFilterByLogBookEntryTypeCode.class);
        settings.put("class_LogBookEntryFilterByDriverNumber", LogBookEntryFilterByDriverNumber.class);
        settings.put("class_LogBookEntryFilterByLogBookId", LogBookEntryFilterByLogBookId.class);
        settings.put("class_LogBookEntryFilterByVehicleId", LogBookEntryFilterByVehicleId.class);
        settings.put("class_LogBookEntryFilterByVehicleCompanyId", LogBookEntryFilterByVehicleCompanyId.class);
        settings.put("class_LogBookEntryFilterByVehicleGroupId", LogBookEntryFilterByVehicleGroupId.class);
        settings.put("class_LogBookFilterByLastProcessedMessageId", LogBookFilterByLastProcessedMessageId.class);
        settings.put("class_LogBookFilterByStartDate", LogBookFilterByStartDate.class);
        settings.put("class_LogBookFilterByEndDate", LogBookFilterByEndDate.class);
        settings.put("class_LogBookEntryFilterByChangeId", LogBookEntryFilterByChangeId.class);
        settings.put("class_LogBookEntryFilterByTimeStamp", LogBookEntryFilterByTimeStamp.class);
        settings.put("class_LogBookEntryFilterByStartDate", LogBookEntryFilterByStartDate.class);
        settings.put("class_LogBookEntryFilterByEndDate", LogBookEntryFilterByEndDate.class);
        // The base filter types and their AND, OR and NOT combinators are registered alongside the
        // field filters above.
        settings.put("class_CompanyLogBookEntryGrantingFilter", CompanyLogBookEntryGrantingFilter.class);
        settings.put("class_CompanyLogBookEntryGrantingFilterAND", CompanyLogBookEntryGrantingFilterAND.class);
        settings.put("class_CompanyLogBookEntryGrantingFilterOR", CompanyLogBookEntryGrantingFilterOR.class);
        settings.put("class_CompanyLogBookEntryGrantingFilterNOT", CompanyLogBookEntryGrantingFilterNOT.class);
        settings.put("class_LogBookFilter", LogBookFilter.class);
        settings.put("class_LogBookFilterAND", LogBookFilterAND.class);
        settings.put("class_LogBookFilterOR", LogBookFilterOR.class);
        settings.put("class_LogBookFilterNOT", LogBookFilterNOT.class);
        settings.put("class_LogBookEntryFilter", LogBookEntryFilter.class);
        settings.put("class_LogBookEntryFilterAND", LogBookEntryFilterAND.class);
        settings.put("class_LogBookEntryFilterOR", LogBookEntryFilterOR.class);
        settings.put("class_LogBookEntryFilterNOT", LogBookEntryFilterNOT.class);
    }
}
