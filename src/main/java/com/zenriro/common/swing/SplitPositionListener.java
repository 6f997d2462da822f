package com.zenriro.common.swing;

import com.zenriro.common.util.Settings;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JSplitPane;

/**
 * Listener that makes PropertyChangeEvents of the divider to be set with an
 * known name and saves them.
 */
public class SplitPositionListener
    implements PropertyChangeListener
{
    private String
        key;


    /**
     * Constructor that autocomposes the propertyName.
     *
     * @param s String to fill the name with
     */
    public SplitPositionListener( String s )
    {
        // For s = "main" the key is "split.main.position". The constants are static, so they are
        // set before this line runs.
        key = SPLIT_PROPERTY_NAME_PREFIX + s + SPLIT_PROPERTY_NAME_SUFFIX;
    }

    /** Name prefix of the divider-PropertyListener events. */
    public static final String SPLIT_PROPERTY_NAME_PREFIX = "split.";

    /** Name suffix of the divider-PropertyListener events. */
    public static final String SPLIT_PROPERTY_NAME_SUFFIX = ".position";

    public void propertyChange( PropertyChangeEvent e )
    {
        // Only divider location changes are saved; other properties of the same pane are ignored.
        // The new value is stored in its string form.
        if ( ! JSplitPane.DIVIDER_LOCATION_PROPERTY.equals
                 ( e.getPropertyName() ) )
            return;

        Settings.set( key, e.getNewValue().toString() );
    }
}
