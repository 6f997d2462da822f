/*
 * A horizontal box holding a read-only text field that opens a ContextMenu containing a
 * caller-supplied node, either at screen coordinates just below the field or on a chosen side. The
 * popup is built on the first primary click after a view is set. Each call to a view setter drops
 * it, so the next click rebuilds it around the new node. Clicks toggle the popup or always open
 * it, depending on toggleViewOnClick. Losing focus in the field or in the popup closes it, and key
 * presses and releases are consumed so they go no further.
 */
package com.caltelix.logiweb.common.ui.fx;

import java.awt.Component;

import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.geometry.Pos;
import javafx.geometry.Side;
import javafx.scene.Node;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.CustomMenuItem;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;

public class DropDownChoicer extends HBox {

	private final DropDownChoicerDisplay textField;
	protected Node dropDownChoicerView;
	protected ContextMenu popup;
	private Component wrapper;
	/**
	 * Read only when the popup is built, where it becomes the CustomMenuItem's hide-on-click flag;
	 * changing it later takes effect only after a view setter drops the popup.
	 */
	private boolean closeOnSelection = false;
	/**
	 * Null places the popup at computed screen coordinates below the box; non-null anchors it to
	 * that side of the box.
	 */
	protected Side popupSide;
	private final EventHandler<MouseEvent> showPopupHandler;
	private boolean toggleViewOnClick = true;
	private ChangeListener<Boolean> focusChangedListener;

	public DropDownChoicer() {

		// init layout
		setAlignment(Pos.CENTER_LEFT);
		setSpacing(0.5);
		setPrefHeight(23);
		// -1 is Region.USE_COMPUTED_SIZE, so the box's widths follow its content.
		setPrefWidth(-1);
		setMaxWidth(-1);
		setMinWidth(-1);

		// textField
		textField = new DropDownChoicerDisplay();
		textField.setFocusTraversable(true);
		textField.setEditable(false);
		// The field's preferred size and height limits are bound to the box, so sizing the choicer
		// sizes the field.
		textField.prefWidthProperty().bind(prefWidthProperty());
		textField.prefHeightProperty().bind(prefHeightProperty());
		textField.minHeightProperty().bind(minHeightProperty());
		textField.maxHeightProperty().bind(maxHeightProperty());
		getChildren().add(textField);

		// show popup handler
		showPopupHandler = new EventHandler<MouseEvent>() {
			@Override
			public void handle(final MouseEvent event) {
				// Secondary and middle clicks are ignored. With toggling off, every click calls
				// showPopup, which also re-shows an already open popup. With toggling on, a click
				// closes an open popup, and otherwise opens it, building it first if needed.
				if (event.getButton() != MouseButton.PRIMARY) return;
				if (!toggleViewOnClick)
					showPopup();
				else if (popup != null) {
					if (popup.isShowing())
						closePopup();
					else
						showPopup();
				} else
					showPopup();
			}
		};
		textField.setOnMouseClicked(showPopupHandler);

		// consume key events
		setOnKeyPressed(new EventHandler<KeyEvent>() {
			@Override
			public void handle(final KeyEvent event) {
				// Consuming here stops key events from bubbling past the box to its parents.
				event.consume();
			}
		});
		setOnKeyReleased(new EventHandler<KeyEvent>() {
			@Override
			public void handle(final KeyEvent event) {
				event.consume();
			}
		});

		// close the popup when the focus is lost
		focusChangedListener = new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				// Only a true-to-false change closes the popup. The same listener is attached to
				// the popup's focus in showPopup, so losing focus in either the field or the popup
				// closes it.
				if (oldValue && !newValue &&
						popup != null && popup.isShowing()) {
					closePopup();
				}
			}
		};
		textField.focusedProperty().addListener(focusChangedListener);
	}

	public boolean isToggleViewOnClick() {
		return toggleViewOnClick;
	}

	public void setToggleViewOnClick(boolean toggleViewOnClick) {
		this.toggleViewOnClick = toggleViewOnClick;
	}

	public boolean isCloseOnSelection() {
		return closeOnSelection;
	}

	public void setCloseOnSelection(final boolean closeOnSelection) {
		this.closeOnSelection = closeOnSelection;
	}

	public Component getWrapper() {
		return wrapper;
	}

	public void setWrapper(final Component wrapper) {
		this.wrapper = wrapper;
	}

	public StringProperty textProperty() {
		return textField.textProperty();
	}

	public Node getDropDownChoicerView() {
		return dropDownChoicerView;
	}

	/**
	 * 
	 * @param dropDownChoicerView
	 */
	public void setDropDownChoicerView(final Node dropDownChoicerView) {
		this.dropDownChoicerView = dropDownChoicerView;
		popup = null; /* popup is recreated with the new view */
	}

	/**
	 * this also overrides popup position
	 * 
	 * @param dropDownChoicerView
	 * @param side
	 */
	public void setDropDownChoicerView(final Node dropDownChoicerView,
			final Side side) {
		this.dropDownChoicerView = dropDownChoicerView;
		popup = null; /* popup is recreated with the new view */
		popupSide = side;
		// Only this overload adds the key consumer to the view; the one-argument setter leaves the
		// view's key handling unchanged.
		dropDownChoicerView.setOnKeyPressed(new EventHandler<KeyEvent>() {
			@Override
			public void handle(final KeyEvent event) {
				event.consume();
			}
		});
	}

	public Side getPopupSide() {
		return popupSide;
	}

	public void setPopupSide(final Side popupSide) {
		this.popupSide = popupSide;
	}

	public void closePopup() {
		if (popup != null)
			popup.hide();
	}

	private void showPopup() {
		// Needs a view set and the box placed in a scene with a window, because the scene's
		// stylesheets and window coordinates are used. The popup is shown once and hidden right
		// after being created, and then shown again below.
		if (popup == null) {
			popup = new ContextMenu();
			getScene()
					.getStylesheets()
					.addAll(getClass()
							.getResource("style/multiselectionchoicer.css")
							.toExternalForm());
			popup.setId("drop-down-choicer");
			// Clicks outside do not hide the popup. It closes through a toggle click, Escape, the
			// focus listener, or closePopup.
			popup.setAutoHide(false);
			popup.setHideOnEscape(true);
			popup.setAutoFix(false);
			popup.focusedProperty().addListener(focusChangedListener);
			final CustomMenuItem item = new CustomMenuItem(dropDownChoicerView,
					closeOnSelection);
			popup.getItems().add(item);
			computePositionAndShowPopup();
			popup.hide();
		}
		computePositionAndShowPopup();
	}

	protected void computePositionAndShowPopup() {

		// compute position
		Bounds choicerBounds = dropDownChoicerView.getBoundsInLocal();
		final Bounds bounds = localToScene(getBoundsInLocal());
		final double posX = choicerBounds.getMinX() + bounds.getMinX()
				+ getScene().getX() + getScene().getWindow().getX();
		final double posY = choicerBounds.getMinY() + bounds.getHeight()
				+ bounds.getMinY() + getScene().getY()
				+ getScene().getWindow().getY();

		// show
		if (popupSide != null)
			popup.show(this, popupSide, bounds.getMinX() + bounds.getWidth(),
					bounds.getHeight());
		else
			popup.show(this, posX, posY);

	}

	/**
	 * Enables or disables the text field and the arrow button
	 */
	public void doEnable(boolean enable) {
		// Disabling also removes the click handler so no popup can open; enabling puts back the
		// same handler instance.
		textField.doEnable(enable);
		if (enable)
			textField.setOnMouseClicked(showPopupHandler);
		else
			textField.setOnMouseClicked(null);
	}

}
