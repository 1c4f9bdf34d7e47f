/*
 * Ordered list of index items. addItem never checks containsKey first, so the same key can appear
 * twice.
 */
package org.renvaren.app.lib.common.model.index;

import java.util.ArrayList;

public class IndexList extends ArrayList<IndexItem> {

	/**
	 * Linear scan that stops at the first item whose key equals the given one.
	 */
	public boolean containsKey(String key) {
		boolean found = false;
		for (IndexItem item : this) {
			if (item.getKey().equals(key)) {
				found = true;
				break;
			}
		}
		return found;
	}

	/**
	 * Returns the new item, added last.
	 */
	public IndexItem addItem(String key) {
		IndexItem item = new IndexItem(key);
		this.add(item);
		return item;
	}
}
