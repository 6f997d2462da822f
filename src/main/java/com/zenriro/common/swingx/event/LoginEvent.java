/*
 * Carries a user name and password from a login source to its listeners; toString returns only a
 * fixed label, so neither value appears in the text.
 */
package com.zenriro.common.swingx.event;

import java.util.EventObject;

public class LoginEvent extends EventObject {
  private String username;
  private String password;

  public LoginEvent(Object source, String username, String password) {
    super(source);
    this.username = username;
    this.password = password;
  }
  public String getUsername() { return username; }
  public String getPassword() { return password; }

  public String toString() { return "LoginEvent"; }
}
