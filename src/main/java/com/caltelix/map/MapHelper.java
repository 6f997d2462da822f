/*
 * Turns a zero-based result index into a short label: 0–25 give single letters A–Z, larger indices
 * combine letters (e.g. 50 gives 50/25=2 → C plus 50%25=0 → A, "CA"), and from 676 on the label is
 * the plain number.
 */
package com.caltelix.map;

/**
 * Map helper class
 */
public class MapHelper {

    private static char[] alphabet = new char[26];

    static {
        for (char c = 'A'; c <= 'Z'; c++) {
            alphabet[c - 'A'] = c;
        }
    }

    public static String getMark(final int index) {
        if (index >= 26 * 26) {
            return "" + index;
        } else if (index < 26) {
            return "" + alphabet[index];
        } else {
            final int letterIndex = index % 25;
            return getMark(index / 25) + alphabet[letterIndex];
        }
    }

    private MapHelper() {
    }
}
