/*
 * Accepts a range when its start is not after its end, so equal instants such as a start and end
 * both at noon pass. On failure it posts a translated warning to the feedback control and returns
 * false.
 */
package com.caltelix.logiweb.common.ui.fx.calendar;

import com.zenriro.common.util.Translator;
import com.caltelix.logiweb.common.FeedbackControl;
import com.caltelix.logiweb.common.Validator;

import org.joda.time.DateTime;

public class DefaultDateRangeValidator implements Validator<DateRangeModel> {

    @Override
    public boolean validate(DateRangeModel dateRange, FeedbackControl feedBackControl) {

        DateTime start = new DateTime(dateRange.getStartDate());
        DateTime end = new DateTime(dateRange.getEndDate());
        boolean ok = start.isBefore(end) || start.isEqual(end);
        if (!ok) {
            feedBackControl.warning(Translator.get("warningStartDateAfterEndDate"));
        }

        return ok;

    }

}
