/*
 * Map pin for an address: the address serves as title and info HTML. When a mark text is set, the
 * icon becomes a servlet URL that draws that text onto the base icon.
 */
package com.caltelix.map.marker;

public class AddressMarker extends SingleMarker {

    public static String DEFAULT_ICON = "img/searchresult.png";

    private String mark;

    private final String address;

    private final String icon;

    public AddressMarker(double latitude, double longitude, String title, String id, String address, String mark) {
        this(latitude, longitude, title, id, address, mark, DEFAULT_ICON);
    }

    public AddressMarker(double latitude, double longitude, String title, String id, String address, String mark,
            String icon) {
        super(latitude, longitude, title, id);
        this.address = address;
        // The title given to super is replaced straight away by the address.
        setTitle(address);
        this.mark = mark;
        this.icon = icon;
        // Anchors the icon bottom-centre: 0x02 | 0x40 gives 0x42.
        setIconAlignment(Marker.ALIGN_MID_HORIZ | Marker.ALIGN_BOTTOM);
    }

    public String getIcon() {
        // With icon "img/searchresult.png" and mark "A", this returns
        // "stopoverImageServlet.do?icon=img/searchresult.png&text=A"; a null or empty mark returns
        // the icon path unchanged.
        if (mark != null && mark.length() > 0)
            return "stopoverImageServlet.do?icon=" + icon + "&text=" + mark;
        return icon;
    }

    public String getInfoHTML() {
        return this.address;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

}
