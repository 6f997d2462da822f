/*
 * A dialog for choosing a vehicle from a list that has a denotation text filter; a double-click
 * runs the OK action. getVehicleChooser keeps one static chooser and wraps it in a new
 * ChooseOpener on each call. initControl and the filter's Enter key reach the list through that
 * static instance, so they depend on getVehicleChooser having created it first. The opener's
 * source value can set the filter text, the vehicle id to preselect, or both, and the list is then
 * refreshed.
 */
package com.zenriro.logiweb.tools.fleet;

import com.zenriro.common.swing.DirtyListener;
import com.zenriro.common.swing.JRestraintTextField;
import com.zenriro.common.swing.Layouter;
import com.zenriro.common.swing.TLabel;
import com.zenriro.common.swingx.ChooseOpener;
import com.zenriro.common.swingx.JControl;
import com.zenriro.common.swingx.JFilterComponent;
import com.zenriro.common.swingx.JListControl;
import com.zenriro.common.swingx.JWindowButtonComponent;
import com.zenriro.common.swingx.ParameterControlAction;
import com.zenriro.common.swingx.VCLShSDialog;
import com.zenriro.common.swingx.event.ControlEvent;
import com.zenriro.common.swingx.event.ControlVetoException;
import com.zenriro.logiweb.api.fleet.VehicleFilter;
import com.zenriro.logiweb.api.fleet.VehicleFilterByDenotation;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

/**
 * Simple implementation of choose via dialog for vehicles.
 *
 */
public class VCLShVehicleChooser extends VCLShSDialog {

	/**
	 * Key shared by the input map and action map of the denotation field, binding Enter to a
	 * refresh.
	 */
	private static final String APPLY_FILTER = "applyFilterAction";

	/**
	 * Shared dialog instance, created only in getVehicleChooser and read by initControl and the
	 * filter component's Enter action.
	 */
	private static VCLShVehicleChooser theChooser = null;

	public VCLShVehicleChooser() {
		this( "vehicleChooser" );
	}

	public VCLShVehicleChooser(String action) {
		super( action, Resource.get() );
	}

	protected JControl createControl() {
		// Widens the list's preferred size by 200 pixels and fixes its height at 500.
		JVehicleListControl lstCtrl = new JVehicleListControl( new JVehicleChooserFilterComponent() ) {

			
			public Dimension getPreferredSize() {
				// make this dialog wider
				return new Dimension( super.getPreferredSize().width + 200, 500 );
			}
		};
		// A double-click runs "okAction", which is registered on the next line as a
		// ParameterControlAction on the same control.
		lstCtrl.setDoubleClickCommand( "okAction" );
		lstCtrl.putAction( new ParameterControlAction( "okAction", lstCtrl ) );

		JWindowButtonComponent wbComp = new JWindowButtonComponent( 40960 );
		lstCtrl.getListComponent().setWindowButtonComponent( wbComp );

		return lstCtrl;
	}
	
	
	/**
	 * Accepts a source of null or a String as the denotation text (null included), an Integer as
	 * the vehicle id to preselect, or an Object[] whose elements are handled the same way, with
	 * later elements overriding earlier ones. Other types are ignored. For example, {"AB", 7} sets
	 * the filter to "AB", refreshes, then selects vehicle 7.
	 */
	public void initControl(JControl ctrl, ControlEvent ce) throws ControlVetoException {
		
		// update the control's denotation filter and selection from the event source
		JListControl lstCtrl = (JListControl) theChooser.getControl();
		
		Integer plateId = null;
		if (ce != null) {
			Object obj = ce.getSource();
			if (obj == null || (obj instanceof String)) {
				setDenotationFilter( lstCtrl, (String) obj );
			}
			else if (obj instanceof Integer) {
				plateId = (Integer) obj;
			}
			else if (obj instanceof Object[]) {
				Object[] objs = (Object[]) obj;
				for (int i = 0;i < objs.length;i++) {
					obj = objs[i];
					if (obj == null || (obj instanceof String)) {
						setDenotationFilter( lstCtrl, (String) obj );
					}
					else if (obj instanceof Integer) {
						plateId = (Integer) obj;
					}
				}
			}
		}
		// The selection is cleared before the refresh and set afterwards from plateId; with no id
		// the table stays unselected.
		lstCtrl.getTable().clearSelection();
		lstCtrl.doCommand( "refreshAction" );

		// Only JVehicleListControl provides setSelectedItem, so other list controls keep no
		// selection after the refresh.
		if (lstCtrl instanceof JVehicleListControl) {
			((JVehicleListControl)lstCtrl).setSelectedItem( plateId );
		}
	}

	private void setDenotationFilter(JListControl lstCtrl, String filter) {
		// The cast expects this chooser's filter component; the null check covers a list built
		// without one.
		JVehicleChooserFilterComponent fltComp = (JVehicleChooserFilterComponent)lstCtrl.getListComponent().getFilterComponent();
		if (fltComp != null) {
			fltComp.setDenotation( filter );
		}
	}



	/**
	 * The "MODUL" key returns the dialog's own key; every other key goes to the superclass.
	 */
	public Object getValue(String key) {
		if (key.equals( "MODUL" )) {
			return getKey();
		}
		else {
			return super.getValue( key );
		}
	}

	public static ChooseOpener getVehicleChooser() {
		if (theChooser == null) {
			theChooser = new VCLShVehicleChooser();
		}
		// Each call returns a new opener, but all of them wrap the same dialog instance.
		return new ChooseOpener( theChooser );
	}

	public ChooseOpener getChooser() {
		return getVehicleChooser();
	}

	/**
	 * Implementation of JFilterComponent
	 */
	public static class JVehicleChooserFilterComponent
		extends JFilterComponent
	{
		/**
		 * Cached filter, reset to null by the document listener on every text change and rebuilt
		 * lazily in getFilter.
		 */
		private VehicleFilter filter = null;
		private JRestraintTextField deno;

		public JVehicleChooserFilterComponent() {
			Layouter ll = new Layouter( this );
			ll.setWeight( 0, 0 );

			ll.add( new TLabel( "kennzeichen" ) );
			ll.add( deno = new JRestraintTextField( 50, 15 ) );

			DirtyListener dl = new DirtyListener() {

				public void onChange() {
					filter = null;
				}
			};

			deno.getDocument().addDocumentListener( dl );
			deno.setSelectWhenFocused( true );
			KeyStroke ks = KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0 );
			Action action = new AbstractAction() {
				public void actionPerformed (ActionEvent evt) {
					// Enter in the denotation field refreshes the shared chooser's list, which
					// then reads the filter through getFilter.
					theChooser.getControl().doCommand( "refreshAction" );
				}
			};
			deno.getInputMap().put( ks, APPLY_FILTER );
			deno.getActionMap().put( APPLY_FILTER, action );

		}
		
		
	    /**
	     * Sets the denotation filter.
	     * @param denotation to filter for
	     */
	    protected void setDenotation(String denotation) {
	    	this.deno.setText( denotation );
	    }

		/**
		 * Returns the cached filter if there is one. Otherwise it builds one from the trimmed
		 * text, so "  AB 12 " filters on "AB 12". Blank text leaves filter null, and the read
		 * callable then falls back to an empty VehicleFilter.
		 */
		public Object getFilter() {
			if (filter != null) {
				return filter;
			}

			if (deno.getText().trim().length() > 0) {
				filter = new VehicleFilterByDenotation( deno.getText().trim() );
			}

			return filter;
		}
	}
}
