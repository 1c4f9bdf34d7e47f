/*
 * Keeps an ordered list of name and number index entries and answers lookups over it by scanning
 * from the front. findRangeStart and findNameAfter stop at the first entry whose number exceeds
 * the argument, so their results follow the order in which entries were added.
 */
package org.renvaren.app.lib.index;

import java.util.ArrayList;

import org.renvaren.app.lib.common.util.StringUtil;

public class EntryList extends ArrayList<IndexEntry> {

	/**
	 * For entries added in ascending order this returns the largest number not above i. For
	 * example, with 1, 5, 9 and i = 6 it returns 5, and with i below the first number it returns
	 * 0.
	 */
	public int findRangeStart(int i) {
		int result = 0;
		
		for (IndexEntry entry : this) {
			if (entry.getNumber() > i) {
				break;
			}
			result = entry.getNumber();
		}
		
		return result;
	}

	public int findNumberByName(String name) {
		int result = -1;
		
		for (IndexEntry entry : this) {
			// The scan never stops early, so when names repeat (ignoring case) the last match's
			// number wins. If nothing matches, the result is -1.
			result = (entry.getName().equalsIgnoreCase(name)) ? entry.getNumber() : result;
		}
		
		return result;
	}

	public String findNameAfter(int i, boolean required) {
		String result = null;
		for (IndexEntry entry : this) {
			if (entry.getNumber() > i) {
				// When required is true, entries with an empty name are passed over. The result is
				// null if no later entry qualifies.
				if (!required || StringUtil.hasContent(entry.getName())) {
					result = entry.getName();
					break;						
				}
			}
		}
		return result;
	}

	public void addEntry(String name, int number) {
		this.add(new IndexEntry(name, number));
	}

	public boolean containsName(String name) {
		boolean result = false;
		for (IndexEntry entry : this) {
			if (entry.getName().equalsIgnoreCase(name)) {
				result = true;
				break;
			}
		}
		return result;
	}

}
