/*
 * Package-private interface that declares no constants or methods.
 */
package com.zenriro.logiweb.api.maintenance;

interface PeriodTypeImplConstants {

}
