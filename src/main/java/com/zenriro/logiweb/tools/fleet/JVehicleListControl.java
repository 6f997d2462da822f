/*
 * A list control for vehicle records. When lazyInitialize runs, it fetches the fleet API from the
 * shared context. It then binds a VehicleTableModel over the control's item list to its table,
 * sets the alignment of two columns and registers the read callable. The inner callable turns the
 * filter, page and ordering it receives into a fleet API vehicle query, so api must be set by
 * lazyInitialize before any read. setSelectedItem moves the table selection to the row whose
 * vehicle id matches, or clears it.
 */
package com.zenriro.logiweb.tools.fleet;

import com.zenriro.common.swingx.JFilterComponent;
import com.zenriro.common.swingx.JListComponent;
import com.zenriro.common.swingx.JListControl;
import com.zenriro.common.swingx.call.ApiListCaller;
import com.zenriro.common.util.CommonContext;
import com.zenriro.logiweb.api.Api;
import com.zenriro.logiweb.api.common.ApiException;
import com.zenriro.logiweb.api.common.Ordering;
import com.zenriro.logiweb.api.common.Page;
import com.zenriro.logiweb.api.fleet.ApiFleet;
import com.zenriro.logiweb.api.fleet.VehicleFilter;
import com.zenriro.logiweb.api.fleet.VehicleOut;

import java.awt.Component;
import java.util.ListIterator;
import java.util.TooManyListenersException;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Implementation of JListControl
 * for vehicles ({@link com.zenriro.logiweb.api.fleet.VehicleOut})
 *
 */
public class JVehicleListControl extends JListControl {

	/**
	 * Fleet API, assigned in lazyInitialize and null before that; VehicleListCallable dereferences
	 * it on every read.
	 */
	private ApiFleet api;

	public JVehicleListControl() {
		// Every shorter constructor delegates to the three-argument one, filling in a null prefix,
		// a null filter component and non-lazy as needed.
		this( null, (JFilterComponent) null, false );
	}

	public JVehicleListControl(boolean lazy) {
		this( null, (JFilterComponent) null, lazy );
	}

	public JVehicleListControl(JFilterComponent cpFilter) {
		this( null, cpFilter, false );
	}

	public JVehicleListControl(JFilterComponent cpFilter, boolean lazy) {
		this( null, cpFilter, lazy );
	}

	public JVehicleListControl(String prefix) {
		this( prefix, (JFilterComponent) null, false );
	}

	public JVehicleListControl(String prefix, boolean lazy) {
		this( prefix, (JFilterComponent) null, lazy );
	}

	public JVehicleListControl(String prefix, JFilterComponent cpFilter) {
		this( prefix, cpFilter, false );
	}

	public JVehicleListControl(String prefix, JFilterComponent component, boolean lazy) {
		super( "vehicle", prefix, new JListComponent( component ), lazy );
	}

	protected void lazyInitialize() {
		super.lazyInitialize();

		// fetch the fleet api
		api = ((Api)CommonContext.get( "API" )).getFleetApi();

		// init table model
		VehicleTableModel tm = new VehicleTableModel( (ListModel)getItemList() );
		// The model needs the control's own table and the control as its orderable target before
		// the column renderers below are looked up.
		tm.initTable( getTable() );
		tm.setOrderable( this );
		TableColumn column;

		// country of position
	    column = tm.getColumn( 3 );
	    // Column 3 is the country of position in VehicleTableModel, so changing the column order
	    // there means changing these indexes too.
	    column.setCellRenderer( new DefaultTableCellRenderer() {

	    	public Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
	    		JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	    		label.setHorizontalAlignment( JLabel.CENTER );
	    		return label;
	    	}
	    });
	    
		// mileage
	    column = tm.getColumn( 8 );
	    // Column 8 holds the mileage as a one-decimal string, and right alignment lines the digits
	    // up across rows.
	    column.setCellRenderer( new DefaultTableCellRenderer() {

	    	public Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
	    		JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	    		label.setHorizontalAlignment( JLabel.RIGHT );
	    		return label;
	    	}
	    });
	    
		// register callable for read operation
		try {
			// If registering fails, the exception is only printed and initialization continues
			// with the remaining steps.
			setReadCallable( new VehicleListCallable( this ) );
		}
		catch (TooManyListenersException exc) {
			exc.printStackTrace();
		}

		// register generic actions
		installPopupActions( getId(), Resource.get() );

		setRetainSelectionWhenRefresh( true );
	}
	
    /**
     * Searches the item list linearly for a VehicleOut with this id and skips elements of other
     * types. The index is nextIndex() - 1 because next() has already advanced: a match on the
     * first element gives 1 - 1 = 0. A null id or no match clears the selection instead.
     * changeSelection with both flags false replaces any existing selection.
     */
    protected void setSelectedItem(Integer plateId) {
    	int idx = -1;
    	if (plateId != null) {
    		for (ListIterator it = getItemList().listIterator();it.hasNext();) {
    			Object obj = it.next();
    			if ((obj instanceof VehicleOut) && ((VehicleOut)obj).getId() == plateId.intValue()) {
    				idx = it.nextIndex() - 1;
    				break;
    			}
    		}
    	}
    	if (idx >= 0) {
    		getListComponent().getTable().changeSelection( idx, 0, false, false );
    	}
    	else {
    		getListComponent().getTable().clearSelection();
    	}
    }
    
	/**
	 * Defining read operation for the list
	 */
	class VehicleListCallable extends ApiListCaller {

		public VehicleListCallable (JListControl control) {
			super( control );
		}

		public Object apiCall (Object filter, Page page, Ordering ordering)
			throws ApiException
		{
            // Any filter that is not a VehicleFilter, including null, is replaced by a new empty
            // VehicleFilter; the returned array becomes the list's data.
            VehicleOut[] data = api.getVehicle( (filter instanceof VehicleFilter) ? (VehicleFilter)filter : new VehicleFilter(), page, ordering );
			return data;
		}
	}
}
