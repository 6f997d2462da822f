/*
 * Broadcasts a logout: each call builds one LogoutEvent sourced from this callable and passes it
 * to every registered listener in registration order, then returns null. Null listeners are
 * ignored on add and remove.
 */
package com.zenriro.common.swingx.call;

import com.zenriro.common.swingx.event.LogoutEvent;
import com.zenriro.common.swingx.event.LogoutListener;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.DefaultCallable;

import java.util.Iterator;
import java.util.Vector;

public class LogoutCallable extends DefaultCallable
{
	// Instance Variables -----------------------------------------------------

	private Vector listenerList = new Vector();

	// Constructors -----------------------------------------------------------

	public LogoutCallable()
	{
	}

	public LogoutCallable(LogoutListener l)
	{
		addLogoutListener(l);
	}

	// Implementation ---------------------------------------------------------

	public Object call(Object p) throws CallException
	{
		fireLogout();
		return null;
	}

	// Listener Support ---------------------------------------------------------

	public void addLogoutListener(LogoutListener l)
	{
		if(l != null)
			listenerList.add(l);
	}

	public void removeLogoutListener(LogoutListener l)
	{
		if(l != null)
			listenerList.remove(l);
	}

	protected void fireLogout()
		throws CallException
	{
		LogoutEvent le = new LogoutEvent(this);
		Iterator iter = listenerList.iterator();
		while(iter.hasNext())
		{
			LogoutListener ll = (LogoutListener)iter.next();
			// An exception thrown by a listener ends the loop, so later listeners are not
			// notified.
			ll.logout(le);
		}
	}

}
