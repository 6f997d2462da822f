// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene.layout;

import java.util.Collection;

import javafx.geometry.Pos;
import javafx.scene.Node;

public final class FlowPaneBuilder extends RegionBuilder<FlowPaneBuilder, FlowPane> {

	private FlowPaneBuilder() {
		// Unlike JavaFX 2.2, setters change this one FlowPane at once, and every build() returns
		// it.
		super(new FlowPane());
	}

	public static FlowPaneBuilder create() {
		return new FlowPaneBuilder();
	}

	public FlowPaneBuilder hgap(double hgap) {
		node.setHgap(hgap);
		return this;
	}

	public FlowPaneBuilder vgap(double vgap) {
		node.setVgap(vgap);
		return this;
	}

	public FlowPaneBuilder alignment(Pos alignment) {
		node.setAlignment(alignment);
		return this;
	}

	public FlowPaneBuilder children(Node... children) {
		node.getChildren().addAll(children);
		return this;
	}

	public FlowPaneBuilder children(Collection<? extends Node> children) {
		node.getChildren().addAll(children);
		return this;
	}
}
