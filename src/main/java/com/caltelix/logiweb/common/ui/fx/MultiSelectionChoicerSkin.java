/*
 * Draws a text-field skin for a DropDownChoicer, with an arrow icon that serves as its drop-down
 * button. The icon sits centred in a box with a 20-by-20 preferred size inside a Group. That Group
 * is appended to the skin's children and repositioned whenever the choicer resizes.
 */
package com.caltelix.logiweb.common.ui.fx;

import com.sun.javafx.scene.control.skin.TextFieldSkin;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Group;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.ImageViewBuilder;
import javafx.scene.layout.HBox;

@Deprecated
public class MultiSelectionChoicerSkin extends TextFieldSkin {

	private final Group dropDownButton = new Group();

	private final DropDownChoicer textBox;

	public MultiSelectionChoicerSkin(DropDownChoicer textBox) {
		super(null);

		this.textBox = textBox;
		// The button never takes keyboard focus, so tabbing moves past it.
		dropDownButton.setFocusTraversable(false);

		/* Buttonsymbol ergänzen */
		Image img = new Image(getClass().getResourceAsStream("icons/pfeil-auswahlmenue.png"));
		ImageView imgView = ImageViewBuilder.create().image(img).focusTraversable(false).build();
		dropDownButton.setStyle("-fx-background-color: rgb(234,235,236);");
		imgView.setStyle("-fx-background-color: rgb(234,235,236);");

		HBox hBox_inner = new HBox();
		hBox_inner.setAlignment(Pos.CENTER);
		hBox_inner.setPrefHeight(20.0);
		hBox_inner.setPrefWidth(20.0);
		hBox_inner.setPadding(new Insets(-3, 0, -3, 0));
		hBox_inner.getStyleClass().add("button-img");
		hBox_inner.getChildren().add(imgView);
		dropDownButton.getChildren().add(hBox_inner);

		/* Button am rechten Rand platzieren (Breite minus Höhe) */
		dropDownButton.translateXProperty().bind(textBox.widthProperty().subtract(textBox.heightProperty()));
		// The bound translation keeps the button at the choicer's right edge, offset by its
		// height: a choicer 200 wide and 24 high places it at x = 176.
		getChildren().add(dropDownButton);
		setAlignment(dropDownButton, Pos.CENTER_LEFT);

	}

	public Group getDropDownButton() {
		return dropDownButton;
	}

	public DropDownChoicer getTextBox() {
		return textBox;
	}

}
