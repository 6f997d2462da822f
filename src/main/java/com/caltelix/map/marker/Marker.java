package com.caltelix.map.marker;

/**
 * A Java representation of a marker/pin in the map.
 */
public abstract class Marker {

    /**
     * Horizontal flags use the low nibble and vertical flags the next one. Combine one of each
     * with |, for example ALIGN_MID_HORIZ | ALIGN_BOTTOM = 0x42.
     */
    public static final int ALIGN_LEFT = 0x01;

    public static final int ALIGN_MID_HORIZ = 0x02;

    public static final int ALIGN_RIGHT = 0x04;

    public static final int ALIGN_TOP = 0x10;

    public static final int ALIGN_MID_VERT = 0x20;

    public static final int ALIGN_BOTTOM = 0x40;

    public abstract IJavaScriptCommand getJavaScriptCommand();

    /**
     * The id is used to identify the marker.
     */
    public abstract String getId();

    public abstract String getInfoHTML();
}
