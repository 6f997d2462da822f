package com.zenriro.logiweb.fleet;

/**
 * Listener of a {@link JVehicleGroupTreeControl}: told about the company, group or vehicle selected in the tree.
 */
public interface IVehicleGroupTreeListener {

	/**
	 * @param selectedDomainObject the selected CompanyOut, VehicleGroupOut or VehicleOut
	 */
	void showDetail(Object selectedDomainObject);

	/**
	 * Shows the selection on the map.
	 * @param refresh reload the data
	 * @param optimal fit the map to the selection
	 */
	void showMap(boolean refresh, boolean optimal);
}
