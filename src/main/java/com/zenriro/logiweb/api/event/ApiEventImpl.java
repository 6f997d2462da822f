/*
 * Implements the event module by turning each call into a Method looked up from the ApiBase's
 * MethodFactory under the module name "ApiEvent" and the operation name. Each operation follows
 * the same path: it looks up the Method, sets its arguments by position, calls invoke, and for
 * operations that return data reads the result from property index 0 of what invoke returns. When
 * profiling is on, it prints the elapsed time. Any CallException is rethrown as an ApiException.
 * The two init methods fill a fresh table of type and prototype entries and hand it to the method
 * factory or the mapping registry, so that layer can handle the module's data carriers and
 * filters.
 */
package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api.common.ApiException;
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
 * This class implements ApiEvent.
 */

class ApiEventImpl extends ApiEvent implements ApiModule
{

    /**
     * Read once when the class loads; Boolean.getBoolean is true only when the system property
     * ServiceProfile equals "true", ignoring case, so setting that property later has no effect on
     * this class.
     */
    private static boolean doProfile = Boolean.getBoolean("ServiceProfile");


    /**
     * Set once by the constructor and shared by every operation; all Method lookups go through its
     * MethodFactory.
     */
    private ApiBase itsApi;

    ApiEventImpl(ApiBase base)
    {

        itsApi = base;
    }


    public EventCategoryOut[] getEventCategory() throws ApiException
    {
        long tstart = System.currentTimeMillis();

        try
        {
            // This operation takes no arguments, so the Method is invoked right after lookup.
            Method method = itsApi.getMethodFactory().getMethod("ApiEvent", "getEventCategory");

            // The returned array is whatever invoke placed at property index 0; it is handed to
            // the caller as is.
            EventCategoryOut[] param0 = (EventCategoryOut[])(EventCategoryOut[]) method.invoke().getPropertyValue(0);


            // Timing is printed only after a successful invoke, because a CallException jumps
            // straight to the catch block; for example, a start of 1000 ms and an end of 2250 ms
            // prints "took 1.25 s".
            if (doProfile)
            {
                double time = (System.currentTimeMillis() - tstart) / 1000.0d;
                System.out.println("DEBUG [profile]: method " + "getEventCategory" + " took " + time + " s");
            }


            return param0;
        }
        catch (CallException e)
        {
            // Keeps the CallException's message and passes it as the cause, so callers deal only
            // with ApiException; runtime exceptions are not caught and pass through unwrapped.
            throw new ApiException(e.getMessage(), e);
        }
    }

    public EventOut[] getEvent(EventFilter filter, Page page, Ordering ordering) throws ApiException
    {
        long tstart = System.currentTimeMillis();

        try
        {
            Method method = itsApi.getMethodFactory().getMethod("ApiEvent", "getEvent");

            // Arguments are set by position 0 to 2, each with its name and declared type; null
            // filter, page or ordering values are passed through without any check here.
            method.setGPProperty(0, "filter", filter, EventFilter.class);
method.setGPProperty(1, "page", page, Page.class);
method.setGPProperty(2, "ordering", ordering, Ordering.class);

            // The start time was taken before the lookup, so the profiled time covers the lookup,
            // argument setup and invoke together.
            EventOut[] param0 = (EventOut[])(EventOut[]) method.invoke().getPropertyValue(0);


            if (doProfile)
            {
                double time = (System.currentTimeMillis() - tstart) / 1000.0d;
                System.out.println("DEBUG [profile]: method " + "getEvent" + " took " + time + " s");
            }


            return param0;
        }
        catch (CallException e)
        {
            throw new ApiException(e.getMessage(), e);
        }
    }

