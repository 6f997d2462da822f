/*
 * Map pin for one logbook entry. The formatted entry date is stored at construction.
 * createMarkerInfos builds an HTML table from the entry and keeps it as toolTip. getTitle and
 * getInfoHTML both return that table, so they yield null until createMarkerInfos has run. Start
 * and end flags are plain state for callers to set, and the icon path is fixed.
 */
package com.caltelix.map.marker;

import com.zenriro.common.util.DateUtilities;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.logbook2.EntryOut;
import com.zenriro.logiweb.api.logbook2.VehicleDataValueOfEntryOut;

import java.text.DecimalFormat;
import java.util.Date;

public class LogbookMarker extends SingleMarker {

    private boolean startPoint = false;
    private boolean endPoint = false;
    private String date = "";
    /**
     * Package-private and null until createMarkerInfos fills it.
     */
    String toolTip;

    /**
     * One decimal place, so 1234.56 is printed as "1234.6"; it is used for both mileage and speed.
     */
    private final static DecimalFormat kmFormatter = new DecimalFormat("0.0");

    public LogbookMarker(double latitude, double longitude, String vehicleName, int id, Date date) {
        // The vehicle name becomes the superclass title, and the int id is stored as its decimal
        // string, for example 42 becomes "42".
        super(latitude, longitude, vehicleName, Integer.toString(id));
        setDate(date);
    }

    @Override
    public String getInfoHTML() {
        return toolTip;
    }

    public String getDate() {
        return date;
    }

    public void setDate(Date date) {
        // The date is formatted at once, and getDate returns only the resulting string.
        this.date = DateUtilities.getDateTimeFormat().format(date);
    }

    @Override
    public String getIcon() {
        return "img/position_history_unknown_wo_direction.png";
    }

    public boolean isStartPoint() {
        return startPoint;
    }

    public void setStartPoint(boolean startPoint) {
        this.startPoint = startPoint;
    }

    public boolean isEndPoint() {
        return endPoint;
    }

    public void setEndPoint(boolean endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public String getTitle() {
        // Overriding the title with the HTML means the vehicle name stays reachable only through
        // super.getTitle().
        return toolTip;
    }

    public String createMarkerInfos(EntryOut logbookEntry) {
        StringBuilder sb = new StringBuilder();
        sb.append(
                "<div id='infobox'><table style='font:arial; font-size:10pt; border-spacing:2px; padding:0px; margin:0px; color:rgb(48,60,73); bgcolor:rgb(255,230,128)'>");
        sb.append("<tr><td nowrap>");
        sb.append(Translator.get("kennzeichen"));
        sb.append(":");
        sb.append("</td><td colspan='2' nowrap>");
        // super.getTitle() is called because this class's getTitle returns the tooltip, not the
        // vehicle name.
        sb.append(escapeHtml(super.getTitle()));
        sb.append("</td><tr>");

        StringBuilder driver = new StringBuilder();
        // The first name is added only after a last name; for last name L and first name F the
        // text is "L, F". With no last name, the ident number is used instead, and the row is
        // dropped when the result is empty.
        if (logbookEntry.getDriverLastName().length() > 0) {
            driver.append(logbookEntry.getDriverLastName());
            if (logbookEntry.getDriverFirstName().length() > 0) {
                driver.append(", ");
                driver.append(logbookEntry.getDriverFirstName());
            }
        } else {
            driver.append(logbookEntry.getDriverIdentNumber());
        }

        if (driver.length() > 0) {
            sb.append("<tr><td nowrap>");
            sb.append(Translator.get("driver"));
            sb.append(":");
            sb.append("</td><td colspan='2' nowrap>");
            sb.append(escapeHtml(driver.toString()));
            sb.append("</td><tr>");
        }

        // The timestamp row is added only when the entry has a timestamp.
        if (logbookEntry.getTimeStamp() != null) {
            sb.append("<tr><td nowrap>");
            sb.append(Translator.get("lastEntry.timeStamp"));
            sb.append(":");
            sb.append("</td><td colspan='2' nowrap>");
            sb.append(DateUtilities.getDateTimeFormat().format(logbookEntry.getTimeStamp()));
            sb.append("</td><tr>");
        }

        String statusText = logbookEntry.getFreeText();
        // Null or whitespace-only free text adds no row.
        if (statusText != null && statusText.trim().length() > 0) {
            sb.append("<tr><td nowrap>");
            sb.append(Translator.get("lastEntry.statusText"));
            sb.append(":");
            sb.append("</td><td colspan='2' nowrap>");
            sb.append(":" + escapeHtml(statusText));
            sb.append("</td><tr>");
        }

        // vehicle data type 0: mileage
        VehicleDataValueOfEntryOut mileage = logbookEntry.getVehicleDataValue(0);
        // Each data row appears only when the entry carries that value; for example 87.25 becomes
        // "87.3 km".
        if (mileage != null) {
            sb.append("<tr><td nowrap>");
            sb.append(Translator.get("tour.kilometer"));
            sb.append(":");
            sb.append("</td><td colspan='2' nowrap>");
            sb.append(kmFormatter.format(mileage.getFloatValue()));
            sb.append(" km");
            sb.append("</td><tr>");
        }

        // vehicle data type 2: speed
        VehicleDataValueOfEntryOut speed = logbookEntry.getVehicleDataValue(2);
        if (speed != null) {
            sb.append("<tr><td nowrap>");
            sb.append(Translator.get("speed"));
            sb.append(":");
            sb.append("</td><td colspan='2' nowrap>");
            sb.append(kmFormatter.format(speed.getFloatValue()));
            sb.append(" km/h");
            sb.append("</td><tr>");
        }

        sb.append("</table></div>");


        // Stored so that getTitle and getInfoHTML return the same HTML afterwards.
        toolTip = sb.toString();
        
        return toolTip;
    }

    private static String escapeHtml(String text) {
        // String.valueOf turns null into the text "null" instead of failing; then each of & < > "
        // ' is replaced by its entity, so a<b becomes a&lt;b.
        String s = String.valueOf(text);
        StringBuilder out = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
            case '&': out.append("&amp;"); break;
            case '<': out.append("&lt;"); break;
            case '>': out.append("&gt;"); break;
            case '"': out.append("&quot;"); break;
            case '\'': out.append("&#39;"); break;
            default: out.append(c);
            }
        }
        return out.toString();
    }
}
