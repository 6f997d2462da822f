/*
 * Adapts a list model of VehicleOut records to nine table columns. getValue formats each cell,
 * getDefaultComparators supplies one comparator per column in the same order for sorting, and
 * getOrderingProperty names the API sort property for the columns that have one. Column indexes
 * must stay aligned across these three methods and with the renderers that JVehicleListControl
 * sets on columns 3 and 8.
 */
package com.zenriro.logiweb.tools.fleet;

import com.zenriro.common.swingx.AbstractListbasedTableModel;
import com.zenriro.common.util.DateUtilities;
import com.zenriro.common.util.DefaultComparator;
import com.zenriro.logiweb.api.fleet.VehicleDataValueOfVehicleOut;
import com.zenriro.logiweb.api.fleet.VehicleOut;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.Date;

import javax.swing.ListModel;

/**
 * Implementation of AbstractListbasedTableModel for types of VehicleOut
 *
 */
@SuppressWarnings("unchecked")
public class VehicleTableModel extends AbstractListbasedTableModel { 

	/**
	 * Shared static formatter with one decimal place, so a mileage of 123456.78 shows as
	 * "123456.8".
	 */
	static private final DecimalFormat kmFormatter = new DecimalFormat("0.0");

	public VehicleTableModel() {
		this( null );
	}

	public VehicleTableModel(ListModel model) {
		super( "vehicle", Resource.get(), model );
	}

	public Object getValue(int row, int col) {
		// Rows at or beyond the list size yield null rather than an index error.
		if (getListModel().getSize() <= row) {
			return null;
		}

		// Elements of the list model must be VehicleOut or null; any other type fails this cast.
		return getValue( (VehicleOut)getListModel().getElementAt( row ), col );
	}

	private Object getValue(VehicleOut vehicleOut, int col) {
		if (vehicleOut == null) {
			return null;
		}

		switch (col) {
			case 0:
				return vehicleOut.getDenotation();
			case 1:
				// Dates are formatted only when set; otherwise the cell is null rather than
				// showing a default date.
				return vehicleOut.isLastSendDateSet() ? DateUtilities.getListFormat().format( vehicleOut.getLastSendDate() ) : null;
			case 2:
				return vehicleOut.getPositionDesc();
			case 3:
				return vehicleOut.getCountryOfPosition();
			case 4:
				return vehicleOut.getStatusText();
			case 5:
				return vehicleOut.isLastStatusDateSet() ? DateUtilities.getListFormat().format( vehicleOut.getLastStatusDate() ) : null;
			case 6:
				return vehicleOut.getSharingList();
			case 7:
				return vehicleOut.getPlatform();
			case 8:
				// Tachometerstand
				VehicleDataValueOfVehicleOut vehicleDataValue = vehicleOut.getVehicleDataValue(0);
				// Reads data value index 0 and formats it as text; sorting this column uses the
				// Double comparator below, not this string.
				return vehicleDataValue != null ? kmFormatter.format(vehicleDataValue.getFloatValue()) : null;
		}
			

		// Columns outside 0 to 8 fall through to null.
		return null;
	}

	/**
	 * The array is index-aligned with the columns. Each comparator unwraps a VehicleOut to its raw
	 * field and passes other objects through unchanged. Dates therefore compare as Date values and
	 * mileage as Double. For example, 99.5 sorts before 100.0, whereas comparing the texts "99.5"
	 * and "100.0" would put "100.0" first.
	 */
	public java.util.Comparator[] getDefaultComparators() {
		return new Comparator[] { 

			new DefaultComparator( String.class ) {

				protected Object getValue(Object obj) {
					if (!(obj instanceof VehicleOut)) {
						return obj;
					}
					else {
						return ((VehicleOut)obj).getDenotation();
					}
				}
			},
			new DefaultComparator( Date.class ) {

				protected Object getValue(Object obj) {
					if (!(obj instanceof VehicleOut)) {
						return obj;
					}
					else {
						return ((VehicleOut)obj).getLastSendDate();
					}
				}
			},
			new DefaultComparator( String.class ) {

				protected Object getValue(Object obj) {
					if (!(obj instanceof VehicleOut)) {
						return obj;
					}
					else {
						return ((VehicleOut)obj).getPositionDesc();
					}
				}
			},
			new DefaultComparator( String.class ) {

				protected Object getValue(Object obj) {
					if (!(obj instanceof VehicleOut)) {
						return obj;
					}
					else {
						return ((VehicleOut)obj).getCountryOfPosition();
					}
				}
			},
			new DefaultComparator( String.class ) {

				protected Object getValue(Object obj) {
					if (!(obj instanceof VehicleOut)) {
						return obj;
					}
					else {
						return ((VehicleOut)obj).getStatusText();
					}
				}
			},
			new DefaultComparator( Date.class ) {

				protected Object getValue(Object obj) {
					if (!(obj instanceof VehicleOut)) {
						return obj;
					}
					else {
						return ((VehicleOut)obj).getLastStatusDate();
					}
				}
			},
			new DefaultComparator( String.class ) {

				protected Object getValue(Object obj) {
					if (!(obj instanceof VehicleOut)) {
						return obj;
					}
					else {
						return ((VehicleOut)obj).getSharingList();
					}
				}
			},
			new DefaultComparator( String.class ) { 
				
				protected Object getValue(Object obj) {  
					if (!(obj instanceof VehicleOut)) {
						return obj;
					}
					else {
						return ((VehicleOut)obj).getPlatform();
					}
				}
			},
			new DefaultComparator( Double.class ) { //Tachometerstand
				
				protected Object getValue(Object obj) {  
					if (!(obj instanceof VehicleOut)) {
						return obj;
					}
					else {
						// Tachometerstand
						VehicleDataValueOfVehicleOut vehicleDataValue = ((VehicleOut)obj).getVehicleDataValue(0);
						// Null when the vehicle has no data value at index 0, matching the null
						// cell in getValue.
						return vehicleDataValue != null ? Double.valueOf(vehicleDataValue.getFloatValue()) : null;
					}
				}
			},
		};
	}

	/**
	 * Only columns 0, 1, 2, 3 and 5 map to ordering properties; columns 4, 6, 7 and 8 return null.
	 */
	public String getOrderingProperty(int col) {
		switch (col) {
			case 0:
				return "Denotation";
			case 1:
				return "LastSendDate";
			case 2:
				return "PositionDesc";
			case 3:
				return "CountryOfPosition";
			case 5:
				return "LastStatusDate";
			default:
				return null;
		}
	}
}
