/*
 * JavaFX drop-down view holding a range calendar and, once any are added, a list of predefined
 * ranges above it. Clicking an unselected predefined row marks it selected, copies its start and
 * end into the calendar and submits; clicking a selected row only clears it. Listeners on the
 * calendar's start and end properties clear a row's selection once the calendar no longer matches
 * that row to the minute, keeping row styling and the caller's selected properties in step. Every
 * validator given to the calendar is wrapped so its result also enables or disables the submit
 * button. The calendar and mainContainer built in createMainSelectionContainer are used by
 * addValidator and the predefined-value methods, so it must run first.
 */
package com.caltelix.logiweb.common.ui.fx.calendar;

import com.caltelix.logiweb.common.FeedbackControl;
import com.caltelix.logiweb.common.Validator;
import com.caltelix.logiweb.common.ui.fx.BaseDropDownChoicerView;
import com.caltelix.logiweb.common.ui.fx.DropDownChoicer;
import com.caltelix.logiweb.common.ui.fx.TranslatableStringProperty;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javafx.beans.Observable;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Label;
import javafx.scene.control.LabelBuilder;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.HBoxBuilder;
import javafx.scene.layout.VBox;
import javafx.scene.layout.VBoxBuilder;
import javafx.util.Callback;

public class DateRangeView extends BaseDropDownChoicerView {

    private static final String ROW_CLASS = "choicer-list-item";
    private static final String BORDER_CLASS = "topBorder";
    private static final String LISTITEMBOX_CLASS = "choicer-list-item-box";
    private static final String LISTITEM_SELECTED_CLASS = "choicer-list-item-selected";

    /**
     * One static instance is shared by every view.
     */
    private static Validator<DateRangeModel> DEFAULTDATERANGEVALIDATOR = new DefaultDateRangeValidator();

    private VBox mainContainer;

    private VBox predefinedValueContainer;

    private DateRangeCalendar calendar;

    public DateRangeView() {
        this(null);
    }

    public DateRangeView(DropDownChoicer choicer) {
        super(choicer, 370);
    }

    @Override
    protected Parent createMainSelectionContainer() {
        // A value of -1 is JavaFX's USE_COMPUTED_SIZE, so every size bound is computed from the
        // children.
        mainContainer = VBoxBuilder.create().alignment(Pos.CENTER).spacing(6).prefWidth(-1).minWidth(-1).maxWidth(-1).prefHeight(-1).minHeight(-1).maxHeight(-1).build();

        Date now = new Date();
        // Start and end both begin at the same instant, which passes the default validator because
        // equal ends are allowed.
        calendar = new DateRangeCalendar(now, now);
        // Deselect predefined values whose start no longer matches the calendar (minute precision)
        calendar.startDateProperty().addListener(new ChangeListener<Date>() {
            public void changed(ObservableValue<? extends Date> observable, Date oldValue, Date newValue) {
                if (predefinedValueContainer != null) {
                    for (Node node : predefinedValueContainer.getChildrenUnmodifiable()) {
                        // Only rows already selected are checked, so moving the calendar back onto
                        // a row's range does not reselect it.
                        if (node.getStyleClass().contains(LISTITEM_SELECTED_CLASS)) {
                            PredefinedDateValueSelection data = (PredefinedDateValueSelection) node.getUserData();
                            PredefinedDateValue<DateRangeModel> value = data.predefinedDateValue;
                            // Dividing milliseconds by 60000 truncates to whole minutes:
                            // 10:15:59.900 and 10:15:00.000 both give the same minute, so a
                            // seconds-only difference keeps the row selected; a row with no value
                            // is always cleared.
                            if (value == null || calendar.startDateProperty().getValue().getTime() / 60000 != value.getValue().getStartDate().getTime() / 60000) {
                                node.getStyleClass().remove(LISTITEM_SELECTED_CLASS);
                                data.selected.set(false);
                            }
                        }
                    }
                }
            }
        });
        // Deselect predefined values whose end no longer matches the calendar (minute precision)
        calendar.endDateProperty().addListener(new ChangeListener<Date>() {
            public void changed(ObservableValue<? extends Date> observable, Date oldValue, Date newValue) {
                if (predefinedValueContainer != null) {
                    for (Node node : predefinedValueContainer.getChildrenUnmodifiable()) {
                        if (node.getStyleClass().contains(LISTITEM_SELECTED_CLASS)) {
                            PredefinedDateValueSelection data = (PredefinedDateValueSelection) node.getUserData();
                            PredefinedDateValue<DateRangeModel> value = data.predefinedDateValue;
                            // Either end diverging is enough to clear a row, since each listener
                            // checks only its own end.
                            if (value == null || calendar.endDateProperty().getValue().getTime() / 60000 != value.getValue().getEndDate().getTime() / 60000) {
                                node.getStyleClass().remove(LISTITEM_SELECTED_CLASS);
                                data.selected.set(false);
                            }
                        }
                    }
                }
            }
        });

        mainContainer.getChildren().add(calendar);
        // Registered at creation, so a start after the end disables submit even when a caller adds
        // no validators.
        calendar.addValidator(new DateRangeValidatorDelegate(DEFAULTDATERANGEVALIDATOR));

        return mainContainer;
    }

    /**
     * Each validator becomes its own delegate, so each one also sets the submit button's disabled
     * state when it runs.
     */
    public void addValidator(Validator<DateRangeModel>... validators) {
        for (Validator<DateRangeModel> validator : validators) {
            calendar.addValidator(new DateRangeValidatorDelegate(validator));
        }
    }

