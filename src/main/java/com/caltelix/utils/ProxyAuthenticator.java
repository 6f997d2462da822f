package com.caltelix.utils;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Answers a proxy's request for authentication with a user name and password.
 */
public class ProxyAuthenticator extends Authenticator
{
  private final String user;
  private final String password;

  public ProxyAuthenticator(String user, String password)
  {
    this.user = user;
    this.password = password;
  }

  @Override
  protected PasswordAuthentication getPasswordAuthentication()
  {
    return new PasswordAuthentication(user, password.toCharArray());
  }
}
