/*
 * Tests a list model that is also a java.util.List: each change must fire one Swing list-data
 * event with the matching index range, and a comparator given to sort keeps later insertions in
 * order until sort(null) drops it. Events are recorded as strings by a listener added before the
 * steps under test.
 */
package com.zenriro.common.swingx;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import org.junit.jupiter.api.Test;

class BoundListTest {

	/** Records each event as "type index0-index1". */
	private static List<String> listen(BoundList list) {
		// Declared final so the anonymous listener can append to it; each test compares the whole
		// list against the expected sequence of events.
		final List<String> events = new ArrayList<String>();
		list.addListDataListener(new ListDataListener() {
			public void intervalAdded(ListDataEvent e) { events.add("added " + e.getIndex0() + "-" + e.getIndex1()); }
			public void intervalRemoved(ListDataEvent e) { events.add("removed " + e.getIndex0() + "-" + e.getIndex1()); }
			public void contentsChanged(ListDataEvent e) { events.add("changed " + e.getIndex0() + "-" + e.getIndex1()); }
		});
		return events;
	}

	@Test
	void keepsOrderAndTellsEachChange() {
		BoundList list = new BoundList();
		List<String> events = listen(list);
		list.add("b");
		list.add(0, "a");
		list.addAll(Arrays.asList("c", "d"));
		list.set(1, "B");
		list.remove("c");
		list.remove(0);
		assertEquals(Arrays.asList("B", "d"), list);
		assertEquals(2, list.getSize());
		assertEquals("d", list.getElementAt(1));
		list.clear();
		list.clear();
		// Traced: "b" is added at 0, "a" is inserted at 0, "c" and "d" land at 2-3 of [a, b], set
		// replaces index 1, "c" sits at 2 when removed, and clearing [B, d] removes 0-1; the
		// second clear on the empty list adds no eighth event.
		assertEquals(Arrays.asList("added 0-0", "added 0-0", "added 2-3", "changed 1-1", "removed 2-2", "removed 0-0",
				"removed 0-1"), events);
	}

	@Test
	void sortsAndKeepsSortedUntilReset() {
		BoundList list = new BoundList();
		list.addAll(Arrays.asList("c", "a", "b"));
		// The listener is added after the initial addAll, so the filling events are not recorded.
		List<String> events = listen(list);
		Comparator reverse = Comparator.reverseOrder();
		list.sort(reverse);
		assertEquals(Arrays.asList("c", "b", "a"), list);
		list.add(0, "d");
		// With the reverse comparator still set, "bb" goes to index 2 between "c" and "b" rather
		// than to the end, and "d" would sort to 0 anyway.
		list.add("bb");
		assertEquals(Arrays.asList("d", "c", "bb", "b", "a"), list);
		assertEquals(reverse, list.getComparator());
		list.sort(null);
		list.add("z");
		assertEquals(Arrays.asList("d", "c", "bb", "b", "a", "z"), list);
		assertEquals(null, list.getComparator());
		// Nothing is recorded between "added 2-2" and "added 5-5", so sort(null) fires no event;
		// after it "z" is simply appended at index 5.
		assertEquals(Arrays.asList("changed 0-2", "added 0-0", "added 2-2", "added 5-5"), events);
	}
}
