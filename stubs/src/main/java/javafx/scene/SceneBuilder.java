// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javafx.scene.paint.Paint;

/**
 * A scene needs its root when made, so the settings are kept until build(). A fill is applied even when null
 * (a transparent scene), as in JavaFX 2.
 */
public final class SceneBuilder {

	private Parent root;

	private double width = -1;

	private double height = -1;

	private boolean fillSet;

	private Paint fill;

	private final List<String> stylesheets = new ArrayList<String>();

	private SceneBuilder() {
	}

	public static SceneBuilder create() {
		return new SceneBuilder();
	}

	public SceneBuilder root(Parent root) {
		this.root = root;
		return this;
	}

	public SceneBuilder width(double width) {
		this.width = width;
		return this;
	}

	public SceneBuilder height(double height) {
		this.height = height;
		return this;
	}

	public SceneBuilder fill(Paint fill) {
		this.fill = fill;
		fillSet = true;
		return this;
	}

	public SceneBuilder stylesheets(String... stylesheets) {
		// Calls append here; JavaFX 2.2 replaced the list each call.
		this.stylesheets.addAll(Arrays.asList(stylesheets));
		return this;
	}

	public Scene build() {
		Scene scene = new Scene(root, width, height);
		if (fillSet) {
			scene.setFill(fill);
		}
		scene.getStylesheets().addAll(stylesheets);
		return scene;
	}
}
