/*
 * Base callable whose no-argument call hands null to the one-argument form.
 */
package com.zenriro.logiweb.api_internal.main;

public abstract class DfltCallable implements Callable
{
	public final Object call () throws CallException { return call (null); }

}
