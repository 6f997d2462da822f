// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene.layout;

import javafx.geometry.HPos;

public final class ColumnConstraintsBuilder {

	private final ColumnConstraints constraints = new ColumnConstraints();

	private ColumnConstraintsBuilder() {
	}

	public static ColumnConstraintsBuilder create() {
		return new ColumnConstraintsBuilder();
	}

	public ColumnConstraintsBuilder halignment(HPos halignment) {
		constraints.setHalignment(halignment);
		return this;
	}

	public ColumnConstraintsBuilder hgrow(Priority hgrow) {
		constraints.setHgrow(hgrow);
		return this;
	}

	public ColumnConstraintsBuilder minWidth(double minWidth) {
		constraints.setMinWidth(minWidth);
		return this;
	}

	public ColumnConstraintsBuilder percentWidth(double percentWidth) {
		constraints.setPercentWidth(percentWidth);
		return this;
	}

	/**
	 * Unlike JavaFX 2.2, each build() returns the same constraints instance, not a new one.
	 */
	public ColumnConstraints build() {
		return constraints;
	}
}
