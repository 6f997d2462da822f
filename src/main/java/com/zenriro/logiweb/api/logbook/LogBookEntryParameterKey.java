package com.zenriro.logiweb.api.logbook;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/**
 * This object contains the identifier of a parameter.
 *
 * @see LogBookEntryParameterOut
 */
public interface LogBookEntryParameterKey extends BaseInterface {

    /**
     * Retrieves the value of the property Id. Id of the parameter.
     */
    public int getId();

}
