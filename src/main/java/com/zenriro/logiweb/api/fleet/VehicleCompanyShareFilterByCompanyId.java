/*
 * Field filter on CompanyId. Slot 0 holds the fixed alias "CompanyId" and slot 1 an int array of
 * values. Three constructors take an array, a single int or nothing.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.FieldFilter;

public class VehicleCompanyShareFilterByCompanyId extends VehicleCompanyShareFilter implements FieldFilter {

	//---------------------------------------------------------
	public VehicleCompanyShareFilterByCompanyId(int[] value) {
		super("VehicleCompanyShareFilterByCompanyId", 2);
	//setup property proxies
		int[] copy = new int[value.length];
		for (int i=0; i < value.length; i++ ) copy[i] = value[i];
		setIntegerArrayProperty( 1, "Value", copy);
		setStringProperty( 0, "Alias", "CompanyId");
	}
	public VehicleCompanyShareFilterByCompanyId(int value) {
		super("VehicleCompanyShareFilterByCompanyId", 2);
	//setup property proxies
		int[] copy = new int[1];
		// A single id becomes a one-element array; for example, 42 becomes [42].
		copy[0] = value;
		setIntegerArrayProperty( 1, "Value", copy);
		setStringProperty( 0, "Alias", "CompanyId");
	}
	public VehicleCompanyShareFilterByCompanyId() {
		super("VehicleCompanyShareFilterByCompanyId", 2);
	//setup property proxies
		setIntegerArrayProperty( 1, "Value", null);
		setStringProperty( 0, "Alias", "CompanyId");
	}

}
