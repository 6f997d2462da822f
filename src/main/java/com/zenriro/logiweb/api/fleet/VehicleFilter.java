/*
 * Vehicle filter base with no properties; the protected constructor lets subclasses pass their own
 * class name and property count to GenericParameter.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.BaseFilter;
import com.zenriro.logiweb.api_internal.main.GenericParameter;

/**
 * Common filter of vehicles
 */
public class VehicleFilter extends GenericParameter implements BaseFilter {

    public VehicleFilter() {
        super("VehicleFilter", 0);
    }

    protected VehicleFilter(String pClassName, int pPropertyCount) {
        super(pClassName, pPropertyCount);
    }
}
