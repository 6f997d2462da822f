package com.zenriro.common.util;

/**
 * Exception for errors caused by the user; it is not flagged as an internal error.
 */
public class UserException extends CallException
{
    /**
     * Create new exception instance with descriptive error message.
     * @param message the error message.
     */
    public UserException(String message)
    {
        this(message, null);
    }
    
    /**
     * Create new exception instance with descriptive error message and further description.
     * @param message the error message.
     * @param why further description.
     */
    public UserException(String message, Object why)
    {
        super(message, why);
        // Set in the two-argument constructor, which the one-argument one also calls, so every
        // UserException is marked as user-caused.
        setInternalError(false);
    }
}
