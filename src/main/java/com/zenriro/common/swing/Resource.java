/*
 * Loads the resource bundle for the default locale on the first get call and caches it for every
 * later call.
 */
package com.zenriro.common.swing;

import java.util.ResourceBundle;

public class Resource
{
    private static final String
        NAME = "com.zenriro.common.swing.swing";

    private static ResourceBundle
        resource = null;

    public static ResourceBundle get()
    {
        if ( resource == null )
            resource = ResourceBundle.getBundle( NAME );
        return resource;
    }

}
