// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package javafx.scene.image;

import javafx.scene.NodeBuilder;

public final class ImageViewBuilder extends NodeBuilder<ImageViewBuilder, ImageView> {

	private ImageViewBuilder() {
		super(new ImageView());
	}

	public static ImageViewBuilder create() {
		return new ImageViewBuilder();
	}

	public ImageViewBuilder image(Image image) {
		node.setImage(image);
		return this;
	}
}
