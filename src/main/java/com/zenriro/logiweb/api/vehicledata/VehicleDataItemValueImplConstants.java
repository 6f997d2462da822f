/*
 * Declares a package-private interface that has no constants or methods.
 */
package com.zenriro.logiweb.api.vehicledata;

interface VehicleDataItemValueImplConstants {
}
