/*
 * Read-only view of one assignment: its key and scheduling fields, plus details of the linked
 * vehicle (position, denotation, map coordinates) and area (type, geometry, map position, status).
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

public interface AssignmentOut extends BaseInterface {
	int getId();

	AssignmentKey getKey();

	int getVehicleId();

	int getAreaId();

	int getMessageBehaviour();

	int getMessageDelay();

	/**
	 * Each nullable date comes with an isXxxSet method, so callers can tell whether the date was
	 * set before using it.
	 */
	Date getStartDate();
	boolean isStartDateSet();

	Date getEndDate();
	boolean isEndDateSet();

	int getStatus();

	Date getLastMessageTimeStamp();
	boolean isLastMessageTimeStampSet();

	int getLastMessageType();

	String getVehicleDenotation();

	/**
	 * Position-known and position-fresh flags sit beside the vehicle position data. Check them
	 * before relying on coordinates or timestamps.
	 */
	boolean isVehiclePositionKnown();

	Date getVehiclePositionTimeStamp();
	boolean isVehiclePositionFresh();

	String getVehiclePositionDesc();

	String getVehicleCountryOfPosition();

	double getVehicleLongitude();

	double getVehicleLatitude();

	int getVehicleMapPositionX();

	int getVehicleMapPositionY();

	String getAreaDenotation();

	int getAreaType();

	double getAreaLongitude();

	double getAreaLatitude();

	/**
	 * Area geometry is given both in degrees and km, and in map units (position X/Y and map
	 * radius).
	 */
	double getAreaRadiusKm();

	int getAreaMapPositionX();

	int getAreaMapPositionY();

	int getAreaMapRadius();

	/**
	 * Polygon corner points for the area, returned as an array.
	 */
	PolygonPointOut[] getAreaPolygonPoint();

	int getAreaStatus();

	String toString();
}
