/*
 * Resolves tooltip text for UI keys from a properties bundle downloaded over HTTP, whose address
 * is derived from the login URL in Settings and whose file name is built from the version and
 * locale. getValue triggers loading through setBundleDirect, which uses connectHTTP to configure
 * the connection, and a Settings observer reloads the bundle when address.soap changes. The
 * bundle, locale, version and failed-attempt counter are static and shared by all callers, and no
 * load can succeed until setVersion has been called. getHelperKey separately rewrites component
 * keys using a local properties file read once when the class initializes.
 */
package com.caltelix.help;

import com.zenriro.common.util.Settings;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.SocketAddress;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;
import java.util.PropertyResourceBundle;

import org.apache.log4j.Logger;

public class ToolTipHelper {

    private final static Logger logger = Logger.getLogger(ToolTipHelper.class);

    public static String FORMAT_PROPS = ".properties";
    public static String TOOLTIP_NAME = "tooltip_";
    public static String TT_NAME_UNDERLINE = "_";
    public static String TT_NAME_MINUS = "-";
    public static char TT_NAME_DOT = '.';
    public static String TOOLTIP_URL = "tooltip.url";
    public static String TOOLTIP_URL_SUFFIX = "tooltip.url.suffix";
    public static String HELPER_PROXY = "proxy";
    public static String HELPER_HOST = ".host";
    public static String HELPER_PORT = ".port";
    public static String HELPER_FORMAT = "UTF-8";
    public static String TOOLTIP_KEYMARKER = "@";
    public static String BEGIN_NO_TRANSLATE = "{";
    public static String END_NO_TRANSLATE = "}";
    public static String TOOLTIP_HTMLST = "<html>";
    public static String TOOLTIP_HTMLE = "</html>";
    public static String TOOLTIP_NEWLINE = "<br>";
    public static String LOCAL_TRANSLATION = "ToolTipHelper.properties";
    public static short MAX_TRYCONNECTIONS = 3;

    /**
     * Shared loaded bundle; it is null until a load succeeds and is reset to null at the start of
     * each load attempt, so getValue treats null as a reason to retry.
     */
    public static PropertyResourceBundle bundle;

    /**
     * Counts failed load attempts; getValue and the observer compare it with MAX_TRYCONNECTIONS to
     * limit retries.
     */
    private static short tryConnection = 0;
    private static String version = null;
    /**
     * Locale of the most recent load attempt, recorded by setBundleDirect even when that attempt
     * fails.
     */
    private static Locale llocal = null;
    private static Properties keyProps = new Properties();

