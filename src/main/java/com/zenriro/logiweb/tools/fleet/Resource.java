/*
 * Lazily creates and caches a single hierarchic resource bundle for this package; the list
 * control, table model and chooser dialog all read their texts from it.
 */
package com.zenriro.logiweb.tools.fleet;

import com.zenriro.common.util.HierarchicResourceBundle;

import java.util.ResourceBundle;

/**
 * Access to the module-specific resourcebundle
 *
 */
public class Resource {

	private static String NAME = "com.zenriro.logiweb.tools.fleet.fleet";
	private static HierarchicResourceBundle res;

	public static ResourceBundle get() {
		if (res == null) {
	 		res = new HierarchicResourceBundle( NAME );
		}

		return res;
	}

}