    public EventRuleOut[] getEventRule(EventRuleFilter filter, Page page, Ordering ordering) throws ApiException
    {
        long tstart = System.currentTimeMillis();

        try
        {
            Method method = itsApi.getMethodFactory().getMethod("ApiEvent", "getEventRule");

            // Apart from the filter type and operation name, this follows the same lookup,
            // argument and result steps as getEvent.
            method.setGPProperty(0, "filter", filter, EventRuleFilter.class);
method.setGPProperty(1, "page", page, Page.class);
method.setGPProperty(2, "ordering", ordering, Ordering.class);

            EventRuleOut[] param0 = (EventRuleOut[])(EventRuleOut[]) method.invoke().getPropertyValue(0);


            if (doProfile)
            {
                double time = (System.currentTimeMillis() - tstart) / 1000.0d;
                System.out.println("DEBUG [profile]: method " + "getEventRule" + " took " + time + " s");
            }


            return param0;
        }
        catch (CallException e)
        {
            throw new ApiException(e.getMessage(), e);
        }
    }

    public EventRuleOut insertEventRule(EventRuleIn eventRule) throws ApiException
    {
        long tstart = System.currentTimeMillis();

        try
        {
            Method method = itsApi.getMethodFactory().getMethod("ApiEvent", "insertEventRule");

            // The single argument goes at position 0 and is declared as EventRuleIn.
            method.setGPProperty(0, "eventRule", eventRule, EventRuleIn.class);

            // Unlike the query operations, the result at index 0 is a single data carrier, not an
            // array.
            EventRuleOut param0 = (EventRuleOut) method.invoke().getPropertyValue(0);


            if (doProfile)
            {
                double time = (System.currentTimeMillis() - tstart) / 1000.0d;
                System.out.println("DEBUG [profile]: method " + "insertEventRule" + " took " + time + " s");
            }


            return param0;
        }
        catch (CallException e)
        {
            throw new ApiException(e.getMessage(), e);
        }
    }

    public EventRuleOut updateEventRule(EventRuleKey eventRuleKey, EventRuleIn changedEventRule) throws ApiException
    {
        long tstart = System.currentTimeMillis();

        try
        {
            Method method = itsApi.getMethodFactory().getMethod("ApiEvent", "updateEventRule");

            // The key must be at position 0 and the new values at position 1, because arguments
            // are matched by index as well as by name.
            method.setGPProperty(0, "eventRuleKey", eventRuleKey, EventRuleKey.class);
method.setGPProperty(1, "changedEventRule", changedEventRule, EventRuleIn.class);

            // Returns the updated carrier that invoke produced, not the changedEventRule that was
            // passed in.
            EventRuleOut param0 = (EventRuleOut) method.invoke().getPropertyValue(0);


            if (doProfile)
            {
                double time = (System.currentTimeMillis() - tstart) / 1000.0d;
                System.out.println("DEBUG [profile]: method " + "updateEventRule" + " took " + time + " s");
            }


            return param0;
        }
        catch (CallException e)
        {
            throw new ApiException(e.getMessage(), e);
        }
    }

    public void deleteEventRule(EventRuleKey eventRuleKey) throws ApiException
    {
        long tstart = System.currentTimeMillis();

        try
        {
            Method method = itsApi.getMethodFactory().getMethod("ApiEvent", "deleteEventRule");

            method.setGPProperty(0, "eventRuleKey", eventRuleKey, EventRuleKey.class);

            // The invoke result is ignored here; a normal return without a CallException is the
            // only sign that the delete succeeded.
            method.invoke();



            if (doProfile)
            {
                double time = (System.currentTimeMillis() - tstart) / 1000.0d;
                System.out.println("DEBUG [profile]: method " + "deleteEventRule" + " took " + time + " s");
            }


            return;
        }
        catch (CallException e)
        {
            throw new ApiException(e.getMessage(), e);
        }
    }

