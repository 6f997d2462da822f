// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene.control;

public final class ButtonBuilder extends LabeledBuilder<ButtonBuilder, Button> {

	private ButtonBuilder() {
		super(new Button());
	}

	public static ButtonBuilder create() {
		return new ButtonBuilder();
	}
}
