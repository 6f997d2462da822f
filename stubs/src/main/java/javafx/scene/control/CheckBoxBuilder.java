// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene.control;

public final class CheckBoxBuilder extends LabeledBuilder<CheckBoxBuilder, CheckBox> {

	private CheckBoxBuilder() {
		super(new CheckBox());
	}

	public static CheckBoxBuilder create() {
		return new CheckBoxBuilder();
	}
}
