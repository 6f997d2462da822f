/*
 * Holds login state for services: a session object whose presence means valid, optionally cached
 * credentials, a lock object for Service, and language and version details. login, logout and
 * validate drive authentication through setAuth, which fires AUTH property events. When validate
 * cannot re-authenticate, it asks listeners for credentials with an AUTH REQUEST event. Replacing
 * the session releases the old one first. Settings are read by reflection from an optional
 * Settings class and fall back to defaults when that class is absent. Here auth simply reports
 * whether a session is set.
 */
package com.zenriro.logiweb.api_internal.main;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Locale;

public class SessionHandler {
  private Object lock;
  private boolean multiThreaded;
  private String userName;
  private String password;
  private PropertyChangeSupport authSupport;
  private PropertyChangeSupport eventSupport;
  private String version;
  private String language;
  private Object session;
  private Hashtable events;
  private boolean auth;
  private boolean cachePassword;
  public static final String AUTH = "AUTH";
  public static final String REQUEST = "REQUEST";
  public static final String EVENT = "EVENT";
  private int buildNr;
  private String clientInfo=null;

  public SessionHandler() {
    this(null);
  }
  public SessionHandler(Object theSession) {
    authSupport = new PropertyChangeSupport(this);
    eventSupport = new PropertyChangeSupport(this);
    events = new Hashtable();
    setSession(theSession);
    // Language starts as the JVM default locale's language, such as "en", until setLanguage
    // replaces it.
    language = Locale.getDefault().getLanguage();
  }


  public void setClientInfo(String clientInfo) {
      this.clientInfo = clientInfo;
  }
  public String getClientInfo() {
    return clientInfo;
  }

  public void subscribe(String id,Object listener) throws CallException {
  }
  public void unsubscribe(String id) throws CallException {
  }
  public void unsubscribeAll() throws CallException {
  }

  public void reply(Object theEvent) {
    // With an old value of null, the event fires for every non-null event object, even a repeat of
    // the previous one.
    eventSupport.firePropertyChange(EVENT,null,theEvent);
  }

  public boolean login(String theUserName,String thePassword) throws CallException {
    // Logging out first clears credentials and the session, so a failed second login leaves the
    // handler logged out.
    if (isAuth()) {
      logout();
    }
    if (auth(theUserName,thePassword)) {
      setUserName(theUserName);
      // setPassword keeps the password only while cachePassword is on.
      setPassword(thePassword);
      setAuth(true);
    }
    return isAuth();
  }
  public void logout() throws CallException {
    userName = null;
    password = null;
    setSession(null);
    setAuth(false);
  }

  public void changePassword(String theUserName,String theNewPassword) throws CallException {
    throw new CallException("changePassword: unsupported operation");
  }

  protected void setAuth(boolean flag) {
    boolean old = auth;
    auth = flag;
    // No AUTH event fires when the flag is unchanged, because equal Boolean values are suppressed.
    authSupport.firePropertyChange(AUTH,new Boolean(old),new Boolean(auth));
  }
  public boolean isAuth() {
    return auth;
  }

  /**
   * Synch.
   */
  public Object getLock() {
    return lock;
  }
  /**
   * Synch.
   */
  public void setLock(Object object) {
    lock = object;
  }

  boolean validate() throws CallException {
    if (!isValid()) {
      // With stored credentials, auth is retried without prompting, and the final isValid decides
      // the result.
      if ((getUserName()!=null) && (getPassword()!=null)) {
        auth(getUserName(),getPassword());
      }
      else {
        // An old value of null guarantees delivery, so listeners receive REQUEST each time
        // validation fails without credentials.
        authSupport.firePropertyChange(AUTH,null,REQUEST);
      }
    }
    return isValid();
  }
  public boolean isValid() {
    return session != null;
  }
  protected boolean auth(String theUserName,String thePassword) throws CallException {
    return isValid();
  }

  public void release() throws CallException {
    unsubscribeAll();
  }

  public boolean isMultiThreaded() {
    return multiThreaded;
  }
  public void setMultiThreaded(boolean flag) {
    multiThreaded = flag;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }
  public String getUserName() {
    return userName;
  }
  public void setPassword(String password) {
    // Without caching the password is dropped, so validate cannot re-authenticate and falls back
    // to the REQUEST event.
    if (cachePassword) {
      this.password = password;
    }
  }
  public String getPassword() {
    return password;
  }


  public void addAuthListener(PropertyChangeListener listener) {
    if (listener==null) {
      throw new NullPointerException("listener == null");
    }
    authSupport.addPropertyChangeListener(listener);
  }
  public void removeAuthListener(PropertyChangeListener listener) {
    authSupport.removePropertyChangeListener(listener);
  }
  public void addEventListener(PropertyChangeListener listener) {
    if (listener==null) {
      throw new NullPointerException("listener == null");
    }
    eventSupport.addPropertyChangeListener(listener);
  }
  public void removeEventListener(PropertyChangeListener listener) {
    eventSupport.removePropertyChangeListener(listener);
  }

  public void setVersion(String version) {
    this.version = version;
  }
  public String getVersion() {
    return version;
  }

  public void setLanguage(String language) {
    this.language = language;
  }
  public String getLanguage() {
    // When the FUNNY setting reads true and the language is "de", the fixed code "zzz" is returned
    // in its place.
    if(getBooleanSetting("FUNNY",false) && language.equals("de"))
        return "zzz";
    return language;
  }

  public void setSession(Object value) {
    // release runs only when a session was already set. Its CallException is printed, not
    // rethrown, so the new value is always stored.
    if (session != null) {
      try {
        release();
      }
      catch (CallException e) {
        e.printStackTrace();
      }
    }
    session = value;
  }
  public Object getSession() {
    return session;
  }
  public Hashtable getEvents() {
    return events;
  }




	public boolean isCachePassword() {
		return cachePassword;
	}
	public void setCachePassword(boolean cachePassword) {
		this.cachePassword = cachePassword;
		// Switching caching on or off discards any stored password.
		password = null;
	}
	
	
	
	public void setBuildNr(int nr) {
		buildNr = nr;
	}
	public int getBuildNr() {
		return buildNr;
	}
	
	
	
	
	
	
	
	
	private static String getSetting(String name) {
		try
		{
			// try to get Settings from logi.common
			Class clsSettings = Class.forName("com.zenriro.common.util.Settings");
			Method m = clsSettings.getMethod("get",new Class[]{String.class});
			// get is invoked as a static method; any failure, including a missing class, yields
			// null.
			return (String)m.invoke(clsSettings,new Object[]{name});
		}
		catch (Throwable t) { 
			// no logi.common available,return null
			return null;
		}
	}
	private static boolean getBooleanSetting(String name,boolean defValue) {
		String str = getSetting(name);
		if(str == null || str.length() == 0) 
			return defValue;
		// Boolean.valueOf accepts "true" in any letter case; every other non-empty text gives
		// false.
		return Boolean.valueOf(str).booleanValue();
	}
	
	
	
	// overwritten by derived classes
	protected void restartSession() throws CallException {
		
	}
	
	
	public String getAdditionalSessionInfo()
	{
		return "";
	}

}
