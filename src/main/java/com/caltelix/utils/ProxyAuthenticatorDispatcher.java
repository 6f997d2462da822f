/*
 * Process-wide Authenticator that picks proxy credentials by host and port. The first getInstance
 * call creates the single instance, installs it as the JVM default Authenticator and sets its
 * fallback; putAuthenticator then registers per-proxy handlers looked up on each proxy challenge.
 */
package com.caltelix.utils;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.HashMap;
import java.util.Map;

public class ProxyAuthenticatorDispatcher extends Authenticator
{
  private static ProxyAuthenticatorDispatcher instance;
  private Map<String,ProxyAuthenticator> authenticators = new HashMap<String,ProxyAuthenticator>();
  private ProxyAuthenticator defaultAuthenticator;

  private ProxyAuthenticatorDispatcher()
  {
  }

  public static ProxyAuthenticatorDispatcher getInstance()
  {
    if (instance == null)
    {
      instance = new ProxyAuthenticatorDispatcher();
      Authenticator.setDefault( instance );
      instance.setDefaultAuthenticator( new ProxyAuthenticator("","") );
    }
    return instance;
  }
  
  /**
   * The argument is used only on the first call; once the instance exists it is ignored.
   */
  public static ProxyAuthenticatorDispatcher getInstance( ProxyAuthenticator defaultAuthenticator )
  {
    if (instance == null)
    {
      instance = new ProxyAuthenticatorDispatcher();
      Authenticator.setDefault( instance );
      instance.setDefaultAuthenticator( defaultAuthenticator );
    }
    return instance;
  }
  
  public void setDefaultAuthenticator(ProxyAuthenticator defaultAuthenticator)
  {
    this.defaultAuthenticator = defaultAuthenticator;
  }
  
  public void putAuthenticator(String host, String port, ProxyAuthenticator authenticator)
  {
    // Keys are joined as host:port, e.g. proxy and 3128 give proxy:3128, matching the lookup key
    // built from the requesting host and port.
    authenticators.put(host + ":" + port, authenticator);
  }
  
  @Override
  protected PasswordAuthentication getPasswordAuthentication()
  {
    // Only proxy challenges are answered; server challenges get no credentials.
    if (getRequestorType() != RequestorType.PROXY)
    {
      return null;
    }
    ProxyAuthenticator auth = authenticators.get( getRequestingHost() + ":" +getRequestingPort() );

    if (auth == null)
      auth = defaultAuthenticator;

    return auth.getPasswordAuthentication();
  }
}
