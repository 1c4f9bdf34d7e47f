/*
 * Pairs an index key with per-field text values. Setting a field again replaces its value, and a
 * field never set reads as null.
 */
package org.renvaren.app.lib.common.model.index;

import java.util.HashMap;
import java.util.Map;

/**
 * An index key with a value for each field.
 */
public class IndexItem {
	private String key;
	private Map<String, String> values = new HashMap<String, String>();

	public IndexItem(String key) {
		this.key = key;
	}

	public String getKey() {
		return this.key;
	}

	public void setValue(String name, String value) {
		this.values.put(name, value);
	}

	public String getValue(String name) {
		return this.values.get(name);
	}
}
