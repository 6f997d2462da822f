/*
 * Shows one item as a styled label in a multi-selection choicer row and flips the item's selected
 * flag when the row is clicked. updateItem fetches the selected property for the item through the
 * supplied callback. It passes the item's selected state to onSelection once immediately and again
 * on every change.
 */
package com.caltelix.logiweb.common.ui.fx;

import javafx.beans.property.BooleanProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.scene.control.Label;
import javafx.scene.control.LabelBuilder;
import javafx.scene.input.MouseEvent;
import javafx.util.Callback;

public class SimpleLabelChoicerItem<T> extends MultiSelectionDropDownChoicerItem<T> {

    private static final String CHOICER_ITEM_LABEL_CLASS = "choicer-item-row-selectable-label";

    private static final String CHOICER_ITEM_ROW_SELECTABLE_CLASS = "choicer-item-row-selectable";

    public SimpleLabelChoicerItem(final MultiSelectionDropDownChoicerView choicerView, 
            Callback<T, ObservableValue<Boolean>> getSelectedProperty, Callback<T,String> toString) {
        super(getSelectedProperty, toString);
        setChoicerView(choicerView);
        //Toggle selection
        getStyleClass().add(CHOICER_ITEM_ROW_SELECTABLE_CLASS);

        setOnMouseClicked(new EventHandler<MouseEvent>() {
            @Override
            public void handle(MouseEvent mouseEvent) {
                ObservableList<String> classes = getStyleClass();
                // Current state is read from the row's style class, not from the property, and the
                // cast requires the callback to return a writable BooleanProperty, otherwise the
                // click throws ClassCastException.
                if(classes.contains("choicer-list-item-selected")){
                    ((BooleanProperty) getSelectedProperty()).set(false);
                }else{
                    ((BooleanProperty) getSelectedProperty()).set(true);
                }
            }
        });

    }

    @Override
    public void updateItem(T item) {
        setSelectedProperty(getGetSelectedProperty().call(item));
        
        Label label = LabelBuilder.create().text(itemToString(item)).styleClass(CHOICER_ITEM_LABEL_CLASS).build();
        addChild(label);

        // The listener below reports only later changes, so the current state is applied once
        // here.
        onSelection(getSelectedProperty().getValue());
        getSelectedProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue,
                    Boolean newValue) {
                onSelection(newValue);
            }
        });

    }
}
