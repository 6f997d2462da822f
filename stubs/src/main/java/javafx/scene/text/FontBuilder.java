// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene.text;

/**
 * A font cannot change once made, so name and size are kept until build().
 */
public final class FontBuilder {

	private String name;

	private double size;

	private FontBuilder() {
	}

	public static FontBuilder create() {
		return new FontBuilder();
	}

	public FontBuilder name(String name) {
		this.name = name;
		return this;
	}

	public FontBuilder size(double size) {
		this.size = size;
		return this;
	}

	public Font build() {
		return new Font(name, size);
	}
}
