/*
 * Extends the standard text field skin with a right-aligned arrow StackPane inside the field and
 * consumes key presses and releases on the skin. The one-argument constructor supplies a behavior
 * that drops secondary-button releases and passes all other releases to the default behavior.
 * doEnable affects only the arrow button; the field itself is disabled by its owner.
 */
package com.caltelix.logiweb.common.ui.fx;

import com.sun.javafx.scene.control.behavior.TextFieldBehavior;
import com.sun.javafx.scene.control.skin.TextFieldSkin;

import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.StackPane;

/**
 * Displays Arrow button
 */
public class DropDownChoicerDisplaySkin extends TextFieldSkin {

	protected StackPane arrowButton;

	protected StackPane arrow = new StackPane();

	public DropDownChoicerDisplaySkin(final TextField textField, final TextFieldBehavior behavior) {
		super(textField, behavior);

		// drop down arrow
		arrow.setFocusTraversable(false);
		arrow.getStyleClass().setAll("dd-arrow");
		// Double.NEGATIVE_INFINITY is Region.USE_PREF_SIZE, so the arrow never grows past its
		// preferred size inside the button.
		arrow.setMaxWidth(Double.NEGATIVE_INFINITY);
		arrow.setMaxHeight(Double.NEGATIVE_INFINITY);

		// button
		arrowButton = new StackPane();
		arrowButton.setFocusTraversable(false);
		arrowButton.setId("dd-arrow-button");
		arrowButton.getStyleClass().setAll("button-arrow");
		arrowButton.getChildren().add(arrow);
		arrowButton.setMaxWidth(25);
		arrowButton.setMaxHeight(25);
		// Margins of -5 on the top, right and bottom let the 25x25 button extend over the field's
		// edges, while it is aligned to the right.
		setMargin(arrowButton, new Insets(-5, -5, -5, 0));
		setAlignment(arrowButton, Pos.CENTER_RIGHT);
		getChildren().add(arrowButton);

		// key pressed
		final EventHandler<KeyEvent> keyEventHandler = new EventHandler<KeyEvent>() {
			@Override
			public void handle(final KeyEvent event) {
				event.consume();
			}
		};

		// consume key events
		setOnKeyPressed(keyEventHandler);
		setOnKeyReleased(keyEventHandler);
	}

	public DropDownChoicerDisplaySkin(final TextField control) {
		this(control, new TextFieldBehavior(control) {
			@Override
			public void mouseReleased(final MouseEvent e) {
				/*
				 * ignore releases of the right mouse button
				 */
				if (e.getButton() == MouseButton.SECONDARY) return;
				super.mouseReleased(e);
			}
		});
	}

	public void doEnable(boolean enable) {
		// Only the arrow button is disabled here; DropDownChoicerDisplay.doEnable disables the
		// text field itself.
		arrowButton.setDisable(!enable);
	}

}
