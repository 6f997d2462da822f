/*
 * Starts the converter desktop application and connects it to its back-end API. main loads
 * settings from a per-user directory, then sets the language and loads dictionaries, handles the
 * -version and -nosplash options, may show a splash image, and installs a look and feel. It then
 * builds the frame, whose constructor writes the -jolt, -addr and -addr2 options into Settings.
 * createControl reads those settings back to configure an Api client, which it publishes in
 * CommonContext. Settings acts as the shared state between the static setup steps, the constructor
 * and createControl.
 */
package com.zenriro.logiweb.tools.converter;

import com.zenriro.common.swing.SwingBuilder;
import com.zenriro.common.swing.Utilities;
import com.zenriro.common.swing.laf.ZenriroTheme;
import com.zenriro.common.swingx.ControlAction;
import com.zenriro.common.swingx.JBarComponent;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.VCLShSFrame;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.StringUtilities;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.ApiException;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Converter application frame.
 */
public class VCLShConverter extends VCLShSFrame {

	protected static final String COPYRIGHT = "(c) Sample Software Ltd 2017";

	protected static final String VERSION_STRING = "Converter 1.3.4";
	private static final boolean SET_VERSION_STRING = true;
	private static final boolean dirFlag = false;
	/**
	 * Per-user base directory under the user's home, ending in telematik/converter; settings are
	 * loaded from it, and its log subdirectory is created when the class loads.
	 */
	private static File dir = new File(System.getProperty("user.home") + File.separator +"telematik" + File.separator + "converter");

	private static Logger logger;

	static {
		// The log directory is created before the logger is obtained; the result of mkdirs is
		// ignored, so a failure here does not stop class loading.
		new File(dir, "log").mkdirs();
		logger = Logger.getLogger(VCLShConverter.class);
	}

	/**
	 * Constructs the application.
	 */
	public VCLShConverter(String args[]) {
		super("converter", Resource.get());
		// Runs after the superclass constructor, so command-line options overwrite the address and
		// protocol values already held in Settings.
		readParameters(args);
	}

	/**
	 * Copies proxy and connection options from Settings into JVM system properties, and reads the
	 * proxy password through getCrypt.
	 */
	public static void initSystemProperties() {
		if (Settings.getBoolean("proxy", false)) {
			System.setProperty("ProxyUser", Settings.get("proxy.user", ""));
			System.setProperty("ProxyPassword", Settings.getCrypt("proxy.pwd", ""));
			System.setProperty("ProxyHost", Settings.get("proxy.host", ""));
			System.setProperty("ProxyPort", Settings.get("proxy.port", ""));
		} else {
			// With the proxy turned off, all four proxy properties are removed, so values set by
			// an earlier call do not stay active.
			Properties systemProp = System.getProperties();
			systemProp.remove("ProxyUser");
			systemProp.remove("ProxyPassword");
			systemProp.remove("ProxyHost");
			systemProp.remove("ProxyPort");
		}
		// This flag is stored as "1" or "0", unlike the "true"/"false" strings used for the API
		// properties below.
		System.setProperty("CheckInstableConnection", Settings.getBoolean("connection.check.instable", false) ? "1" : "0");

		String s;

		s = Settings.get("api.connection.persistent");
		// "true" or "false" in any case is stored in lower case and "auto" removes the property;
		// any other value, or null, leaves the property unchanged.
		if ("true".equalsIgnoreCase(s) || "false".equalsIgnoreCase(s))
			System.setProperty("logiwebApi.persistentConnection", s.toLowerCase());
		else if ("auto".equalsIgnoreCase(s))
			System.getProperties().remove("logiwebApi.persistentConnection");

		s = Settings.get("api.http.debug");
		if ("true".equalsIgnoreCase(s) || "false".equalsIgnoreCase(s))
			System.setProperty("logiwebApi.httpDebug", s.toLowerCase());
		s = Settings.get("api.http.user.agent");
		// The user agent is set only when the setting is not blank, and it is trimmed first.
		if (!StringUtilities.isEmptyTrim(s))
			System.setProperty("logiwebApi.httpUserAgent", s.trim());
		// Both SSL checks default to "true" when their settings are absent.
		System.setProperty("logiwebApi.trustedCACertsOnly", Settings.getBoolean("api.ssl.trusted", true) ? "true" : "false");
		System.setProperty("logiwebApi.checkServerCommonName", Settings.getBoolean("api.ssl.server.common.name", true) ? "true" : "false");
	}

