/*
 * Declares only getters for a nested value record: two timestamps, validity and enabled flags, and
 * one value each in integer, float, boolean, date and string form.
 */
package com.zenriro.logiweb.api.fleet;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

import java.util.Date;

public interface CombinedTuConfigParameterValueOut extends BaseInterface
{

    Date getMinTimestamp();

    Date getMaxTimestamp();

    boolean isValid();

    boolean isEnabled();

    int getIntegerValue();

    double getFloatValue();

    boolean isBooleanValueTrue();

    Date getDateValue();

    String getStringValue();

    /**
     * Debug representation of this object.
     */
    String toString();
}
