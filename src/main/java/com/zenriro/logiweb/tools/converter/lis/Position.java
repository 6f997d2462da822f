/*
 * Represents a latitude or longitude in signed decimal degrees and converts it to and from eight
 * characters: three whole-degree digits, four digits of ten-thousandths of a degree and a
 * direction letter. Negative values stand for S or W, and the longitude flag picks between the N/S
 * and E/W letter pairs.
 */
package com.zenriro.logiweb.tools.converter.lis;

import java.text.DecimalFormat;
import java.text.ParseException;

public class Position {

    private static DecimalFormat format3 = new DecimalFormat("000");
    private static DecimalFormat format4 = new DecimalFormat("0000");

    private double value;
    private boolean longitude;

    /**
     * Cached result of format; both setters reset it to null, so toString rebuilds it after any
     * change.
     */
    private String position;

    public Position(double value, boolean longitude) {
        setValue(value);
        setLongitude(longitude);
    }

    public void setValue(double _value) {
        this.value = _value;
        position = null;
    }

    public double getValue() {
        return value;
    }

    public void setLongitude(boolean _longitude) {
        this.longitude = _longitude;
        position = null;
    }

    public boolean isLongitude() {
        return longitude;
    }

    public String toString() {
        if (position==null) {
            position = format(this);
        }
        return position;
    }

    public static String format(Position position) {
        double value = position.getValue();
        boolean longitude = position.isLongitude();
        StringBuffer sb = new StringBuffer();
        // Example: longitude 12.3456 gives 12 whole degrees and round(0.3456 * 10000) = 3456,
        // written as 012, 3456 and E, i.e. 0123456E. The sign only selects the letter, so zero
        // takes E or N.
        int degreeAsc = (int)Math.abs(value);
        int degreeDesc = (int)Math.round((Math.abs(value) - degreeAsc) * 10000);
        sb.append(format3.format(degreeAsc));
        sb.append(format4.format(degreeDesc));
        if (longitude) {
            sb.append(value<0 ? 'W' : 'E');
        } else {
            sb.append(value<0 ? 'S' : 'N');
        }
        return sb.toString();
    }

    public static Position parse(String s) throws ParseException {
        if (s == null || s.length()!=8) {
            throw new ParseException("invalid position: "+s+" (GGGNNNNR expected)", 0);
        }

        String asc = s.substring(0, 3);
        String desc = s.substring(3, 7);
        // uppercase conversion of direction character
        char direction = (char)(s.charAt(7) & ~0x20);
        // Clearing bit 0x20 maps only n, w, s and e onto the accepted letters, so either case
        // passes and every other character is rejected.
        if ("NWSE".indexOf(direction)<0) {
            throw new ParseException("invalid position direction: "+s, 7);
        }

        boolean longitude = direction == 'W' || direction == 'E';
        double value;

        try {
            value = (double) Integer.parseInt(asc);
        } catch (NumberFormatException ex) {
            throw new ParseException("invalid position ascent: "+asc, 0);
        }

        try {
            // Example: 0123456S gives 12 + 3456 / 10000 = 12.3456, which is negated below to
            // -12.3456 as a latitude.
            value += Integer.parseInt(desc) / 10000d;
        } catch (NumberFormatException ex) {
            throw new ParseException("invalid position descent: "+desc, 0);
        }

        if (direction == 'S' || direction == 'W') {
            value = -value;
        }
        return new Position(value, longitude);
    }

    public boolean equals(Object o) {
        if (!(o instanceof Position)) {
            return false;
        }
        Position other = (Position)o;
        return value==other.getValue() && longitude==other.isLongitude();
    }

    public int hashCode() {
        long bits = Double.doubleToLongBits(value);
        // Folds the 64 bits of the double into an int, then inverts every bit for a latitude, so
        // the same value hashes differently on each axis.
        int code = (int)(bits ^ ~(bits >>> 32));
        if (!isLongitude()) {
            code ^= 0xFFFFFFFF;
        }
        return code;
    }

}
