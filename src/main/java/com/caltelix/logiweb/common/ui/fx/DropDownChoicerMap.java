/*
 * A bar of two collapsible sections side by side. In the route section, a check box reveals an
 * hour-range combo box and loads or clears route history through the supplied callable. In the
 * options section, clicking the header toggles a grid of five check boxes. Three of them send a
 * script call carrying their new state to the map, and the POI and service station boxes switch
 * those groups on the map. The route section is hidden when no callable is given, and the show
 * button starts hidden and forwards clicks to the supplied handler.
 */
package com.caltelix.logiweb.common.ui.fx;

import com.zenriro.common.util.CallException;
import com.zenriro.common.util.Callable;
import com.caltelix.map.JAjaxMap;
import com.caltelix.map.marker.SimpleJavaScriptCommand;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.RowConstraints;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.util.Callback;

public class DropDownChoicerMap extends HBox {

	private final int WIDTH_SHOWING_OPTION = 180;
	/**
	 * Both option widths are 180, so opening and closing the options set the same maximum width;
	 * WIDTH_SHOWING_OPTION only feeds the bar's maximum width.
	 */
	private final int WIDTH_HIDING_OPTION = 180;
	private final int WIDTH_ROUTE = 130;
	private final int HEIGHT_HIDING = 18;
	/**
	 * Must stay in the same order as the combo box labels, because updateRouteHistory uses the
	 * selected index here: index 0 gives 1, index 1 gives 12, index 2 gives 24.
	 */
	private final int HOURS[] = { 1, 12, 24 };
	/**
	 * Starts false to match the initially hidden option grid; only showPopup flips it.
	 */
	private boolean isShowing;
	private ImageView hideView, showView;
	private final StackPane routePane = new StackPane();
	private final StackPane optionPane = new StackPane();
	private EventHandler<MouseEvent> showPopupHandler;
	private final GridPane optionGrid = new GridPane();
	private final GridPane routeGrid = new GridPane();
	private final VBox optionVBox = new VBox();
	private final VBox routeVBox = new VBox();
	private final String path = "com/caltelix/logiweb/common/ui/images/xs/";
	private Button showButton;
	private final EventHandler<MouseEvent> showSubwindowHandler;
	private JComboBoxPane<String> dateChoicer;
	/**
	 * May be null, which hides the route section. It is called with true to clear the routes, or
	 * with an hour count from HOURS.
	 */
	private final Callable routeHistoryCallable;
	private final JAjaxMap map;
	private JCheckBox routeCheckBox;
	private JCheckBox poiCheckBox, serviceStationCheckBox;

	/**
	 * 
	 * @param routeHistoryCallable
	 *            loads route history for the previous x hours. x can be 1, 12 or 24 hours. You may choose only one value. In case you don't want to show the routes on the
	 *            map, call this callable with <b>true</b> argument<br>
	 *            Map is cleared
	 */
	public DropDownChoicerMap(final JAjaxMap map, final Callable routeHistoryCallable,
			final EventHandler<MouseEvent> showSubwindowHandler) {

		setFocusTraversable(false);

		// parameter
		this.map = map;
		this.routeHistoryCallable = routeHistoryCallable;
		this.showSubwindowHandler = showSubwindowHandler;

		// The bar is at most 130 + 180 = 310 wide and 18 high, the collapsed header height.
		setMaxWidth(WIDTH_ROUTE + WIDTH_SHOWING_OPTION);
		setMaxHeight(HEIGHT_HIDING);

		// size
		optionVBox.setPrefSize(WIDTH_HIDING_OPTION, HEIGHT_HIDING);
		optionVBox.setMaxSize(WIDTH_HIDING_OPTION, HEIGHT_HIDING);
		optionVBox.setMinSize(WIDTH_HIDING_OPTION, HEIGHT_HIDING);
		routeVBox.setMinSize(WIDTH_ROUTE, HEIGHT_HIDING);
		routeVBox.setMaxSize(WIDTH_ROUTE, HEIGHT_HIDING);
		routeVBox.setPrefSize(WIDTH_ROUTE, HEIGHT_HIDING);

		// init option view
		initComponents();
	}

