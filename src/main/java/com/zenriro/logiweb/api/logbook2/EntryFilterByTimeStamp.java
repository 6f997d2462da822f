/*
 * Filters entries by time range, with alias TimeStamp in slot 0 and lower and upper Date bounds in
 * slots 1 and 2; the no-argument form leaves both bounds null.
 */
package com.zenriro.logiweb.api.logbook2;

import com.zenriro.logiweb.api_internal.main.IntervalFilter;

import java.util.Date;

public class EntryFilterByTimeStamp extends EntryFilter implements IntervalFilter {

    public EntryFilterByTimeStamp(Date lowerBound, Date upperBound) {
        super("EntryFilterByTimeStamp", 3);
        this.setStringProperty(0, "Alias", "TimeStamp");
        this.setDateProperty(1, "LBound", lowerBound);
        this.setDateProperty(2, "UBound", upperBound);
    }

    public EntryFilterByTimeStamp() {
        super("EntryFilterByTimeStamp", 3);
        this.setStringProperty(0, "Alias", "TimeStamp");
        this.setDateProperty(1, "LBound", (Date)null);
        this.setDateProperty(2, "UBound", (Date)null);
    }
}
