// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene.control;

import javafx.geometry.Orientation;
import javafx.geometry.VPos;
import javafx.scene.layout.RegionBuilder;

public final class SeparatorBuilder extends RegionBuilder<SeparatorBuilder, Separator> {

	private SeparatorBuilder() {
		// Unlike JavaFX 2.2, which makes a new Separator on each build(), this builder holds one.
		super(new Separator());
	}

	public static SeparatorBuilder create() {
		return new SeparatorBuilder();
	}

	public SeparatorBuilder orientation(Orientation orientation) {
		node.setOrientation(orientation);
		return this;
	}

	public SeparatorBuilder valignment(VPos valignment) {
		node.setValignment(valignment);
		return this;
	}
}
