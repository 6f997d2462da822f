/*
 * Combines a text field for the value with a column of up and down buttons, all at a fixed height
 * of 21 pixels. Button clicks and the Up and Down keys in the field ask the SpinnerModel for its
 * next or previous value. That value is written back into the model's value property through the
 * SpinnerTextField, which owns the text shown. The button sizes are bound to the field's height,
 * and configureBinding makes the field's size follow the spinner's, minus the button column width.
 */
package com.caltelix.logiweb.common.ui.fx;

import javafx.beans.Observable;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.binding.NumberBinding;
import javafx.beans.property.ObjectProperty;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;
import javafx.scene.shape.LineTo;
import javafx.scene.shape.MoveTo;
import javafx.scene.shape.Path;
import javafx.scene.shape.PathElement;

/**
 * A simple spinner controller class.
 * It shows the value of a {@link SpinnerModel} in a TextField
 * next to buttons for incrementing and decrementing it.
 * 
 * @param <T> type of the spinned value
 * 
 */
public class Spinner<T> extends HBox {

        /**
         * Node ids and style class names applied to the parts built in the constructor.
         */
        public static final String ARROW = "spinner-arrow";
        public static final String SPINNER_FIELD = "spinneR-Field";
        public static final String SPINNER = "spinner";
        public static final String SPINNER_BUTTON_UP = "spinner-button-up";
        public static final String SPINNER_BUTTON_DOWN = "spinner-button-down";
        private final String BUTTONS_BOX = "buttons-box";

        private final SpinnerTextField<T> spinnedValueField;
       
        /**
         * Half the base width and the height of the arrow triangles, in pixels: each arrow spans x
         * from -2 to 2 with its tip 2 above or below.
         */
        private final double ARROW_SIZE = 2.0;

        private final Button incrementButton;
        private final Button decrementButton;
        
        private final NumberBinding buttonHeight;
        private final NumberBinding spacing;
        private final SpinnerModel<T> spinnerModel;

        public Spinner(SpinnerModel<T> spinnerModel) {
        	this.spinnerModel = spinnerModel;
            setId(SPINNER);
            // The stylesheet is resolved relative to this class's package; if it is absent,
            // getResource returns null and the constructor fails with a NullPointerException.
            getStylesheets().add(Spinner.class.getResource(
                "style/spinner.css").toExternalForm());
            
            // Fixed height; configureBinding binds the text field's pref, min and max heights to
            // these values.
            setPrefHeight(21);
            setMaxHeight(21);
            setMinHeight(21);
            
            spinnedValueField = new SpinnerTextField<>(spinnerModel);
            spinnedValueField.setId(SPINNER_FIELD);
           
            //To handle the user pressing key up and down, but changes the
            //SpinnedValue as well. It also stops the event propagation
            spinnedValueField.addEventFilter(KeyEvent.KEY_PRESSED,
                new EventHandler<KeyEvent>() {
                    @Override public void handle(KeyEvent keyEvent) {
                        // Both checks are independent, but a key has only one code, so at most one
                        // step happens per press; other keys pass through untouched.
                        if (keyEvent.getCode() == KeyCode.DOWN) {
                            decrement();
                            keyEvent.consume();
                        }
                        if (keyEvent.getCode() == KeyCode.UP) {
                            increment();
                            keyEvent.consume();
                        }
                    }
            });
            
            Path arrowUp = new Path();
            arrowUp.setId(ARROW);
            arrowUp.getElements().addAll(
                    new MoveTo(-ARROW_SIZE, 0),
                    new LineTo(ARROW_SIZE, 0),
                    new LineTo(0, -ARROW_SIZE),
                    new LineTo(-ARROW_SIZE, 0)
            );
            // Mouse-transparent arrows let clicks reach the button stacked beneath them.
            arrowUp.setMouseTransparent(true);
            
            Path arrowDown = new Path();
            arrowDown.setId(ARROW);
            arrowDown.getElements().addAll(
                    new MoveTo(-ARROW_SIZE, 0),
                    new LineTo(ARROW_SIZE, 0),
                    new LineTo(0, ARROW_SIZE),
                    new LineTo(-ARROW_SIZE, 0)
            );
            arrowDown.setMouseTransparent(true);
            
            //Holds property for the button height
            buttonHeight = spinnedValueField.heightProperty().subtract(3).divide(2);
            
            //Hold the value for the padding
            spacing = spinnedValueField.heightProperty().subtract(2).subtract(buttonHeight.multiply(2));

            //This is the container for the button up and button down
            VBox buttons = new VBox();
            buttons.setId(BUTTONS_BOX);

            incrementButton = new Button();
            
            incrementButton.setId(SPINNER_BUTTON_UP);
            incrementButton.getStyleClass().add("button-spinner");

            // Buttons are half as wide as the field is tall, 10.5 for the 21-pixel field.
            incrementButton.prefWidthProperty().bind(spinnedValueField.heightProperty()
                .divide(2));
            incrementButton.minWidthProperty().bind(spinnedValueField.heightProperty().divide(2));
           
            // buttonHeight is (h - 3) / 2 and spacing works out to h - 2 - (h - 3), which is
            // always 1, so this button is one pixel taller than the decrement one; for the
            // 21-pixel field they are 10 and 9, together h - 2 = 19.
            incrementButton.maxHeightProperty().bind(
            	buttonHeight.add(spacing));
            incrementButton.prefHeightProperty().bind(
            	buttonHeight.add(spacing));
            incrementButton.minHeightProperty().bind(
            	buttonHeight.add(spacing));
            
            // Keeps the buttons out of keyboard focus traversal, so Tab skips them.
            incrementButton.setFocusTraversable(false);
            
            incrementButton.setOnAction(new EventHandler<ActionEvent>(){
                @Override public void handle(ActionEvent ae) {
                    increment();
                    // Consuming ends the action here so it does not travel further up the scene
                    // graph.
                    ae.consume();
                }
            });

            // The arrow is drawn centred on top of the button within the same pane.
            StackPane incPane = new StackPane();
            incPane.getChildren().addAll(incrementButton, arrowUp);
            incPane.setAlignment(Pos.CENTER);

            decrementButton = new Button();
            decrementButton.getStyleClass().add("button-spinner");
            decrementButton.setId(SPINNER_BUTTON_DOWN);
            decrementButton.prefWidthProperty().bind(spinnedValueField.heightProperty().divide(2));
            decrementButton.minWidthProperty().bind(spinnedValueField.heightProperty().divide(2));
        
            //The height has to be a bit smaller than the increment button
            decrementButton.maxHeightProperty().bind(buttonHeight);
            decrementButton.prefHeightProperty().bind(buttonHeight);
            decrementButton.minHeightProperty().bind(buttonHeight);
          
            decrementButton.setFocusTraversable(false);
        
            decrementButton.setOnAction(new EventHandler<ActionEvent>(){
                @Override public void handle(ActionEvent ae) {
                    decrement();
                    ae.consume();
                }
            });

            StackPane decPane = new StackPane();
            decPane.getChildren().addAll(decrementButton, arrowDown);
            decPane.setAlignment(Pos.CENTER);
	        
            buttons.getChildren().addAll(incPane, decPane);
            // No gap or padding, so the column's height is exactly the two button heights.
            buttons.setSpacing(0);
            buttons.setPadding(new Insets(0));
            getChildren().addAll(spinnedValueField,buttons);
            // Runs last because the width bindings read incrementButton's sizes.
            configureBinding();
        }

