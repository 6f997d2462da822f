// Stand-in for the JavaFX 2.2 API class of this name, written over OpenJFX 21.
package com.sun.javafx.scene.control.skin;

import javafx.scene.control.ScrollBar;

public class ScrollBarSkin extends javafx.scene.control.skin.ScrollBarSkin {

	public ScrollBarSkin(ScrollBar scrollBar) {
		super(scrollBar);
	}
}
