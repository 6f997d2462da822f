package com.zenriro.logiweb.tools.converter.data;

/**
 * Thrown when a message cannot be converted between the dispatcher format and the converter's data messages.
 */
public class ConvertException extends Exception
{
	public ConvertException(String message)
	{
		super(message);
	}

	public ConvertException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
