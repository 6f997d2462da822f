/*
 * A text field whose skin is DropDownChoicerDisplaySkin, which adds an arrow button. The skin is
 * kept in a field so doEnable can disable the field and the arrow together, and key presses and
 * releases are consumed so typing never reaches the field or its parents.
 */
package com.caltelix.logiweb.common.ui.fx;

import javafx.event.EventHandler;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;

/**
 * Displays Arrow button
 */
public class DropDownChoicerDisplay extends TextField {

	private final DropDownChoicerDisplaySkin dropDownChoicerSkin = new DropDownChoicerDisplaySkin(this);

	public DropDownChoicerDisplay() {
		setSkin(dropDownChoicerSkin);
		getStyleClass().add("drop-down-choicer");

		// init layout
		setPrefHeight(23);
		setPrefWidth(-1);
		setMaxWidth(-1);
		setMinWidth(-1);

		// consume key events
		setOnKeyPressed(new EventHandler<KeyEvent>() {
			@Override
			public void handle(final KeyEvent event) {
				event.consume();
			}
		});
		setOnKeyReleased(new EventHandler<KeyEvent>() {
			@Override
			public void handle(final KeyEvent event) {
				event.consume();
			}
		});

	}

	public void doEnable(boolean enable) {
		setDisable(!enable);
		dropDownChoicerSkin.doEnable(enable);
	}

}
