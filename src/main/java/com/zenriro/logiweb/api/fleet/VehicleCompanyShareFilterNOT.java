/*
 * Holds one vehicle company share filter in its single slot, named rhs, and is marked as a
 * NOTFilter. The slot is declared as VehicleCompanyShareFilter, so any filter from this family,
 * including another NOT, fits.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.NOTFilter;

public class VehicleCompanyShareFilterNOT extends VehicleCompanyShareFilter implements NOTFilter {

	//---------------------------------------------------------
	public VehicleCompanyShareFilterNOT(VehicleCompanyShareFilter rhs) {
		super("VehicleCompanyShareFilterNOT", 1);
	//setup property proxies
		setGPProperty( 0, "rhs", rhs, VehicleCompanyShareFilter .class);
	}

	//---------------------------------------------------------
	public VehicleCompanyShareFilterNOT() {
		// The no-argument form leaves rhs null, to be set later.
		super("VehicleCompanyShareFilterNOT", 1);
		//setup property proxies
		setGPProperty( 0, "rhs", null, VehicleCompanyShareFilter .class);
	}

}