    /**
     * Rows are matched by equals and every equal row is marked; rows already selected are left
     * alone, and nothing happens for null or before any row exists.
     */
    public void setSelectedPredefinedValue(PredefinedDateValue<DateRangeModel> selectedPredefinedValue) {
        if (predefinedValueContainer != null && selectedPredefinedValue != null) {
            for (Node node : predefinedValueContainer.getChildrenUnmodifiable()) {
                PredefinedDateValueSelection data = (PredefinedDateValueSelection) node.getUserData();
                PredefinedDateValue<DateRangeModel> value = data.predefinedDateValue;
                if (selectedPredefinedValue.equals(value)) {
                    node.getStyleClass().add(LISTITEM_SELECTED_CLASS);
                    data.selected.set(true);
                }
            }
        }
    }

    public void addPredefinedDateValues(Callback<PredefinedDateValue<DateRangeModel>, BooleanProperty> getSelectedProperty, PredefinedDateValue<DateRangeModel>... predefinedValues) {
        addPredefinedDateValues(getSelectedProperty, Arrays.asList(predefinedValues));
    }

    /**
     * The first call creates the list lazily; getSelectedProperty is called once per value to
     * obtain the property that row reads and writes.
     */
    public void addPredefinedDateValues(Callback<PredefinedDateValue<DateRangeModel>, BooleanProperty> getSelectedProperty, List<PredefinedDateValue<DateRangeModel>> predefinedValueList) {
        if (predefinedValueContainer == null)
            createPredefinedValueContainer();
        for (PredefinedDateValue<DateRangeModel> value : predefinedValueList) {
            createPredefinedDateValue(getSelectedProperty.call(value), value);
        }
    }

    private void createPredefinedDateValue(final BooleanProperty selectedProperty, final PredefinedDateValue<DateRangeModel> value) {
        final HBox box = HBoxBuilder.create().styleClass(ROW_CLASS, LISTITEMBOX_CLASS).build();
        Label label = LabelBuilder.create().build();
        // The binding depends on the locale property, so the label text is recomputed from
        // value.getText() whenever the locale changes.
        label.textProperty().bind(new StringBinding() {
            {
                bind(TranslatableStringProperty.localeProperty());
            }
            protected String computeValue() {
                return value.getText();
            }
        });

        box.getChildren().add(label);
        predefinedValueContainer.getChildren().add(box);
        PredefinedDateValueSelection data = new PredefinedDateValueSelection();
        data.predefinedDateValue = value;
        data.selected = selectedProperty;
        box.setUserData(data);
        // The property is read only here; afterwards the row's style changes through clicks, the
        // calendar listeners, setSelectedPredefinedValue and clearPredinedSelection.
        if (selectedProperty.get())
            box.getStyleClass().add(LISTITEM_SELECTED_CLASS);
        box.setOnMouseClicked(new EventHandler<MouseEvent>() {
            public void handle(MouseEvent event) {
                ObservableList<String> classes = box.getStyleClass();
                if (classes.contains(LISTITEM_SELECTED_CLASS)) {
                    selectedProperty.set(false);
                    // removeAll drops every copy of the class, in case it was added more than
                    // once.
                    classes.removeAll(LISTITEM_SELECTED_CLASS);
                } else {
                    selectedProperty.set(true);
                    classes.add(LISTITEM_SELECTED_CLASS);

                    // Marking this row before setting the dates lets the calendar listeners keep
                    // it selected, since its start and end match, while they clear other selected
                    // rows whose range differs.
                    calendar.startDateProperty().set(value.getValue().getStartDate());
                    calendar.endDateProperty().set(value.getValue().getEndDate());
                    // Submitted only after both ends are set, so the submission sees the whole
                    // predefined range.
                    fireSubmit();
                }
            }
        });
    }

    /**
     * Clears the style and the caller's property on every row, whatever its current state.
     */
    protected void clearPredinedSelection() {
        if(predefinedValueContainer != null){
            for (Node node : predefinedValueContainer.getChildrenUnmodifiable()) {
                PredefinedDateValueSelection data = (PredefinedDateValueSelection) node.getUserData();
                node.getStyleClass().remove(LISTITEM_SELECTED_CLASS);
                data.selected.set(false);
            }
        }
    }

    protected ObjectProperty<Date> startDateProperty() {
        return calendar.startDateProperty();
    }

    protected ObjectProperty<Date> endDateProperty() {
        return calendar.endDateProperty();
    }

    private void createPredefinedValueContainer() {
        predefinedValueContainer = VBoxBuilder.create().alignment(Pos.CENTER_LEFT).spacing(4).build();
        // Index 0 puts the list above the calendar, which gets the top-border style class to
        // divide the two.
        mainContainer.getChildren().add(0, predefinedValueContainer);
        calendar.getStyleClass().add(BORDER_CLASS);
    }

    /**
     * Stored as each row's user data; the listeners and selection methods cast every child of the
     * list back to this type.
     */
    private static class PredefinedDateValueSelection {
        PredefinedDateValue<DateRangeModel> predefinedDateValue;
        BooleanProperty selected;
    }

    private class DateRangeValidatorDelegate implements Validator<DateRangeModel> {

        private final Validator<DateRangeModel> target;

        public DateRangeValidatorDelegate(Validator<DateRangeModel> target) {
            this.target = target;
        }

        @Override
        public boolean validate(DateRangeModel dateRangeModel, FeedbackControl feedBackControl) {
            // A null model returns false without calling the target and leaves the submit button
            // as it was.
            if (dateRangeModel != null) {
                boolean ok = target.validate(dateRangeModel, feedBackControl);
                // A failing target disables submit, and a passing one enables it again.
                getSubmitButton().disableProperty().set(!ok);
                return ok;
            }
            return false;
        }
    }
}
