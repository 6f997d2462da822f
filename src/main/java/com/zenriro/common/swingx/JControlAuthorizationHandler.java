/*
 * Decides whether a control may be used: it looks up the control's command prefix plus "Access" in
 * the bundle (prefix "order" gives key "orderAccess") and evaluates the string it finds. With no
 * prefix or no found string, access is granted.
 */
package com.zenriro.common.swingx;

import java.util.ResourceBundle;

import javafx.util.Callback;

public class JControlAuthorizationHandler implements Callback<JControl, Boolean> {

  private static final String ACCESS_TOKEN = "Access";

  private final ResourceBundle resource;

  public JControlAuthorizationHandler(ResourceBundle resource) {
    this.resource = resource;
  }

  @Override
  public Boolean call(JControl jControl) {
    String commandPrefix = jControl.getCommandPrefix();
    String authorizationKey = null;
    if(commandPrefix != null)
      authorizationKey = com.zenriro.common.swing.SwingBuilder.getString(commandPrefix + ACCESS_TOKEN, resource);
    return  (authorizationKey != null) ? com.zenriro.common.swing.SwingBuilder.evaluateAuthorization(authorizationKey) : true;
  }
}
