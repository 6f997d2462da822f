/*
 * A stream-view row controller for inbound messages, set up through FXML, that adds a show-on-map
 * link and a location label. In initialize it runs the base setup first and then attaches a click
 * handler to the link.
 */
package com.caltelix.textmessaging.ui;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;

public class InboundStreamViewRow extends BaseStreamViewRow {

    @FXML
    public Hyperlink showOnMapLink;

    @FXML
    public Label locationLabel;

    public Hyperlink getShowOnMapLink() {
        return showOnMapLink;
    }

    @Override
    public void initialize(URL url, ResourceBundle resources) {
        super.initialize(url, resources);
        // showOnMapLink has to be injected by the FXML loader before initialize runs. If it is
        // not, this call throws.
        showOnMapLink.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                System.out.println("Link clicked .....");
            }
        });
    }

}
