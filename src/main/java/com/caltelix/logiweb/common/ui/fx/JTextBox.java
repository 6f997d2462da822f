/*
 * Wraps a JavaFX TextField, or a word-wrapping TextArea when more than one line is requested,
 * inside a Swing panel. The constructor fixes the line count and length cap, neutralises some
 * Swing key bindings, and then builds the FX control and scene through an FXRunnable. Most other
 * methods forward to that control once it exists. The panel's height follows the line count, while
 * its width comes from the superclass, and an optional length cap truncates text as it grows.
 */
package com.caltelix.logiweb.common.ui.fx;

import com.sun.javafx.scene.control.behavior.TextFieldBehavior;
import com.sun.javafx.scene.control.skin.TextFieldSkin;
import com.caltelix.logiweb.common.ui.TrivialTraversalKeyEventHandler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.scene.Scene;
import javafx.scene.SceneBuilder;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

public class JTextBox extends AbstractJFXPanel {

	protected TextInputControl textField;

	/**
	 * Always at least 1; a value above 1 makes createControl build a TextArea and scales the
	 * panel's height.
	 */
	protected final int lineCount;

	/**
	 * Character limit; zero or a negative value, such as the default -1, disables truncation.
	 */
	private final int maxLength;

	public JTextBox() {
		this(1, -1);
	}

	public JTextBox(int lineCount) {
		this(lineCount, -1);
	}

	public JTextBox(int lineCount, int maxLength) {

		// Values below 1 are clamped, so JTextBox(0) behaves like a single-line field.
		if (lineCount < 1) {
			lineCount = 1;
		}
		this.maxLength = maxLength;
		this.lineCount = lineCount;
		setLayout(new BorderLayout());

		setOpaque(false);

		// These keys are bound to an empty action in this panel's focused input map, so pressing
		// them here triggers no other Swing action of this panel.
		getInputMap().put(KeyStroke.getKeyStroke("DELETE"), "doNothing");
		getInputMap().put(KeyStroke.getKeyStroke('+'), "doNothing");
		getInputMap().put(KeyStroke.getKeyStroke('-'), "doNothing");

		getInputMap().put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_LEFT, 0), "doNothing");
		getInputMap().put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_RIGHT, 0), "doNothing");
		getInputMap().put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_UP, 0), "doNothing");
		getInputMap().put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_DOWN, 0), "doNothing");

		getActionMap().put("doNothing", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
			}
		});

		createScene();
	}

	protected TextInputControl createControl() {
		return lineCount > 1 ? new TextArea() : new TextField();
	}

	protected TextInputControl getControl() {
		return textField;
	}

	@Override
	public Dimension getMinimumSize() {
		Dimension size = super.getMinimumSize();
		// Each line takes 18 pixels plus 5 of padding: one line gives 23 and three lines give 59.
		// Minimum, maximum and preferred sizes share this height, so layouts that honour them keep
		// it fixed.
		size.height = lineCount * 18 + 5;
		return size;
	}

	@Override
	public Dimension getMaximumSize() {
		Dimension size = super.getMaximumSize();
		size.height = lineCount * 18 + 5;
		return size;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		size.height = lineCount * 18 + 5;
		return size;
	}

	public void setText(final String text) {
		new FXRunnable(getClass()) {
			@Override
			public void doRun() {
				textField.setText(text);
			}
		};
	}

	public String getText() {
		// Never returns null: before the control is built, or if the control holds null text, the
		// result is an empty string.
		String text = textField != null ? textField.getText() : null;
		return text != null ? text : "";
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		textField.setDisable(!enabled);
	}

	public void setEditable(boolean editable) {
		textField.setEditable(editable);
	}

	public boolean isEditable() {
		return textField.isEditable();
	}

	public void setOnKeyTyped(EventHandler<KeyEvent> handler) {
		textField.setOnKeyTyped(handler);
	}

	public void selectAll() {
		textField.selectAll();
	}

	private void createScene() {
		new FXRunnable(getClass(), true) {

			@Override
			public void doRun() {
				doCreateScene();
			}
		};
	}

	private void doCreateScene() {

		textField = createControl();

		if (textField instanceof TextArea) {
			((TextArea) textField).setWrapText(true);
		}

		if (maxLength > 0) {

			textField.lengthProperty().addListener(new ChangeListener<Number>() {
				@Override
				public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
					// Runs after each length change. Pasting 14 characters with a limit of 10
					// keeps the first 10, and the resulting setText fires this listener again with
					// length 10, which passes.
					if (newValue.intValue() > JTextBox.this.maxLength) {
						JTextBox.this.textField.setText(new String(JTextBox.this.textField.getText().substring(0,
								JTextBox.this.maxLength)));
					}
				}
			});

		}

		// Runs after the control is created so that the skin override can test its concrete type.
		blockingContext();

		textField.addEventFilter(KeyEvent.KEY_PRESSED, new TrivialTraversalKeyEventHandler(JTextBox.this));

		// FX focus traversal starts off; setFocusable switches it on once the control exists.
		textField.setFocusTraversable(false);

		String[] styleSheets = getStyleSheets();

		// An empty array from getStyleSheets falls back to both default sheets.
		if (styleSheets.length == 0) {
			styleSheets = new String[] { "com/caltelix/logiweb/common/ui/fx/style/text-field.css",
					"com/caltelix/logiweb/common/ui/fx/style/text-area.css" };
		}

		Scene scene = SceneBuilder.create().fill(null).stylesheets(styleSheets).root(textField).build();

		setScene(scene);

	}

	/**
	 * Subclasses override this to supply their own sheets; the empty default selects the built-in
	 * ones.
	 */
	protected String[] getStyleSheets() {
		return new String[] {};
	}

	@Override
	public void setFocusable(boolean focusable) {
		super.setFocusable(focusable);
		// Skipped while the control has not been built yet.
		if (textField != null) {
			textField.setFocusTraversable(focusable);
		}
	}

	protected void blockingContext() {
		// Only single-line fields get the replacement skin. Its behaviour drops secondary-button
		// releases before the default mouse handling sees them, and other buttons pass through
		// unchanged.
		if (textField instanceof TextField) {
			final TextField tf = ((TextField) textField);
			tf.setSkin(new TextFieldSkin(tf, new TextFieldBehavior(tf) {
				@Override
				public void mouseReleased(MouseEvent e) {
					if (e.getButton() == MouseButton.SECONDARY) {
						return;
					} else {
						super.mouseReleased(e);
					}
				}
			}));
		}
	}

}
