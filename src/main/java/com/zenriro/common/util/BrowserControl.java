/*
 * Opens a URL in the system's default browser through java.awt.Desktop and turns any failure into
 * a CallException.
 */
package com.zenriro.common.util;

import java.awt.Desktop;
import java.net.URI;

import org.apache.log4j.Logger;

/**
 * Shows a URL in the default browser of the system.
 */
public class BrowserControl
{
    private static final Logger logger = Logger.getLogger(BrowserControl.class);

    public static void displayURL(String url) throws CallException
    {
        if (logger.isDebugEnabled())
        {
            logger.debug("display url: " + url);
        }
        try
        {
            // A malformed URL rejected by the URI constructor and a platform without browse
            // support both end in the catch below.
            Desktop.getDesktop().browse(new URI(url));
        }
        catch (Exception exc)
        {
            throw new CallException("cannot display url " + url, exc);
        }
    }
}
