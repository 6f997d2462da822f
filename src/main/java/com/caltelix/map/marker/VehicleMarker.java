/*
 * Models a live vehicle's map marker whose icon folder and infobox depend on an integer state,
 * dtcoState, plus display strings about the vehicle, order and driver. init picks the icon base
 * from dtcoState and is rerun whenever setDtcoState changes it, so icon and state stay in step.
 * getInfoHTML assembles a six-column HTML table from the current field values on each call,
 * escaping free text and substituting bracketed translated placeholders where a state or name is
 * blank. The tooltip is switched off in init, and getMethod returns a fixed name in place of the
 * superclass's value.
 */
package com.caltelix.map.marker;

import com.zenriro.common.util.Translator;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VehicleMarker extends MarkerWithDirection implements MarkerDTCOStateConstants {
	/**
	 * Selects both the icon folder in init and the driver-state image in getInfoHTML; the two use
	 * different mappings of the same numbers.
	 */
	private int dtcoState;
	/**
	 * Text fields default to the empty string, so markers built with the short constructors show
	 * blank cells or placeholders rather than null.
	 */
	private String vehicleGroup = "";
	private Date positionDate;
	private String positionDescription = "";
	private String VehicleState = "";
	private String orderState = "";
	private String dtcoStateDenotation="";

	private String driverState="";
	//driver name
	private String driverName="";
	//daily remaining driving time
	private String DTCORemainDay="";
	//weekly remaining driving time
    private String DTCORemainWeek = "";
	//next rest period in
	private String DTCOPauseIn="";
	//weekly rest
	private String DTCORestWeekIn="";
	/**
	 * Optional; when set, its formatted time is appended after the driver status text in the
	 * infobox.
	 */
	private Date dtcoStatusDate; 
	
	/**
	 * Shortest form with a direction; every text field keeps its default, and init is called only
	 * after dtcoState is assigned because init reads it.
	 */
	public VehicleMarker(final double latitude, final double longitude, final String title, final int id, final double direction, final int dtcoState) {
		super(latitude, longitude, title, id, direction);
		this.dtcoState = dtcoState;
		init();
	}
	
	/**
	 * Same as the constructor above but without a direction.
	 */
	public VehicleMarker(final double latitude, final double longitude, final String title, final int id, final int dtcoState) {
		super(latitude, longitude, title, id);
		this.dtcoState = dtcoState;
		init();
	}
	
	
	/**
	 * Full form without a direction; all strings are stored as given, so a null argument replaces
	 * the empty-string default and reaches getInfoHTML as null.
	 */
	public VehicleMarker(final double latitude, final double longitude, final String title, final int id, final int dtcoState, final String vehicleGroup, final Date positionDate, 
            final String positionDescription, final String vehicleState, final String orderState,
            final String driverState, final String driverName, final String DTCORemainDay, final String DTCORemainWeek, final String DTCOPauseIn,
            final String DTCORestWeekIn) 
    {
		super(latitude, longitude, title, id);
		this.dtcoState = dtcoState;
		this.vehicleGroup = vehicleGroup;
		this.positionDate = positionDate;
		this.positionDescription = positionDescription;
		this.VehicleState = vehicleState;
		this.orderState =  orderState;
		this.driverState = driverState;
		this.driverName =  driverName;
		this.DTCORemainDay =  DTCORemainDay;
		this.DTCORemainWeek =  DTCORemainWeek;
		this.DTCOPauseIn =  DTCOPauseIn;
		this.DTCORestWeekIn =  DTCORestWeekIn;
		
		init();
	}
	
	/**
	 * Full form with a direction; the direction goes to the superclass and the remaining
	 * assignments match the constructor above.
	 */
	public VehicleMarker(final double latitude, final double longitude, final String title, final int id, final double direction, //winkel
            final int dtcoState, final String vehicleGroup, final Date positionDate, final String positionDescription, final String vehicleState, final String orderState,
            final String driverState, final String driverName, final String DTCORemainDay, final String DTCORemainWeek, final String DTCOPauseIn,
            final String DTCORestWeekIn) 
    {
        super(latitude, longitude, title, id, direction);
        this.dtcoState = dtcoState;
        this.vehicleGroup = vehicleGroup;
        this.positionDate = positionDate;
        this.positionDescription = positionDescription;
        this.VehicleState = vehicleState;
        this.orderState =  orderState;
        this.driverState = driverState;
        this.driverName =  driverName;
        this.DTCORemainDay =  DTCORemainDay;
        this.DTCORemainWeek =  DTCORemainWeek;
        this.DTCOPauseIn =  DTCOPauseIn;
        this.DTCORestWeekIn =  DTCORestWeekIn;
        
        init();
    }
	

	private void init() {
		// Runs on every construction and on every setDtcoState call, so the tooltip is switched
		// off each time.
		setUseTooltip(false);
		// Only 1 and 5 have their own folders; any other value, including 2, 3, 4, 0 or a negative
		// number, falls to img/DTCO_other/.
		switch (dtcoState) {
		case 1 :
			setIconBase("img/DTCO_driving/");
			break;
		case 5 :
			setIconBase("img/DTCO_unknown/");
			break;
		
		default:
			setIconBase("img/DTCO_other/");
			break;
		}
	}
	
	@Override
	public String getInfoHTML() {
		String lastPositionDate = "";

		// Pattern prints hour and minute in 24-hour form, then day, month and two-digit year; a
		// new formatter is made on each call and reused for the status date below.
		SimpleDateFormat df = new SimpleDateFormat("HH:mm dd.MM.yy");
		// Without a position date the parentheses after the description stay empty.
		if (getPositionDate() != null)
		{
			lastPositionDate = df.format(getPositionDate());
		}

		String driverStateImg = "img/driverstate/";
        // Values 1 to 4 get their own image and anything else, including 5, uses unknown.png; for
        // example dtcoState 3 shows rest.png here while the marker icon comes from
        // img/DTCO_other/.
        switch(getDtcoState()){
		case 1:
			driverStateImg += "driving.png";
			break;
		case 2:
			driverStateImg += "working.png";
			break;
		case 3:
			driverStateImg += "rest.png";
			break;
		case 4:
			driverStateImg += "standby.png";
			break;
		default:
			driverStateImg += "unknown.png";
			break;
        }
		
		StringBuilder infobox = new StringBuilder();
		// Rows in order: title with close button, group, position with date, vehicle and order
		// state, driver name with driver status, four translated labels, their four values, and a
		// spacer row of invisible images.
		infobox.append("<div id='infobox' class = 'maininfo' ><table  class='vehicleInfobox'>");
		infobox.append("<tr id='vehicleHeader' class='vehicleHeader'><td class='vehicleIcon vehicleLeftInfo vehicleTopInfo vehicleBottomInfo' style='text-align: center;' ><img src='img/vehicle.png' alt='vehicle'/></td>");
		infobox.append("<td colspan='4' class='vehicleName vehicleInfo'>");
		infobox.append(escapeHtml(getTitle()));
		// Clicking the close image invokes closeVehicleInfobox().
		infobox.append("</td><td class='closeIcon vehicleInfo vehicleRightInfo'><img src='img/schliessen.png' alt='close' onclick='closeVehicleInfobox()'/>&nbsp;</td>");
        
		infobox.append(" </tr><tr><td colspan='6' class='vehicleGroup vehicleLeftInfo vehicleBottomInfo vehicleTopInfo bottomBorder'>");
		// Group and position description get no placeholder; a null value is escaped to null and
		// appended as the text null.
		infobox.append(escapeHtml(getVehicleGroup()));
		infobox.append("</td></tr><tr><td class='vehicleIcon vehicleLeftInfo vehicleTopInfo'>");
		infobox.append("<img src='img/position.png' alt='position'/></td><td colspan='5' class='positionText vehicleInfo vehicleTopInfo vehicleRightInfo'>");
		infobox.append(escapeHtml(getPositionDescription()));
		infobox.append(" (");
		infobox.append(lastPositionDate);
		infobox.append(")</td></tr><tr><td class='vehicleIcon vehicleLeftInfo vehicleBottomInfo bottomBorder'>");
		infobox.append("<img src='img/vehicleState.png' alt='vehicle state' /></td>");
		infobox.append("<td colspan='2' class='vehicleStateText vehicleInfo bottomBorder vehicleBottomInfo'>");
		// The bracketed translation is kept unless the value is non-null and not blank after
		// trimming, so a value of only spaces still shows the placeholder.
		String state = "["+ Translator.get("vehicleStatus")+"]";
		if(getVehicleState() != null && getVehicleState().trim().length() > 0 )
		{
			state= escapeHtml(getVehicleState());
		}
		infobox.append(state);
		infobox.append("</td><td class='orderStateIcon bottomBorder vehicleInfo vehicleBottomInfo'>");
		infobox.append("<img src='img/orderState.png' alt='order state' /></td><td colspan='2' class='orderStateText vehicleInfo vehicleBottomInfo bottomBorder'>");
		// The same state variable is reused for each of the four placeholder fields.
		state="["+ Translator.get("orderState")+"]";
		if(getOrderState()!= null && getOrderState().trim().length() > 0)
		{
			state = escapeHtml(getOrderState());
		}
		infobox.append(state);
		infobox.append("</td></tr><tr><td class='driverName vehicleLeftInfo vehicleTopInfo' ><img src='img/driver.png' alt='driver' /></td>");
		infobox.append("<td colspan='2' class='vehicleInfo vehicleTopInfo'>");
		state="["+ Translator.get("driver")+"]";
		if(getDriverName()!= null && getDriverName().trim().length() > 0)
		{
			state = escapeHtml(getDriverName());
		}
		infobox.append(state);
		infobox.append("</td><td class='vehicleIcon vehicleTopInfo'>");
		infobox.append("<img src='");
		// driverStateImg is built from fixed strings only, so it is inserted without escaping.
		infobox.append(driverStateImg);
		infobox.append("'");
		infobox.append(" alt='driver state' /></td>");
		infobox.append("<td colspan='2' style='white-space: nowrap;' class='driverStateText vehicleInfo vehicleTopInfo vehicleRightInfo'>");
		state="["+ Translator.get("driverStatus")+"]";
		// The driver status cell shows dtcoStateDenotation, not driverState.
		if(getDtcoStateDenotation()!= null && getDtcoStateDenotation().trim().length() > 0)
		{
			state = escapeHtml(getDtcoStateDenotation());
		}
		infobox.append(state);
		if(getDtcoStatusDate() !=null){
			infobox.append("&nbsp;(");
			infobox.append(df.format(getDtcoStatusDate()));
			infobox.append(")");
		}
		// The label row and the value row below share one column layout: an empty first cell, two
		// entries, an empty spacer cell, then two more.
		infobox.append("</td></tr><tr><td>&nbsp;</td><td class='dtcoRemainDayLabel  vehicleInfo'>");
		infobox.append(Translator.get("tagRlz"));
		infobox.append("</td><td  style='white-space: nowrap;' class='dtcoRemainWeekLabel vehicleInfo'>");
		infobox.append(Translator.get("woRlz"));
		infobox.append("</td><td class=' vehicleInfo'>&nbsp;</td><td class='dtcoRemainDayLabel vehicleInfo' style='white-space: nowrap;'>");
		infobox.append(Translator.get("ftUnt"));
		infobox.append("</td><td class='dtcoRemainWeekLabel  vehicleInfo vehicleRightInfo' style='white-space: nowrap;width:100px;'>");
		infobox.append(Translator.get("woRhz"));
		infobox.append("</td></tr>");
		infobox.append("<tr><td class='vehicleLeftInfo'>&nbsp;</td><td class='dtcoRemainDayLabel vehicleInfo'>");	
		// These four values are escaped but get no placeholder, so empty strings leave their cells
		// blank.
		infobox.append(escapeHtml(getDTCORemainDay()));
		infobox.append("</td><td class='dtcoRemainWeekLabel vehicleInfo'>");
		infobox.append(escapeHtml(getDTCORemainWeek()));
		infobox.append("</td><td class=' vehicleInfo'>&nbsp;</td>");
		infobox.append("<td class='dtcoRemainDayLabel vehicleInfo'>");
		infobox.append(escapeHtml(getDTCOPauseIn()));
		infobox.append("</td><td class='dtcoRemainWeekLabel vehicleInfo vehicleRightInfo'>");
		infobox.append(escapeHtml(getDTCORestWeekIn()));
		infobox.append("</td></tr><tr><td colspan='6' style='white-space: nowrap;width:10px;'>");
		infobox.append("<img src='img/invisible.png'/><img src='img/invisible.png' /><img src='img/invisible.png'/><img src='img/invisible.png'/><img src='img/invisible.png'/>");
		infobox.append("</td></tr></table></div>");
		
		

		return infobox.toString();
	}

	/**
	 * Same entity replacement as in the route-history marker item: & < > " ' become entities and
	 * null returns null.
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

	public int getDtcoState() {
		return dtcoState;
	}

	/**
	 * Reruns init so the icon folder follows the new state; this also switches the tooltip off
	 * again.
	 */
	public void setDtcoState(final int dtcoState) {
		this.dtcoState = dtcoState;
		init();
	}

	/**
	 * @return the vehicleGroup
	 */
	public String getVehicleGroup() {
		return vehicleGroup;
	}

	/**
	 * @param vehicleGroup the vehicleGroup to set
	 */
	public void setVehicleGroup(final String vehicleGroup) {
		this.vehicleGroup = vehicleGroup;
	}

	/**
	 * @return the positionDate
	 */
	public Date getPositionDate() {
		return positionDate;
	}

	/**
	 * @param positionDate the positionDate to set
	 */
	public void setPositionDate(final Date positionDate) {
		this.positionDate = positionDate;
	}

	/**
	 * @return the positionDescription
	 */
	public String getPositionDescription() {
		return positionDescription;
	}

	/**
	 * @param positionDescription the positionDescription to set
	 */
	public void setPositionDescription(final String positionDescription) {
		this.positionDescription = positionDescription;
	}

	/**
	 * @return the vehicleState
	 */
	public String getVehicleState() {
		return VehicleState;
	}

	/**
	 * @param vehicleState the vehicleState to set
	 */
	public void setVehicleState(final String vehicleState) {
		this.VehicleState = vehicleState;
	}

	/**
	 * @return the orderState
	 */
	public String getOrderState() {
		return orderState;
	}

	/**
	 * @param orderState the orderState to set
	 */
	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	/**
	 * @return the driverState
	 */
	public String getDriverState() {
		return driverState;
	}

	/**
	 * @param driverState the driverState to set
	 */
	public void setDriverState(String driverState) {
		this.driverState = driverState;
	}

	/**
	 * @return the driverName
	 */
	public String getDriverName() {
		return driverName;
	}

	/**
	 * @param driverName the driverName to set
	 */
	public void setDriverName(final String driverName) {
		this.driverName = driverName;
	}

	/**
	 * @return the dTCORemainDay
	 */
	public String getDTCORemainDay() {
		return DTCORemainDay;
	}

	/**
	 * @param dTCORemainDay the dTCORemainDay to set
	 */
	public void setDTCORemainDay(String dTCORemainDay) {
		DTCORemainDay = dTCORemainDay;
	}

	/**
	 * @return the dTCORemainWeek
	 */
	public String getDTCORemainWeek() {
		return DTCORemainWeek;
	}

	/**
	 * @param dTCORemainWeek the dTCORemainWeek to set
	 */
	public void setDTCORemainWeek(String dTCORemainWeek) {
		DTCORemainWeek = dTCORemainWeek;
	}

	/**
	 * @return the dTCOPauseIn
	 */
	public String getDTCOPauseIn() {
		return DTCOPauseIn;
	}

	/**
	 * @param dTCOPauseIn the dTCOPauseIn to set
	 */
	public void setDTCOPauseIn(String dTCOPauseIn) {
		DTCOPauseIn = dTCOPauseIn;
	}

	/**
	 * @return the dTCORestWeekIn
	 */
	public String getDTCORestWeekIn() {
		return DTCORestWeekIn;
	}

	/**
	 * @param dTCORestWeekIn the dTCORestWeekIn to set
	 */
	public void setDTCORestWeekIn(String dTCORestWeekIn) {
		DTCORestWeekIn = dTCORestWeekIn;
	}
	
	@Override
	protected String getMethod(){
		// Fixed name returned to the superclass in place of its own value.
		return "addGenericMarkerWithoutInfobox";
	}

	/**
	 * @return the dtcoStateDenotation
	 */
	public String getDtcoStateDenotation() {
		return dtcoStateDenotation;
	}

	/**
	 * @param dtcoStateDenotation the dtcoStateDenotation to set
	 */
	public void setDtcoStateDenotation(final String dtcoStateDenotation) {
		this.dtcoStateDenotation = dtcoStateDenotation;
	}

	/**
	 * @return the dtcoStatusDate
	 */
	public Date getDtcoStatusDate() {
		return dtcoStatusDate;
	}

	/**
	 * @param dtcoStatusDate the dtcoStatusDate to set
	 */
	public void setDtcoStatusDate(final Date dtcoStatusDate) {
		this.dtcoStatusDate = dtcoStatusDate;
	}
	
}
