/*
 * Edits a SpinnerModel's value as text. Typed text is parsed with the model's converter when Enter
 * is pressed or focus is lost. The text is rewritten from the value on every value change and on
 * every locale change.
 */
package com.caltelix.logiweb.common.ui.fx;

import javafx.beans.Observable;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.TextField;

public class SpinnerTextField<T> extends TextField {

	private final SpinnerModel<T> spinnerModel;
	/**
	 * Always true; binding visibility to it gives the locale binding a reader, so its
	 * computeValue, which re-sets the text, runs again after each locale change.
	 */
	private final BooleanProperty updateProperty = new SimpleBooleanProperty();

	public SpinnerTextField(SpinnerModel<T> spinnerModel) {
		this.spinnerModel = spinnerModel;
		initHandlers();
		// Re-setting the same value fires no change event, so the text is also set explicitly.
		setSpinnedValue(spinnerModel.getValue());
		setText(spinnerModel.getConverter().convertToString(spinnerModel.getValue()));
	}

	public final T getSpinnedValue() {
		return (T) spinnerModel.valueProperty().get();
	}

	public final void setSpinnedValue(T value) {
		spinnerModel.valueProperty().set(value);
	}
	
	public ObjectProperty<T> spinnedValueProperty() {
		return spinnerModel.valueProperty();
	}
	
	private void initHandlers() {
		
        //The ActionEvent is triggered by pressing enter.
		setOnAction(new EventHandler<ActionEvent>(){
			@Override public void handle(ActionEvent event) {
		        parseAndFormatInput();
		    }
		});
		
		focusedProperty().addListener(new ChangeListener<Boolean>() {
			@Override public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				if(!newValue)
					parseAndFormatInput();
			}
		});
		
		//Re-formats the text whenever the locale changes
		updateProperty.bind(new BooleanBinding(){
			{ bind(TranslatableStringProperty.localeProperty()); }
			
			@Override
			protected boolean computeValue() {
				setText(spinnerModel.getConverter().convertToString(spinnedValueProperty().get()));
		        return true;
			}
		});

		visibleProperty().bind(updateProperty);
		
		spinnedValueProperty().addListener(new ChangeListener<T>() {
			@Override public void changed(ObservableValue<? extends T> observable, T oldValue, T newValue) {
				setText(spinnerModel.getConverter().convertToString(newValue));
			}
		});
	}
	

	private void parseAndFormatInput() {
		try {
			String input = getText();
			// Empty text is left as it is and the model keeps its value.
			if(input == null || input.length() == 0) {
				return;
			}
			final T parsedValue = spinnerModel.getConverter().convertToObject(input);
			setSpinnedValue(parsedValue);
			// Selects the field's text after a successful parse.
			selectAll();
		} catch (final RuntimeException ex) {
			setText(spinnerModel.getConverter().convertToString(spinnerModel.valueProperty().get()));
		}
	}
}
