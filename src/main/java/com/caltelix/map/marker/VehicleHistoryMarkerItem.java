/*
 * Represents one point of a vehicle's route history as a map marker: it holds the position date,
 * description and group, chooses a start, end or inherited icon, and builds an HTML infobox from a
 * fleet message. createMarkerInfos must run before getInfoHTML or getTooltip, because both only
 * return the toolTip string that it stores; until then they return null. getLastPositionDate
 * formats the position date once and reuses that text on later calls.
 */
package com.caltelix.map.marker;

import com.zenriro.common.util.DateUtilities;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.fleet.MessageOut;
import com.zenriro.logiweb.api.fleet.VehicleDataValueOfMessageOut;

import java.text.DecimalFormat;
import java.util.Date;

public class VehicleHistoryMarkerItem extends MultiMarkerItemWithDirection {
	private String vehicleGroup;
	private Date positionDate;
	private String positionDescription;
	private boolean startPoint = false;
	private boolean endPoint = false;
    /**
     * Cache for the formatted position date; empty means not formatted yet, and once filled it is
     * not refreshed when setPositionDate changes the date.
     */
    private String lastPositionDate = "";
    /**
     * Infobox HTML last built by createMarkerInfos; null until that method runs.
     */
    String toolTip;
    /**
     * Shared by the mileage and speed rows; pattern 0.0 gives exactly one decimal place, so
     * 12345.67 renders as 12345.7, using the default locale's decimal separator.
     */
    private static final DecimalFormat kmFormatter = new DecimalFormat("0.0");

	public VehicleHistoryMarkerItem(final double latitude, final double longitude, final String vehicleName, final String vehicleGroup, final int id, final double direction, final Date positionDate, 
            final String positionDescription) {
		super(latitude, longitude, vehicleName, id, direction);
		this.vehicleGroup = vehicleGroup;
		this.positionDate = positionDate;
		this.positionDescription = positionDescription;
		// init runs after super and after the fields are set, so both constructors leave the
		// marker with the route-history icon base.
		init();
	}
	
	/**
	 * Same as the first constructor but without a direction, using the superclass constructor that
	 * takes none.
	 */
	public VehicleHistoryMarkerItem(final double latitude, final double longitude, final String vehicleName, final String vehicleGroup, final int id, final Date positionDate, 
            final String positionDescription) {
		super(latitude, longitude, vehicleName, id);
		this.vehicleGroup = vehicleGroup;
		this.positionDate = positionDate;
		this.positionDescription = positionDescription;
		init();
	}
	
	private void init(){
		setIconBase("img/routehistory/");
	}

	@Override
	public String getInfoHTML() {
		return getTooltip();
	}

	public String getVehicleGroup() {
		return vehicleGroup;
	}

	public void setVehicleGroup(final String vehicleGroup) {
		this.vehicleGroup = vehicleGroup;
	}

	public Date getPositionDate() {
		return positionDate;
	}

	public void setPositionDate(final Date positionDate) {
		this.positionDate = positionDate;
	}

	public String getPositionDescription() {
		return positionDescription;
	}

	public void setPositionDescription(final String positionDescription) {
		this.positionDescription = positionDescription;
	}
	
	/**
	 * Builds a servlet URL whose text parameter is the marker title; the end icon differs only in
	 * the icon file name.
	 */
	private String getStartIcon(){
		return "vehicleImageServlet.do?icon=fahrzeugposition-routenhistorie-start.png&text=" + this.getTitle() + "&r=48&g=60&b=73";
	}
	
	private String getEndIcon(){
		return "vehicleImageServlet.do?icon=position_driving_wo_direction.png&text=" + this.getTitle() + "&r=48&g=60&b=73";
	}
	
	@Override
	public String getIcon() {
		String icon;
		// The end check comes first, so a marker flagged as both start and end gets the end icon;
		// with neither flag the superclass icon is used.
		if(isEndPoint()){
			icon = getEndIcon();
		} else if (isStartPoint()){
			icon = getStartIcon();
		} else {
			icon = super.getIcon();
		}
		return icon;
	}

	public boolean isStartPoint() {
		return startPoint;
	}

	public void setStartPoint(final boolean start) {
		this.startPoint = start;
	}

	public boolean isEndPoint() {
		return endPoint;
	}

	public void setEndPoint(final boolean end) {
		this.endPoint = end;
	}
	
	public String getTooltip(){
		return toolTip;
	}
	
    public String getLastPositionDate()
    {
        // Formats only when nothing is cached yet and a date exists; with a null date it returns
        // the empty string and tries again on the next call.
        if ((lastPositionDate == null || lastPositionDate.length() == 0) && getPositionDate() != null)
        {
            lastPositionDate = DateUtilities.getDateTimeFormat().format(getPositionDate());
        }
        return lastPositionDate;
    }
	
    public String createMarkerInfos(MessageOut message) {
        StringBuilder sb = new StringBuilder();
        // Builds a fixed-style table with one label/value row each for title, send time and
        // position description, then optional rows for two vehicle data values; labels come from
        // Translator and free text passes through escapeHtml.
        sb.append("<div id='infobox'><table style='font:arial; font-size:10pt; border-spacing:2px; padding:0px; margin:0px; color:rgb(48,60,73); bgcolor:rgb(255,230,128)'>");
        sb.append("<tr><td nowrap>");
        sb.append(Translator.get("kennzeichen"));
        sb.append(":");
        sb.append("</td><td colspan='2' nowrap>");
        sb.append(escapeHtml(this.getTitle()));
        sb.append("</td><tr>");
        sb.append("<tr><td nowrap>");
        sb.append(Translator.get("sendezeit"));
        sb.append(":");
        sb.append("</td><td colspan='2' nowrap>");
        // The date text is not escaped since it comes from the date formatter.
        sb.append(getLastPositionDate());
        sb.append("</td><tr>");
        sb.append("<tr><td nowrap>");
        sb.append(Translator.get("msg"));
        sb.append(":");
        sb.append("</td><td colspan='2' nowrap>");
        sb.append(escapeHtml(this.getPositionDescription()));
        sb.append("</td><tr>");
        
        // vehicle data item 0: mileage
        VehicleDataValueOfMessageOut mileage = message.getVehicleDataValue(0);
        // A null value omits the row, so the infobox has three, four or five rows.
        if (mileage != null) {
            sb.append("<tr><td nowrap>");
            sb.append(Translator.get("tour.kilometer"));
            sb.append(":");
            sb.append("</td><td colspan='2' nowrap>");
            sb.append(kmFormatter.format(mileage.getFloatValue()));
            sb.append(" km");
            sb.append("</td><tr>");
        }
        
        // vehicle data item 2: speed
        VehicleDataValueOfMessageOut speed = message.getVehicleDataValue(2);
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
        // Stored as well as returned so that getInfoHTML and getTooltip later give back this same
        // HTML.
        toolTip = sb.toString();
        return toolTip;
    }

    /**
     * Replaces the five HTML-special characters with entities, e.g. a<b & 'c' becomes a&lt;b &amp;
     * &#39;c&#39;; null returns null, which StringBuilder.append writes as the text null.
     */
    private static String escapeHtml(final String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
            case '&': out.append("&amp;"); break;
            case '<': out.append("&lt;"); break;
            case '>': out.append("&gt;"); break;
            case '"': out.append("&quot;"); break;
            case '\'': out.append("&#39;"); break;
            default: out.append(c); break;
            }
        }
        return out.toString();
    }
}
