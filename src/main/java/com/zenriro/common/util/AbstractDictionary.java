/*
 * Holds translations keyed by text identifier, each an array indexed by a language column, plus a
 * map from language name to that column. Subclasses parse a file or stream and fill both maps
 * through addLanguage and addTranslations. When the dictionary is backed by a file, each lookup
 * first calls checkFile. That call reloads the dictionary whenever the file's modification time is
 * newer than the last load.
 */
package com.zenriro.common.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public abstract class AbstractDictionary {
	
	private static final Logger logger = Logger.getLogger(AbstractDictionary.class);
	
	private HashMap dict = new HashMap(); // key: text identifier, data: text translations
	private HashMap languages = new HashMap(); // key: language name, data: column index in translations
	private String name = null;
	private boolean languageIndependent = false;
	
	private File dictFile = null;
	private String dictSrc = null;
	
	private long lastUpdate = -1;
	private final Object LOCK = new Object() {
	};
	
	protected void init(String name) {
		dictSrc = name;
	}
	
	/**
	 * Resetting lastUpdate to -1 makes checkFile load the file right away, if it exists.
	 */
	protected void init(File f) {
		dictSrc = (f != null) ? f.getAbsolutePath() : "<unknown>";
		dictFile = f;
		lastUpdate = -1;
		checkFile();
	}
	
	/**
	 * A URL source is read once here. This method does not set dictFile, so it gives no automatic
	 * reload.
	 */
	protected void init(URL url) throws IOException {
		dictSrc = url.toString();
		InputStream in = url.openStream();
		readStream(in);
		in.close();
	}
	
	public void setLanguageIndependent(boolean b) {
		languageIndependent = b;
	}
	
	public boolean isLanguageIndependent() {
		return languageIndependent;
	}
	
	protected abstract void readFile(File file) throws IOException;
	
	protected abstract void readStream(InputStream stream) throws IOException;
	
	protected String getSourceName() {
		return dictSrc;
	}
	
	public final String[] getSupportedLanguages() {
		checkFile();
		Vector result = new Vector();
		for (Iterator j = languages.keySet().iterator(); j.hasNext();) {
			String lang = (String) j.next();
			// Only two-letter names such as "de", or five-character names with an underscore at
			// index 2 such as "en_US", count as languages. Other column names are left out.
			if (lang.length() == 2 || (lang.length() == 5 && lang.charAt(2) == '_')) {
				result.add(lang);
			}
		}
		String[] array = new String[result.size()];
		result.copyInto(array);
		return array;
	}
	
	public final boolean isLanguageSupported(String lang) {
		checkFile();
		return (languages.get(lang) != null);
	}
	
	public final Integer getLanguageIndex(String lang) {
		checkFile();
		return (Integer) languages.get(lang);
	}
	
	public final String getTranslation(String key, int langIndex) {
		checkFile();
		String[] trans = (String[]) ((String[]) dict.get(key));
		// Returns null for an unknown key or a column past the row's end, for example index 3 on a
		// three-entry row.
		if (trans == null || trans.length <= langIndex) {
			return null;
		}
		return (trans[langIndex]);
	}
	
	protected final void clear() {
		languages.clear();
		dict.clear();
	}
	
	protected final void addTranslations(String key, String[] translations) {
		// A duplicate key only logs a warning, and the later row replaces the earlier one.
		if (dict.containsKey(key)) {
			if (logger.isEnabledFor(Level.WARN))
				logger.warn("multiple definition of key \"" + key + "\" in dictionary \"" + dictSrc + "\"");
		}
		dict.put(key, translations);
	}
	
	protected final void addLanguage(String lang, int column) {
		if (languages.containsKey(lang)) {
			if (logger.isEnabledFor(Level.WARN))
				logger.warn("multiple definition of language \"" + lang + "\" in dictionary \"" + dictSrc + "\"");
		}
		languages.put(lang, new Integer(column));
	}
	
	protected final boolean checkFile() {
		
		// Returns false when there is no backing file or it no longer exists. The lock makes
		// concurrent callers wait, so a changed file is read only once.
		if (dictFile == null || !(dictFile.exists()))
			return (false);
		synchronized (LOCK) {
			if (dictFile.lastModified() <= lastUpdate)
				return (true);
			loadFile();
			return (true);
		}
	}
	
	protected final void loadFile() {
		// The time is recorded before reading so that a failed read can reset it to -1, which
		// makes the next checkFile retry.
		lastUpdate = dictFile.lastModified();
		try {
			readFile(dictFile);
		}
		catch (IOException e) {
			lastUpdate = -1;
		}
	}
	
	public final void setName(String n) {
		name = n;
	}
	
	public final String getName() {
		return (name);
	}
	
	public Iterator getKeys() {
		return dict.keySet().iterator();
	}
	
	public void dump() {
		System.out.println("===== SOURCE: " + dictFile + " (" + name + ")");
		System.out.print("-- languages: " + languages);
		for (Iterator j = dict.keySet().iterator(); j.hasNext();) {
			String key = (String) j.next();
			String[] data = (String[]) ((String[]) dict.get(key));
			// Rows that are null or empty are skipped. The others print as key = [a|b|c].
			if (data == null || data.length == 0)
				continue;
			System.out.print("-- " + key + " = [" + data[0]);
			for (int k = 1; k < data.length; k++)
				System.out.print("|" + data[k]);
			System.out.println("]");
		}
	}
}
