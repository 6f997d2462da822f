/*
 * Identifies an assignment by an integer id plus a modification-state string.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface AssignmentKey extends BaseInterface {
	int getId();

	String getModificationState();
}
