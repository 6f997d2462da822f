/*
 * Creates JavaFX callbacks that make drop-down choicer items for a
 * MultiSelectionDropDownChoicerView, as either MultiSelectionDropDownChoicerCheckboxItem or
 * SimpleLabelChoicerItem. Each overload pair has a one-argument form that delegates to the
 * two-argument form with a null toString. The returned callback keeps the given selected-property
 * and toString callbacks, so every item it creates shares them.
 */
package com.caltelix.logiweb.common.ui.fx;

import javafx.beans.value.ObservableValue;
import javafx.util.Callback;

public final class MultiSelectionDropDownChoicerItemFactory {

    /**
     * The private constructor blocks instantiation, since the class offers only static factories.
     */
    private MultiSelectionDropDownChoicerItemFactory() {
    }

    public static <T> Callback<MultiSelectionDropDownChoicerView, MultiSelectionDropDownChoicerItem<T>> forCheckBoxChoicerListView(
            final Callback<T, ObservableValue<Boolean>> getSelectedProperty) {
        // Passes null as toString, and the item constructor receives that null unchanged.
        return forCheckBoxChoicerListView(getSelectedProperty, null);
    }

    public static <T> Callback<MultiSelectionDropDownChoicerView, MultiSelectionDropDownChoicerItem<T>> forCheckBoxChoicerListView(
            final Callback<T, ObservableValue<Boolean>> getSelectedProperty, final Callback<T, String> toString) {
        return new Callback<MultiSelectionDropDownChoicerView, MultiSelectionDropDownChoicerItem<T>>() {

            @Override
            public MultiSelectionDropDownChoicerItem<T> call(MultiSelectionDropDownChoicerView choicerView) {
                // A new item is built on every call, each bound to the view that was passed in.
                return new MultiSelectionDropDownChoicerCheckboxItem<T>(choicerView, getSelectedProperty, toString);
            }

        };
    }

    public static <T> Callback<MultiSelectionDropDownChoicerView, MultiSelectionDropDownChoicerItem<T>> forSimpleLabelChoicerItemView(
            final Callback<T, ObservableValue<Boolean>> getSelectedProperty) {
        // Passes null as toString, the same way as the checkbox variant.
        return forSimpleLabelChoicerItemView(getSelectedProperty, null);
    }

    public static <T> Callback<MultiSelectionDropDownChoicerView, MultiSelectionDropDownChoicerItem<T>> forSimpleLabelChoicerItemView(
            final Callback<T, ObservableValue<Boolean>> getSelectedProperty, final Callback<T, String> toString) {
        return new Callback<MultiSelectionDropDownChoicerView, MultiSelectionDropDownChoicerItem<T>>() {

            @Override
            public MultiSelectionDropDownChoicerItem<T> call(MultiSelectionDropDownChoicerView choicerView) {
                // The only difference from the checkbox factory is the item type created here.
                return new SimpleLabelChoicerItem<T>(choicerView, getSelectedProperty, toString);
            }

        };
    }
}
