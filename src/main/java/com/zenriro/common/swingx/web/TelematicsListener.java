/*
 * Opens the telematics portal in the browser on a control command, with login and pwd parameters
 * set through WebLink.secureOTP for the CommonContext user. The host is taken from the API
 * connection string by getURL. Any failure, including a missing user or URL problem, is rethrown
 * as a ControlVetoException.
 */
package com.zenriro.common.swingx.web;

import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.common.swingx.event.VetoableControlListener;
import com.zenriro.common.util.BrowserControl;
import com.zenriro.common.util.CommonContext;
import com.zenriro.common.util.WebLink;
import com.zenriro.logiweb.api.Api;

import org.apache.log4j.Logger;

public class TelematicsListener implements VetoableControlListener {
	
	private static final Logger logger = Logger.getLogger(TelematicsListener.class);
	private static final String DEFAULT_URL = "www.portal.example";
	
	public TelematicsListener() {
		// nothing to do
	}
	
	public Object commandRequest(ControlEvent evt) throws ControlVetoException {
		
		try {
			
			WebLink link = new WebLink(getURL());
			
			link.secureOTP("login", "pwd", (String) CommonContext.get("USER"));
			
			logger.info("go to Telematics Portal " + link);
			
			BrowserControl.displayURL(link.toString());
			
			return null;
		}
		catch (Throwable e) {
			throw new ControlVetoException(e);
		}
	}
	
	private String getURL() {
		String url = DEFAULT_URL;
		Api api = (Api) CommonContext.get("API");
		if (api != null) {
			String conn = api.getConnectionString();
			int h = conn.indexOf("//");
			if (h != -1) {
				int e = conn.indexOf('/', h + 2);
				url = new String(conn.substring(h + 2, e != -1 ? e : conn.length()));
			}
		}
		
		return ("https://" + url + "/Vendor-TeleMatics");
	}
}
