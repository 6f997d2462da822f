package com.zenriro.logiweb.api.event;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api_internal.main.ApiBase;

/**
 * The ApiEvent module manages Events and EventRules.
 */

public abstract class ApiEvent
{
    /**
     * Tries to get available Event Categories.
     * @return all available Event Categories
     */
    public abstract EventCategoryOut[] getEventCategory() throws ApiException;

    /**
     * Returns the requested events.
     * @param filter the filter to determine which data carrier(s) to return. See {@link EventFilter} for more information.
     * @param page pagination filter
     * @param ordering sorting filter
     * @return the data carriers matching the criteria
     * @throws ApiException 
     */
    public abstract EventOut[] getEvent(EventFilter filter, Page page, Ordering ordering) throws ApiException;

    /**
     * Returns the requested event rules.
     * @param filter the filter to determine which data carrier(s) to return. See {@link EventRuleFilter} for more information.
     * @param page pagination filter
     * @param ordering sorting filter
     * @return the data carriers matching the criteria
     * @throws ApiException 
     */
    public abstract EventRuleOut[] getEventRule(EventRuleFilter filter, Page page, Ordering ordering) throws ApiException;

    /**
     * Creates a new EventRule.
     * @param eventRule the new EventRule
     * @return the created data carrier
     * @throws ApiException 
     */
    public abstract EventRuleOut insertEventRule(EventRuleIn eventRule) throws ApiException;

    /**
     * Updates an existing Event Rules with new data.
     * @param eventRuleKey the primary key
     * @param changedEventRule the new values
     * @return the updated data carrier
     * @throws ApiException 
     */
    public abstract EventRuleOut updateEventRule(EventRuleKey eventRuleKey, EventRuleIn changedEventRule) throws ApiException;

    /**
     * Deletes an existing EventRule.
     * @param eventRuleKey the primary key of the data carrier to delete
     * @throws ApiException 
     */
    public abstract void deleteEventRule(EventRuleKey eventRuleKey) throws ApiException;

    /**
     * Triggers an existing EventRule manually.
     * @param eventRuleKey the primary key of the data carrier to trigger
     * @throws ApiException 
     */
    public abstract void triggerEventRule(EventRuleKey eventRuleKey) throws ApiException;

    /**
     * Returns the requested event rule vehicle mappings.
     * @param filter the filter to determine which data carrier(s) to return. See {@link EventRuleVehicleMappingFilter} for more information.
     * @param page pagination filter
     * @param ordering sorting filter
     * @return the data carriers matching the criteria
     * @throws ApiException 
     */
    public abstract EventRuleVehicleMappingOut[] getEventRuleVehicleMapping(EventRuleVehicleMappingFilter filter, Page page, Ordering ordering) throws ApiException;

    /**
     * Creates mappings for the given EventRule-Vehicle pairs.
     * @param vehicleIds primary IDs of the vehicles of which the mapping shall be created
     * @param eventRuleIds primary IDs of the EventRules of which the mapping shall be created
     * @throws ApiException 
     */
    public abstract void insertEventRuleVehicleMapping(int[] vehicleIds, int[] eventRuleIds) throws ApiException;

    /**
     * Deletes mappings for the given EventRule-Vehicle pairs.
     * @param vehicleIds primary IDs of the vehicles of which the mapping shall be deleted
     * @param eventRuleIds primary IDs of the EventRules of which the mapping shall be deleted
     * @throws ApiException 
     */
    public abstract void deleteEventRuleVehicleMapping(int[] vehicleIds, int[] eventRuleIds) throws ApiException;

    /**
     * Creates a new instance of event module with the correct implementation.
     */
    public static ApiEvent createInstance(ApiBase base)
    {
        // Each call builds a new ApiEventImpl bound to the given base. Instances share no state
        // apart from the class-wide profiling flag. Every method of the returned object resolves
        // its remote method through base.getMethodFactory() at call time, so the base must be
        // ready for calls before any method is used, not merely when this is called.
        return new ApiEventImpl(base);
    }
}
