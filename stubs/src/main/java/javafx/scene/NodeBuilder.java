// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene;

import javafx.event.EventHandler;
import javafx.scene.effect.Effect;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseEvent;

/**
 * Base of the node builders: create() makes the node, each call sets one of its properties
 * (list properties are added to, as in JavaFX 2), build() hands the node out.
 */
public abstract class NodeBuilder<B extends NodeBuilder<B, N>, N extends Node> {

	protected final N node;

	protected NodeBuilder(N node) {
		this.node = node;
	}

	@SuppressWarnings("unchecked")
	protected B self() {
		return (B) this;
	}

	public B id(String id) {
		node.setId(id);
		return self();
	}

	public B style(String style) {
		node.setStyle(style);
		return self();
	}

	public B styleClass(String... styleClass) {
		node.getStyleClass().addAll(styleClass);
		return self();
	}

	public B effect(Effect effect) {
		node.setEffect(effect);
		return self();
	}

	public B cursor(Cursor cursor) {
		node.setCursor(cursor);
		return self();
	}

	public B managed(boolean managed) {
		node.setManaged(managed);
		return self();
	}

	public B focusTraversable(boolean focusTraversable) {
		node.setFocusTraversable(focusTraversable);
		return self();
	}

	public B onMouseClicked(EventHandler<? super MouseEvent> handler) {
		node.setOnMouseClicked(handler);
		return self();
	}

	public B onKeyReleased(EventHandler<? super KeyEvent> handler) {
		node.setOnKeyReleased(handler);
		return self();
	}

	public N build() {
		return node;
	}
}
