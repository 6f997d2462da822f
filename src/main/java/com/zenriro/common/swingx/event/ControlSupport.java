/*
 * Dispatches control events: at most one vetoable listener per command runs first and may stop the
 * event by throwing, then every plain listener is told in the order added. A private lock guards
 * both collections.
 */
package com.zenriro.common.swingx.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TooManyListenersException;

public class ControlSupport implements ControlEventSource {
    private transient HashMap vetoableControlListeners = new HashMap();
    private transient ArrayList controlListeners = new ArrayList(5);
    private Object LOCK = new Object() { };

    /**
     * The veto listener and a copy of the list are taken under the lock, but callbacks run outside
     * it, so listeners may add or remove themselves during dispatch without changing this one. A
     * veto throws before any plain listener runs.
     */
    public void fire(ControlEvent evt) throws ControlVetoException {
	VetoableControlListener listener = null;
	ArrayList listeners = null;

	synchronized (LOCK) {
	    listener = getVetoableControlListener(evt.getCommand());
	    listeners = (ArrayList) controlListeners.clone();
	}

	if (listener != null) listener.commandRequest(evt);

	Iterator i = listeners.iterator();

	while (i.hasNext()) 
	    ((ControlListener) i.next()).commandPerformed(evt);
    }

    /**
     * Removes only the first occurrence; a listener added twice is called twice per event.
     */
    public void removeControlListener(ControlListener l) {
	synchronized (LOCK) {
	    int index = controlListeners.indexOf(l);
	    if (index >= 0) controlListeners.remove(index);
	}
    }
    public void addControlListener(ControlListener l) {
	synchronized (LOCK) {
	    controlListeners.add(l);
	}
    }

    /**
     * Throws if the command already has a listener; remove it first to replace it.
     */
    public void addVetoableControlListener(String command, 
					VetoableControlListener vcl)
	          throws TooManyListenersException {
	synchronized (LOCK) {
	    if (vetoableControlListeners.containsKey(command)) 
		throw new TooManyListenersException();
	    vetoableControlListeners.put(command, vcl);
	}
    }

    public void removeVetoableControlListener(String command) {
	synchronized (LOCK) {
	    vetoableControlListeners.remove(command);
	}
    }

    private VetoableControlListener getVetoableControlListener(String command) {
	synchronized (LOCK) {
	    return (VetoableControlListener) 
		    vetoableControlListeners.get(command);
	}
    }
}
