// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene.control;

import javafx.geometry.Pos;
import javafx.scene.layout.RegionBuilder;
import javafx.scene.paint.Paint;
import javafx.scene.text.Font;

/**
 * Base of the builders of labels, buttons, links and check boxes.
 */
public abstract class LabeledBuilder<B extends LabeledBuilder<B, N>, N extends Labeled> extends RegionBuilder<B, N> {

	protected LabeledBuilder(N labeled) {
		super(labeled);
	}

	public B text(String text) {
		node.setText(text);
		return self();
	}

	public B alignment(Pos alignment) {
		node.setAlignment(alignment);
		return self();
	}

	public B wrapText(boolean wrapText) {
		node.setWrapText(wrapText);
		return self();
	}

	public B font(Font font) {
		node.setFont(font);
		return self();
	}

	public B textFill(Paint textFill) {
		node.setTextFill(textFill);
		return self();
	}
}
