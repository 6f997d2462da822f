/*
 * Keeps application settings as process-wide static state: a user Properties table read from and
 * written to one file, backed by a defaults table loaded from a URL. Reads look in the user table,
 * then the defaults, then the caller's default. Writes go only to the user table and reach disk on
 * save or setHard. Each change made through internalSet, remove or removeAll happens while holding
 * the single Settings instance as a lock, then notifies that instance's observers with the changed
 * key. Typed, list, frame-geometry, file-name and encoded accessors are layered on the string get
 * and set, and init should run first to choose the file and defaults.
 */
package com.zenriro.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class Settings extends Observable
{
    private static final Logger logger = Logger.getLogger(Settings.class);
    /**
     * The only instance. It is the monitor for props and the Observable whose observers hear of
     * changes, and both getInstance and getLock return it.
     */
    private static final Settings LOCK = new Settings();
    public static final String DEFAULT_SETTINGS_FILENAME = "settings.cfg";
    public static final String MODULE_ENABLE = "settings.module.enable";
    public static final String SECTION = "settings.section";
    public static final String TIME_INTERVAL = "settings.timeInterval";
    public static final String TIME_INTERVAL_STANDARD = TIME_INTERVAL + ".standard";
    protected final static String FRAME_SUFFIX = ".frame";
    protected final static String X_SUFFIX = ".x";
    protected final static String Y_SUFFIX = ".y";
    protected final static String WIDTH_SUFFIX = ".width";
    protected final static String HEIGHT_SUFFIX = ".height";
    /**
     * Settings file; settings.cfg relative to the working directory until init replaces it.
     */
    private static volatile File file = new File(DEFAULT_SETTINGS_FILENAME);
    /**
     * User values, loaded from the file and changed at run time; guarded by LOCK.
     */
    private static volatile Properties props = new Properties();
    /**
     * Fallback values filled only by init and never written by the setters.
     */
    private static volatile Properties defaults = new Properties();
    /**
     * The MIME encoder breaks long output into lines with CRLF; the MIME decoder skips such
     * separators, so the pair round-trips.
     */
    private static volatile Base64.Encoder encoder = Base64.getMimeEncoder();
    private static volatile Base64.Decoder decoder = Base64.getMimeDecoder();
    /**
     * Only the first character, ';', joins lists when writing; any of the four characters splits
     * them when reading.
     */
    public static final String DEFAULT_DELIMETERS = ";\t\n\r";
    private Settings()
    {
    }
    public static void init(File dir, URL defaultURL)
    {
        init(DEFAULT_SETTINGS_FILENAME, dir, defaultURL);
    }
    /**
     * Reloads the user file and then replaces the defaults; with a null URL the defaults end up
     * empty. A failed default load is logged and keeps only what was read before the error.
     */
    public static void init(String fname, File dir, URL defaultURL)
    {
        file = (dir != null ? new File(dir, fname) : new File(fname));
        if (logger.isDebugEnabled())
        {
            logger.debug("init settings: "+file);
        }
        load();
        defaults.clear();
        if (defaultURL == null)
        {
            return;
        }
        try
        {
            InputStream in = defaultURL.openStream();
            defaults.load(in);
            in.close();
        }
        catch (IOException e)
        {
            if (logger.isEnabledFor(Level.ERROR))
            {
                logger.error("Cannot load default settings: "+e);
            }
        }
    }
    public static Settings getInstance()
    {
        return LOCK;
    }
    /**
     * Observable.setChanged is protected, so the static methods raise it on LOCK here;
     * notifyObservers clears the flag again after notifying. Nothing is sent when changed is
     * false.
     */
    protected static void setChanged(boolean changed, String key)
    {
        if (changed)
        {
            LOCK.setChanged();
            LOCK.notifyObservers(key);
        }
    }
    public static void set(final String name, final String value)
    {
        internalSet(name, value);
    }
    /**
     * Example: {"a","b","c"} is stored as "a;b;c", and a null or empty array stores the empty
     * string. Elements that contain a delimiter come back split by getList.
     */
    public static void set(String key, String[] values)
    {
        StringBuffer value = new StringBuffer();
        if (values != null)
        {
            char delim = DEFAULT_DELIMETERS.charAt(0);
            for (int i = 0; i < values.length; i++)
            {
                if (i > 0)
                {
                    value.append(delim);
                }
                value.append(values[i]);
            }
        }
        internalSet(key, value.toString());
    }
    /**
     * Joins the same way as the array form, using each element's string form.
     */
    public static void set(String key, List values)
    {
        StringBuffer value = new StringBuffer();
        if (values != null)
        {
            boolean doSep = false;
            char delim = DEFAULT_DELIMETERS.charAt(0);
            Iterator i = values.iterator();
            while (i.hasNext())
            {
                if (doSep)
                {
                    value.append(delim);
                }
                else
                {
                    doSep = true;
                }
                value.append(i.next());
            }
        }
        internalSet(key, value.toString());
    }
    /**
     * Writes only when the value differs, so setting the same value again notifies nobody.
     * Observers are notified after LOCK is released. value must not be null, since Properties
     * rejects null values.
     */
    private static void internalSet(final String key, final String value)
    {
        boolean changed = false;
        synchronized(LOCK)
        {
            String val = props.getProperty(key);
            if (val == null || !val.equals(value))
            {
                props.setProperty(key, value);
                changed = true;
            }
        }
        setChanged(changed, key);
    }
    public static String get(final String name)
    {
        return get(name, null);
    }
    /**
     * Example: a key missing from the user file but present in the defaults returns the default
     * entry; defaultValue is used only when neither table has the key. The defaults are read
     * without LOCK.
     */
    public static String get(final String name, final String defaultValue)
    {
        String val;
        synchronized(LOCK)
        {
            val = props.getProperty(name);
        }
        if (val != null)
        {
            return val;
        }
        return defaults.getProperty(name, defaultValue);
    }
    /**
     * Empty tokens are dropped, so "a;;b" gives [a, b], and a missing or empty value gives an
     * empty list, never null.
     */
    public static ArrayList<String> getList(final String name)
    {
        ArrayList<String> result = new ArrayList<String>();
        String val = get(name, null);
        if (val != null)
        {
            StringTokenizer t = new StringTokenizer(val, DEFAULT_DELIMETERS);
            while (t.hasMoreTokens())
            {
                result.add(t.nextToken());
            }
        }
        return result;
    }
    public static Vector<String> getVector(final String name)
    {
        Vector<String> result = new Vector<String>();
        Iterator<String> i = getList(name).iterator();
        while (i.hasNext())
        {
            result.add(i.next());
        }
        return result;
    }
    public static String[] getArray(final String name)
    {
        ArrayList<String> list = getList(name);
        return (String[])list.toArray(new String[list.size()]);
    }
    /**
     * Returns full keys that start with key plus a dot: "win" matches "win.x" but neither "win"
     * nor "window.x". Default keys come first, then user keys not already listed, each key once.
     */
    public static String[] getAllKeys(String key)
    {
    	if(key==null || key.length()==0)
    	{
    		return new String[0];
    	}
        key = key+'.';
        Object keyObj;
        ArrayList<String> keys = new ArrayList<String>();
        {
            Iterator i = defaults.keySet().iterator();
            while (i.hasNext())
            {
                keyObj = i.next();
                if (keyObj != null)
                {
                    String defaultKey = (String)keyObj;
                    if (
                            defaultKey.startsWith(key)
                            && !keys.contains(defaultKey)
                            )
                    {
                        keys.add(defaultKey);
                    }
                }
            }
        }
        synchronized(LOCK)
        {
            Iterator i = props.keySet().iterator();
            while (i.hasNext())
            {
                keyObj = i.next();
                if (keyObj != null)
                {
                    String fullKeyWithDot = (String)keyObj;
                    if (fullKeyWithDot.startsWith(key))
                    {
                        int index = keys.indexOf(fullKeyWithDot);
                        if (index < 0)
                        {
                            keys.add(fullKeyWithDot);
                        }
                        else
                        {
                            keys.set(index, fullKeyWithDot);
                        }
                    }
                }
            }
        }
        return (String[])keys.toArray(new String[keys.size()]);
    }
    /**
     * Base64-encodes the value's bytes in the platform charset, then XORs that text with the
     * position pattern alone; getCrypt reverses both steps in the opposite order.
     */
    public static final void setCrypt(final String name, String value)
    {
        if (value != null)
        {
        	try
        	{
        		value = encoder.encodeToString(value.getBytes());
        	}
        	catch(Throwable exc)
        	{
                if (logger.isEnabledFor(Level.ERROR))
                {
                    logger.error("error while encoding String: "+exc);
                }
        	}
        }
        Settings.set(name, internalCrypt(value,null));
    }
    public static final String getCrypt(final String name)
    {
        return getCrypt(name, null);
    }
    /**
     * XOR undoes itself, so running internalCrypt again restores the Base64 text, which is then
     * decoded; text that fails to decode yields defaultValue.
     */
    public static final String getCrypt(final String name, final String defaultValue)
    {
        String value = internalCrypt(Settings.get(name, null), null);
        if (value == null)
        {
            return defaultValue;
        }
    	try
    	{
    		return new String(decoder.decode(value));
    	}
    	catch(Throwable exc)
    	{
            if (logger.isEnabledFor(Level.ERROR))
            {
                logger.error("error while decoding String: "+exc);
            }
    	}
    	return defaultValue;
    }
    /**
     * Like setCrypt, but also mixes in a key derived from name, so getCrypt2 must be given the
     * same name. Names that share the part before their last dot share the key.
     */
    public static final void setCrypt2(final String name, String value)
    {
        if (value != null)
        {
        	try
        	{
        		value = encoder.encodeToString(value.getBytes());
        	}
        	catch(Throwable exc)
        	{
                if (logger.isEnabledFor(Level.ERROR))
                {
                    logger.error("error while encoding String: "+exc);
                }
        	}
        }
        Settings.set(name, internalCrypt(value,name));
    }
    public static final String getCrypt2(final String name)
    {
        return getCrypt2(name, null);
    }
    public static final String getCrypt2(final String name, final String defaultValue)
    {
        String value = internalCrypt(Settings.get(name, null), name);
        if (value == null)
        {
            return defaultValue;
        }
    	try
    	{
    		return new String(decoder.decode(value));
    	}
    	catch (Throwable exc)
    	{
            if (logger.isEnabledFor(Level.ERROR))
            {
                logger.error("error while decoding String: "+exc);
            }
    	}
    	return defaultValue;
    }
    // XOR obfuscation; with a key, the key's part before its last dot is mixed in as well
    private static final String internalCrypt(final String s, String k)
    {
        if (s == null)
        {
            return null;
        }
        // ISO-8859-1 maps chars 0 to 255 one-to-one onto bytes, so the XORed bytes survive the
        // trip back into a String.
        byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
        final byte SEED = (byte)0x59;
        byte[] key = null;
        if (k != null)
        {
            // Example: the name "mail.password" gives the key bytes of "mail"; a name with no dot,
            // or whose only dot is its first character, is used whole.
            int pos = k.lastIndexOf ('.');
            if (pos > 0)
            {
                k = new String(k.substring (0, pos));
            }
            key = k.getBytes();
        }

        for(int i=0; i<bytes.length; i++)
        {
            // The compound assignment narrows to a byte, so only the low eight bits of 3*i count
            // and the pattern repeats every 256 positions.
            bytes[i] ^= SEED ^ (3*i);
            if (key != null)
            {
                // Key bytes repeat cyclically over the length of the value.
                bytes[i] ^= key[i%key.length];
            }
        }
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }
    /**
     * Removes only from the user table, so get still returns a defaults entry for the same key
     * afterwards.
     */
    public static void remove(final String name)
    {
        boolean changed = false;
        synchronized(LOCK)
        {
            if (props.containsKey(name))
            {
                props.remove(name);
                changed = true;
            }
        }
        setChanged(changed, name);
    }
    /**
     * Observers receive null as the key; the defaults stay in place.
     */
    public static void removeAll()
    {
        boolean changed = false;
        synchronized(LOCK)
        {
            if (!props.isEmpty())
            {
                props.clear();
                changed = true;
            }
        }
        setChanged(changed, null);
    }
    /**
     * Writes one key straight into the file while leaving other unsaved in-memory changes out of
     * it: the file is reread, the key added, the file rewritten, and then the in-memory value set.
     * Comments in the file are not kept by Properties.store. If either read or write fails, the
     * in-memory value is not set.
     */
    public static void setHard(final String name, final String value)
    {
        Properties tmp = new Properties();
        if(file.exists())
        {
            try
            {
                InputStream in = new FileInputStream(file);
                tmp.load(in);
                in.close();
            }
            catch(IOException exc)
            {
                if (logger.isEnabledFor(Level.ERROR))
                {
                    logger.error("Cannot load settings [hard]: "+exc);
                }
                return;
            }
        }
        tmp.setProperty(name,value);
        try
        {
            OutputStream out = new FileOutputStream(file);
            tmp.store(out, null);
            out.close();
        }
        catch(IOException exc)
        {
            if (logger.isEnabledFor(Level.ERROR))
            {
                logger.error("Cannot save settings [hard]: "+exc);
            }
            return;
        }
        set(name, value);
    }
    public static void setInt(final String name, final int value)
    {
        internalSet(name, Integer.toString(value));
    }
    public static int getInt(final String name)
    {
        return getInt(name, 0);
    }
    public static int getInt(final String name, final int defaultValue)
    {
        return StringUtilities.parseInt(get(name, null), defaultValue);
    }
    public static int[] getIntArray(final String name)
    {
        return getIntArray(name, 0);
    }
    public static int[] getIntArray(final String name, final int defaultValue)
    {
        return StringUtilities.parseIntArray(getArray(name), defaultValue);
    }
    public static void setBoolean(final String name, final boolean value)
    {
        internalSet(name, value?"true":"false");
    }
    /**
     * Only "true", ignoring case, reads as true, so "yes" or "1" read as false. A true default is
     * passed as the string "true" and a false one as null, which Boolean.valueOf turns into false.
     */
    public static boolean getBoolean(final String name, final boolean defaultValue)
    {
        return Boolean.valueOf(get(name,(defaultValue ? "true" : null))).booleanValue();
    }
    public static void setLong(final String name, final long value)
    {
        internalSet(name, Long.toString(value));
    }
    public static long getLong(final String name)
    {
        return getLong(name, 0L);
    }
    public static long getLong(final String name, final long defaultValue)
    {
        return StringUtilities.parseLong(get(name, null), defaultValue);
    }
    public static long[] getLongArray(final String name)
    {
        return getLongArray(name, 0L);
    }
    public static long[] getLongArray(final String name, final long defaultValue)
    {
        return StringUtilities.parseLongArray(getArray(name), defaultValue);
    }
    public static void setDouble(final String name, final double value)
    {
        internalSet(name, Double.toString(value));
    }
    public static double getDouble(final String name)
    {
        return getDouble(name, 0.0);
    }
    public static double getDouble(final String name, final double defaultValue)
    {
        return StringUtilities.parseDouble(get(name, null), defaultValue);
    }
    /**
     * Whitespace is wrapped in single quotes, so a space is stored as a quoted space, because
     * Properties.load strips leading whitespace and getChar trims the value.
     */
    public static void setChar(final String name, final char value)
    {
        internalSet(name,
                (Character.isWhitespace(value)
                 ? "'"+value+"'"
                 : new Character(value).toString()));
    }
    /**
     * The quoted three-character form reads back as its middle character; any other value yields
     * its first character, with a warning when it is longer than one.
     */
    public static char getChar(final String name, final char defaultValue)
    {
        String s = get(name, null);
        if (s == null)
        {
            return defaultValue;
        }
        s = s.trim();
        if (s.length() == 0)
        {
            return defaultValue;
        }
        if (s.length() == 3 && s.charAt(0) == '\'' && s.charAt(2) == '\'')
        {
            return s.charAt(1);
        }

        if (s.length() > 1)
        {
            if (logger.isEnabledFor(Level.WARN))
            {
                logger.warn("unexpected String setting \""+s+"\" (instead of char)");
            }
        }
        return s.charAt(0);
    }
    /**
     * Replaces the file's contents with the whole user table; the defaults are not written. The
     * file is opened before LOCK is taken.
     */
    public static void save()
    {
        try
        {
            OutputStream out = new FileOutputStream(file);
            synchronized(LOCK)
            {
                props.store(out, null);
            }
            out.close();
        }
        catch(IOException exc)
        {
            if (logger.isEnabledFor(Level.ERROR))
            {
                logger.error("Cannot save settings: "+exc);
            }
        }
    }
    /**
     * Clears the user table first, so a missing file leaves it empty and a failed read keeps what
     * was read before the error. No observers are notified.
     */
    public static void load()
    {
        synchronized(LOCK)
        {
            props.clear();
            if (file.exists())
            {
                try
                {
                    InputStream in = new FileInputStream(file);
                    props.load(in);
                    in.close();
                }
                catch(IOException exc)
                {
                    if (logger.isEnabledFor(Level.ERROR))
                    {
                        logger.error("Cannot load settings: "+exc);
                    }
                }
            }
        }
    }
    /**
     * Keys are the prefix plus .frame.x, so "main" gives "main.frame.x"; the other frame accessors
     * append .y, .width or .height instead.
     */
    public static void setFrameX(String prefix, int x)
    {
        setInt(prefix + FRAME_SUFFIX + X_SUFFIX, x);
    }
    public static int getFrameX(String prefix)
    {
        return getFrameX(prefix, 0);
    }
    public static int getFrameX(String prefix, int defaultValue)
    {
        return getInt(prefix + FRAME_SUFFIX + X_SUFFIX, defaultValue);
    }
    public static void setFrameY(String prefix, int y)
    {
        setInt(prefix + FRAME_SUFFIX + Y_SUFFIX, y);
    }
    public static int getFrameY(String prefix)
    {
        return getFrameY(prefix, 0);
    }
    public static int getFrameY(String prefix, int defaultValue)
    {
        return getInt(prefix + FRAME_SUFFIX + Y_SUFFIX, defaultValue);
    }
    public static void setFrameWidth(String prefix, int width)
    {
        setInt(prefix + FRAME_SUFFIX + WIDTH_SUFFIX, width);
    }
    public static int getFrameWidth(String prefix)
    {
        return getInt(prefix + FRAME_SUFFIX + WIDTH_SUFFIX, 0);
    }
    public static void setFrameHeight(String prefix, int height)
    {
        setInt(prefix + FRAME_SUFFIX + HEIGHT_SUFFIX, height);
    }
    public static int getFrameHeight(String prefix)
    {
        return getInt(prefix + FRAME_SUFFIX + HEIGHT_SUFFIX, 0);
    }
    public static String getFileName(final String name)
    {
        return getFileName(name, null);
    }
    public static String getFileName(final String name, final String defaultValue)
    {
        // When the key is missing, the default also goes through substPattern.
        return substPattern(get(name, defaultValue));
    }
    /**
     * After trimming, a leading "%h" or "%t" is replaced by the user.home or java.io.tmpdir system
     * property, so "%h/app.log" becomes the home directory followed by "/app.log". No separator is
     * inserted, and any other letter after % leaves the text unchanged.
     */
    private static String substPattern(String fileName)
    {
        if(fileName==null)
        {
            return null;
        }
        fileName = fileName.trim();
        if(fileName.length()<2)
        {
            return fileName;
        }
        if(fileName.charAt(0) != '%')
        {
            return fileName;
        }
        switch(fileName.charAt(1))
        {
        case 'h':
        {
            fileName = System.getProperty("user.home") + new String(fileName.substring(2));
        }
        break;
        case 't':
        {
            fileName = System.getProperty("java.io.tmpdir") + new String(fileName.substring(2));
        }
        break;
        default:
        {
        }
        }
        return fileName;
    }
    /**
     * Callers can synchronize on this object to group several reads or writes of the user table
     * with the class's own updates.
     */
    public static Object getLock()
    {
        return LOCK;
    }
}
