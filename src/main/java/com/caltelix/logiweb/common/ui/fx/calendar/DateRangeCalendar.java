/*
 * Lays out a two-column grid with a translated label and an FXCalendar picker for the start date
 * in row 0 and for the end date in row 1, keeping row 2 for a warning message. Every change to
 * either picker's date builds a DateRangeModel from both current dates and runs the registered
 * validators on it, passing this control as the FeedbackControl they report to. A warning call
 * puts the warning label into row 2, gives that row a height and tints the background. Once every
 * validator passes, the label is removed and the row returns to its computed size; opening one
 * picker's calendar hides the other's.
 */
package com.caltelix.logiweb.common.ui.fx.calendar;

import com.caltelix.logiweb.common.FeedbackControl;
import com.caltelix.logiweb.common.Validator;
import com.caltelix.logiweb.common.ui.fx.FXRunnable;
import com.caltelix.logiweb.common.ui.fx.TranslatableStringProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javafx.beans.property.ObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.VPos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.LabelBuilder;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.ColumnConstraintsBuilder;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.RowConstraints;
import javafx.scene.layout.RowConstraintsBuilder;
import javafx.scene.layout.VBox;
import javafx.scene.layout.VBoxBuilder;

public class DateRangeCalendar extends GridPane implements FeedbackControl {
    private static final String ROW_CLASS = "choicer-list-item";

    private final FXCalendar startDate;
    private final FXCalendar endDate;
    private final Label warningLabel;
    /**
     * Filled by addValidator and run in insertion order by doValidate; it starts empty, so with no
     * validators every date change just clears any warning.
     */
    private final List<Validator<DateRangeModel>> validators = new ArrayList<>();

    public DateRangeCalendar(final Date sDate, final Date eDate) {
        getStyleClass().addAll(ROW_CLASS, ROW_CLASS + "-padding-top8");
        setVgap(5);

        // The two percent widths add up to 100, so the label column takes 15 percent and the
        // picker column the rest, with minimum widths of 50 and 150.
        final ColumnConstraints labelColumn = ColumnConstraintsBuilder.create().halignment(HPos.LEFT).hgrow(Priority.SOMETIMES).minWidth(50).percentWidth(15).build();
        final ColumnConstraints datePickerColumn = ColumnConstraintsBuilder.create().halignment(HPos.RIGHT).hgrow(Priority.SOMETIMES).minWidth(150).percentWidth(85).build();
        final RowConstraints startRow = RowConstraintsBuilder.create().valignment(VPos.CENTER).vgrow(Priority.NEVER).build();
        final RowConstraints endRow = RowConstraintsBuilder.create().valignment(VPos.CENTER).vgrow(Priority.NEVER).build();
        // With fillHeight false the warning label keeps its own height instead of being stretched
        // to the row.
        final RowConstraints warningRow = RowConstraintsBuilder.create().valignment(VPos.CENTER).vgrow(Priority.NEVER).fillHeight(false).build();

        getColumnConstraints().addAll(labelColumn, datePickerColumn);
        // The order fixes the indexes: activateWarning and clearValidation reach the warning row
        // as index 2.
        getRowConstraints().addAll(startRow, endRow, warningRow);

        startDate = new FXCalendar(sDate);
        endDate = new FXCalendar(eDate);

        final Node startLabel = createLabel("start");
        add(startLabel, 0, 0);
        add(startDate, 1, 0);
        add(createLabel("end"), 0, 1);
        add(endDate, 1, 1);
        VBox.setMargin(startLabel, new Insets(5, 0, 0, 0));
        VBox.setMargin(startDate, new Insets(5, 0, 0, 0));

        // Built once here but not added to the grid; activateWarning inserts it on the first
        // warning and clearValidation takes it out again.
        warningLabel = LabelBuilder.create().styleClass("warning-text").style("-fx-text-fill: #CD0037;-fx-font-size: 12px;").wrapText(true).build();

        // Must run after both pickers exist, because the listeners are attached to their
        // properties.
        configureListeners();
    }

    /**
     * Wraps the label in a VBox aligned top-left and binds its text to a
     * TranslatableStringProperty for the given key, such as "start" or "end"; subclasses can
     * override it to supply another node.
     */
    protected Node createLabel(final String key) {
        final VBox box = VBoxBuilder.create().alignment(Pos.TOP_LEFT).build();
        final Label label = LabelBuilder.create().alignment(Pos.TOP_LEFT).build();
        label.textProperty().bind(new TranslatableStringProperty(key));
        box.getChildren().add(label);
        return box;
    }

