/*
 * Opens a help page in the browser for one subject, adding version, subject and locale as URL
 * parameters. The static init sets the product and version shared by all instances, and each
 * instance holds only its subject. If init has not run, the version parameter is null. The base
 * URL comes from the help.url setting, or else is derived from the SOAP address.
 */
package com.zenriro.common.swingx.web;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.BrowserControl;
import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.WebLink;

import java.util.Locale;

import org.apache.log4j.Logger;

public class HelpListener implements VetoableControlListener {
	
	private static final Logger logger = Logger.getLogger(HelpListener.class);
	
	private static String product = null;
	private static String version = null;
	private static String user = null;
	
	public static void init() {
		init(null, null, null);
	}
	
	public static void init(String pProduct, String pVersion, String pUser) {
		
		product = pProduct;
		version = pVersion;
		
		// A version such as "Suite 4.2-1" is split at the last space into the product "Suite" and
		// the version "4_2_1", because dots and dashes become underscores. The product part is
		// used only when no product was passed in.
		if (pVersion != null) {
			
			int pos = pVersion.lastIndexOf(' ');
			
			if (pos < 0) {
				
				version = pVersion;
			}
			else {
				
				version = new String(pVersion.substring(pos + 1).trim());
				
				if (product == null || product.length() == 0) {
					product = new String(pVersion.substring(0, pos).trim());
				}
			}
			
			version = version.replace('.', '_');
			version = version.replace('-', '_');
		}
		
		user = pUser;
		
		logger.info("help opener initialized: product=" + product + ", version=" + version);
	}
	
	private String subject = null; // empty or null for "default" subject
	
	public HelpListener(String pSubject) {
		subject = pSubject;
	}
	
	public Object commandRequest(ControlEvent evt) throws ControlVetoException {
		
		String helpUrl = Settings.get("help.url");
		if (helpUrl == null || helpUrl.length() == 0) {
			String suf = Settings.get("help.url.suffix");
			String loginUrl = Settings.get("address.soap", "");
			int ind = loginUrl.indexOf("/rpcrouter2.2");
			if (loginUrl.length() > 0 && ind != -1) {
				helpUrl = "http" + new String(loginUrl.substring(4, ind)) + suf;
			}
		}
		
		logger.info("help url: " + helpUrl);
		
		WebLink link = new WebLink(helpUrl);
		
		Locale l = Locale.getDefault();
		Settings.get("");
		
		link.appendParameter(Settings.get("help.param.version", "version"), version);
		// An empty or null subject is sent as "help". The locale is the JVM default in toString
		// form, for example "de_DE".
		link.appendParameter(Settings.get("help.param.subject", "subject"), (subject != null && subject.length() > 0) ? subject : "help");
		link.appendParameter("locale", l.toString());
		
		if (logger.isInfoEnabled()) {
			logger.info("opening help \"" + subject + "\", url: " + link.toString());
		}
		
		// Only CallException is turned into a veto here. Other exceptions propagate unchanged.
		try {
			
			BrowserControl.displayURL(link.toString());
			
		}
		catch (CallException e) {
			throw new ControlVetoException(e);
		}
		
		return null;
	}
	
	public String getSubject() {
		return subject;
	}
	
	public void setSubject(String _subject) {
		subject = _subject;
	}
}
