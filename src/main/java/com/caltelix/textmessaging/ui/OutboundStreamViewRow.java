package com.caltelix.textmessaging.ui;

/**
 * Row controller of an outbound message (OutboundStreamViewRow.fxml): an outbound message has no position and no
 * show-on-map link, so the base row does all.
 */
public class OutboundStreamViewRow extends BaseStreamViewRow {

}
