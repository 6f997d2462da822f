/*
 * Contract for a message view: lifecycle calls, refresh, command dispatch and its Swing
 * JComponent.
 */
package com.caltelix.textmessaging.ui;

import javax.swing.JComponent;

public interface MessageViewContainer {
  void init();
  void refresh();
  void reset();
  void destroy();
  JComponent getComponent();
  void doCommand(String command);
}
