package com.caltelix.textmessaging.ui;

import com.sun.javafx.scene.control.skin.ScrollBarSkin;

import javafx.scene.control.ScrollBar;

/**
 * ScrollBar skin that removes all of the scroll bar's child nodes,
 * so the scroll bar is not shown.
 */
public class NoScrollbarSkin extends ScrollBarSkin {

    /**
     * Constructor for a NoScrollbarSkin
     * @param scrollbar the JavaFX scroll bar
     */
    public NoScrollbarSkin(ScrollBar scrollbar) {
        super(scrollbar);
        // Clearing after super has built the child nodes; clearing first would leave them in
        // place.
        this.getChildren().clear();
    }

}
