/*
 * Defines an exception that carries, besides its message, an integer code, an arbitrary "why"
 * object and an internal-error flag. Every constructor ends in the three-argument one, which sets
 * the flag to true. The copying and wrapping constructors then overwrite the flag with the source
 * exception's value. A message set through overrideMessage replaces the constructor message in
 * getMessage.
 */
package com.zenriro.logiweb.api_internal.main;

public class CallException extends Exception
{
	private int itsCode;
	private Object itsWhy;
	private boolean isInternal;
	private String itsOverriddenMessage = null;

	public CallException ()
	{
		// Message and why are both null and the code is 0.
		this (null, 0, null);
	}

	public CallException (String message)
	{
		this (message, 0);
	}

	public CallException (Object why)
	{
		// Passing null here throws NullPointerException from the toString call.
		this (why.toString());
	}

	public CallException (CallException e)
	{
		// Copies the message as getMessage currently returns it, so an overridden message becomes
		// the copy's base message.
		this (e.getMessage(), e.getCode(), e.getWhy());
		setInternalError (e.isInternalError());
	}

	public CallException (String message, int code)
	{
		this (message, code, null);
	}

	public CallException (String message, Object why)
	{
		this (message, 0, why);
	}

	public CallException (String message, CallException e)
	{
		// The wrapped exception becomes the why object and its code is kept; for example, wrapping
		// one with code 42 gives code 42 under the new message.
		this (message, e.getCode(), e);
		setInternalError (e.isInternalError());
	}

	public CallException (String message, int code, Object why)
	{
		super (message);
		itsCode = code;
		itsWhy = why;
		isInternal = true;
	}

	public void overrideMessage (String msg)
	{
		itsOverriddenMessage = msg;
	}

	public String getMessage()
	{
		return itsOverriddenMessage == null ? super.getMessage() : itsOverriddenMessage;
	}

	public void setWhy (Object why)
	{
		itsWhy = why;
	}

	public Object getWhy()
	{
		return itsWhy;
	}

	public void setCode (int code)
	{
		itsCode = code;
	}

	public int getCode()
	{
		return itsCode;
	}

	public boolean isInternalError()
	{
		return isInternal;
	}

	public void setInternalError (boolean isInternal)
	{
		this.isInternal = isInternal;
	}

}
