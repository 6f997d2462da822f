// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene.layout;

import javafx.geometry.Pos;

public final class VBoxBuilder extends RegionBuilder<VBoxBuilder, VBox> {

	private VBoxBuilder() {
		super(new VBox());
	}

	public static VBoxBuilder create() {
		return new VBoxBuilder();
	}

	public VBoxBuilder alignment(Pos alignment) {
		node.setAlignment(alignment);
		return this;
	}

	public VBoxBuilder spacing(double spacing) {
		node.setSpacing(spacing);
		return this;
	}
}
