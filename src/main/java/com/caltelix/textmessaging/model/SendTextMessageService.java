/*
 * Sends a text message together with any extra data the caller supplies.
 */
package com.caltelix.textmessaging.model;

public interface SendTextMessageService {

	void sendMessage(String message, Object... customData);
}
