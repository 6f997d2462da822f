package com.zenriro.common.swingx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import javax.swing.ListModel;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * A list that is a list model too: each change of the list is told to its list data listeners.
 * While a comparator is set (see {@link #sort(Comparator)}) added items are inserted in sorted order.
 */
public class BoundList extends ArrayList implements ListModel, com.zenriro.common.swing.Sortable {
	private EventListenerList listeners = new EventListenerList();
	private Comparator comparator = null;

	public BoundList() {
	}

	//---------- List ------------------------------------------------------------
	public boolean add(Object o) {
		add(size(), o);
		return true;
	}

	public void add(int index, Object o) {
		if (comparator != null) {
			index = 0;
			while (index < size() && comparator.compare(get(index), o) <= 0) index++;
		}
		super.add(index, o);
		fire(ListDataEvent.INTERVAL_ADDED, index, index);
	}

	public boolean addAll(Collection c) {
		if (c == null) return false; // a refresh callable answers null for "no items"
		if (comparator != null) {
			for (Iterator i = c.iterator(); i.hasNext();) add(i.next());
			return !c.isEmpty();
		}
		int index0 = size();
		super.addAll(c);
		if (size() > index0) fire(ListDataEvent.INTERVAL_ADDED, index0, size() - 1);
		return size() > index0;
	}

	public Object set(int index, Object o) {
		Object old = super.set(index, o);
		fire(ListDataEvent.CONTENTS_CHANGED, index, index);
		return old;
	}

	public Object remove(int index) {
		Object old = super.remove(index);
		fire(ListDataEvent.INTERVAL_REMOVED, index, index);
		return old;
	}

	public boolean remove(Object o) {
		int index = indexOf(o);
		if (index < 0) return false;
		remove(index);
		return true;
	}

	public void clear() {
		int size = size();
		super.clear();
		if (size > 0) fire(ListDataEvent.INTERVAL_REMOVED, 0, size - 1);
	}

	//---------- Sortable --------------------------------------------------------
	/**
	 * Sorts the list and keeps it sorted with the given comparator; <code>null</code> ends the sorting and keeps the
	 * current order.
	 */
	public void sort(Comparator c) {
		comparator = c;
		if (c != null && size() > 0) {
			super.sort(c);
			fire(ListDataEvent.CONTENTS_CHANGED, 0, size() - 1);
		}
	}

	public Comparator getComparator() {
		return comparator;
	}

	//---------- ListModel -------------------------------------------------------
	public int getSize() {
		return size();
	}

	public Object getElementAt(int index) {
		return get(index);
	}

	public void addListDataListener(ListDataListener l) {
		listeners.add(ListDataListener.class, l);
	}

	public void removeListDataListener(ListDataListener l) {
		listeners.remove(ListDataListener.class, l);
	}

	private void fire(int type, int index0, int index1) {
		ListDataEvent evt = new ListDataEvent(this, type, index0, index1);
		ListDataListener[] l = listeners.getListeners(ListDataListener.class);
		for (int i = 0; i < l.length; i++) {
			switch (type) {
				case ListDataEvent.INTERVAL_ADDED: l[i].intervalAdded(evt); break;
				case ListDataEvent.INTERVAL_REMOVED: l[i].intervalRemoved(evt); break;
				default: l[i].contentsChanged(evt);
			}
		}
	}
}
