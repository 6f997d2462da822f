// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene.layout;

import javafx.geometry.VPos;

public final class RowConstraintsBuilder {

	private final RowConstraints constraints = new RowConstraints();

	private RowConstraintsBuilder() {
	}

	public static RowConstraintsBuilder create() {
		return new RowConstraintsBuilder();
	}

	public RowConstraintsBuilder valignment(VPos valignment) {
		constraints.setValignment(valignment);
		return this;
	}

	public RowConstraintsBuilder vgrow(Priority vgrow) {
		constraints.setVgrow(vgrow);
		return this;
	}

	public RowConstraintsBuilder fillHeight(boolean fillHeight) {
		constraints.setFillHeight(fillHeight);
		return this;
	}

	/**
	 * Every build() hands out the same instance, whereas JavaFX 2.2 built a new one.
	 */
	public RowConstraints build() {
		return constraints;
	}
}
