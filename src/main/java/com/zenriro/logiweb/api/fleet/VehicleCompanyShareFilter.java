/*
 * Root type for the vehicle company share filters: a GenericParameter with no slots that
 * implements BaseFilter. The AND, NOT and field filters below extend it, so any of them can stand
 * where this type is expected.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

public class VehicleCompanyShareFilter extends GenericParameter implements BaseFilter {

	//---------------------------------------------------------
	public VehicleCompanyShareFilter() {
		super("VehicleCompanyShareFilter", 0);
	}

	//---------------------------------------------------------
	// SPECIAL CONSTRUCTOR FOR DESCENDANT CLASSES
	//---------------------------------------------------------
	protected VehicleCompanyShareFilter(String classname, int nParentProps) {
		// Adds nothing to the count, so subclasses register exactly the slots they declare.
		super(classname, nParentProps + 0);
	}

}
