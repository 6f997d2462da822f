/*
 * Declares the maintenance operations of the API: notifications, custom maintenance entries with
 * their attachments and vehicle shares, and recurrence intervals. Callers get an instance through
 * createInstance, and every operation can throw ApiException. Key types identify existing records
 * for update, delete and attachment calls, In types carry input and Out types carry results.
 */
package com.zenriro.logiweb.api.maintenance;

import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.FileOut;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.VehicleKey;
import com.zenriro.logiweb.api_internal.main.ApiBase;

public abstract class ApiMaintenance {

	/**
	 * Builds a new ApiMaintenanceImpl around the given ApiBase on each call; nothing is cached
	 * here.
	 */
	public static ApiMaintenance createInstance ( ApiBase apiBase ) {
		return new ApiMaintenanceImpl( apiBase );
	}

	public abstract MaintenanceNotificationOut insertMaintenanceNotification( MaintenanceNotificationIn maintenanceNotification ) throws ApiException;

	public abstract MaintenanceNotificationOut[] getMaintenanceNotification( Page page ) throws ApiException;

	public abstract MaintenanceNotificationOut updateMaintenanceNotification( NotificationKey librovisID, MaintenanceNotificationIn maintenanceNotification ) throws ApiException;

	public abstract void deleteMaintenanceNotification( NotificationKey[] librovisIDs ) throws ApiException;

	/**
	 * Creates the entry for the given vehicle and can add its attachments in the same call.
	 */
	public abstract CustomMaintenanceOut insertCustomMaintenance ( VehicleKey librovisID, CustomMaintenanceIn customMaintenance, MaintenanceAttachmentIn[] attachment ) throws ApiException;

	public abstract MaintenanceAttachmentOut[] insertMaintenanceAttachment ( MaintenanceKey librovisID, MaintenanceAttachmentIn[] attachment ) throws ApiException;

	public abstract MaintenanceAttachmentOut[] getMaintenanceAttachment ( MaintenanceKey librovisID ) throws ApiException;

	/**
	 * Returns the attachment's file content, whereas getMaintenanceAttachment returns the
	 * attachment records of a maintenance entry.
	 */
	public abstract FileOut getMaintenanceAttachmentData ( MaintenanceAttachmentKey librovisID ) throws ApiException;

	public abstract void deleteMaintenanceAttachment ( MaintenanceAttachmentKey[] librovisIDs ) throws ApiException;

	public abstract CustomMaintenanceOut[] getCustomMaintenance( MaintenanceFilter filter, Page page ) throws ApiException;

	public abstract CustomMaintenanceOut updateCustomMaintenance ( MaintenanceKey librovisID, CustomMaintenanceIn customMaintenance ) throws ApiException;

	public abstract void deleteCustomMaintenance ( MaintenanceKey[] librovisIDs ) throws ApiException;

	/**
	 * Takes plain int ids for vehicles and maintenance entries rather than the key types used
	 * elsewhere.
	 */
	public abstract void insertCustomMaintenanceShare ( int[] vehicleID, int[] maintenanceID ) throws ApiException;

	public abstract void deleteCustomMaintenanceShare ( int[] vehicleID, int[] maintenanceID ) throws ApiException;

	public abstract RecurrenceIntervalOut[] getRecurrenceInterval() throws ApiException;
}
