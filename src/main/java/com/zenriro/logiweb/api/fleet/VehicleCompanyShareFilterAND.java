/*
 * Holds two vehicle company share filters in slot 0 named lhs and slot 1 named rhs, and is marked
 * as an ANDFilter. Both slots are declared as VehicleCompanyShareFilter, so either side can itself
 * be an AND, NOT or field filter.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.ANDFilter;

public class VehicleCompanyShareFilterAND extends VehicleCompanyShareFilter implements ANDFilter {

	//---------------------------------------------------------
	public VehicleCompanyShareFilterAND(VehicleCompanyShareFilter lhs, VehicleCompanyShareFilter rhs) {
		super("VehicleCompanyShareFilterAND", 2);
	//setup property proxies
		setGPProperty( 0, "lhs", lhs, VehicleCompanyShareFilter .class);
		setGPProperty( 1, "rhs", rhs, VehicleCompanyShareFilter .class);
	}

	//---------------------------------------------------------
	public VehicleCompanyShareFilterAND() {
		super("VehicleCompanyShareFilterAND", 2);
		//setup property proxies
		setGPProperty( 0, "lhs", null, VehicleCompanyShareFilter .class);
		setGPProperty( 1, "rhs", null, VehicleCompanyShareFilter .class);
	}

}
