package com.zenriro.common.swing;

import javax.swing.DefaultComboBoxModel;

/**
 * An implementation of the {@link javax.swing.ComboBoxModel} interface
 * that maintains a maximum number of items in the list.
 * If the number of items exceeds the limit, the oldest item
 * is removed from the list.
 * <p>
 * <b>Warning!</b> The <code>add</code> method ignores the index.
 * Here elements are put at the top of the item list
 * (same as <code>addElement</code>).
 * </p>
 * 
 */
public class ChooseComboBoxModel extends DefaultComboBoxModel {
	
	private Object itsSelectedItem;
	
	private int itsMaxCount;
		
	/**
	 * Creates an empty model with a maximum size of ten elements.
	 */
	public ChooseComboBoxModel() {
		this(10);
	}
	
	/**
	 * Creates an empty model with the given limit.
	 */
	public ChooseComboBoxModel(int maxCount) {
		setMaxCount(maxCount);
	}
		
	/**
	 * Sets the maximum size of this list.
	 */
	public void setMaxCount(int maxCount) {
		// Lowering the limit does not trim existing items. Each later insert removes at most one
		// item from the end.
		itsMaxCount = maxCount;
	}
	
	/**
	 * Returns the maximum size of this list.
	 */
	public int getMaxCount() {
		return itsMaxCount;
	}
	
	/**
	 * The selection is stored even when null. A non-null item not yet in the list is inserted at
	 * the top, which may evict the last element. An item already present is not moved.
	 */
	public void setSelectedItem(Object anItem) {		
		itsSelectedItem = anItem;
		if (itsSelectedItem == null) {
			return; // don't know what to do with null
		}
		// move item to the top of the list
		if (getIndexOf(itsSelectedItem) < 0) {
			insertElementAt(itsSelectedItem, 0);
		}
		// force repaint
		fireContentsChanged(this, -1, -1);
	}
	
	public Object getSelectedItem() {
		return itsSelectedItem;	
	}
	
	/**
	 * Puts the new element to the top of the list.
	 * (Behaves like <code>addElement</code>.)
	 */
	public void add(int index, Object element) {
		insertElementAt(element, 0);
	}
			
	public void addElement(Object obj) {
		insertElementAt(obj, 0);
	}
	
	/**
	 * Null elements are ignored and the index is always replaced by 0.
	 */
	public void insertElementAt(Object obj, int index) {
		if (obj == null) {
			return;
		}
		// ignore index
		super.insertElementAt(obj, 0);
		// remove elements at the end of the list
		if (getSize() > itsMaxCount) {
			removeElementAt(getSize() - 1);
		}		
	}
		
	/**
	 * Updates selected item.
	 */
	public void removeElementAt(int index) {
		// Elements are compared by identity. If the selected element is removed, the selection
		// moves to the next element when removing the top, and otherwise to the previous one.
		// Removing the only element clears the selection.
		if (getElementAt(index) == itsSelectedItem) {
			if (index == 0) {
				setSelectedItem(getSize() == 1 ? null : getElementAt(index + 1));
			} else {
				setSelectedItem(getElementAt(index - 1));
			}
		}
		super.removeElementAt(index);
	}

}
