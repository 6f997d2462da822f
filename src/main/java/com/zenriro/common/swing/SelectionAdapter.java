package com.zenriro.common.swing;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JPasswordField;
import javax.swing.text.JTextComponent;

/**
 * Implements a {@link FocusListener} that, if a {@link
 * JTextComponent} (that is, text component whose input field is a
 * String) or {@link JPasswordField} gains the focus,
 * selects all text that is contained in the respective component.
 */
public class SelectionAdapter
    implements FocusListener
{
    public void focusGained( FocusEvent evt )
    {
        final Object source = evt.getSource();
        // JPasswordField is tested first because it is also a JTextComponent. Its length comes
        // from getPassword() rather than getText().
        if ( source instanceof JPasswordField )
            ((JPasswordField)source).select( 0, ((JPasswordField)source).getPassword().length );
        else if ( source instanceof JTextComponent )
            ((JTextComponent)source).select( 0, ((JTextComponent)source).getText().length() );
    }

    public void focusLost( FocusEvent evt )
    {
    }
}
