// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene.control;

import javafx.scene.layout.RegionBuilder;

public final class ScrollPaneBuilder extends RegionBuilder<ScrollPaneBuilder, ScrollPane> {

	private ScrollPaneBuilder() {
		super(new ScrollPane());
	}

	public static ScrollPaneBuilder create() {
		return new ScrollPaneBuilder();
	}

	public ScrollPaneBuilder fitToHeight(boolean fitToHeight) {
		node.setFitToHeight(fitToHeight);
		return this;
	}

	public ScrollPaneBuilder fitToWidth(boolean fitToWidth) {
		node.setFitToWidth(fitToWidth);
		return this;
	}
}
