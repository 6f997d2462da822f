package com.caltelix.textmessaging.ui;

import com.caltelix.textmessaging.model.VehicleTextMessage;

/**
 * Message View Controller interface.
 * Should control actions on containers and logic. The view containers invoke the controller actions.
 */
public interface MessageViewController {

  /**
   * MsgDetailContainer calls this on the Swing event thread when reply is pressed for the shown
   * message.
   */
  void onReplyEvent(VehicleTextMessage vehicleTextMessage);

  void onCreateNewMessage();

  void sendMessage(VehicleTextMessage vehicleTextMessage);

  void onShowOnMapEvent(VehicleTextMessage vehicleTextMessage);

  void onSearchEvent(String text);

  void onClearSearch();

  void onContentRefresh();

  void onViewChanged(ViewState oldState, ViewState newState);

  void doCommand(String command);
}
