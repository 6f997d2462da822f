package com.zenriro.common.util;

/**
 * Base class of callables: a call without argument is a call with <code>null</code>.
 */
public abstract class DefaultCallable implements Callable {

	public Object call() throws CallException {
		return call(null);
	}

	public abstract Object call(Object args) throws CallException;

}
