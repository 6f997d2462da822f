/*
 * Fires control events; a vetoing handler can stop one with ControlVetoException.
 */
package com.zenriro.common.swingx.event;

public interface ControlEventSource {    
    public void fire(ControlEvent evt) throws ControlVetoException;
}
