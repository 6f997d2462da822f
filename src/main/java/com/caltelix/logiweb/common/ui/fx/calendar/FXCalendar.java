/*
 * Keeps a Date property and a DatePicker in step. Setting the date shows its day in the picker.
 * Picking a day builds a new Date from that day plus the current value's time of day (midnight
 * when there is none) in the system time zone. The two listeners feed each other, and an equality
 * check ends the round trip.
 */
package com.caltelix.logiweb.common.ui.fx.calendar;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.DatePicker;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;

/**
 * A date field with a drop-down calendar. Picking a day keeps the time of day of the date value.
 */
public class FXCalendar extends HBox {

    private final DatePicker datePicker = new DatePicker();
    private final ObjectProperty<Date> dateValue = new SimpleObjectProperty<Date>();

    public FXCalendar(final Date date) {
        datePicker.setMaxWidth(Double.MAX_VALUE);
        HBox.setHgrow(datePicker, Priority.ALWAYS);
        getChildren().add(datePicker);

        dateValue.addListener(new ChangeListener<Date>() {
            @Override
            public void changed(ObservableValue<? extends Date> observable, Date oldValue, Date newValue) {
                // A null date clears the picker.
                datePicker.setValue(newValue != null ? toLocalDateTime(newValue).toLocalDate() : null);
            }
        });
        datePicker.valueProperty().addListener(new ChangeListener<LocalDate>() {
            @Override
            public void changed(ObservableValue<? extends LocalDate> observable, LocalDate oldValue, LocalDate newValue) {
                // Clearing the picker leaves the date value unchanged.
                if (newValue != null) {
                    Date current = dateValue.get();
                    // A value at 14:30 with another day picked becomes that day at 14:30.
                    LocalTime time = current != null ? toLocalDateTime(current).toLocalTime() : LocalTime.MIDNIGHT;
                    Date picked = Date.from(newValue.atTime(time).atZone(ZoneId.systemDefault()).toInstant());
                    // When the picker was set from the date value, the rebuilt instant equals it,
                    // so nothing is set again.
                    if (!picked.equals(current)) {
                        dateValue.set(picked);
                    }
                }
            }
        });
        // Set only after both listeners are attached, so the initial date reaches the picker; a
        // null date leaves it empty.
        dateValue.set(date);
    }

    private static LocalDateTime toLocalDateTime(Date date) {
        return LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
    }

    public ObjectProperty<Date> dateValueProperty() {
        return dateValue;
    }

    /**
     * @return whether the calendar is shown
     */
    public ObservableValue<Boolean> showCalendarProperty() {
        return datePicker.showingProperty();
    }

    public void setCalendarVisible(boolean visible) {
        if (visible) {
            datePicker.show();
        } else {
            datePicker.hide();
        }
    }
}
