// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene.effect;

import javafx.scene.paint.Color;

public final class DropShadowBuilder {

	private final DropShadow shadow = new DropShadow();

	private DropShadowBuilder() {
	}

	public static DropShadowBuilder create() {
		return new DropShadowBuilder();
	}

	public DropShadowBuilder blurType(BlurType blurType) {
		shadow.setBlurType(blurType);
		return this;
	}

	public DropShadowBuilder color(Color color) {
		shadow.setColor(color);
		return this;
	}

	public DropShadowBuilder radius(double radius) {
		shadow.setRadius(radius);
		return this;
	}

	public DropShadowBuilder offsetX(double offsetX) {
		shadow.setOffsetX(offsetX);
		return this;
	}

	public DropShadowBuilder offsetY(double offsetY) {
		shadow.setOffsetY(offsetY);
		return this;
	}

	/**
	 * Unlike the JavaFX 2.2 builder, which made a new shadow per build(), this returns the same
	 * instance.
	 */
	public DropShadow build() {
		return shadow;
	}
}
