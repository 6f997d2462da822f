/*
 * Builds a JavaFX options header for route search: a titled pane whose graphic is a translated
 * "Options" label and whose content is a grid holding a vehicle caption and two mutually exclusive
 * vehicle-type radio buttons. The constructor fills the pane completely before calling
 * createScene. createScene hands scene building to an FXRunnable, and doCreateScene then makes the
 * pane the root of a styled scene and sets that scene on the panel.
 */
package com.caltelix.map;

import com.zenriro.common.util.Translator;
import com.caltelix.logiweb.common.ui.fx.AbstractJFXPanel;
import com.caltelix.logiweb.common.ui.fx.FXRunnable;

import javafx.geometry.Pos;
import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.SceneBuilder;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TitledPane;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.GridPane;

public class SearchRouteOptionsPanel extends AbstractJFXPanel {
	private final TitledPane pane = new TitledPane();

	public SearchRouteOptionsPanel() {
		Label label = new Label(Translator.get("Options"));
		label.setCursor(Cursor.CLOSED_HAND);
		label.setPrefSize(300, 23);
		label.setAlignment(Pos.CENTER_LEFT);
				
		pane.setGraphic(label);
		
		final GridPane options = new GridPane();
		
        Label title = new Label(Translator.get("vehicle"));
        GridPane.setConstraints(title, 3, 1);
        
        RadioButton lkw = new RadioButton(Translator.get("vehicleTypeTruck"));
        RadioButton pkw = new RadioButton(Translator.get("vehicleTypeCar"));
        // Sharing one toggle group makes choosing one vehicle type deselect the other; neither
        // button is selected at first.
        ToggleGroup buttonGroup = new ToggleGroup();
        lkw.setToggleGroup(buttonGroup);
        pkw.setToggleGroup(buttonGroup);
        GridPane.setConstraints(lkw, 1, 1);
        GridPane.setConstraints(pkw, 2, 1);

        options.getChildren().addAll(new Node[] {title, lkw, pkw});

		pane.setContent(options);
		
		createScene();
	}

	private void createScene() {
        new FXRunnable(getClass()) {
			@Override
			public void doRun() {
				doCreateScene();
			}
		};
	}

	private void doCreateScene() {
		String style = "com/caltelix/logiweb/common/ui/fx/standardcontrol.css";

		// A null fill gives the scene no background colour, so only the pane and the stylesheet
		// decide what is drawn.
		Scene scene = SceneBuilder.create()
                .fill(null)
				.stylesheets(style)
				.root(pane)
				.build();
		
		setScene(scene);
	}
}