    protected JControl createControl() {
        // System properties are refreshed from the current settings before the Api client is
        // created.
        initSystemProperties();

    	final com.zenriro.logiweb.api.Api api = new com.zenriro.logiweb.api.Api();
		if (SET_VERSION_STRING) {
			Properties p = new Properties();
			// The converter version is passed to the API as the user setting ".logiwebVersion"; an
			// ApiException is only logged, and startup continues.
			p.setProperty(".logiwebVersion", VERSION_STRING);
			try {
				api.setUserSettings(p);
			} catch (ApiException e) {
				logger.error("failed to set version", e);
			}
		} else if (logger.isEnabledFor(Level.WARN))
			logger.warn("no converter version available");

		String protocol = Settings.get("protocol");
		// The address key is built from the protocol, so protocol "soap" reads "address.soap"; a
		// missing address gives an empty connection string.
		String address = Settings.get("address." + protocol, "");
		if (logger.isDebugEnabled())
			logger.debug("setting connection string for protocol \"" + protocol + "\": " + address);
		api.setConnectionString(address);
		// The configured client is published under the key "API", where other code can look it up.
		CommonContext.set("API", api);

		if (logger.isInfoEnabled()) {
			if (SET_VERSION_STRING)
				logger.info("converter version: " + VERSION_STRING);
			logger.info("API version: " + com.zenriro.logiweb.api.Api.getVersion());
		}

		JConverter control = new JConverter(this);
		// The control gets a "closeAction" before its system-tray support is checked.
		control.putAction(new ControlAction("closeAction", control));
		control.checkSystemTraySupport();
        return control;
    }

    /**
     * Creates the bar component.
     */
    protected JBarComponent createBarComponent() {
		return new JBarComponent(getKey(), getResource(), 2);
    }

	public static void initSettings() {
		// Settings are loaded from the per-user directory, with the defaults.properties file
		// bundled on the classpath as the fallback source.
		Settings.init(dir, VCLShConverter.class.getClassLoader().getResource( "com/zenriro/logiweb/tools/converter/defaults.properties" ));
	}

	/**
	 * Records the system language as "lang.system". A "lang" setting of length 2 or 5 (for example
	 * "de" or "de_DE") becomes the default Locale. Any other value is ignored, and the system
	 * language is returned instead.
	 */
	public static String initLanguage() {
		Settings.set("lang.system", Locale.getDefault().getLanguage());

		String lang = Settings.get("lang");
		if (lang != null && (lang.length() == 2 || lang.length() == 5))
			Locale.setDefault(Translator.getLocale(lang));
		else
			lang = Locale.getDefault().getLanguage();

		if (logger.isInfoEnabled())
			logger.info("language: " + lang);
		return lang;
	}

	public static void initDictionaries() {
		// Scans the working directory, ignoring case, for names starting with "dict" or with
		// extension xls, csv, or one starting with dic or bif; for example, "terms.dic2" matches.
		File files[] = new File(".").listFiles(new FileFilter() {
			public boolean accept(File f) {
				String fname = f.getName().toLowerCase();
				if (fname.startsWith("dict"))
					return true;

				int i = fname.lastIndexOf('.');
				if (i < 0)
					return false;

				String ext = fname.substring(i + 1);
				return ext.equals("xls") || ext.startsWith("dic") || ext.startsWith("bif") || ext.equals("csv");
			} });
		Arrays.sort(files, new Comparator() {
			public int compare(Object o1, Object o2) {
				// Returning the sign of the long difference avoids the overflow that casting a
				// large difference to int could cause; files are ordered oldest first.
				long diff = ((File)o1).lastModified() - ((File)o2).lastModified();
				return diff < 0 ? -1 : diff > 0 ? 1 : 0;
			} });

		for (int i = 0; i < files.length; i++) {
			// Dictionaries are added oldest first; only a non-null result from addDictionary is
			// logged as added.
			if (Translator.addDictionary(files[i]) != null && logger.isInfoEnabled())
				logger.info("user dictionary \"" + files[i] + "\" added.");
		}

	}


