/*
 * Declares an empty marker interface; it has no members to implement.
 */
package com.zenriro.logiweb.api_internal.main;

public interface NOTFilter{}
