/*
 * Turns a text message into a JavaFX row node. It picks the inbound or outbound FXML layout by the
 * message's direction and hands the message to that layout's controller.
 */
package com.caltelix.textmessaging.ui;

import com.caltelix.textmessaging.model.VehicleTextMessage;

import java.io.IOException;
import java.net.URL;

import javafx.fxml.FXMLLoader;
import javafx.fxml.JavaFXBuilderFactory;
import javafx.scene.Node;

public class StreamViewRowFactory {

	public Node createRow(final VehicleTextMessage msg) {
		Node row = null;
		switch(msg.getMessageDirection()) {
		case INBOUND: 
			row =  createInboundRow(msg);
			break;
		case OUTBOUND: 
			row =  createOutboundRow(msg);
			break;
		// Any direction other than INBOUND or OUTBOUND throws; a null direction makes the switch
		// throw NullPointerException.
		default: throw new IllegalArgumentException("Unknown vehicle message direction: " + msg);
		}
		return row;
	}

	
	private Node createInboundRow(final VehicleTextMessage msg) {
		final URL location = InboundStreamViewRow.class.getResource("InboundStreamViewRow.fxml");
		FXMLLoader fxmlLoader = new FXMLLoader();
		// Setting the location lets relative references inside the FXML resolve against the file's
		// own location.
		fxmlLoader.setLocation(location);
		fxmlLoader.setBuilderFactory(new JavaFXBuilderFactory());

		Node rowBox = null;
		try {
			rowBox = (Node) fxmlLoader.load(location.openStream());
			// The controller only exists after load, so the model is set afterwards.
			final InboundStreamViewRow controller = fxmlLoader.<InboundStreamViewRow>getController();
			controller.setModel(msg);
			return rowBox;
		} catch (final IOException ioe) {
			// Load failures are rethrown unchecked, so callers of createRow need not handle
			// IOException.
			throw new IllegalStateException(ioe);
		}
	}
	
	

	private Node createOutboundRow(final VehicleTextMessage txtMsg) {
		Node rowBox = null;
      final URL location = OutboundStreamViewRow.class.getResource("OutboundStreamViewRow.fxml");
      FXMLLoader fxmlLoader = new FXMLLoader();
      fxmlLoader.setLocation(location);
      fxmlLoader.setBuilderFactory(new JavaFXBuilderFactory());
      try {
          rowBox = (Node) fxmlLoader.load(location.openStream());
          final OutboundStreamViewRow controller = fxmlLoader.<OutboundStreamViewRow>getController();
          // Same steps as the inbound row, using the outbound layout and controller.
          controller.setModel(txtMsg);
          return rowBox;
      } catch (final IOException ioe) {
     	 throw new IllegalStateException(ioe);
      }
	}
}
