package com.caltelix.map.marker;

import com.zenriro.common.chart.TimeValue;
import com.zenriro.common.util.ApiUtilities;
import com.zenriro.common.util.DateUtilities;
import com.zenriro.common.util.Translator;
import com.zenriro.logiweb.api.vehicledata.VehicleDataItemOut;
import com.zenriro.logiweb.fleet.TourHistoryData;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * special marker for vehicle data items
 * 
 *  
 */
public class VehicleDataItemHistoryMarkerItem extends VehicleHistoryMarkerItem
{
	/**
	 * auxiliary class with expanded vehicle data.
	 */
	private final TourHistoryData thData;
	
	/**
	 * vehicle data
	 */
	private final VehicleDataItemOut	item;

	/**
	 * format for kilometres.
	 */
	private static final DecimalFormat kmFormatter = new DecimalFormat("0.0");
	
	/**
	 * constructor with geo position and vehicle data.
	 * 
	 * @param latitude latitude grid coordinate
	 * @param longitude longitude grid coordinate
	 * @param vehicleName name vehicle number.
	 * @param vehicleGroup group name the vehicle belongs to.
	 * @param id the identifier.
	 * @param positionDate date of the position.
	 * @param positionDescription description of the position.
	 * @param item the current vehicle data for the specific point.
	 * @param previous the vehicle data preceding the current vehicle data.
	 */
	public VehicleDataItemHistoryMarkerItem(double latitude, double longitude, String vehicleName, String vehicleGroup, int id, Date positionDate, String positionDescription, VehicleDataItemOut item, VehicleDataItemOut previous)
	{
		super(latitude, longitude, vehicleName, vehicleGroup, id, positionDate, positionDescription);
		this.item = item;
		// State, previous state and time difference shown in the popup all come from thData, built
		// once here from item and previous.
		this.thData = new TourHistoryData(item, previous, new HashMap<>());
	}
	
	/*
	 * {@inheritDoc}
	 */
	@Override
	public String getInfoHTML()
	{
		StringBuilder b = new StringBuilder();

		b.append( "<div>" );
		// Two-column table with the translated label first and then the value. Rows for date,
		// state, fuel and speed are left out when there is no value.
		b.append( "<table style='font-size: 9pt'>" );
		b.append( "<tr>" );
		b.append( "<td><nobr>" );
		b.append( Translator.get("vehicle") + ":" );
		b.append( "</td>" );
		b.append( "<td><nobr>" );
		b.append( item.getVehicleDenotation() );
		b.append( "</td>" );
		b.append( "</tr>" );
		
		if (item.getStartDate() != null)
		{
			b.append( "<tr>" );
			b.append( "<td><nobr>" );
			b.append( Translator.get("tour.time") + ":" );
			b.append( "</td>" );
			b.append( "<td><nobr>" );
			b.append( DateUtilities.getDateTimeFormat().format(item.getStartDate()) );
			b.append( "</td>" );
			b.append( "</tr>" );
		}
		
		String currState = thData.getState();
		// The state row and the previous-state row appear only when the current state is
		// non-empty.
		if ( (currState != null) && (currState.length() > 0) )
		{
			b.append( "<tr>" );
			b.append( "<td><nobr>" );
			b.append( Translator.get("tour.event") + ":" );
			b.append( "</td>" );
			b.append( "<td><nobr>" );
			b.append( currState );
			b.append( "</td>" );
			b.append( "</tr>" );			
			
			String prevState = thData.getPreviousState();
			
			b.append( "<tr>" );
			b.append( "<td><nobr>" );
			b.append( Translator.get("previousState") + ":" );
			b.append( "</td>" );
			Long timeDiff = thData.getTimeDiff();
			String timeDifference = "";
			// The time difference is added in brackets after the previous state only when present.
			if (timeDiff != null)
			{
				timeDifference = " (" + TimeValue.printTime(timeDiff, false) + ")";
			}
			b.append( "<td><nobr>" );
			b.append( prevState + timeDifference );
			b.append( "</td>" );
			b.append( "</tr>" );
		}
		
		Double mileageKm = new Double(item.getStartMileageKm());
		if (mileageKm != null)
		{
			b.append( "<tr>" );
			b.append( "<td><nobr>" );
			b.append( Translator.get("tour.kilometer") + ":" );
			b.append( "</td>" );
			b.append( "<td><nobr>" );
			// kmFormatter keeps one decimal, e.g. 12345.67 gives 12345.7 km; the same pattern
			// formats litres.
			b.append( kmFormatter.format(mileageKm) + " km" );
			b.append( "</td>" );
			b.append( "</tr>" );
		}
		
		// This row is written only when getDouble returns a value for TOT_FUEL.
		Double totalConsumption = ApiUtilities.getDouble(item.getValue(), "TOT_FUEL");
		if (totalConsumption != null)
		{
			b.append( "<tr>" );
			b.append( "<td><nobr>" );
			b.append( Translator.get("totConsumpt") + ":" );
			b.append( "</td>" );
			b.append( "<td><nobr>" );
			b.append( kmFormatter.format(totalConsumption) + " l" );
			b.append( "</td>" );
			b.append( "</tr>" );
		}
		
		Double speed = ApiUtilities.getDouble(item.getValue(), "SPEED");
		if (speed != null)
		{
			b.append( "<tr>" );
			b.append( "<td><nobr>" );
			b.append( Translator.get("speed") + ":" );
			b.append( "</td>" );
			b.append( "<td><nobr>" );
			// Speed is cut to whole units: 87.9 becomes 87 km/h.
			b.append( Integer.toString(speed.intValue()) + " km/h" );
			b.append( "</td>" );
			b.append( "</tr>" );
		}
		
		b.append( "</table>" );
		b.append( "</div>" );

		return b.toString();
	}

	/**
	 * returns the title for this item.
	 * 
	 * @return the title for this item.
	 */
	@Override
	public String getTitle()
	{
		StringBuilder b = new StringBuilder();

		// The title shows the vehicle denotation, then the start date and the state on their own
		// lines when present.
		b.append( "<div style='font-size: 11pt'>" );
		b.append( item.getVehicleDenotation() );
		
		if (item.getStartDate() != null)
		{
			b.append( "<br/>" );
			b.append( DateUtilities.getDateTimeFormat().format(item.getStartDate() ) );
		}
		
		String state = thData.getState();
		if ( (state != null) && (state.length() > 0) )
		{
			b.append( "<br/>" );
			b.append( state );
		}
		
		b.append( "</div>" );
		
		return b.toString();
	}
}
