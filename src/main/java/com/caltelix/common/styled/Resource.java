/*
 * Loads the styled resource bundle on the first call to get and returns that cached bundle on
 * later calls.
 */
package com.caltelix.common.styled;

import java.util.ResourceBundle;

public class Resource {
	/** Resource name. */
	private static String NAME = "com.caltelix.common.styled.styled";

	/** Resources. */
	private static ResourceBundle resource;

	/**
	 * Creates resources.
	 * 
	 * @return The resources.
	 */
	public static ResourceBundle get() {
		if (resource == null) {
			resource = ResourceBundle.getBundle(NAME);
		}
		return resource;
	}

}
