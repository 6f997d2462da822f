package com.caltelix.help;

/**
 * Help feature interface for UI components for integration key information into tooltips
 * @see IToolTip
 *
 */
public interface IHelperComp {

    /**
     * Key info for this component
     *
     * @return Identifying key for this component
     */
    public String getHelperKey();
}