        /*
         * Binds the size of the text field to the size of the spinner.
         */
        private void configureBinding() {
        
            spinnedValueField.prefHeightProperty().bind(prefHeightProperty());
            spinnedValueField.minHeightProperty().bind(minHeightProperty());
            spinnedValueField.maxHeightProperty().bind(maxHeightProperty());
            // -1 is the computed-size sentinel and is passed through unchanged; otherwise the
            // field gets the rest of the width, e.g. pref width 100 minus a 10.5 button leaves
            // 89.5. Only the spinner's pref width is a dependency, so a later change of the button
            // width is picked up only when that property changes again.
            spinnedValueField.prefWidthProperty().bind(new DoubleBinding(){
            	{
            		bind(prefWidthProperty());
            	}
                @Override protected double computeValue() {
                    double spinnerWidth = getPrefWidth();
                    if (spinnerWidth == -1) {
                        return -1;
                    } else {
                        return spinnerWidth - incrementButton.getWidth();
                    }
                }
            });

            // Same rule for the minimum, using the increment button's min width, which is bound to
            // half the field height.
            spinnedValueField.minWidthProperty().bind(new DoubleBinding(){
            	{
            		bind(minWidthProperty());
            	}
                @Override protected double computeValue() {
                    double spinnerMinW = getMinWidth();
                    if (spinnerMinW == -1) {
                        return -1;
                    } else {
                        return spinnerMinW - incrementButton.getMinWidth();
                    }
                }
            });

            // Same rule for the maximum, subtracting the increment button's max width.
            spinnedValueField.maxWidthProperty().bind(new DoubleBinding(){
            	{
            		bind(maxWidthProperty());
            	}
                @Override protected double computeValue() {
                    double spinnerMaxW = getMaxWidth();
                    if (spinnerMaxW == -1) {
                        return -1;
                    } else {
                        return spinnerMaxW - incrementButton.getMaxWidth();
                    }
                }
            });
        }

        /**
         * Writes the model's next value into its value property; the SpinnerTextField listener
         * then refreshes the text.
         */
        private void increment() {
            spinnedValueField.setSpinnedValue(
            	spinnerModel.nextValue());
        }

        private void decrement() {
        	spinnedValueField.setSpinnedValue(
            	spinnerModel.previousValue());
        }
        
        /**
         * Set the spinned value by hand
         * @param value the new spinned value
         */
        public final void setSpinnedValue(T value) {
        	// Sets the model value directly, with no parsing or conversion.
        	spinnedValueField.setSpinnedValue(value);
        }
        
        /**
         * Get the spinned value property
         * @return spinnedValue property
         */
        public ObjectProperty<T> spinnedValueProperty() {
        	// Returns the model's own property, so binding or listening to it acts on the model.
        	return spinnedValueField.spinnedValueProperty();
        }
        
        /**
         * Get the spinned value
         * @return spinnedValue
         */
        public final T getSpinnedValue() {
        	return spinnedValueField.getSpinnedValue();
        }
}
