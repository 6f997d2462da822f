// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene.layout;

import javafx.scene.Node;

public final class BorderPaneBuilder extends RegionBuilder<BorderPaneBuilder, BorderPane> {

	private BorderPaneBuilder() {
		super(new BorderPane());
	}

	public static BorderPaneBuilder create() {
		return new BorderPaneBuilder();
	}

	public BorderPaneBuilder top(Node top) {
		node.setTop(top);
		return this;
	}

	public BorderPaneBuilder bottom(Node bottom) {
		node.setBottom(bottom);
		return this;
	}
}
