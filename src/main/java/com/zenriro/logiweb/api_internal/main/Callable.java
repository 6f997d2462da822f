/*
 * Declares a call operation with and without an input object; both forms may fail with
 * CallException.
 */
package com.zenriro.logiweb.api_internal.main;

public interface Callable
{
	Object call (Object in) throws CallException;
	Object call () throws CallException;
}
