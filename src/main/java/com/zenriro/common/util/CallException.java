/*
 * Exception carrying an int code, an optional non-throwable reason, a throwable cause and an
 * internal-error flag. When given only a cause, the constructors take the message and code from
 * it, such as an ApiException's error text and code.
 */
package com.zenriro.common.util;

import com.zenriro.logiweb.api.common.ApiException;

public class CallException extends Exception {
	private int code;
	private Object why;
	private Throwable whyThrowable;
	private boolean internal;

	public CallException() {
		this(null, 0, null);
	}

	public CallException(String message) {
		this(message, 0, null);
	}

	public CallException(Object cause) {
		// The message is an ApiException's error text, else a Throwable's message, else toString;
		// a null cause gives a null message.
		this(cause instanceof ApiException ? ((ApiException)cause).getErrorText() : (cause instanceof Throwable ? ((Throwable)cause).getMessage() : (cause != null ? cause.toString() : null)), cause);
	}

	public CallException(String message, int code) {
		this(message, code, null);
	}

	public CallException(String message, Object cause) {
		this(message, cause instanceof CallException ? ((CallException)cause).getCode() : (cause instanceof ApiException ? ((ApiException)cause).getCode() : 0), cause);
	}

	public CallException(String message, int code, Object cause) {
		super(message);
		setCode(code);
		setWhy(cause);
		// Defaults to internal unless the cause is an ApiException or CallException, whose flag is
		// copied.
		boolean internalError = true;
		if ( cause instanceof ApiException )
			internalError = ((ApiException)cause).isInternalError();
		else if ( cause instanceof CallException )
			internalError = ((CallException)cause).isInternalError();
		setInternalError(internalError);
	}

	/**
	 * At most one field is set: a Throwable goes to whyThrowable, anything else to why.
	 */
	public void setWhy(Object cause) {
		if ( cause == null ) {
			why = null;
			whyThrowable = null;
		}
		else if ( cause instanceof Throwable ) {
			why = null;
			whyThrowable = (Throwable)cause;
		}
		else {
			why = cause;
			whyThrowable = null;
		}
	}

	public Object getWhy() {
		return why;
	}

	@Override
	public synchronized Throwable getCause() {
		return whyThrowable;
	}

	public void setCode(int _code) {
		code = _code;
	}

	public int getCode() {
		return code;
	}

	public boolean isInternalError() {
		return internal;
	}

	public void setInternalError(boolean _internal) {
		internal = _internal;
	}

}
