/*
 * Handles a command before plain listeners and may refuse it with ControlVetoException.
 */
package com.zenriro.common.swingx.event;

import java.util.EventListener;

public interface VetoableControlListener extends EventListener {    
    public Object commandRequest(ControlEvent evt) 
	 throws ControlVetoException;
}
