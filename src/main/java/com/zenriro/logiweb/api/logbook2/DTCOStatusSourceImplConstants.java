/*
 * Package-private interface whose body declares no constants or methods.
 */
package com.zenriro.logiweb.api.logbook2;

interface DTCOStatusSourceImplConstants {

}
