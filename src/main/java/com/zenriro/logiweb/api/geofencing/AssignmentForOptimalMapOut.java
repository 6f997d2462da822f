/*
 * Read-only view of assignments together with a zoom code, map centre coordinates and a success
 * flag.
 */
package com.zenriro.logiweb.api.geofencing;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

public interface AssignmentForOptimalMapOut extends BaseInterface {
	AssignmentOut[] getAssignment();
	double getZoomCode();
	int getCentreX();
	int getCentreY();
	boolean isSuccessful();


	String toString();
}
