package com.zenriro.logiweb.api.map;

/** This interface (currently) does not contain any
 ** information/functionality.
 **/
interface CommonImplConstants {
}