    public void triggerEventRule(EventRuleKey eventRuleKey) throws ApiException
    {
        long tstart = System.currentTimeMillis();

        try
        {
            Method method = itsApi.getMethodFactory().getMethod("ApiEvent", "triggerEventRule");

            method.setGPProperty(0, "eventRuleKey", eventRuleKey, EventRuleKey.class);

            // As with delete, nothing is read back, so the caller gets no result from the trigger
            // beyond the lack of an exception.
            method.invoke();



            if (doProfile)
            {
                double time = (System.currentTimeMillis() - tstart) / 1000.0d;
                System.out.println("DEBUG [profile]: method " + "triggerEventRule" + " took " + time + " s");
            }


            return;
        }
        catch (CallException e)
        {
            throw new ApiException(e.getMessage(), e);
        }
    }

    public EventRuleVehicleMappingOut[] getEventRuleVehicleMapping(EventRuleVehicleMappingFilter filter, Page page, Ordering ordering) throws ApiException
    {
        long tstart = System.currentTimeMillis();

        try
        {
            Method method = itsApi.getMethodFactory().getMethod("ApiEvent", "getEventRuleVehicleMapping");

            // The three arguments use the same positions and names as the other query operations,
            // with the mapping filter type at position 0.
            method.setGPProperty(0, "filter", filter, EventRuleVehicleMappingFilter.class);
method.setGPProperty(1, "page", page, Page.class);
method.setGPProperty(2, "ordering", ordering, Ordering.class);

            // Each element is expected to be an EventRuleVehicleMappingOut; the cast to that array
            // type fails at this point if invoke returned a different array type.
            EventRuleVehicleMappingOut[] param0 = (EventRuleVehicleMappingOut[])(EventRuleVehicleMappingOut[]) method.invoke().getPropertyValue(0);


            if (doProfile)
            {
                double time = (System.currentTimeMillis() - tstart) / 1000.0d;
                System.out.println("DEBUG [profile]: method " + "getEventRuleVehicleMapping" + " took " + time + " s");
            }


            return param0;
        }
        catch (CallException e)
        {
            throw new ApiException(e.getMessage(), e);
        }
    }

    public void insertEventRuleVehicleMapping(int[] vehicleIds, int[] eventRuleIds) throws ApiException
    {
        long tstart = System.currentTimeMillis();

        try
        {
            Method method = itsApi.getMethodFactory().getMethod("ApiEvent", "insertEventRuleVehicleMapping");

            // Plain int arrays are set with setIntegerArrayProperty rather than setGPProperty;
            // both arrays are passed whole, and their lengths are not compared here.
            method.setIntegerArrayProperty(0, "vehicleIds", vehicleIds);
method.setIntegerArrayProperty(1, "eventRuleIds", eventRuleIds);

            // How the two id arrays are paired into mappings is left to the invoked Method; this
            // method only forwards them.
            method.invoke();



            if (doProfile)
            {
                double time = (System.currentTimeMillis() - tstart) / 1000.0d;
                System.out.println("DEBUG [profile]: method " + "insertEventRuleVehicleMapping" + " took " + time + " s");
            }


            return;
        }
        catch (CallException e)
        {
            throw new ApiException(e.getMessage(), e);
        }
    }

    public void deleteEventRuleVehicleMapping(int[] vehicleIds, int[] eventRuleIds) throws ApiException
    {
        long tstart = System.currentTimeMillis();

        try
        {
            Method method = itsApi.getMethodFactory().getMethod("ApiEvent", "deleteEventRuleVehicleMapping");

            // The same two positions as in insertEventRuleVehicleMapping, with vehicle ids at 0
            // and rule ids at 1.
            method.setIntegerArrayProperty(0, "vehicleIds", vehicleIds);
method.setIntegerArrayProperty(1, "eventRuleIds", eventRuleIds);

            method.invoke();



            if (doProfile)
            {
                double time = (System.currentTimeMillis() - tstart) / 1000.0d;
                System.out.println("DEBUG [profile]: method " + "deleteEventRuleVehicleMapping" + " took " + time + " s");
            }


            return;
        }
        catch (CallException e)
        {
            throw new ApiException(e.getMessage(), e);
        }
    }



