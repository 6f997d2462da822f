/*
 * Adapts a DateRangeView to the DropDownChoicer contract, holding the chosen range in
 * selectionProperty and an optional chosen preset in selectedPredefinedValueProperty.
 * setDropDownChoicer has to come before initialize, which hands the view to the choicer, copies
 * any existing selection into the view and wires the view's submit and cancel events. Submit turns
 * the view's two dates into a new selection, while cancel puts the view back to the preset's range
 * or the last selection. The choicer's text shows the preset's label when one is set, otherwise
 * the selection's readable range.
 */
package com.caltelix.logiweb.common.ui.fx.calendar;

import com.caltelix.logiweb.common.Validator;
import com.caltelix.logiweb.common.ui.fx.BaseDropDownChoicerView;
import com.caltelix.logiweb.common.ui.fx.DropDownChoicer;
import com.caltelix.logiweb.common.ui.fx.DropDownChoicerModel;
import com.caltelix.logiweb.common.ui.fx.TranslatableStringProperty;

import java.util.List;

import javafx.beans.binding.StringBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.util.Callback;

public class DateRangeDropDownChoicerModel implements DropDownChoicerModel<DateRangeModel, DateRangeView> {
    private DropDownChoicer dropDownChoicer;
    private final DateRangeView dateRangeView = new DateRangeView();
    /**
     * One shared callback the view uses to get a selection flag for each preset it lists.
     */
    private final GetSelectedProperty getSelectedProperty = new GetSelectedProperty();

    private final ObjectProperty<DateRangeModel> selectionProperty = new SimpleObjectProperty<>();
    private final ObjectProperty<PredefinedDateValue<DateRangeModel>> selectedPredefinedValueProperty = new SimpleObjectProperty<>();

    @Override
    public void setDropDownChoicer(DropDownChoicer choicer) {
        this.dropDownChoicer = choicer;
        // The view gets the same choicer reference as this model.
        this.dateRangeView.setDropDownChoicer(choicer);
    }

    @Override
    public DropDownChoicer getDropDownChoicer() {
        return dropDownChoicer;
    }

    @Override
    public <O> void setDropDownChoicerToString(Callback<O, String> toString) {
    }

    @Override
    public DateRangeView getDropDownChoicerView() {
        return dateRangeView;
    }

    @Override
    public void refresh() {
    }

    @Override
    public DateRangeModel getSelection() {
        return selectionProperty.get();
    }

    public void setSelection(final DateRangeModel selection) {
        // Clearing the preset first means the choicer text falls back to the readable form of the
        // new range instead of an old preset label.
        setSelectedPredefinedValue(null);
        selectionProperty.set(selection);
    }

    public ObjectProperty<DateRangeModel> selectionProperty() {
        return selectionProperty;
    }

    public void addValidator(Validator<DateRangeModel>... validators) {
        dateRangeView.addValidator(validators);
    }

    @Override
    public void initialize() {
        // Without a choicer there is nothing to register the view with or bind the text to.
        if (dropDownChoicer == null) {throw new IllegalStateException("Drop Down choicer should not be null");}

        dropDownChoicer.setDropDownChoicerView(dateRangeView);

        // Pre-fills the view with a selection set before initialize; with none, the view keeps its
        // own dates.
        if (selectionProperty.get() != null) {
            dateRangeView.startDateProperty().set(selectionProperty.get().getStartDate());
            dateRangeView.endDateProperty().set(selectionProperty.get().getEndDate());
        }

        dateRangeView.addEventHandler(BaseDropDownChoicerView.SUBMIT_EVENT, new EventHandler<Event>() {
            @Override
            public void handle(Event event) {
                final DateRangeModel oldSelection = selectionProperty.get();
                // A fresh model is built from whatever dates the view holds, so either side may be
                // null.
                selectionProperty.set(new DateRangeModel(dateRangeView.startDateProperty().get(), dateRangeView.endDateProperty().get()));
            }
        });

        dateRangeView.addEventHandler(BaseDropDownChoicerView.CANCEL_EVENT, new EventHandler<Event>() {
            @Override
            public void handle(Event event) {
                DateRangeModel val = null;
                // A preset wins over the stored selection, since choosing a preset also sets the
                // selection to its range; if neither exists the view keeps the dates the user
                // entered.
                if (selectedPredefinedValueProperty.get() != null) {
                    val = selectedPredefinedValueProperty.get().getValue();
                } else {
                    val = selectionProperty.get() != null ? selectionProperty.get() : null;
                }
                if (val != null) {
                    dateRangeView.startDateProperty().set(val.getStartDate());
                    dateRangeView.endDateProperty().set(val.getEndDate());
                }
            }
        });

        dropDownChoicer.textProperty().bind(new StringBinding() {
            {
                // Recomputes when the locale changes, so translated preset labels follow it, and
                // whenever the selection or the preset changes.
                bind(TranslatableStringProperty.localeProperty(), selectionProperty, selectedPredefinedValueProperty);
            }

            @Override
            protected String computeValue() {
                String val = null;
                if (selectedPredefinedValueProperty.get() != null) {
                    val = selectedPredefinedValueProperty.get().getText();
                } else {
                    // With no selection the text is an empty string; otherwise it reads "start -
                    // end" as built by toReadableText.
                    val = selectionProperty.get() != null ? selectionProperty.get().toReadableText() : "";
                }
                return val;
            }
        });
    }

    public void setPredefinedDateValueList(List<PredefinedDateValue<DateRangeModel>> list) {
        dateRangeView.addPredefinedDateValues(getSelectedProperty, list);
    }

    public void addPredefinedDateValueList(PredefinedDateValue<DateRangeModel>... value) {
        dateRangeView.addPredefinedDateValues(getSelectedProperty, value);
    }

    public PredefinedDateValue<DateRangeModel> getSelectedPredefinedValue() {
        return selectedPredefinedValueProperty.get();
    }

    public void setSelectedPredefinedValue(PredefinedDateValue<DateRangeModel> selectedValue) {
        // Sets the preset first, then the selection and the view's dates from the preset's
        // computed range, then marks it in the view; null only clears the view's preset marking
        // and leaves the selection as it was.
        selectedPredefinedValueProperty.set(selectedValue);

        if (selectedValue != null) {
            selectionProperty.set(selectedValue.getValue());

            dateRangeView.startDateProperty().set(selectedValue.getValue().getStartDate());
            dateRangeView.endDateProperty().set(selectedValue.getValue().getEndDate());

            dateRangeView.setSelectedPredefinedValue(selectedValue);
        } else {
            dateRangeView.clearPredinedSelection();
        }
    }

    /**
     * Gives each listed preset a BooleanProperty that starts true when it equals the current
     * preset; since equality compares getText, an instance with the same label counts as selected.
     * Turning the flag on makes that preset current and turning it off clears the preset.
     */
    private class GetSelectedProperty implements Callback<PredefinedDateValue<DateRangeModel>, BooleanProperty> {
        @Override
        public BooleanProperty call(final PredefinedDateValue<DateRangeModel> paramP) {
            BooleanProperty selectedProperty = new SimpleBooleanProperty(paramP.equals(getSelectedPredefinedValue()));
            selectedProperty.addListener(new ChangeListener<Boolean>() {
                @Override
                public void changed(ObservableValue<? extends Boolean> paramObservableValue, Boolean oldValue, Boolean newValue) {
                    if (newValue) {
                        setSelectedPredefinedValue(paramP);
                    } else {
                        setSelectedPredefinedValue(null);
                    }
                }
            });
            return selectedProperty;
        }
    }
}