	private void initComponents() {

		// Takes effect only when the bar's parent is a StackPane, pinning it to the top right
		// corner.
		StackPane.setAlignment(this, Pos.TOP_RIGHT);

		// drop down
		final Image showPopupIcon = new Image(getClass().getResourceAsStream("icons/pfeil-optionen-aufgeklappt.png"));
		final Image hidePopupIcon = new Image(getClass().getResourceAsStream("icons/pfeil-optionen-zugeklappt.png"));

		hideView = new ImageView(hidePopupIcon);
		showView = new ImageView(showPopupIcon);

		// arrow button
		final ImageView img = new ImageView(new Image(path + "pfeil-laufleiste-links.png"));
		showButton = new Button("", img);
		showButton.setPrefSize(15, 27);
		showButton.setMaxSize(15, 27);
		showButton.setMinSize(15, 27);
		StackPane.setAlignment(showButton, Pos.CENTER_RIGHT);
		showButton.setOnMouseClicked(showSubwindowHandler);
		optionPane.getChildren().add(showButton);
		// Stays hidden here; callers reach it through getShowButton.
		showButton.setVisible(false);

		// option label
		final Label optionsLabel = new Label();
		optionsLabel.getStyleClass().setAll("label");
		optionsLabel.textProperty().bind(new TranslatableStringBinding("mapOptions"));
		optionsLabel.setGraphic(hideView);

		StackPane.setMargin(optionsLabel, new Insets(8, 0, 7, 9));
		StackPane.setAlignment(optionsLabel, Pos.CENTER_LEFT);
		optionPane.getChildren().add(optionsLabel);
		optionPane.getStyleClass().setAll("drop-down-choicer-map");

		// route check box
		routeCheckBox = new JCheckBox("routingMap");
		routeCheckBox.addChangeListener(new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				// Checking loads history for the selected range and shows the combo box;
				// unchecking hides it, clears the routes and closes the combo popup.
				if (oldValue != newValue)
					showComboBox(routeCheckBox.isSelected());
			}
		});
		routeCheckBox.getCheckBox().getStyleClass().setAll("check-box1");

		routePane.getChildren().add(routeCheckBox.getCheckBox());
		routePane.getStyleClass().setAll("drop-down-choicer-map");

		// layout properties
		optionGrid.getStyleClass().setAll("drop-down-choicer-map-popup");
		optionGrid.setPadding(new Insets(25, 18, 18, 10));

		final int count = 5;
		// Five fixed 20-pixel rows, one per check box in rows 0 to 4; the same constraints object
		// is shared by all rows.
		RowConstraints rowinfo = new RowConstraints(20, 20, 20);
		for (int i = 0; i < count; ++i) {
			optionGrid.getRowConstraints().add(rowinfo);
		}

		// layout properties
		routeGrid.getStyleClass().setAll("drop-down-choicer-map-popup");
		routeGrid.setPadding(new Insets(25, 18, 18, 10));

		rowinfo = new RowConstraints(30, 30, 30);
		routeGrid.getRowConstraints().add(rowinfo);

		// check boxes
		final JCheckBox checkBox1 = new JCheckBox("background");
		// The three map layer boxes start checked, and their listeners run only on later changes,
		// so no script is sent at startup.
		checkBox1.setSelected(true);
		checkBox1.addChangeListener(new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				executeScript(checkBox1.isSelected(), "setEnableBackground");
			}
		});

		final JCheckBox checkBox2 = new JCheckBox("cityAndStreetNames");
		checkBox2.setSelected(true);
		checkBox2.addChangeListener(new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				executeScript(checkBox2.isSelected(), "setEnableCities");
			}
		});

		final JCheckBox checkBox3 = new JCheckBox("mapObjects");
		checkBox3.setSelected(true);
		checkBox3.addChangeListener(new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				executeScript(checkBox3.isSelected(), "setEnableMapObjects");
			}
		});

		// POIs
		poiCheckBox = new JCheckBox("pois");
		poiCheckBox.setSelected(false);
		poiCheckBox.addChangeListener(new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				showAddressPois(poiCheckBox.isSelected());
			}
		});

		// service stations
		serviceStationCheckBox = new JCheckBox("serviceStations");
		serviceStationCheckBox.setSelected(false);
		serviceStationCheckBox.addChangeListener(new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				showServiceStations(serviceStationCheckBox.isSelected());
			}
		});

		GridPane.setHalignment(checkBox1.getCheckBox(), HPos.LEFT);
		GridPane.setHalignment(checkBox2.getCheckBox(), HPos.LEFT);
		GridPane.setHalignment(checkBox3.getCheckBox(), HPos.LEFT);
		GridPane.setHalignment(poiCheckBox.getCheckBox(), HPos.LEFT);
		GridPane.setHalignment(serviceStationCheckBox.getCheckBox(), HPos.LEFT);

		// add
		GridPane.setConstraints(checkBox1.getCheckBox(), 0, 0);
		GridPane.setConstraints(checkBox2.getCheckBox(), 0, 1);
		GridPane.setConstraints(checkBox3.getCheckBox(), 0, 2);
		GridPane.setConstraints(poiCheckBox.getCheckBox(), 0, 3);
		GridPane.setConstraints(serviceStationCheckBox.getCheckBox(), 0, 4);

		optionGrid.getChildren().addAll(checkBox1.getCheckBox(), checkBox2.getCheckBox(), checkBox3.getCheckBox(), poiCheckBox.getCheckBox(), serviceStationCheckBox
				.getCheckBox());
		optionGrid.setVisible(false);

		// date Callable
		final List<String> dates = new ArrayList<String>();
		// Produces "1 hour", "12 hours" and "24 hours", in HOURS order.
		dates.add(HOURS[0] + " hour");
		dates.add(HOURS[1] + " hours");
		dates.add(HOURS[2] + " hours");

		dateChoicer = new JComboBoxPane<String>(dates, new Callback<String, StringProperty>() {
			@Override
			public StringProperty call(final String param) {
				// Splits each label by comparing its length to the first label. "1 hour" (6 chars)
				// gives text "hour" and prefix "1 "; "12 hours" (8 chars) gives text "hours" and
				// prefix "12 ". A null item maps to null.
				if (param != null)
					if (param.length() == dates.get(0).length()) {
						return new TranslatableStringProperty(new String(param.substring(2)), new String(param
								.substring(0, 2)));
					} else
						return new TranslatableStringProperty(new String(param.substring(3)), new String(param
								.substring(0, 3)));
				else
					return null;
			}
		});
		dateChoicer.setPreferredSize(new java.awt.Dimension(100, 25));
		dateChoicer.setMaximumSize(new java.awt.Dimension(100, 25));
		dateChoicer.setMinimumSize(new java.awt.Dimension(100, 25));
		// Selecting before the listener is added keeps this first selection from calling the route
		// callable.
		dateChoicer.getSelectionModel().selectFirst();
		dateChoicer.getSelectionModel().selectedItemProperty().addListener(new ChangeListener() {
			@Override
			public void changed(ObservableValue observable, Object oldValue, Object newValue) {
				// Any new range selection reloads the history for that range's hours.
				updateRouteHistory(false);
			}
		});

		// add
		GridPane.setHalignment(dateChoicer.getDropDownChoicer(), HPos.LEFT);
		GridPane.setConstraints(dateChoicer.getDropDownChoicer(), 0, 0);

		routeGrid.getChildren().addAll(dateChoicer.getDropDownChoicer());
		routeGrid.setVisible(false);

		// adding
		routeVBox.getChildren().add(routePane);
		routeVBox.getChildren().add(routeGrid);
		optionVBox.getChildren().add(optionPane);
		optionVBox.getChildren().add(optionGrid);
		getChildren().add(routeVBox);
		getChildren().add(optionVBox);

		/*
		 * route history view is only visible if the callable is not set to null
		 */
		routeVBox.setVisible(routeHistoryCallable != null);

		// listener
		showPopupHandler = new EventHandler<MouseEvent>() {
			@Override
			public void handle(final MouseEvent event) {
				showPopup();
			}
		};
		// Only clicks on the options header toggle the grid; clicks inside the grid do not.
		optionPane.setOnMouseClicked(showPopupHandler);
	}

	protected void showAddressPois(final boolean selected) {
		map.showAddressPois(JAjaxMap.PoiGroup.POI, selected);
	}

	protected void showServiceStations(final boolean selected) {
		map.showAddressPois(JAjaxMap.PoiGroup.SERVICE_STATION, selected);
	}

	private void updateRouteHistory(final boolean clearRouteHistory) {
		// Clearing passes true. Otherwise the selected index picks the hour count, so selecting
		// "12 hours" calls the callable with 12. A CallException is printed and not rethrown.
		try {
			if (clearRouteHistory)
				routeHistoryCallable.call(true);
			else {
				final int index = dateChoicer.getSelectionModel().getSelectedIndex();
				final int param = HOURS[index];
				routeHistoryCallable.call(param);
			}
		} catch (final CallException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Calls the given map script function with the check box state
	 * 
	 * @param isSelected
	 *            checkbox was activated
	 * @param function
	 *            name of the script function
	 */
	private void executeScript(final boolean isSelected, final String function) {

		// The runnable is created and not stored. The command is built inside doRun, so unchecking
		// the background box sends setEnableBackground(false).
		new FXRunnable(getClass()) {

			@Override
			public void doRun() {

				final String command = function + "(" + isSelected + ")";
				map.executeScript(new SimpleJavaScriptCommand(command));

			}

		};
	}

	/**
	 * Shows or hides popup menu
	 */
	private void showPopup() {
		if (isShowing) {
			((Label) optionPane.getChildren().get(1)).setGraphic(hideView);
			optionVBox.setMaxWidth(WIDTH_HIDING_OPTION);
			isShowing = false;
			optionGrid.setVisible(false);
		} else {
			((Label) optionPane.getChildren().get(1)).setGraphic(showView);
			optionVBox.setMaxWidth(WIDTH_HIDING_OPTION);
			isShowing = true;
			optionGrid.setVisible(true);
		}
	}

	private void showComboBox(final boolean isSelected) {
		if (isSelected) {
			routeGrid.setVisible(true);
			updateRouteHistory(false);
		} else {
			routeGrid.setVisible(false);
			updateRouteHistory(true);
			dateChoicer.getDropDownChoicer().closePopup();
		}
	}

	/**
	 * enable or disable the showing of the route elements<br>
	 * if routeCheckBox is checked, the route grid is shown only while enabled
	 */
	public void setEnabledShowRoute(final boolean enabled) {
		// When the route box is unchecked, only its enabled state changes and the grid stays
		// hidden.
		routeCheckBox.setEnabled(enabled);
		if (routeCheckBox.isSelected())
			if (enabled)
				routeGrid.setVisible(true);
			else
				routeGrid.setVisible(false);
	}

	/**
	 * Unchecks the POI and service station check boxes
	 */
	public void disablePoiCheckBoxes() {
		// Setting false fires the listeners only for boxes that were checked, which then switch
		// those groups off on the map.
		poiCheckBox.setSelected(false);
		serviceStationCheckBox.setSelected(false);
	}

	public void disableRouteCheckBox() {
		// Unchecking fires the route listener, which hides the combo box, clears the routes and
		// closes its popup.
		if (routeCheckBox.isSelected())
			routeCheckBox.setSelected(false);
	}

	public Button getShowButton() {
		return showButton;
	}

}
