package com.caltelix.utils;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Authenticates at a proxy with a user and a password.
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
