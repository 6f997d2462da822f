/*
 * Holds a date range as two nullable Dates and formats it as "start - end" with the day format
 * from DateUtilities. Static factories return preset ranges as PredefinedDateValue objects. Their
 * getValue recomputes the range from the current time with Joda-Time on each call, and their
 * getText builds a capitalized label from Translator keys. All presets extend
 * BasePredefinedDateValue, which makes their equality and hashing depend only on that label.
 */
package com.caltelix.logiweb.common.ui.fx.calendar;

import com.zenriro.common.util.DateUtilities;
import com.zenriro.common.util.Translator;

import java.text.DateFormat;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.joda.time.DateTime;

public class DateRangeModel {
    private Date startDate;
    private Date endDate;

    public DateRangeModel(final Date startDate, final Date endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String toReadableText() {
        final StringBuilder builder = new StringBuilder();
        DateFormat df = DateUtilities.getDayDateFormat();
        // A null side renders as empty, so a range with only a start gives the formatted start
        // followed by " - ", and both null give " - ".
        builder
            .append(startDate != null ? df.format(startDate) : "")
            .append(" - ")
            .append(endDate != null ? df.format(endDate) : "");
        return builder.toString();
    }

    @Override
    public String toString() {
        return "DateRangeModel: " + toReadableText();
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof DateRangeModel)) {
            return false;
        }
        final DateRangeModel o = (DateRangeModel) other;
        // Two models are equal when their starts match (both equal or both null) and their ends
        // match the same way.
        return (startDate != null ? startDate.equals(o.startDate) : o.startDate == null) && (endDate != null ? endDate.equals(o.endDate) : o.endDate == null);
    }

    @Override
    public int hashCode() {
        // Adding the two hashes keeps equal models at equal hashes; a range and its swapped
        // version share a hash but are not equal.
        int result = 0;
        result = result + (startDate != null ? startDate.hashCode() : 0);
        result = result + (endDate != null ? endDate.hashCode() : 0);
        return result;
    }

    public static PredefinedDateValue<DateRangeModel> toDayRange() {
        return new Today();
    }

    public static PredefinedDateValue<DateRangeModel> yesterdayRange() {
        return new Yesterday();
    }

    public static PredefinedDateValue<DateRangeModel> lastNHoursRange(int nHours) {
        return new LastNHours(nHours);
    }

    public static PredefinedDateValue<DateRangeModel> lastNDaysRange(int nDays) {
        return new LastNDays(nDays);
    }

    public static PredefinedDateValue<DateRangeModel> lastNWeeksRange(int nWeeks) {
        return new LastNWeeks(nWeeks);
    }

    public static PredefinedDateValue<DateRangeModel> lastWeek() {
        return new LastWeek();
    }

    public static PredefinedDateValue<DateRangeModel> lastMonth() {
        return new LastMonth();
    }

    /** Range keys for predefined items */
    public interface rangeKeys {
        /**
         * Translator keys for the preset labels; the LastN presets pass the keys "last", "hours",
         * "days" and "weeks" directly instead.
         */
        String TODAY = "today";
        String YESTERDAY = "yesterday";
        String LAST_WEEK = "lastWeek";
        String LAST_MONTH = "lastMonth";
        String UNKNOWN = "unknown";
    }

    private static class Today extends BasePredefinedDateValue {
        @Override
        public String getText() {
            return capitalize(Translator.get(rangeKeys.TODAY));
        }

        @Override
        public DateRangeModel getValue() {
            // Midnight today to 23:59 today: one day later minus one minute stays within the same
            // day.
            final DateTime today = DateTime.now().toDateMidnight().toDateTime();
            final DateTime tomorrow = today.plusDays(1).minusMinutes(1);
            return new DateRangeModel(today.toDate(), tomorrow.toDate());
        }
    }

    private static class Yesterday extends BasePredefinedDateValue {
        @Override
        public String getText() {
            return capitalize(Translator.get(rangeKeys.YESTERDAY));
        }

        @Override
        public DateRangeModel getValue() {
            // Same shape as Today shifted one day back, giving midnight to 23:59 of yesterday.
            final DateTime yesterday = DateTime.now().minusDays(1).toDateMidnight().toDateTime();
            final DateTime today = yesterday.plusDays(1).minusMinutes(1);

            return new DateRangeModel(yesterday.toDate(), today.toDate());

        }
    }

    private static class LastNHours extends BasePredefinedDateValue {
        private final int nHours;

        public LastNHours(final int n) {
            nHours = n;
        }

        @Override
        public String getText() {
            final StringBuilder sb = new StringBuilder();
            sb.append(capitalize(Translator.get("last"))).append(" ").append(nHours).append(" ").append(Translator.get("hours"));
            return sb.toString();
        }

        @Override
        public DateRangeModel getValue() {
            // End keeps the current hour with minutes set to 59, start goes back nHours and sets
            // minutes to 0; at 14:20 with nHours 2 that gives 12:00 to 14:59, with seconds and
            // milliseconds taken from now.
            final DateTime end = DateTime.now().minuteOfHour().withMaximumValue();
            final DateTime start = end.minusHours(nHours).minuteOfHour().withMinimumValue().toDateTime();
            return new DateRangeModel(start.toDate(), end.toDate());
        }
    }

    private static class LastNDays extends BasePredefinedDateValue {
        private final int nDays;

        public LastNDays(final int n) {
            nDays = n;
        }

        @Override
        public String getText() {
            final StringBuilder sb = new StringBuilder();
            sb.append(capitalize(Translator.get("last"))).append(" ").append(nDays).append(" ").append(Translator.get("days"));
            return sb.toString();
        }

        @Override
        public DateRangeModel getValue() {
            // The range counts today: with nDays 3, start is midnight two days ago and end is
            // start plus three days minus a minute, 23:59 today, while nDays 1 gives today alone.
            final DateTime start = DateTime.now().minusDays(nDays - 1).toDateMidnight().toDateTime();
            final DateTime end = start.plusDays(nDays).minusMinutes(1);

            return new DateRangeModel(start.toDate(), end.toDate());
        }
    }

    private static class LastNWeeks extends BasePredefinedDateValue {
        private final int nWeeks;

        public LastNWeeks(final int n) {
            nWeeks = n;
        }

        @Override
        public String getText() {
            final StringBuilder sb = new StringBuilder();
            sb.append(capitalize(Translator.get("last"))).append(" ").append(nWeeks).append(" ").append(Translator.get("weeks"));
            return sb.toString();
        }

        @Override
        public DateRangeModel getValue() {
            final DateTime today = DateTime.now();
            // Joda's default ISO week runs Monday to Sunday, so start is the Monday nWeeks back
            // and end is last week's Sunday at 23:59; nWeeks 2 covers the two full weeks before
            // the current one and leaves the current week out.
            final DateTime weekStart = today.minusWeeks(nWeeks).dayOfWeek().withMinimumValue().toDateMidnight().toDateTime();
            final DateTime weekEnd = today.minusWeeks(1).dayOfWeek().withMaximumValue().toDateMidnight().toDateTime().plusDays(1).minusMinutes(1);

            return new DateRangeModel(weekStart.toDate(), weekEnd.toDate());

        }
    }

    private static class LastMonth extends BasePredefinedDateValue {
        @Override
        public String getText() {
            return capitalize(Translator.get(rangeKeys.LAST_MONTH));
        }

        @Override
        public DateRangeModel getValue() {
            final DateTime today = DateTime.now();
            // From midnight on the first day of the previous month to 23:59 on its last day,
            // whatever that month's length.
            final DateTime monthStart = today.minusMonths(1).dayOfMonth().withMinimumValue().toDateMidnight().toDateTime();
            final DateTime monthEnd = today.minusMonths(1).dayOfMonth().withMaximumValue().toDateMidnight().toDateTime().plusDays(1).minusMinutes(1);

            return new DateRangeModel(monthStart.toDate(), monthEnd.toDate());
        }
    }

    private static class LastWeek extends BasePredefinedDateValue {
        @Override
        public String getText() {
            return capitalize(Translator.get(rangeKeys.LAST_WEEK));
        }

        @Override
        public DateRangeModel getValue() {
            final DateTime today = DateTime.now();
            final DateTime weekStart = today.minusWeeks(1).dayOfWeek().withMinimumValue().toDateMidnight().toDateTime();
            // weekStart is last week's Monday at midnight; the day-of-week maximum gives that
            // Sunday at midnight, and one day minus a minute makes it Sunday 23:59.
            final DateTime weekEnd = weekStart.dayOfWeek().withMaximumValue().plusDays(1).minusMinutes(1);

            return new DateRangeModel(weekStart.toDate(), weekEnd.toDate());
        }
    }

    /**
     * Equality compares getText only, so two instances with the same label are equal even across
     * subclasses; two lastNDaysRange(7) calls yield equal values.
     */
    private static abstract class BasePredefinedDateValue implements PredefinedDateValue<DateRangeModel> {

        @Override
        public boolean equals(Object o) {
            if (o == null) {return false;}
            if (!(o instanceof BasePredefinedDateValue)) {return false;}
            final BasePredefinedDateValue other = (BasePredefinedDateValue) o;
            return getText().equals(other.getText());
        }

        @Override
        public int hashCode() {
            return getText().hashCode();
        }

        @Override
        public String toString() {
            final ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
            // getValue is computed from the current time, so the printed range can differ between
            // calls.
            sb.append("text", getText()).append("dateRange: ", getValue());
            return sb.toString();
        }
    }

    private static String capitalize(final String value) {
        return StringUtils.capitalize(value);
    }

}