	/**
	 * Application main function.
	 */
	public static void main(java.lang.String args[]) {
		// window stays null until the frame exists, so an early failure shows its error dialog
		// without an owner.
		Window splash = null, window = null;
		logger.info("starting application...");
		try {
			initSettings();
			String lang = initLanguage();
			initDictionaries();

			boolean doSplash = true;
			// scan command line arguments for the "-version" and "-nosplash" options
			for (int i = 0; i < args.length; i++) {
				// -version prints the API version and the converter version, then exits with
				// status 0 before any window is built.
				if (args[i].equals("-version")) {
					System.out.println(com.zenriro.logiweb.api.Api.getVersion());
					if (SET_VERSION_STRING)
						System.out.println(VERSION_STRING);
					else
						System.out.println();
					logger.info("option -version. exit.");
					System.exit(0);
				}
				if (args[i].equals("-nosplash")) {
					logger.debug("option -nosplash");
					doSplash = false;
				}
			}

			long splashStart = 0;
			if (doSplash) {
				// display splash screen, falling back to the image without language suffix
				String language = lang;
				URL url = null;
				// Tries the language-specific image first and then the plain one: for "de",
				// splash_de.jpg and then splash.jpg. The loop stops after the null-language pass.
				while (true) {
					StringBuffer urlbuf = new StringBuffer("com/zenriro/logiweb/tools/converter/images/splash");
					if (language != null)
						urlbuf.append('_').append(language);
					urlbuf.append(".jpg");
					url = VCLShConverter.class.getClassLoader().getResource(urlbuf.toString());
					if (url != null || language == null)
						break;
					language = null;
				}
				if (url != null) {
					JLabel splashImg = new JLabel(new ImageIcon(url));
					splash = new Window(new Frame()) {
							// update paints directly without clearing the background first.
							public void update(Graphics g) {paint(g);}
					};
					splash.setLayout(new GridBagLayout());

					GridBagConstraints gbc = new GridBagConstraints();
					gbc.gridx = 0;
					gbc.gridy = 0;
					gbc.fill = GridBagConstraints.NONE;
					gbc.weightx = 0.0;
					gbc.weighty = 0.0;

					// The startup text and the image both go into grid cell (0,0), so the text
					// sits over the image; its anchor (default NORTHWEST) and insets come from
					// resources.
					gbc.anchor = com.zenriro.common.swing.SwingBuilder.getAnchor("splash", Resource.get(), GridBagConstraints.NORTHWEST);
					gbc.insets = com.zenriro.common.swing.SwingBuilder.getInsets("splash", Resource.get());
					JLabel l = new JLabel(Translator.get("applicationStartup"));
					l.setFont(com.zenriro.common.swing.SwingBuilder.getFont("splash", Resource.get()));
					l.setForeground(com.zenriro.common.swing.SwingBuilder.getColor("splashFont", Resource.get()));
					splash.add(l, gbc);

					// Insets are reset so that only the text is offset and the image stays at the
					// cell origin.
					gbc.insets = new Insets(0, 0, 0, 0);
					splash.add(splashImg, gbc);

					splash.setSize(splashImg.getPreferredSize());
					splash.toFront();

					Utilities.center(splash);
					splash.setVisible(true);
					// The time the splash appeared is recorded so the minimum display time can be
					// enforced later.
					splashStart = System.currentTimeMillis();
				}
			}

			try {
				String userLaf = Settings.get("laf");
				String laf = null;
				// A missing value or one starting with "system" selects the platform look and
				// feel. The custom or "cross" prefixes select Metal with the custom theme.
				// Anything else is used as a class name. Any failure is logged, and startup
				// continues.
				if (userLaf == null || userLaf.toLowerCase().startsWith("system")) {
					// Install an appropriate look and feel
					logger.debug("installing system laf");
					laf = UIManager.getSystemLookAndFeelClassName();
				} else if (userLaf.toLowerCase().startsWith("zenriro") || userLaf.toLowerCase().startsWith("cross")) {
					logger.debug("installing zenriro/cross laf");
					laf = UIManager.getCrossPlatformLookAndFeelClassName(); // Metal laf
					MetalLookAndFeel.setCurrentTheme(new ZenriroTheme());
				}
				else {
					// Install user specified look and feel
					if (logger.isDebugEnabled())
						logger.debug("installing user laf: " + userLaf);
					laf = userLaf;
				}
				UIManager.setLookAndFeel(laf);
				ZenriroTheme.install(laf);
			} catch (Exception exc) {
				logger.error("Error setting LookAndFeel", exc);
			}

			final VCLShConverter converter = new VCLShConverter(args);

			// keep the splash screen visible for at least the configured delay
			if (splash != null) {
				// Remaining time is splashDelay plus splashStart minus now: with a 3000 ms delay
				// and 1200 ms already gone, the thread sleeps 1800 ms; an interrupted sleep is
				// only logged.
				long delay = com.zenriro.common.swing.SwingBuilder.getInt("splashDelay", Resource.get()) + splashStart - System.currentTimeMillis();
				if (delay > 0) {
					try {
						Thread.sleep(delay);
					} catch (InterruptedException e) {
						if (logger.isDebugEnabled())
							logger.debug(e);
					}
				}
			}
			// commandRequest(null) returns the main window, which is cast to Window.
			window = (Window)converter.commandRequest(null);
			window.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent evt) {
					// Settings are saved when the window closes unless "settings.save" is false,
					// which defaults to true.
					if (Settings.getBoolean("settings.save", true)) {
						logger.debug("saving settings (close) ...");
						Settings.save();
					}
				} } );
			((JConverter)converter.getControl()).initialRestore();

			// close splash screen
			if (splash != null) {
				splash.setVisible(false);
			}
		} catch (Throwable exc) {
			// Any Throwable during startup ends here. The stack trace is shown with carriage
			// returns removed and tabs widened to spaces, then the process exits with -1.
			System.gc();
            logger.fatal("*** FATAL ERROR: ", exc);
			StringWriter stackTraceWriter = new StringWriter();
			exc.printStackTrace(new PrintWriter(stackTraceWriter));
			JOptionPane.showMessageDialog(window,
				"Cannot start converter: \n"
					+ StringUtilities.replaceAll(StringUtilities.replaceAll(stackTraceWriter.toString(), '\r', ""), '\t', "        "),
				"FATAL ERROR", JOptionPane.ERROR_MESSAGE);
			logger.info("error while initializing application: exit(-1)");
			System.exit(-1);
        }
	}

	/**
	 * -jolt may appear anywhere and switches the primary protocol to jolt. Both address keys are
	 * set or removed on every run, so saved addresses are dropped when the matching option is
	 * absent.
	 */
	public void readParameters(String args[]) {
		boolean httpProtocol = true;
		String primaryAddress = null, secondaryAddress = null;

		for (int i = 0; i < args.length; i++) {
			String value;
			if (args[i].equals("-jolt"))
				httpProtocol = false;
			else
			if ((value = parseArgs(args, i, "-addr")) != null)
				primaryAddress = value;
			else
			if ((value = parseArgs(args, i, "-addr2")) != null)
				secondaryAddress = value;
		}

		// With "-jolt -addr h1 -addr2 h2", address.jolt becomes h1 and address.soap becomes h2.
		String key1 = httpProtocol ? "address.soap" : "address.jolt";
		String key2 = httpProtocol ? "address.jolt" : "address.soap";

		if (primaryAddress != null) {
			Settings.set(key1, primaryAddress);
			if (logger.isInfoEnabled())
				logger.info((httpProtocol ? "soap" : "jolt") + " address: " + primaryAddress);
		} else {
			Settings.remove(key1);
			if (logger.isInfoEnabled())
				logger.info((httpProtocol ? "soap" : "jolt") + " address removed");
		}
		if (secondaryAddress != null) {
			Settings.set(key2, secondaryAddress);
			if (logger.isInfoEnabled())
				logger.info((httpProtocol ? "jolt" : "soap") + " address: " + secondaryAddress);
		} else {
			Settings.remove(key2);
			if (logger.isInfoEnabled())
				logger.info((httpProtocol ? "jolt" : "soap") + " address removed");
		}

		String userProtocol = Settings.get("protocol");
		// A stored protocol is kept unless it is missing or names jolt or soap without a matching
		// address; in those cases it is reset from the -jolt choice.
		if (userProtocol == null || ("jolt".equals(userProtocol) && Settings.get("address.jolt") == null) || ("soap".equals(userProtocol) && Settings.get("address.soap") == null)) {
			Settings.set("protocol", httpProtocol ? "soap" : "jolt");
			if (logger.isInfoEnabled())
				logger.info("using default protocol: " + (httpProtocol ? "soap" : "jolt"));
		}
	}

	/**
	 * Returns the argument after position i when args[i] equals key exactly; if key is the last
	 * argument, the missing value is logged and null is returned.
	 */
	public static String parseArgs(String args[], int i, String key) {
		if (!args[i].equals(key))
			return null;
		if (i + 1 < args.length)
			return args[i + 1];
		if (logger.isInfoEnabled())
			logger.info("parseArgs(" + args[i] + ") requires parameter");
		return null;
	}

}
