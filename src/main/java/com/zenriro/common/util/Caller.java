/*
 * Abstract base holding a Callable reference that can be replaced after construction; the
 * no-argument constructor leaves it null.
 */
package com.zenriro.common.util;

public abstract class Caller extends DefaultCallable {
	private Callable callable;

	public Caller() {
		this(null);
	}

	public Caller(Callable _callable) {
		callable = _callable;
	}

	public Callable getCallable() {
		return callable;
	}

	public void setCallable(Callable _callable) {
		callable = _callable;
	}

}
