/*
 * Carries the old and new password from whatever asks for a password change to a listener, as
 * plain strings with setters so both can be replaced after construction.
 */
package com.zenriro.common.swingx.event;

import java.util.EventObject;

public class ChangePasswordEvent extends EventObject {
  private String oldPassword;
  private String newPassword;

  public ChangePasswordEvent(Object source, String oldPassword, String newPassword) {
    super(source);
    setOldPassword(oldPassword);
    setNewPassword(newPassword);
  }
  public void setOldPassword(String oldPassword) { this.oldPassword = oldPassword; }
  public String getOldPassword() { return oldPassword; }
  public void setNewPassword(String newPassword) { this.newPassword = newPassword; }
  public String getNewPassword() { return newPassword; }

  public String toString() { return "ChangePasswordEvent"; }
}
