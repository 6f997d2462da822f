/*
 * Declares a package-private interface with no constants or methods.
 */
package com.zenriro.logiweb.api.vehiclemasterdata;

interface VOAProfileVehicleClassesImplConstants {
}