    static {
        // load local key translation
        try {
            // The resource is looked up relative to this class's package rather than the classpath
            // root.
            keyProps.load(ToolTipHelper.class.getResource(LOCAL_TRANSLATION).openStream());
            if (logger.isDebugEnabled()) logger.info("local key translation properties loaded.");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // reload bundle every address.soap change
        Settings.getInstance().addObserver(
                new Observer() {
                    @Override
                    public void update(Observable o, Object arg) {
                        if ("address.soap".equals(arg)) {
                            // With no locale attempted yet the counter is set to the limit so the
                            // loop does not run; otherwise up to three fresh attempts are made for
                            // the last locale.
                            tryConnection = (llocal != null) ? 0 : MAX_TRYCONNECTIONS;
                            while (tryConnection < MAX_TRYCONNECTIONS) {
                                setBundleDirect(llocal);
                                if (bundle != null) break;
                                tryConnection++;
                            }
                        }
                    }
                });
    }

    public static Locale getLocale() {
        return ToolTipHelper.llocal;
    }

    public static String getValue(String key) {
        // Without a usable translation the key itself is returned, prefixed with @ when
        // tooltip.debug is on.
        String retTip = Settings.getBoolean("tooltip.debug", false) ? TOOLTIP_KEYMARKER + key : key;
        Locale _locale = Locale.getDefault();
        // A reload happens when no bundle is loaded and retries remain, or when the default locale
        // is non-empty and differs from the locale last attempted.
        if (bundle == null && tryConnection <= MAX_TRYCONNECTIONS || _locale.toString().length() > 0 && !_locale.equals(llocal)) {
            // A locale change resets the counter so the new locale gets a full set of attempts.
            if (_locale.toString().length() > 0 && !_locale.equals(llocal)) tryConnection = 0;
            // The do-while makes at least one attempt even when the counter already equals the
            // limit: after three failures the counter is 3, the next call still passes 3 <= 3,
            // tries once more and leaves 4, after which a null bundle alone triggers no reload
            // until the locale changes.
            do {
                setBundleDirect(_locale);
                if (bundle != null) break;
                tryConnection++;
            } while (tryConnection < MAX_TRYCONNECTIONS);
        }

        // get tooltip value for key
        if (bundle != null && key != null && bundle.containsKey(key)) {
            String strTool = bundle.getString(key).trim();
            if (strTool.length() > 0) {
                if (Settings.getBoolean("tooltip.debug", false)) {
                    // Debug output shows the key above the value, for example
                    // "<html>@save\nSave</html>" before line breaks are converted.
                    retTip = TOOLTIP_HTMLST + retTip + "\n" + strTool + TOOLTIP_HTMLE;
                } else {
                    // strip the no-translate markers
                    if (strTool.startsWith(BEGIN_NO_TRANSLATE) && strTool.endsWith(END_NO_TRANSLATE)) {
                        // Since the value starts with the brace, this keeps everything between the
                        // first and the last character, so "{OK}" becomes "OK" and then
                        // "<html>OK</html>".
                        strTool = new String(strTool.substring(strTool.indexOf(BEGIN_NO_TRANSLATE) + 1
                                , strTool.lastIndexOf(END_NO_TRANSLATE)));
                    }
                    retTip = TOOLTIP_HTMLST + strTool + TOOLTIP_HTMLE;
                }
                // Newline characters, including the one added in debug mode, become <br> so the
                // HTML tooltip shows several lines.
                retTip = retTip.replaceAll("\\n", TOOLTIP_NEWLINE);
            } //else translation available but nothing to display
        } //else translation not available

        return retTip;
    }

    /**
     * Constructing an instance only records the default locale; every other member is static.
     */
    public ToolTipHelper() {
        llocal = Locale.getDefault();
    }

    public static void setLocale(Locale _locale) {
        ToolTipHelper.llocal = _locale;
    }

    public static void setVersion(String _version) {
        ToolTipHelper.version = _version;
    }

    /**
     * Creates key for help
     *
     * @param _key key
     * @param parentKey key of the parent, may be null
     * @return key for help (key)
     * @see com.caltelix.help.ToolTipHelper
     */
    public static String getHelperKey(String _key, String parentKey) {
        String retString = null, key = _key;
        // The key and the parent key are each replaced by their entry in the local properties when
        // one exists; key "b" with parent "a" and no entries gives "a.b". A null key yields null
        // whatever the parent.
        if (_key != null) {
            if (keyProps.containsKey(_key)) key = keyProps.getProperty(_key);
            if (parentKey != null) {
                if (keyProps.containsKey(parentKey)) retString = keyProps.getProperty(parentKey);
                else retString = parentKey;
                retString += "." + key;
            } else retString = key;
        }
        // The joined key is looked up once more, so an entry a.b=x turns "a.b" into "x".
        if (retString != null && keyProps.containsKey(retString)) retString = keyProps.getProperty(retString);
        return retString;
    }

    /**
     * Sets bundle for resource bundle belonging to Locale and given version.
     * The bundle is loaded from a URL derived from the login URL (address.soap)
     * and the tooltip URL suffix. Nothing is loaded if TOOLTIP_URL is set.
     *
     * @param _locale name of Locale
     * @see java.util.Locale
     */
    private static void setBundleDirect(Locale _locale) {
        // Returning before the try block means a null locale leaves llocal unchanged.
        if (_locale == null) return;
        if (logger.isDebugEnabled()) logger.debug("Locale = " + _locale);
        /* tooltip bundle file name is built from the version and the locale */
        URLConnection connection = null;
        InputStream stream = null;
        try {
            // Clearing the cache and nulling the bundle first means a failure below leaves no
            // previous bundle in place.
            if (bundle != null) PropertyResourceBundle.clearCache();
            bundle = null;
            if (version == null) {
                if (logger.isDebugEnabled()) logger.debug("Versionstring = null");
                return;
            }
            // Version "2.1-3" with locale de_DE gives base "tooltip_2_1_3", then
            // "tooltip_2_1_3_de_DE", and after the replacement below
            // "tooltip_2_1_3-de_DE.properties".
            String toolTipName = TOOLTIP_NAME + version;
            String baseNameF = toolTipName;
            baseNameF = baseNameF.replace(TT_NAME_DOT, TT_NAME_UNDERLINE.charAt(0));
            baseNameF = baseNameF.replace(TT_NAME_MINUS.charAt(0), TT_NAME_UNDERLINE.charAt(0));
            String bundleName = baseNameF.concat(TT_NAME_UNDERLINE);
            bundleName = bundleName.concat(_locale.toString());
            if (_locale.getLanguage() != null && _locale.getLanguage().length() > 0) {
                // With a language present, only the separator between the base name and the locale
                // becomes a minus.
                bundleName = bundleName.replaceFirst(baseNameF + TT_NAME_UNDERLINE, baseNameF + TT_NAME_MINUS);
            }
            String resourceName = bundleName.concat(FORMAT_PROPS);
            String ttUrl = Settings.get(TOOLTIP_URL);
            // A non-empty tooltip.url setting disables the download entirely.
            if (ttUrl != null && ttUrl.length() != 0) return;

            String loginUrl = Settings.get("address.soap");
            String suf = Settings.get(TOOLTIP_URL_SUFFIX);

            if (loginUrl == null || loginUrl != null && loginUrl.length() < 1) {
                if (logger.isDebugEnabled()) logger.debug("No login URL available: Entry is missing in Settings: address.soap");
                return;
            }
            int ind = loginUrl.indexOf("/rpcrouter2.2");
            if (loginUrl.length() > 0 && ind != -1) ttUrl = "http" + new String(loginUrl.substring(4, ind)) + suf;
            ttUrl += resourceName;

            if (logger.isInfoEnabled()) logger.info("tooltip url: " + ttUrl);

            Proxy proxy = Proxy.NO_PROXY;

            // When the proxy flag is set, host comes from proxy.host (default empty) and port from
            // proxy.port (default 8080).
            if (Settings.getBoolean(HELPER_PROXY, false)) {
                SocketAddress addr = new InetSocketAddress(Settings.get(HELPER_PROXY + HELPER_HOST,""), Integer.parseInt(Settings.get(HELPER_PROXY + HELPER_PORT, "8080")));
                if (addr != null && logger.isInfoEnabled()) logger.info("tooltip proxy socket adress: " + addr.toString());
                proxy = new Proxy(Proxy.Type.HTTP, addr);
            } else if (logger.isDebugEnabled()) logger.debug("connection without proxy");


            // connectHTTP only configures the connection; connect() here opens it, and the content
            // length is used only for logging.
            connection = connectHTTP(ttUrl, proxy);
            int iFileLength = 0;
            if (connection != null) {
                // Open the input stream
                connection.connect();
                iFileLength = connection.getContentLength();
                stream = connection.getInputStream();
            } else if (logger.isDebugEnabled()) logger.debug("connection = null");

            if (stream != null) {
                // Decoding as UTF-8 replaces the ISO-8859-1 that PropertyResourceBundle assumes
                // for a raw stream.
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream, Charset.forName(HELPER_FORMAT)));
                bundle = new PropertyResourceBundle(reader);
                if (logger.isInfoEnabled()) logger.info("tooltip bundle with length " + iFileLength + " loaded.");
            } else if (logger.isDebugEnabled()) logger.debug("input stream from connection = null");
        } catch (Exception e) {
            // Any failure is logged only at debug level and leaves bundle null, which the callers
            // count as a failed attempt.
            if (logger.isDebugEnabled()) logger.error(e);
        } finally {
            if (stream != null)
                try {
                    stream.close();
                } catch (IOException e) {
                    if (logger.isDebugEnabled()) logger.error(e);
                }
            if (connection != null) ((HttpURLConnection) connection).disconnect();
            // Recording the locale even after a failure stops getValue from treating the same
            // default locale as a change on every call.
            setLocale(_locale);
        }
    }

    public static URLConnection connectHTTP(String url_str, Proxy proxy)
            throws IllegalStateException, MalformedURLException, ProtocolException,
            IOException, URISyntaxException {

        // Timeouts in milliseconds come from Settings, defaulting to 8000 for connecting and 6000
        // for reading.
        Integer iConnTimeout = Integer.parseInt(Settings.get("tooltip.connect.timeout", "8000"));
        Integer iReadTimeout = Integer.parseInt(Settings.get("tooltip.read.timeout", "6000"));

        // Spaces are the only characters percent-encoded before the URL is parsed.
        URL url = new URL(url_str.replace(" ", "%20"));

        if (logger.isDebugEnabled()) logger.debug("connection timeout: " + iConnTimeout + ", read timeout: " + iReadTimeout);
        URLConnection connection = url.openConnection(proxy);
        // Set connect() to throw an IOException
        // if connection does not succeed in this many msecs.
        connection.setConnectTimeout(iConnTimeout);
        connection.setReadTimeout(iReadTimeout);
        // Caching is off so each load fetches the current file.
        connection.setUseCaches(false);

        return connection;
    }

}