    /**
     * Builds its own table through initSettings and passes it to the method factory. The
     * CallException in the signature can only come from addSettings, because initSettings only
     * fills a local table.
     */
    public void initEnvironment(MethodFactory mf, SessionHandler sh) throws CallException
    {
        Hashtable env = new Hashtable();



        initSettings(env);


        mf.addSettings(env);
    }

    /**
     * Gets the same entries as initEnvironment, but from a separate call to initSettings, so the
     * mapping registry and the method factory receive different prototype objects.
     */
    public void initMappingRegistry(MappingRegistry mr)
    {
        Hashtable env = new Hashtable();



        initSettings(env);

        mr.addSettings(env);
    }

    /**
     * Keys follow two patterns: "class_" plus a type name maps to its Class, and "instance_" plus
     * a type name maps to a new object of its implementation class. Instances are added only for
     * the Out and Key types, which have implementation classes here. The input type and all filter
     * types get a class entry only. Because both init methods read from this table, a type added
     * here reaches both the method factory and the mapping registry.
     */
    private void initSettings(Hashtable env)
    {
// EventRuleIn is registered by class only, because callers supply their own instances as
// arguments.
env.put("class_EventRuleIn", EventRuleIn.class);
env.put("instance_EventCategoryOut", new EventCategoryOutImpl());
env.put("class_EventCategoryOut", EventCategoryOut.class);
env.put("instance_EventOut", new EventOutImpl());
env.put("class_EventOut", EventOut.class);
env.put("instance_EventRuleOut", new EventRuleOutImpl());
env.put("class_EventRuleOut", EventRuleOut.class);
env.put("instance_EventRuleVehicleMappingOut", new EventRuleVehicleMappingOutImpl());
env.put("class_EventRuleVehicleMappingOut", EventRuleVehicleMappingOut.class);
env.put("instance_EventCategoryKey", new EventCategoryKeyImpl());
env.put("class_EventCategoryKey", EventCategoryKey.class);
env.put("instance_EventKey", new EventKeyImpl());
env.put("class_EventKey", EventKey.class);
env.put("instance_EventRuleKey", new EventRuleKeyImpl());
env.put("class_EventRuleKey", EventRuleKey.class);
// Each concrete field filter, and each AND, OR and NOT combiner, has its own key, next to the base
// filter type for each family.
env.put("class_EventFilterByCategoryId", EventFilterByCategoryId.class);
env.put("class_EventRuleFilterByCategoryId", EventRuleFilterByCategoryId.class);
env.put("class_EventRuleFilterByEventRuleId", EventRuleFilterByEventRuleId.class);
env.put("class_EventRuleVehicleMappingFilterByVehicleId", EventRuleVehicleMappingFilterByVehicleId.class);
env.put("class_EventRuleVehicleMappingFilterByEventRuleId", EventRuleVehicleMappingFilterByEventRuleId.class);
env.put("class_EventFilter", EventFilter.class);
env.put("class_EventFilterAND", EventFilterAND.class);
env.put("class_EventFilterOR", EventFilterOR.class);
env.put("class_EventFilterNOT", EventFilterNOT.class);
env.put("class_EventRuleFilter", EventRuleFilter.class);
env.put("class_EventRuleFilterAND", EventRuleFilterAND.class);
env.put("class_EventRuleFilterOR", EventRuleFilterOR.class);
env.put("class_EventRuleFilterNOT", EventRuleFilterNOT.class);
env.put("class_EventRuleVehicleMappingFilter", EventRuleVehicleMappingFilter.class);
env.put("class_EventRuleVehicleMappingFilterAND", EventRuleVehicleMappingFilterAND.class);
env.put("class_EventRuleVehicleMappingFilterOR", EventRuleVehicleMappingFilterOR.class);
env.put("class_EventRuleVehicleMappingFilterNOT", EventRuleVehicleMappingFilterNOT.class);
    }
}
