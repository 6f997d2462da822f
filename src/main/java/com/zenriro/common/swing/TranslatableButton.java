/*
 * Extends the key-based component contract with a text-visibility flag, a tooltip key and a
 * mandatory-tooltip flag.
 */
package com.zenriro.common.swing;

public interface TranslatableButton extends TranslatableComponent {
    void setTextEnabled (boolean textEnabled);

    boolean isTextEnabled ();

    void setToolTipMandatory (boolean toolTipMandatory);

    boolean isToolTipMandatory ();

    void setToolTipKey (String toolTipKey);

    String getToolTipKey ();
}
