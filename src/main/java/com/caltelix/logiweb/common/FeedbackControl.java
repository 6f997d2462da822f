package com.caltelix.logiweb.common;

/**
 * 
 * Interface to gather validation results.
 *
 */
public interface FeedbackControl
{
    /**
     * Receives validation messages, one method per severity.
     */
    public void warning(String msg);
    public void error(String msg);
    public void info(String msg);
}
