// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene.layout;

import javafx.geometry.Pos;
import javafx.scene.Node;

public final class HBoxBuilder extends RegionBuilder<HBoxBuilder, HBox> {

	private HBoxBuilder() {
		super(new HBox());
	}

	public static HBoxBuilder create() {
		return new HBoxBuilder();
	}

	public HBoxBuilder alignment(Pos alignment) {
		node.setAlignment(alignment);
		return this;
	}

	public HBoxBuilder spacing(double spacing) {
		node.setSpacing(spacing);
		return this;
	}

	public HBoxBuilder children(Node... children) {
		// Appends; JavaFX 2.2 replaced the children.
		node.getChildren().addAll(children);
		return this;
	}
}
