package com.zenriro.common.swing;

import javax.swing.Action;

/**
 * General interface to manage a set of {@link Action}s.
 * 
 */
public interface ActionManager {
	
	/**
	 * Returns the action known by the specified identifier.
	 * 
	 * @param id		the action identifier.
	 * @return			the associated action.
	*/
	public Action getAction(Object id);
				
	/**
	 * Removes the the specified <code>action</code>
	 * from the store of current actions.
	 * 
	 * @param id		the action identifier.
	 * @see				#putAction(Object, Action)
	 */
	public void removeAction(Object id);
		
	/**
	 * Adds the specified <code>action</code>
	 * to the store of current actions. 
	 * If there was an action already stored
	 * in this id, it is replaced by this one.
	 * 
	 * @param id		the action identifier.
	 * @param action	the action to be added.
	 * @see				#removeAction(Object)
	 */
	public void putAction(Object id, Action action);

}
