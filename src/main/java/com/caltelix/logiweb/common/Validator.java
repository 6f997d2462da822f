package com.caltelix.logiweb.common;

/**
 * 
 * Interface to validate any inputs, for DTOs (or to check the whole DTO) or
 * user input elements.
 *
 * @param <T>
 */
public interface Validator<T>
{
    /**
     * Returns the overall result and reports details through msgs.
     */
    public boolean validate(T obj, FeedbackControl msgs);
}
