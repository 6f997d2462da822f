/*
 * Loads a hierarchic resource bundle by a fixed base name on the first call to get, and returns
 * that same instance on every later call.
 */
package com.zenriro.common.swingx;

import com.zenriro.common.util.HierarchicResourceBundle;

import java.util.ResourceBundle;

/**
 * Resource-holding class for swingx.properties.
 */
public class Resource {
    private static String NAME = "com.zenriro.common.swingx.swingx";
    private static HierarchicResourceBundle res;
    
    public Resource () {
    }
    
    public static ResourceBundle get () {
        if (res == null) {
            res = new HierarchicResourceBundle (NAME);
        }
        return res;
    }
    
}
