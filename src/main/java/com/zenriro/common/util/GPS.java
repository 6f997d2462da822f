/*
 * Holds a longitude/latitude pair and renders it as a degrees-and-minutes position string, a
 * degrees-minutes-tenths-of-seconds string and a two-value CSV line. Each rendering is cached on
 * first request, and both setters clear all three caches so a changed coordinate is never shown
 * stale.
 */
package com.zenriro.common.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class GPS
{
    /**
     * Zero-padded formats shared by all instances for 2-, 3- and 4-digit fields.
     */
    private static DecimalFormat format2 = new DecimalFormat("00");
    private static DecimalFormat format3 = new DecimalFormat("000");
    private static DecimalFormat format4 = new DecimalFormat("0000");

    private double longitude;
    private double latitude;
    /**
     * Cached renderings; null means not yet built for the current coordinates.
     */
    private String position;
    private String rcv;
    private String csv;

    public GPS(double longitude, double latitude)
    {
        setLongitude(longitude);
        setLatitude(latitude);
    }

    public void setLongitude(double _longitude)
    {
        longitude = _longitude;
        position = null;
        rcv = null;
        csv = null;
    }

    public double getLongitude()
    {
        return longitude;
    }

    public void setLatitude(double _latitude)
    {
        latitude = _latitude;
        position = null;
        rcv = null;
        csv = null;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public String toString()
    {
        if(position == null) position = getPositionString(longitude, latitude);

        return position;
    }

    public String getRCV()
    {
        if(rcv == null) rcv = getRCVString(longitude, latitude);

        return rcv;
    }

    public String getCSV()
    {
        if(csv == null) csv = CSVFormatter.format(getCSVValues(longitude, latitude), false);

        return csv;
    }

    /**
     * Builds latitude then longitude, each as degrees, minutes and ten-thousandths of a minute
     * with a hemisphere letter from the sign; e.g. latitude 48.5 and longitude -11.25 give
     * 4830.0000N 01115.0000W.
     */
    public static String getPositionString(double longitude, double latitude)
    {
        StringBuffer sb = new StringBuffer();

        int longDegree = (int)Math.abs(longitude);
        double long_min = (Math.abs(longitude) - longDegree) * 60;
        int longMin = (int)(long_min);
        double longDecimalMin = Math.round((long_min - longMin) * 10000);

        int latDegree = (int)Math.abs(latitude);
        double lat_min = (Math.abs(latitude) - latDegree) * 60;
        int latMin = (int)(lat_min);
        double latDecimalMin = Math.round((lat_min - latMin) * 10000);

        return new StringBuffer()
            .append(new StringBuffer()
                .append(format2.format(latDegree))
                .append(format2.format(latMin))
                .append('.')
                .append(format4.format(latDecimalMin))
                .append((latitude < 0) ? 'S' : 'N')
                .toString())
            .append(' ')
            .append(new StringBuffer()
                .append(format3.format(longDegree))
                .append(format2.format(longMin))
                .append('.')
                .append(format4.format(longDecimalMin))
                .append((longitude < 0) ? 'W' : 'E')
                .toString())
            .toString();
    }

    /**
     * Longitude comes first here: west values get two degree digits and a W, east values three
     * degree digits and no letter; seconds are rounded to tenths and printed as three digits, so
     * longitude 11.25 and latitude 48.5 give 01115000 4830000N.
     */
    public static String getRCVString(double longitude, double latitude)
    {
        int longDegree = (int)Math.abs(longitude);
        double long_min = (Math.abs(longitude) - longDegree) * 60;
        int longMin = (int)(long_min);
        double longSec = Math.round(((long_min - longMin) * 60) * 10);

        StringBuffer sb = new StringBuffer();
        if(longitude < 0)
        {
            sb   .append(format2.format(longDegree))
                .append(format2.format(longMin))
                .append(format3.format(longSec))
                .append('W');
        }
        else
        {
            sb.append(format3.format(longDegree))
                .append(format2.format(longMin))
                .append(format3.format(longSec));
        }

        int latDegree = (int)Math.abs(latitude);
        double lat_min = (Math.abs(latitude) - latDegree) * 60;
        int latMin = (int)(lat_min);
        double latSec = Math.round(((lat_min - latMin) * 60) * 10);

        sb.append(' ')
            .append(format2.format(latDegree))
            .append(format2.format(latMin))
            .append(format3.format(latSec))
            .append((latitude < 0) ? 'S' : 'N');

        return sb.toString();
    }

    /**
     * Longitude first, each value cut, not rounded, to five decimals with a hemisphere letter;
     * e.g. -11.1234567 gives 11.12345W.
     */
    public static String[] getCSVValues(double longitude, double latitude)
    {
        return new String[]
        {
            new StringBuffer()
                .append(truncDouble(Math.abs(longitude), 5))
                .append((longitude < 0) ? 'W' : 'E')
                .toString(),
            new StringBuffer()
                .append(truncDouble(Math.abs(latitude), 5))
                .append((latitude < 0) ? 'S' : 'N')
                .toString()
        };
    }

    public static String[] getEmptyCSVValues()
    {
        // Two null entries, matching the two slots getCSVValues fills.
        return new String[2];
    }

    public static String truncDouble(double d, int n)
    {
        String s = Double.toString(d);
        // Exponent notation has no plain fraction to cut, so it is expanded first: 1.0E-5 becomes
        // 0.000010 and then 0.00001 for n = 5.
        if(s.indexOf('E') >= 0) s = new BigDecimal(s).toPlainString();

        int pos = s.indexOf('.') + 1;
        // The decimal position is found before the optional switch to a comma, so truncation works
        // either way.
        if(Settings.getBoolean("csv.decimal.comma", false)) s = StringUtilities.replace(s, '.', ',');

        // No decimal point at all gives pos 0 and leaves the text untouched.
        if(pos < 1) return s;

        int l = s.length();
        // Fewer than n fraction digits need no cut.
        if(pos + n >= l) return s;

        return new String(s.substring(0, pos + n));
    }
}
