/*
 * Implements the autoreport operations by forwarding each one to a remote method named by module
 * "ApiAutoreport" and operation name. Each call fills the method's generic parameters by index,
 * invokes it, and casts property 0 of the returned GenericParameter to the result type. A
 * CallException is rethrown as ApiException. initEnvironment and initMappingRegistry each hand the
 * same class and prototype table to the method factory and the mapping registry.
 */
package com.zenriro.logiweb.api.autoreport;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api_internal.main.ApiBase;
import com.zenriro.logiweb.api_internal.main.ApiModule;
import com.zenriro.logiweb.api_internal.main.CallException;
import com.zenriro.logiweb.api_internal.main.GenericParameter;
import com.zenriro.logiweb.api_internal.main.Method;
import com.zenriro.logiweb.api_internal.main.MethodFactory;
import com.zenriro.logiweb.api_internal.main.SessionHandler;
import com.zenriro.logiweb.api_internal.soap.MappingRegistry;

import java.util.Hashtable;

class ApiAutoreportImpl extends ApiAutoreport implements ApiModule
{
    private ApiBase itsApi;
    /**
     * Read once when the class loads, so setting the ServiceProfile system property later has no
     * effect. Only the value "true", in any case, turns profiling on.
     */
    private static boolean doProfile = Boolean.getBoolean("ServiceProfile");

    ApiAutoreportImpl(ApiBase api)
    {
        itsApi = api;
    }

    public ReportConfigurationOut insertReportConfiguration(ReportConfigurationIn in)
                     throws ApiException
    {
        long pTimer_1 = 0;
        try
        {
            // The timer starts only when profiling. The printed time is milliseconds divided by
            // 1000.0, so 1500 ms shows as 1.5 s.
            if (doProfile) pTimer_1 = System.currentTimeMillis();
            // The factory is fetched from itsApi on every call rather than cached.
            Method lMethod = itsApi.getMethodFactory().getMethod("ApiAutoreport", "insertReportConfiguration");
            // Index 0 and the name "ReportConfiguration" place the input as the operation's first
            // parameter.
            lMethod.setGPProperty(0, "ReportConfiguration", in, ReportConfigurationIn.class);
            GenericParameter lOut = lMethod.invoke();
            ReportConfigurationOut lOutParm = (ReportConfigurationOut)lOut.getPropertyValue(0);
            if (doProfile) System.out.println("DEBUG [profile]: method insertReportConfiguration took "
                                              + ((System.currentTimeMillis() - pTimer_1)/1000.0) + " s");
            return lOutParm;
        }
        catch (CallException e)
        {
            // Only CallException is converted; its message is kept and the exception is attached
            // as the cause.
            throw new ApiException(e.getMessage(), e);
        }
    }

    public ReportConfigurationOut[] getReportConfiguration(Page defs, Ordering ordering)
                     throws ApiException
    {
        long pTimer_1 = 0;
        try
        {
            if (doProfile) pTimer_1 = System.currentTimeMillis();
            Method lMethod = itsApi.getMethodFactory().getMethod("ApiAutoreport", "getReportConfiguration");
            // The page and ordering go in by position, 0 then 1, so their order here fixes the
            // order on the call.
            lMethod.setGPProperty(0, "page", defs, Page.class);
            lMethod.setGPProperty(1, "ordering", ordering, Ordering.class);
            GenericParameter lOut = lMethod.invoke();
            // The whole result array is taken from property 0 of the output.
            ReportConfigurationOut[] lOutParmArray = (ReportConfigurationOut[])(ReportConfigurationOut[])lOut.getPropertyValue(0);
            if (doProfile) System.out.println("DEBUG [profile]: method getReportConfiguration took "
                                              + ((System.currentTimeMillis() - pTimer_1)/1000.0) + " s");
            return lOutParmArray;
        }
        catch (CallException e)
        {
            throw new ApiException(e.getMessage(), e);
        }
    }

    public ReportConfigurationOut updateReportConfiguration(ReportConfigurationKey key, ReportConfigurationIn in)
                     throws ApiException
    {
        long pTimer_1 = 0;
        try
        {
            if (doProfile) pTimer_1 = System.currentTimeMillis();
            Method lMethod = itsApi.getMethodFactory().getMethod("ApiAutoreport", "updateReportConfiguration");
            // The key comes first and the new data second, matching the update signature.
            lMethod.setGPProperty(0, "key", key, ReportConfigurationKey.class);
            lMethod.setGPProperty(1, "ReportConfiguration", in, ReportConfigurationIn.class);
            GenericParameter lOut = lMethod.invoke();
            ReportConfigurationOut lOutParm = (ReportConfigurationOut)lOut.getPropertyValue(0);
            if (doProfile) System.out.println("DEBUG [profile]: method updateReportConfiguration took "
                                              + ((System.currentTimeMillis() - pTimer_1)/1000.0) + " s");
            return lOutParm;
        }
        catch (CallException e)
        {
            throw new ApiException(e.getMessage(), e);
        }
    }

    public void deleteReportConfiguration(ReportConfigurationKey[] Keys)
                     throws ApiException
    {
        long pTimer_1 = 0;
        try
        {
            if (doProfile) pTimer_1 = System.currentTimeMillis();
            Method lMethod = itsApi.getMethodFactory().getMethod("ApiAutoreport", "deleteReportConfiguration");
            // The key array goes through setGPArrayProperty with the array class, unlike the
            // single-object parameters of the other operations.
            lMethod.setGPArrayProperty(0, "Keys", Keys, ReportConfigurationKey[].class);
            // The invoke result is ignored, because delete returns nothing.
            lMethod.invoke();
            if (doProfile) System.out.println("DEBUG [profile]: method deleteReportConfiguration took "
                                              + ((System.currentTimeMillis() - pTimer_1)/1000.0) + " s");
        }
        catch (CallException e)
        {
            throw new ApiException(e.getMessage(), e);
        }
    }

    public void initEnvironment(MethodFactory methodFactory, SessionHandler session)
        throws CallException
    {
        // A new Hashtable is built on each call, so the factory and the registry never share the
        // same prototype objects.
        Hashtable lSettings = new Hashtable();
        initSettings(lSettings);
        methodFactory.addSettings(lSettings);
    }

    public void initMappingRegistry(MappingRegistry registry)
    {
        Hashtable lSettings = new Hashtable();
        initSettings(lSettings);
        registry.addSettings(lSettings);
    }

    private void initSettings(Hashtable lSettings)
    {
        // Keys starting with class_ map to Class objects, and keys starting with instance_ map to
        // prototype objects. Only the output and key types get an instance_ entry; the input types
        // are registered by class alone.
        lSettings.put("class_ReportConfigurationIn", ReportConfigurationIn.class);
        lSettings.put("class_ReportingIntervalIn", ReportingIntervalIn.class);
        lSettings.put("instance_ReportConfigurationOut", new ReportConfigurationOutImpl());
        lSettings.put("class_ReportConfigurationOut", ReportConfigurationOut.class);
        lSettings.put("instance_ReportingIntervalOut", new ReportingIntervalOutImpl());
        lSettings.put("class_ReportingIntervalOut", ReportingIntervalOut.class);
        lSettings.put("instance_ReportConfigurationKey", new ReportConfigurationKeyImpl());
        lSettings.put("class_ReportConfigurationKey", ReportConfigurationKey.class);

    }

}
