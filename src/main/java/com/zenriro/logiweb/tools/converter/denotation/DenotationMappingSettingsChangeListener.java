/*
 * Receives the new on/off state of the denotation mapping check box.
 */
package com.zenriro.logiweb.tools.converter.denotation;

public interface DenotationMappingSettingsChangeListener {
	//
	public void denotationMappingSettingsChanged(boolean b);
}
