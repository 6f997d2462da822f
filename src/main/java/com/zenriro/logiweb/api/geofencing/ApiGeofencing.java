package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.FileOut;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.map.MapConfigExtIn;
import com.zenriro.logiweb.api.map.OptimalMapConfigIn;
import com.zenriro.logiweb.api_internal.main.ApiBase;

/**
 * Entry point for geofencing areas and their assignments to vehicles or user groups. Instances
 * come from createInstance, bound to an ApiBase, and every operation reports failure through
 * ApiException.
 */
public abstract class ApiGeofencing {
    /**
     * Inserts the given object.
     * @param itemIn Object to insert
     * @return Inserted object
     * @throws ApiException If insertion failed
     */
    public abstract AreaOut insertArea(AreaIn itemIn) throws ApiException;

    /**
     * Variant of insertArea that takes an AreaInByMap, with the map configuration passed alongside
     * the item.
     */
    public abstract AreaOut insertAreaByMap(AreaInByMap item, MapConfigExtIn mapConfig)
    		throws ApiException;

    /**
     * Updates the given object.
     * @param key Key of object to update
     * @param itemIn Object containing updated values
     * @return Updated object
     * @throws ApiException If modification failed
     */
    public abstract AreaOut updateArea(AreaKey key, AreaIn itemIn) throws ApiException;

    /**
     * Map-based counterpart of updateArea, where the key still selects the area to change.
     */
    public abstract AreaOut updateAreaByMap(AreaKey key,
    		AreaInByMap item, MapConfigExtIn mapConfig) throws ApiException;

    /**
     * Deletes objects
     * @param items Objects to delete
     * @throws ApiException If deletion failed
     */
    public abstract void deleteArea(AreaKey[] items) throws ApiException;

    /**
     * Reads the given page of objects.
     * @return Objects read
     * @throws ApiException If operation failed
     */
    public abstract AreaOut[] getArea(AreaFilter filter, Page page,
    		Ordering ordering) throws ApiException;

    /**
     * Unlike getArea, this takes no Page or Ordering, so the result is bounded only by the filter
     * and the map configuration.
     */
    public abstract AreaOut[] getAreaForMap(AreaFilter filter, MapConfigExtIn mapConfig)
    		throws ApiException;

    /**
     * Reads geofencing objects and additional information for the given map
     * configuration.
     * @param readMapSettings Whether to read the user's map settings as well
     * @return Geofencing object and/or additional information
     * @throws ApiException If operation fails
     */
    public abstract AreaForOptimalMapOut getAreaForOptimalMap(AreaFilter filter,
    		OptimalMapConfigIn mapConfig, boolean readMapSettings) throws ApiException;

    /**
     * Takes the same inputs as getAreaForMap but returns a FileOut instead of AreaOut objects.
     */
    public abstract FileOut getAreaMapExt(AreaFilter filter, MapConfigExtIn mapConfig)
    		throws ApiException;

    /**
     * Inserts the given object for the given vehicles or user groups.
     * @param itemIn Object to insert
     * @param vehicleIds Ids of vehicles to assign
     * @param groupIds Ids of user groups to assign
     * @return Inserted objects
     * @throws ApiException If insertion failed
     */
    public abstract AssignmentOut[] insertAssignment(AssignmentIn itemIn,
    		int[] vehicleIds, int[] groupIds) throws ApiException;

    /**
     * Updates the given object.
     * @param key Key of object to update
     * @param itemIn Object containing updated values
     * @return Updated object
     * @throws ApiException If modification failed
     */
    public abstract AssignmentOut updateAssignment(AssignmentKey key,
    		AssignmentIn itemIn) throws ApiException;

    /**
     * Deletes the given objects.
     * @param keys Keys of objects to delete
     * @throws ApiException If deletion failed
     */
    public abstract void deleteAssignment(AssignmentKey[] keys) throws ApiException;

    /**
     * Activates the assignment of objects to vehicles/user groups.
     * @param keys Keys of objects to activate
     * @return Activated objects
     * @throws ApiException If activation failed
     */
    public abstract AssignmentOut[] activateAssignment(AssignmentKey[] keys)
    		throws ApiException;

    /**
     * Deactivates objects.
     * @param keys Keys of objects to deactivate
     * @return Deactivated objects
     * @throws ApiException If deactivation failed
     */
    public abstract AssignmentOut[] deactivateAssignment(AssignmentKey[] keys)
    		throws ApiException;

    /**
     * Resets assignment objects.
     * @param keys Keys of objects to reset
     * @return Reset objects
     * @throws ApiException If resetting failed
     */
    public abstract AssignmentOut[] resetAssignment(AssignmentKey[] keys)
    		throws ApiException;

    /**
     * Reads the given page of objects.
     * @return Objects read
     * @throws ApiException If operation failed
     */
    public abstract AssignmentOut[] getAssignment(AssignmentFilter filter,
    		Page page, Ordering ordering) throws ApiException;

    /**
     * Works like getAreaForMap, but for assignments: there is no paging or ordering, only the
     * filter and the map configuration.
     */
    public abstract AssignmentOut[] getAssignmentForMap(AssignmentFilter filter,
    		MapConfigExtIn mapConfig) throws ApiException;

    /**
     * Reads geofencing assignment objects and additional information for the given
     * map configuration.
     * @param readMapSettings Whether to read the user's map settings as well
     * @return Geofencing object and/or additional information
     * @throws ApiException If operation fails
     */
    public abstract AssignmentForOptimalMapOut getAssignmentForOptimalMap(
    		AssignmentFilter filter,
            OptimalMapConfigIn mapConfig,
            boolean readMapSettings) throws ApiException;

    /**
     * Returns a FileOut rather than assignment objects for the same filter and map configuration
     * as getAssignmentForMap.
     */
    public abstract FileOut getAssignmentMapExt(AssignmentFilter filter,
    		MapConfigExtIn mapConfig)
    		throws ApiException;

    /**
     * Each call builds a new ApiGeofencingImpl around the given base, and nothing here caches or
     * shares instances.
     */
    public static ApiGeofencing createInstance(ApiBase base) {
    	return new ApiGeofencingImpl(base);
    }

}
