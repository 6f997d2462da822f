package com.zenriro.common.util;

import java.util.HashMap;

/**
 * This <code>CommonContext</code> implementation will be a thread-safe
 * storage.
 */
public class CommonContext
{
	/** the key to show the fleetMonitor */
	public static final String SHOW_FLEET = "fleetMonitorAction";

	/** the key to show the map */
	public static final String SHOW_MAP = "mapAction";

	/** the key to show the orderMgmt */
	public static final String SHOW_ORDER = "orderMgmtAction";

	/** the key to show the message */
	public static final String SHOW_MESSAGING = "messagingAction";

	/** the key to show the analysis Report */
	public static final String SHOW_ANALYSIS = "analysisAction";

	/** the key to show the orderMgmt history */
	public static final String SHOW_ACTIONHISTORY = "actionHistoryAction";

	/** the key to show the equipment log book */
  	public static final String SHOW_LOGBOOK = "logbookAction";
 
  	/** the key to show the message history */
  	public static final String SHOW_MESSAGEHISTORY = "messageHistoryAction";

	/** the key to standard parameter for fleet table*/
	public static final String PARA_T_FLEET = "fleetTable.parameter";

	/** the key to parameter for fleet table*/
	public static final String PARAM_FLEET = "fleetNode.parameter";

	/** the key to standard parameter for map */
	public static final String PARA_T_MAP = "mapTable.parameter";

	/** the key to parameter for map */
	public static final String PARAM_MAP = "mapNode.parameter";

	/** the key to standard parameter for orderMgmt table*/
	public static final String PARA_T_ORDER = "orderTable.parameter";

	/** the key to parameter for orderMgmt table*/
	public static final String PARAM_ORDER = "orderNode.parameter";

	/** the key to standard parameter for message table*/
	public static final String PARA_T_MESSAGING = "msgTable.parameter";

	/** the key to parameter for message table*/
	public static final String PARAM_MESSAGING = "msgNode.parameter";

	/** the key to standard parameter for analysis report table*/
	public static final String PARA_T_ANALYSIS = "analysisTable.parameter";

	/** the key to parameter for analysis report table*/
	public static final String PARAM_ANALYSIS = "analysisNode.parameter";
	
	/** the key to standard parameter for action history table*/
	public static final String PARA_T_ACTIONHISTORY = "aHisTable.parameter";

	/** the key to parameter for action history table*/
	public static final String PARAM_ACTIONHISTORY = "aHisNode.parameter";
	   
	/** the key to standard parameter for logbook table */
  	public static final String PARA_T_LOGBOOK = "logbookTable.parameter";
  	
	/** the key to parameter for logbook table */
  	public static final String PARAM_LOGBOOK = "logbookNode.parameter";
  
  	/** the key to standard parameter for message history table */
  	public static final String PARA_T_MESSAGEHISTORY = "mHisTable.parameter";
    
  	/** the key to parameter for message history table */
  	public static final String PARAM_MESSAGEHISTORY = "mHisNode.parameter";   

	/** the Context in which all objects will contain in */
	private volatile static HashMap objects = new HashMap();

	/** an Object that will be used as a lock */
	private static final Object LOCK = new Object()
	{
	};

	/**
	 * verify does this Object is contained in the context
	 * 
	 * @param key The key to identitfy the object
	 * @return true if valid have contained the object mapped with this key
	 */
	public static boolean contains(Object key)
	{
		// Every access to the shared map goes through this one lock, since HashMap does no
		// synchronization of its own.
		synchronized (LOCK)
		{
			// This is also true for a key mapped to null, so it, and not get returning null, tells
			// a stored null apart from an absent key.
			return objects.containsKey(key);
		}
	}

	/**
	 * set an object which will be mapped by the key
	 * 
	 * @param key the key to identify the object
	 * @param object the object to be contained
	 * @return the previous object
	 */
	public static Object set(Object key, Object object)
	{
		synchronized (LOCK)
		{
			// A null value is stored like any other, so null is returned both for a new key and
			// for a key that held null.
			return objects.put(key, object);
		}
	}

	/**
	 * get the object with the key
	 * 
	 * @param key the key which mapped the object
	 * @return the specified object
	 */
	public static Object get(Object key)
	{
		synchronized (LOCK)
		{
			// Null comes back for a missing key as well as for a key stored with null.
			return objects.get(key);
		}
	}

	/**
	 * remove the object mapped by this key
	 * 
	 * @param key the key of the specified object
	 * @return the removed object
	 */
	public static Object remove(Object key)
	{
		synchronized (LOCK)
		{
			// Removing an absent key leaves the map unchanged and returns null.
			return objects.remove(key);
		}
	}

	/**
	 * remove all objects
	 */
	public static void clear()
	{
		synchronized (LOCK)
		{
			objects.clear();
		}
	}

	/**
	 * get the object used as lock
	 * 
	 * @return The context lock
	 */
	public static Object getContextLock()
	{
		// Callers can hold this lock themselves to make several calls, such as contains followed
		// by set, act as one step; the methods here can still be called inside it because Java
		// monitors are reentrant.
		return LOCK;
	}
}
