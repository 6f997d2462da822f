// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene.control;

public final class LabelBuilder extends LabeledBuilder<LabelBuilder, Label> {

	private LabelBuilder() {
		super(new Label());
	}

	public static LabelBuilder create() {
		return new LabelBuilder();
	}
}