    /**
     * Returns the picker's own property, so listeners and bindings see what the picker shows, and
     * setting it also triggers validation.
     */
    public ObjectProperty<Date> startDateProperty() {
        return startDate.dateValueProperty();
    }

    public Date getStartDate() {
        return startDate.dateValueProperty().get();
    }

    public void setStartDate(final Date date) {
        startDate.dateValueProperty().set(date);
    }

    public ObjectProperty<Date> endDateProperty() {
        return endDate.dateValueProperty();
    }

    public Date getEndDate() {
        return endDate.dateValueProperty().get();
    }

    public void setEndDate(final Date date) {
        endDate.dateValueProperty().set(date);
    }

    /**
     * Add validators to the field if any. Validators will check each time the start or end date is changed.
     *
     * @param validators Must implement interface {@link Validator} to do validation. If validator is not specified the field will not undergo validation.
     */
    @SuppressWarnings("unchecked")
    public void addValidator(Validator<DateRangeModel>... validators) {
        // Each validator is appended, so passing the same one twice makes it run twice; an empty
        // call changes nothing.
        for (Validator<DateRangeModel> validator : validators) {
            this.validators.add(validator);
        }
    }

    protected void activateWarning(final String textWarning) {
        new FXRunnable(getClass()) {
            @Override
            public void doRun() {
                warningLabel.setText(textWarning);
                // The text is set on every call, but the label is added and the row sized only
                // once, because adding the same node to the grid twice would fail.
                if (!getChildren().contains(warningLabel)) {
                    // Row 2 gets a minimum and preferred height of 50 and a cap of 200, leaving
                    // room for wrapped text.
                    getRowConstraints().get(2).setMinHeight(50.0D);
                    getRowConstraints().get(2).setMaxHeight(200.0D);
                    getRowConstraints().get(2).setPrefHeight(50.0D);
                    add(warningLabel, 0, 2, 2, 1);
                    setStyle("-fx-background-color: #F8E3E9;");
                }
            }
        };
    }

    protected void clearValidation() {
        new FXRunnable(getClass()) {
            @Override
            public void doRun() {
                if (getChildren().contains(warningLabel)) {
                    getChildren().remove(warningLabel);
                    setStyle("-fx-background-color: transparent;");
                    // A value of -1 is Region.USE_COMPUTED_SIZE, so the row goes back to sizing
                    // from its contents, which are empty once the label is gone.
                    getRowConstraints().get(2).setMinHeight(-1.0D);
                    getRowConstraints().get(2).setMaxHeight(-1.0D);
                    getRowConstraints().get(2).setPrefHeight(-1.0D);
                }
            }
        };
    }

    private void configureListeners() {
        startDateProperty().addListener(new ChangeListener<Date>() {
            @Override
            public void changed(ObservableValue<? extends Date> paramObservableValue, Date oldValue, Date newValue) {
                doValidate();
            }
        });
        startDate.showCalendarProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> paramObservableValue, Boolean oldVal, Boolean newVal) {
                if (newVal) {
                    endDate.setCalendarVisible(false);
                }
            }
        });

        endDateProperty().addListener(new ChangeListener<Date>() {
            @Override
            public void changed(ObservableValue<? extends Date> paramObservableValue, Date oldValue, Date newValue) {
                doValidate();
            }
        });
        endDate.showCalendarProperty().addListener(new ChangeListener<Boolean>() {
            @Override
            public void changed(ObservableValue<? extends Boolean> paramObservableValue, Boolean oldVal, Boolean newVal) {
                if (newVal) {
                    startDate.setCalendarVisible(false);
                }
            }
        });
    }

    protected void doValidate() {
        boolean ok = true;
        // The listener runs after the change, so the model holds the new value together with the
        // other picker's current value; either may be null.
        final DateRangeModel dr = new DateRangeModel(getStartDate(), getEndDate());
        for (Validator<DateRangeModel> validator : validators) {
            // The && short-circuits: once a validator returns false, later ones are not called, so
            // only the first failing validator can report.
            ok = ok && validator.validate(dr, this);
        }
        // A failing result does nothing here, so any warning shown depends on a validator having
        // called warning; with all passing, an earlier warning is cleared.
        if (ok) {
            clearValidation();
        }
    }

    @Override
    public void warning(final String text) {
        // Routes a validator's warning text to activateWarning, which shows it in row 2.
        activateWarning(text);
    }

    @Override
    public void error(final String text) {
    }

    @Override
    public void info(final String text) {
    }
}
