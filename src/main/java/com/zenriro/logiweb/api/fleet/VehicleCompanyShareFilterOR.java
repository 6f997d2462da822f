package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.ORFilter;

/**
 * Implements a OR condition over two instances of <code>VehicleCompanyShareFilter</code>
 */
public class VehicleCompanyShareFilterOR extends VehicleCompanyShareFilter implements ORFilter {

    /**
     * Create a new OR filter condition
     *
     * @param lhs left-hand side of the OR condition
     * @param rhs right-hand side of the OR condition
     */
    public VehicleCompanyShareFilterOR(VehicleCompanyShareFilter lhs, VehicleCompanyShareFilter rhs) {
        // Two slots: lhs is always index 0 and rhs index 1. Both constructors must declare them in
        // this same order with the same class name.
        super("VehicleCompanyShareFilterOR", 2);
        setGPProperty(0, "lhs", lhs, VehicleCompanyShareFilter.class);
        setGPProperty(1, "rhs", rhs, VehicleCompanyShareFilter.class);
    }

    /**
     * Both sides start as null. Nothing in either constructor rejects null operands.
     */
    public VehicleCompanyShareFilterOR() {

        super("VehicleCompanyShareFilterOR", 2);

        setGPProperty(0, "lhs", null, VehicleCompanyShareFilter.class);
        setGPProperty(1, "rhs", null, VehicleCompanyShareFilter.class);
    }
}
