package com.caltelix.logiweb.common.ui.fx.calendar;

import com.zenriro.common.util.DateUtilities;
import com.caltelix.logiweb.common.ui.fx.DateSpinnerModel;
import com.caltelix.utils.SimpleDateConverter;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * Spinner model for times shown in the HHMM format, where the step width counts minutes.
 */
public class DateTimeSpinnerModel extends DateSpinnerModel {

    /**
     * Constructor with default step width (1)
     *
     * @param value The initial value.
     */
    public DateTimeSpinnerModel(Date value) {
        this(value, 1);
    }

    /**
     * Constructor with the given step width
     *
     * @param value The initial value.
     * @param stepWidth Incr/dec will change by this values.
     */
    public DateTimeSpinnerModel(Date value, int stepWidth) {
        super(value, stepWidth);

        setConverter(new SimpleDateConverter(DateUtilities.getHHMMFormat()));
    }

    /**
     * Advances the value by step width minutes.
     */
    @Override
    public Date nextValue() {
        DateTime dt = new DateTime(getValue());
        // Joda arithmetic rolls over the date, so 23:59 plus 1 minute gives 00:00 on the next day.
        return dt.plusMinutes(getStepWidth()).toDate();
    }

    /**
     * Moves the value back by step width minutes.
     */
    @Override
    public Date previousValue() {
        DateTime dt = new DateTime(getValue());
        return dt.minusMinutes(getStepWidth()).toDate();
    }

}
