/*
 * Input record for an assignment, stored in six property slots: vehicle id, area id, message
 * behaviour, message delay, start date and end date. Integer setters box their arguments. The two
 * dates can be set or cleared back to null.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.GenericParameter;

import java.util.Date;

public class AssignmentIn extends GenericParameter {
	public AssignmentIn() {
		super("AssignmentIn", 6);
		setIntegerProperty(0, "VehicleId", null);
		setIntegerProperty(1, "AreaId", null);
		setIntegerProperty(2, "MessageBehaviour", null);
		setIntegerProperty(3, "MessageDelay", null);
		setDateProperty(4, "StartDate", null);
		setDateProperty(5, "EndDate", null);
	}

	/**
	 * Subclass constructor: reserves slots 0 to 5 for the fields here plus numProperties extra
	 * slots. For example, numProperties 3 gives 9 slots, and the subclass fills indices 6 to 8.
	 */
	protected AssignmentIn(String name, int numProperties) {
		super(name, numProperties + 6);
		setIntegerProperty(0, "VehicleId", null);
		setIntegerProperty(1, "AreaId", null);
		setIntegerProperty(2, "MessageBehaviour", null);
		setIntegerProperty(3, "MessageDelay", null);
		setDateProperty(4, "StartDate", null);
		setDateProperty(5, "EndDate", null);
	}

	/**
	 * Each int setter boxes its value. There is no clear method for the integer slots, only for
	 * the two dates.
	 */
	public void setVehicleId(final int value) {
		changeProperty(0, new Integer(value));
	}

	public void setAreaId(final int value) {
		changeProperty(1, new Integer(value));
	}

	public void setMessageBehaviour(final int value) {
		changeProperty(2, new Integer(value));
	}

	public void setMessageDelay(final int value) {
		changeProperty(3, new Integer(value));
	}

	public void setStartDate(final Date value) {
		changeProperty(4, value);
	}

	/**
	 * Setting the slot to null returns the start date to its unset state, as constructed.
	 */
	public void clearStartDate() {
		changeProperty(4, null);
	}

	public void setEndDate(final Date value) {
		changeProperty(5, value);
	}

	public void clearEndDate() {
		changeProperty(5, null);
	}
}
