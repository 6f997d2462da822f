package com.caltelix.logiweb.common.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;

import javafx.event.EventHandler;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyCombination;
import javafx.scene.input.KeyEvent;

/**
 * JavaFX key handler that moves focus by the Swing traversal policy of the nearest ancestor that
 * has one.
 */
public class TrivialTraversalKeyEventHandler implements EventHandler<KeyEvent> {

	private final Component focusCycleComponent;
	private static final KeyCombination shiftTab = new KeyCodeCombination(KeyCode.TAB, KeyCombination.SHIFT_DOWN);

	/**
	 * This class can be used as the event handler if implementing a separate focus
	 * traversal policy for a particular component.
	 * 
	 * @param focusCycleComponent
	 *            the component to which the policy of its containers will be
	 *            applied
	 */
	public TrivialTraversalKeyEventHandler(Component focusCycleComponent) {
		this.focusCycleComponent = focusCycleComponent;
	}

	@Override
	public void handle(KeyEvent event) {
		// The component must already have a parent when a key arrives.
		Container ancestor = focusCycleComponent.getParent();
		do {
			// The first ancestor with a policy ends the search, whatever the key.
			FocusTraversalPolicy ftp = ancestor.getFocusTraversalPolicy();
			if (ftp != null) {
				if (event.getCode().equals(KeyCode.TAB)) {
					if (focusCycleComponent.isFocusCycleRoot(ancestor)) {
						// Shift+Tab moves backward, any other Tab moves forward.
						Component nextFocusable = !shiftTab.match(event) ? 
								ftp.getComponentAfter(ancestor, focusCycleComponent) : 
									ftp.getComponentBefore(ancestor, focusCycleComponent); 

						if (nextFocusable != null) {
							nextFocusable.requestFocus();
						}
					}
					// Any Tab is consumed once a policy is found, even when focus is not moved.
					event.consume();
				}
				break;
			}
		} while ((ancestor = ancestor.getParent()) != null);
	}
}
