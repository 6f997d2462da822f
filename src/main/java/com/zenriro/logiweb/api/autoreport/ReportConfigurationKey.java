package com.zenriro.logiweb.api.autoreport;

import com.zenriro.logiweb.api_internal.main.BaseInterface;

/** Identifies (unambiguously) the object. */
public interface ReportConfigurationKey
    extends BaseInterface
{
    /** Internal ID used to identify the object. */
    public int getId();

    /** This attribute is only required if a modifying operation is executed.
        It must be identical to the attribute value returned by a previous read
        operation to ensure that the modifying operation is executed on the same
        state. */
    public String getModificationState();
}
