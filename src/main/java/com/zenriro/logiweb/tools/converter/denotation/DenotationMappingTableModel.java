package com.zenriro.logiweb.tools.converter.denotation;

import com.zenriro.common.swing.ZenriroIconFactory;
import com.zenriro.common.swingx.AbstractListbasedTableModel;
import com.zenriro.common.util.DefaultComparator;

import java.awt.Color;
import java.util.Comparator;

import javax.swing.ListModel;

/**
 * List-based model for denotation mappings tableView
 */
class DenotationMappingTableModel extends AbstractListbasedTableModel {
	
	/**
	 * One icon per mapping state, shown in column 2.
	 */
	public static final ZenriroIconFactory.ColoredDotIcon noneValue = ZenriroIconFactory.createColoredDotIcon(Color.yellow,"denotationMapping.none"); 
	public static final ZenriroIconFactory.ColoredDotIcon approvedValue = ZenriroIconFactory.createColoredDotIcon(Color.green,"denotationMapping.approved");
	public static final ZenriroIconFactory.ColoredDotIcon failedValue = ZenriroIconFactory.createColoredDotIcon(Color.red,"denotationMapping.failed");
	public static final ZenriroIconFactory.ColoredDotIcon renamedValue = ZenriroIconFactory.createColoredDotIcon(Color.blue,"denotationMapping.renamed");
	
	
	public DenotationMappingTableModel(ListModel listModel) {
		//
		super(
			"denotationMapping",
			Resource.get(),
			listModel
		);
	}
	
	/* --------------- AbstractListbasedTableModel implementation --------------- */
	
	/** Get value at the given table cell */
	@Override
	public Object getValue(int row, int col) {
		//list has no such elements
		if(getListModel().getSize() <= row) return null;
		
		//get element at the given row of the list
		return getValue((DenotationMappingData)getListModel().getElementAt(row), col);
	}
	
	/** Get value at the given table cell */
	private Object getValue(DenotationMappingData data, int col) {
		//passed data can not be null
		if(data == null) return null;
		
		//extract data depending on the column
		switch(col) {
			// Columns: 0 dispatcher denotation, 1 product denotation with any changed name, 2
			// state icon.
			case 0: return data.getDispatcherDenotation();
			case 1: return getProductDenotation(data);
			case 2: {
				switch(data.getState()) {
					case DenotationMappingData.STATE_NONE:
						return noneValue;
					case DenotationMappingData.STATE_APPROVED:
						return approvedValue;
					case DenotationMappingData.STATE_FAILED:
						return failedValue;
					case DenotationMappingData.STATE_RENAMED:
						return renamedValue;
				}
				// A state outside the four constants shows no icon.
				return null;
			}
		}
		
		//not expected column
		return null;
	}
	
	/** Get column class */
	@Override
	public Class getColumnClass(int c) {
		// The state column's class is fixed, so it is known even when the table is empty.
		if(c==2){
			return noneValue.getClass();
		}
		//determine class from value
		Object val = getValueAt(0, c);
		// Other columns take their class from the first row. An empty list gives null there, so
		// String.class is used.
		return val != null ? val.getClass() : String.class;
	}
	
	/** Get defult sorting comparators */
	@Override
	public Comparator[] getDefaultComparators() {
		// Comparators follow the column order. State sorts numerically: NONE, APPROVED, FAILED,
		// RENAMED.
		return new Comparator[] {
			//dispatcher denotation
			new DefaultComparator(String.class) {
				@Override
				protected Object getValue(Object o) {
					if(!(o instanceof DenotationMappingData)) return o;
					return ((DenotationMappingData)o).getDispatcherDenotation();
				}
			},
			//product denotation
			new DefaultComparator(String.class) {
				@Override
				protected Object getValue(Object o) {
					if(!(o instanceof DenotationMappingData)) return o;
					return getProductDenotation((DenotationMappingData)o);
				}
			},
			//state
			new DefaultComparator(Integer.class) {
				@Override
				protected Object getValue(Object o) {
					if(!(o instanceof DenotationMappingData)) return o;
					return new Integer(((DenotationMappingData)o).getState());
				}
			}
		};
	}
	
	/* --------------- Local methods --------------- */
	
	private static String getProductDenotation(DenotationMappingData data) {
		//can not be null
		if(data == null) return null;
		
		//get values from pair root data
		String newValue = data.getChangedProductDenotation();
		String denotation = data.getProductDenotation();
		
		//is there mapping only, or mapping with changed product denotation?
		if(newValue != null) {
			// Example: changed "P2" and original "P1" display as "P2 (P1)", and column 1 sorts by
			// this text.
			return newValue + " (" + denotation + ")";
		}
		
		//only value
		return denotation;
	}
}
