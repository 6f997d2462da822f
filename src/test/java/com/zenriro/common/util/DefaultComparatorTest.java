/*
 * Sorts small lists with DefaultComparator to check how it orders each value class: nulls first
 * when ascending, strings in language order, other objects by their toString, and rows mapped to a
 * value through an overridden getValue. The second test shows that setAscending(false) reverses
 * the whole order, including where the nulls go.
 */
package com.zenriro.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class DefaultComparatorTest {

	private static List sorted(DefaultComparator c, Object... values) {
		List list = new ArrayList(Arrays.asList(values));
		Collections.sort(list, c);
		return list;
	}

	@Test
	void ordersEachValueTypeWithNullsFirst() {
		assertEquals(Arrays.asList(null, 2, 10), sorted(new DefaultComparator(Integer.class), 10, null, 2));
		assertEquals(Arrays.asList(null, 1.5, 2.25), sorted(new DefaultComparator(Double.class), 2.25, 1.5, null));
		assertEquals(Arrays.asList(new Date(1), new Date(5)), sorted(new DefaultComparator(Date.class), new Date(5), new Date(1)));
		// strings in the order of the language, not of the character codes
		assertEquals(Arrays.asList(null, "apple", "Banana", "cherry"),
				sorted(new DefaultComparator(String.class), "cherry", "Banana", null, "apple"));
		// values that are not comparable by their text
		Object b = new Object() { public String toString() { return "b"; } };
		Object a = new Object() { public String toString() { return "a"; } };
		// The two objects have no natural order; they sort by their texts, "a" before "b".
		assertEquals(Arrays.asList(a, b), sorted(new DefaultComparator(), b, a));
	}

	@Test
	void comparesTheValueOfARowAndDescends() {
		DefaultComparator byLength = new DefaultComparator(Integer.class) {
			protected Object getValue(Object row) {
				// A null row gives a null value, so it sorts like a null value: first when
				// ascending.
				return row == null ? null : ((String) row).length();
			}
		};
		assertEquals(Arrays.asList(null, "x", "xxx", "xxxxx"), sorted(byLength, "xxxxx", "x", null, "xxx"));
		byLength.setAscending(false);
		// Descending is the exact mirror of ascending, so the null moves to the end.
		assertEquals(Arrays.asList("xxxxx", "xxx", "x", null), sorted(byLength, "x", null, "xxxxx", "xxx"));
	}
}
