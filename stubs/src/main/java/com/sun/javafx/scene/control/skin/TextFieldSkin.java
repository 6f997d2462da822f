// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package com.sun.javafx.scene.control.skin;

import com.sun.javafx.scene.control.behavior.TextFieldBehavior;

import javafx.beans.property.ObjectProperty;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Font;

/**
 * The JavaFX 2 text field skin was a StackPane taking its behaviour from the caller. The OpenJFX 21 skin makes
 * its own behaviour, so one handed in is disposed again (left installed it would handle every key a second time
 * without a skin). Node members of the old skin go to the text field; children added by subclasses are laid out
 * by their StackPane alignment and margin.
 */
public class TextFieldSkin extends javafx.scene.control.skin.TextFieldSkin {

	protected ObjectProperty<Font> font;

	public TextFieldSkin(TextField textField) {
		super(textField);
		font = textField.fontProperty();
	}

	public TextFieldSkin(TextField textField, TextFieldBehavior behavior) {
		this(textField);
		behavior.dispose();
	}

	public static void setAlignment(Node child, Pos value) {
		StackPane.setAlignment(child, value);
	}

	public static void setMargin(Node child, Insets value) {
		StackPane.setMargin(child, value);
	}

	public ObjectProperty<Insets> paddingProperty() {
		return getSkinnable().paddingProperty();
	}

	public void setOnKeyPressed(EventHandler<? super KeyEvent> handler) {
		getSkinnable().addEventHandler(KeyEvent.KEY_PRESSED, handler);
	}

	public void setOnKeyReleased(EventHandler<? super KeyEvent> handler) {
		getSkinnable().addEventHandler(KeyEvent.KEY_RELEASED, handler);
	}

	/**
	 * OpenJFX 21 fills the context menu itself and never calls this.
	 */
	public void populateContextMenu(ContextMenu contextMenu) {
	}

	@Override
	protected void layoutChildren(double x, double y, double w, double h) {
		super.layoutChildren(x, y, w, h);
		for (Node child : getChildren()) {
			Pos pos = StackPane.getAlignment(child);
			Insets margin = StackPane.getMargin(child);
			if (child.isManaged() && (pos != null || margin != null)) {
				if (pos == null) {
					pos = Pos.CENTER;
				}
				layoutInArea(child, x, y, w, h, -1, margin, pos.getHpos(), pos.getVpos());
			}
		}
	}

	/**
	 * The children are laid over each other (as in a StackPane), so the widest one counts, not where they stand.
	 */
	@Override
	protected double computeMinWidth(double h, double top, double right, double bottom, double left) {
		double w = 0;
		for (Node child : getChildren()) {
			if (child.isManaged()) {
				w = Math.max(w, child.minWidth(-1));
			}
		}
		return left + w + right;
	}
}
