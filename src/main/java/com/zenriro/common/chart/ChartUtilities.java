package com.zenriro.common.chart;

import java.util.Iterator;

/**
 * Minimum and maximum of value lists, used to scale the axes. <code>null</code> entries are skipped.
 */
public class ChartUtilities {

    /** @return the smallest value, or positive infinity if the list holds no value. */
    public static double getMinimum(ValueList values) {
        double min = Double.POSITIVE_INFINITY;
        for (Iterator i = values.iterator(); i.hasNext();) {
            Value v = (Value) i.next();
            if (v != null) min = Math.min(min, v.getValue());
        }
        return min;
    }

    /** @return the greatest value, or negative infinity if the list holds no value. */
    public static double getMaximum(ValueList values) {
        double max = Double.NEGATIVE_INFINITY;
        for (Iterator i = values.iterator(); i.hasNext();) {
            Value v = (Value) i.next();
            if (v != null) max = Math.max(max, v.getValue());
        }
        return max;
    }

    /** @return the greatest percentage, or negative infinity if the list holds no value. */
    public static double getMaximumPercentage(ValueList values) {
        double max = Double.NEGATIVE_INFINITY;
        for (Iterator i = values.iterator(); i.hasNext();) {
            Value v = (Value) i.next();
            if (v != null) max = Math.max(max, v.getPercentage());
        }
        return max;
    }
}
