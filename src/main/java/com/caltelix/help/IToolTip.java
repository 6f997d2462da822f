/*
 * Declares a single accessor that returns a component's tooltip key as a string.
 */
package com.caltelix.help;

public interface IToolTip {
    String getToolTipKey();
}
