/*
 * Message input with no properties of its own; both constructors set the inherited special field
 * to "VehicleDataRequest".
 */
package com.zenriro.logiweb.api.fleet;

public class VehicleDataRequestMessageIn extends OutgoingMessageIn {

    public VehicleDataRequestMessageIn() {

        super("VehicleDataRequestMessageIn", 0);

        special = "VehicleDataRequest";

    }

    protected VehicleDataRequestMessageIn(String className, int propertyCount) {

        super(className, propertyCount + 0);

        special = "VehicleDataRequest";

    }

}
