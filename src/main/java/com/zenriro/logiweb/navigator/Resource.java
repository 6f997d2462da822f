/*
 * Lazily creates one HierarchicResourceBundle for the navigator bundle name on the first get()
 * call, and hands out that same instance on every later call.
 */
package com.zenriro.logiweb.navigator;

import com.zenriro.common.util.HierarchicResourceBundle;

import java.util.ResourceBundle;

/**
 * Resource-holding class for navigator.properties.
 */
public class Resource {
    private static String NAME = "com.zenriro.logiweb.navigator.navigator";
    private static HierarchicResourceBundle res;

    public static ResourceBundle get () {
        if (res == null) {
            res = new HierarchicResourceBundle (NAME);
        }
        return res;
    }

}
