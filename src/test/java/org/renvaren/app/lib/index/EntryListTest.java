/*
 * Tests EntryList lookups over four entries numbered 1, 5, 9 and 12, where the entry at 5 has a
 * blank name.
 */
package org.renvaren.app.lib.index;

import static org.junit.Assert.*;

import org.junit.Test;

public class EntryListTest {

	private EntryList list() {
		EntryList list = new EntryList();
		list.addEntry("One", 1);
		list.addEntry("  ", 5);
		list.addEntry("Nine", 9);
		list.addEntry("one", 12);
		return list;
	}

	@Test
	public void findsRangesAndNames() {
		EntryList list = list();
		assertEquals(5, list.findRangeStart(7));
		assertEquals(0, list.findRangeStart(0));
		// "One" and "one" both match when case is ignored; the expected 12 is the number of the
		// later one.
		assertEquals(12, list.findNumberByName("ONE"));
		assertEquals(-1, list.findNumberByName("two"));
		assertEquals("  ", list.findNameAfter(1, false));
		// Passing true skips the blank-named entry at 5.
		assertEquals("Nine", list.findNameAfter(1, true));
		assertNull(list.findNameAfter(12, false));
		assertTrue(list.containsName("nine"));
		assertFalse(list.containsName("ten"));
	}
}
