package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * This object contains informations about a log book entry parameter.
 *
 * @see LogBookEntryParameterKey
 */
public interface LogBookEntryParameterOut extends BaseInterface {

    /**
     * Retrieves the value of the property Key. Key of a log book entry parameter
     */
    public LogBookEntryParameterKey getKey();

    /**
     * Retrieves the value of the property Id. Id of the parameter. Part of key.
     */
    public int getId();

    /**
     * Retrieves the value of the property Code. Code identifying the parameter.
     */
    public String getCode();

    /**
     * Retrieves the value of the property Description. Describes this parameter
     */
    public String getDescription();

    /**
     * Prints out all properties and its values.
     */
    public String toString();
}
