/*
 * Keeps a process-wide cache of serializable values, scoped per server address, company and user,
 * and persists it to a file with Java serialization. load must run first: it records the startup
 * time, fixes the file that store later writes, replaces the map with the file's contents and
 * drops entries unused for too long. Callers then read and write through set, get and getActual,
 * which build the scoped key from CommonContext and Settings. Each entry keeps created, updated
 * and used timestamps that drive expiry and freshness.
 */
package com.caltelix.utils;

import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Settings;
import com.zenriro.logiweb.api.Api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.log4j.Logger;

public class SerializableDataCache {

	private static final Logger logger = Logger.getLogger(SerializableDataCache.class);

	private static String filename = "cache.ser";

	/**
	 * Reassigned by load; volatile makes the new map visible to other threads.
	 */
	private volatile static Hashtable<String, DataSerializationEntry> objects = new Hashtable<String, DataSerializationEntry>();

	private static File file;

	/**
	 * Cache entry pairing the scoped key with its value; reading or writing the value stamps the
	 * used time, and writing also stamps updated.
	 */
	public static class DataSerializationEntry implements Serializable {

		private static final long serialVersionUID = -1365978805425924854L;

		long created = -1;

		long updated = -1;

		long used = -1;

		boolean updating = false;

		String key = null;

		Serializable value = null;

		public DataSerializationEntry(String key, Serializable value) {
			setCreated(System.currentTimeMillis());
			setKey(key);
			setValue(value);
		}

		protected long getCreated() {
			return created;
		}

		protected void setCreated(long created) {
			this.created = created;
		}

		protected long getUpdated() {
			return updated;
		}

		protected void setUpdated(long updated) {
			this.updated = updated;
		}

		protected String getKey() {
			return key;
		}

		protected void setKey(String key) {
			this.key = key;
		}

		protected Serializable getValue() {
			setUsed(System.currentTimeMillis());
			return value;
		}

		protected void setValue(Serializable value) {
			setUsed(System.currentTimeMillis());
			setUpdated(System.currentTimeMillis());
			this.value = value;
		}

		@Override
		public boolean equals(Object obj) {
			return obj == null || !(obj instanceof DataSerializationEntry) ? false : ((DataSerializationEntry) obj).getKey().equals(getKey())
					&& ((DataSerializationEntry) obj).getValue().equals(getValue());
		}

		private void writeObject(java.io.ObjectOutputStream oos) throws IOException {
			oos.defaultWriteObject();
		}

		/**
		 * A missing class during reading is logged instead of propagated.
		 */
		private void readObject(java.io.ObjectInputStream ois) throws IOException {
			try {
				ois.defaultReadObject();
			} catch (ClassNotFoundException e) {
				logger.error(e);
			}
		}

		protected long getUsed() {
			return used;
		}

		protected void setUsed(long used) {
			this.used = used;
		}

		protected boolean isUpdating() {
			return updating;
		}

		protected void setUpdating(boolean updating) {
			this.updating = updating;
		}
	}

	public static boolean contains(String key) {
		return objects.containsKey(getObjKey(key));
	}

	/**
	 * Builds the scoped key as address|company|user|key, e.g. SOAP|42|u1|rates where SOAP is the
	 * address.soap setting. Returns null without a key or a USER in CommonContext; without an API
	 * the company part is -1.
	 */
	private static String getObjKey(String key) {
		Api api = (Api) CommonContext.get("API");
		String user = (String) CommonContext.get("USER");
		if (key != null && user != null) {
			int companyId = -1;
			if (api != null)
				companyId = api.getUserProfile().getCompany().getId();
			String loginUrl = Settings.get("address.soap");
			return loginUrl + "|" + companyId + "|" + user + "|" + key;
		}
		return null;
	}

	public static Object set(String key, Serializable value) {
		if (key != null && CommonContext.get("USER") != null) {
			String objKey = getObjKey(key);
			// An existing entry is updated in place, keeping its created time.
			DataSerializationEntry obj = getObj(key);
			if (obj != null) {
				obj.setValue(value);
				logger.debug("update cache object, key: " + objKey);
			} else {
				obj = objects.put(objKey, new DataSerializationEntry(objKey, value));
				logger.debug("set cache object, key: " + objKey);
			}
			return obj;
		}
		return null;
	}

	public static DataSerializationEntry getObj(String key) {
		String objKey = getObjKey(key);
		if (objKey != null) {
			return objects.get(objKey);
		}
		return null;
	}

	public static Serializable get(String key) {
		DataSerializationEntry val = getObj(key);
		if (val != null)
			return val.getValue();
		return null;
	}

	public static Object getActual(String key) {
		DataSerializationEntry val = getObj(key);
		if (val != null) {
			// Only values updated after the startup time recorded by load are returned; entries
			// last written before it yield null.
			if (val.getUpdated() > getStartup())
				return val.getValue();
		}
		return null;
	}

	public static Object remove(String key) {
		return objects.remove(getObjKey(key));
	}

	public static void clear() {
		objects.clear();
	}

	private static long startup = -1;

	protected static long getStartup() {
		return startup;
	}

	protected static void setStartup(long startup) {
		SerializableDataCache.startup = startup;
	}

	public static void load(File dir) {
		Long stup = (Long) CommonContext.get("statrup");
		// The context value statrup sets the startup time when present; otherwise the current time
		// is used.
		setStartup(stup != null ? stup : System.currentTimeMillis());
		InputStream fis = null;
		try {
			// Without a directory the file name resolves against the working directory.
			file = dir != null ? new File(dir, filename) : new File(filename);
			logger.debug("load data cache: " + file);
			fis = new FileInputStream(file);
			// Read failures, including a missing file, are logged and leave the current map in
			// place.
			objects = (Hashtable<String, DataSerializationEntry>) new ObjectInputStream(fis).readObject();
			removeOld();
		} catch (Exception e) {
			logger.error(e);
		} finally {
			try {
				fis.close();
			} catch (Exception e) {
			}
		}
	}

	public static final String MAX_UNUSED_TIME_SEC = "cache.maxUnusedTimeSec";

	private static void removeOld() {
		Enumeration<String> enumKey = objects.keys();
		// Expiry age comes from the setting in seconds, defaulting to 1209600, which is 1209600000
		// ms; an entry last used 15 days ago is removed.
		long lifeTimeSec = Settings.getLong(MAX_UNUSED_TIME_SEC, 1209600);// 14 days
		logger.info("cache.maxUnusedTimeSec: " + lifeTimeSec);
		while (enumKey.hasMoreElements()) {
			String key = enumKey.nextElement();
			DataSerializationEntry val = objects.get(key);
			if (System.currentTimeMillis() - val.getUsed() > lifeTimeSec * 1000) {
				logger.debug("remove cache object, key: " + key);
				objects.remove(key);
			}
		}
	}

	/**
	 * Writes the whole map to the file chosen by the last load call.
	 */
	public static void store() {
		logger.debug("store data cache to: " + file);
		OutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			new ObjectOutputStream(fos).writeObject(objects);
		} catch (IOException e) {
			logger.error(e);
		} finally {
			try {
				fos.close();
			} catch (Exception e) {
				logger.error(e);
			}
		}
	}
}
