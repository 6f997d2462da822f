/*
 * Extends JTextBox and overrides only createControl, so its text input is a JavaFX PasswordField;
 * both constructors just pass their arguments to JTextBox.
 */
package com.caltelix.logiweb.common.ui.fx;

import javafx.scene.control.PasswordField;
import javafx.scene.control.TextInputControl;

/**
 * A {@link JTextBox} that masks its text.
 */
public class JPasswordField extends JTextBox {

	private static final long serialVersionUID = 1L;

	public JPasswordField() {
		super();
	}

	public JPasswordField(int lineCount, int maxLength) {
		super(lineCount, maxLength);
	}

	@Override
	protected TextInputControl createControl() {
		// PasswordField, a TextInputControl, displays its characters masked.
		return new PasswordField();
	}
}
