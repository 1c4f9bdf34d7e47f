package org.renvaren.app.lib.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Named features, each a text value.
 */
public class AppSettings {
	/**
	 * Setting a name again replaces its earlier value.
	 */
	private Map<String, String> features = new HashMap<String, String>();

	public void setFeature(String name, String value) {
		this.features.put(name, value);
	}

	/**
	 * True for "yes" or "true".
	 */
	public boolean getBooleanFeature(String name) {
		String value = this.features.get(name);
		// Matching is case-sensitive, so "Yes", "1" or a missing feature give false.
		return "yes".equals(value) || "true".equals(value);
	}

	public void clear() {
		this.features.clear();
	}
}
