// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene.layout;

import javafx.geometry.Insets;
import javafx.scene.NodeBuilder;

/**
 * Base of the builders of regions and controls: sizes and padding.
 */
public abstract class RegionBuilder<B extends RegionBuilder<B, N>, N extends Region> extends NodeBuilder<B, N> {

	protected RegionBuilder(N region) {
		// Setters act at once; JavaFX 2.2 applied them in build().
		super(region);
	}

	public B minWidth(double minWidth) {
		node.setMinWidth(minWidth);
		return self();
	}

	public B prefWidth(double prefWidth) {
		node.setPrefWidth(prefWidth);
		return self();
	}

	public B maxWidth(double maxWidth) {
		node.setMaxWidth(maxWidth);
		return self();
	}

	public B minHeight(double minHeight) {
		node.setMinHeight(minHeight);
		return self();
	}

	public B prefHeight(double prefHeight) {
		node.setPrefHeight(prefHeight);
		return self();
	}

	public B maxHeight(double maxHeight) {
		node.setMaxHeight(maxHeight);
		return self();
	}

	public B padding(Insets padding) {
		node.setPadding(padding);
		return self();
	}
}
