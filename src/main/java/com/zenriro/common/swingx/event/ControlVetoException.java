/*
 * Signals that a command was refused, with a severity level and a quiet flag. Only the no-argument
 * constructor is quiet by default; message constructors default to not quiet, and cause
 * constructors leave quiet false.
 */
package com.zenriro.common.swingx.event;

import com.zenriro.common.util.CallException;

public class ControlVetoException extends Exception {
    /**
     * Severity values for level; ERROR is used by every constructor that takes no level.
     */
    public static final int ERROR       = 0;
    public static final int WARNING     = 1;
    public static final int INFORMATION = 2;

    private boolean quiet;
    private int level = ERROR;

    public ControlVetoException() { this(null, true, ERROR); }
    public ControlVetoException(String message) {
	this(message, false, ERROR);
    }
    public ControlVetoException(String message, int level) {
	this(message, false, level);
    }
    public ControlVetoException(String message, boolean quiet) {
	this(message, quiet, ERROR);
    }
    public ControlVetoException(String message, boolean quiet, int level) {
	super(message);
	setQuiet(quiet);
	setLevel(level);
    }
    public ControlVetoException(String message, Throwable exception) {
	this(message, exception, ERROR);
    }
    public ControlVetoException(String message, Throwable exception, int level) {
	super(message);
	initCause(exception);
	setLevel(level);
    }
    public ControlVetoException(Throwable exception) {
	this(exception, ERROR);
    }
    public ControlVetoException(Throwable exception, int level) {
	initCause(exception);
	setLevel(level);
    }

    /**
     * Returns the cause when it already is a CallException; otherwise wraps this exception in a
     * new CallException on each call.
     */
    public CallException getCallException() {
	Throwable cause = getCause();
	if (cause instanceof CallException) return (CallException) cause;
	return new CallException(this);
    }

    public boolean isQuiet() { return quiet; }
    public void setQuiet(boolean _quiet) { quiet = _quiet; }
    public int getLevel() { return level; }
    public void setLevel(int _level) { level = _level; }
}
