/*
 * Embeds a JavaFX label in a Swing panel to serve as a title. The label text is bound to a
 * TranslatableStringProperty built from the key, so it shows whatever that property holds. The
 * scene is built inside an FXRunnable, with no scene fill and a non-opaque panel behind it.
 */
package com.caltelix.common.styled;

import com.caltelix.logiweb.common.ui.fx.FXRunnable;
import com.caltelix.logiweb.common.ui.fx.TranslatableStringProperty;

import javafx.embed.swing.JFXPanel;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.SceneBuilder;
import javafx.scene.control.Label;
import javafx.scene.control.LabelBuilder;
import javafx.scene.effect.BlurType;
import javafx.scene.effect.DropShadow;
import javafx.scene.effect.DropShadowBuilder;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontBuilder;

public class JFXStyledTitle extends JFXPanel{

	private static final long serialVersionUID = 1L;
	private Label titleLabel;
	private final TranslatableStringProperty titleProperty;
	
	public JFXStyledTitle(String titleKey){
		titleProperty = new TranslatableStringProperty(titleKey);
		setOpaque(false);
		createScene();
	}
	
	private void createScene() {   
	    new FXRunnable(getClass()){
	    	@Override
	    	public void doRun() {
	    		Scene scene = SceneBuilder.create()
	    				.fill(null)
	    				.height(48)
	    				.root(createLabel())
	    				.build(); 
	    		setScene(scene);
	    	}
	    };
	}
	
	protected Parent createLabel() {
		// A white shadow with zero radius, offset one pixel right and down, gives a sharp copy of
		// the text behind it.
		DropShadow shadow = DropShadowBuilder.create()
				.blurType(BlurType.GAUSSIAN)
				.color(Color.rgb(255, 255, 255))
				.radius(0)
				.offsetX(1)
				.offsetY(1)
				.build();
		Font f = FontBuilder.create()
				.name("Man Global Pro Bold")
				.size(21)
				.build();
		// Minimum, maximum and preferred height are all fixed at 26 pixels inside the 48-pixel
		// scene.
		titleLabel = LabelBuilder.create()
				.prefHeight(26)
				.maxHeight(26)
				.minHeight(26)
				.font(f)
				.effect(shadow)
				.textFill(Color.rgb(48, 60, 73))
				.build();
		// Binding, rather than setting the text once, keeps the label in step with later changes
		// to the property.
		titleLabel.textProperty().bind(titleProperty);
		return titleLabel;
	}
}
