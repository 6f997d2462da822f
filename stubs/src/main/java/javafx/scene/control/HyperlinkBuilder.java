// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene.control;

public final class HyperlinkBuilder extends LabeledBuilder<HyperlinkBuilder, Hyperlink> {

	private HyperlinkBuilder() {
		super(new Hyperlink());
	}

	public static HyperlinkBuilder create() {
		return new HyperlinkBuilder();
	}
}
