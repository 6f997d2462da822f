/*
 * Opens the trailer portal in the browser on a control command. The trailer.url setting is used
 * when a user was set by init, and trailer.defaulturl otherwise. The user is static and shared by
 * all instances, so init should run before commandRequest. With a user, the configured login and
 * password parameter names are passed to WebLink.secure together with the key.
 */
package com.zenriro.common.swingx.web;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.BrowserControl;
import com.zenriro.common.util.Settings;
import com.zenriro.common.util.WebLink;

import org.apache.log4j.Logger;

public class TrailerPortalListener implements VetoableControlListener {
	
	private static final Logger logger = Logger.getLogger(TrailerPortalListener.class);
	private static final String DEFAULT_URL = "www.trailer-portal.example";
	
	private static final String sk = "<SECRET_KEY>";
	
	private static String user = null;
	
	public static void init() {
		init(null);
	}
	
	public static void init(String pUser) {
		
		if (pUser != null && pUser.length() > 0) {
			int i = pUser.indexOf("\\");
			user = (i > 0) ? new String(pUser.substring(i + 1)) : pUser;
		}
		else {
			user = pUser;
		}
		logger.info("trailer portal listener initialized: user=" + user);
	}
	
	public TrailerPortalListener() {
		// nothing to do
	}
	
	public Object commandRequest(ControlEvent evt) throws ControlVetoException {
		
		try {
			
			WebLink link = new WebLink((user != null) ? Settings.get("trailer.url") : Settings.get("trailer.defaulturl", DEFAULT_URL));
			
			if (user != null) {
				link.secure(Settings.get("trailer.param.login", "login"), Settings.get("trailer.param.pwd", "pwd"), user, sk);
			}
			
			logger.info("opening trailer portal, url: " + link);
			
			BrowserControl.displayURL(link.toString());
			
			return null;
		}
		catch (Throwable e) {
			throw new ControlVetoException(e);
		}
	}
}
