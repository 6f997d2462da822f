/*
 * An operation run with or without an argument; failures are thrown as CallException.
 */
package com.zenriro.common.util;

public interface Callable {

	public Object call() throws CallException;

	public Object call(Object args) throws CallException;

}
