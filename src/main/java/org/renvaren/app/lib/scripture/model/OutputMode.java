/*
 * Output modes, each tied to a lowercase string. A static map built from every constant lets
 * fromValue turn a string back into its mode.
 */
package org.renvaren.app.lib.scripture.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum OutputMode {

	NONE("none"),
	SINGLE_FILE("single-file"),
	FILE_PER_PAGE("file-per-page");
	
	private String value;
	
	OutputMode(String value) {
		this.value = value;
	}
	
	public String getValue() {
		return this.value;
	}
	
	private static final Map<String, OutputMode> byValue = new HashMap<String, OutputMode>();
	static {
		for (OutputMode outputMode : EnumSet.allOf(OutputMode.class)) {
			byValue.put(outputMode.getValue(), outputMode);
		}
	}
	
	public static OutputMode fromValue(String value) {
		// The lookup is exact and case-sensitive: "single-file" gives SINGLE_FILE, while
		// "Single-File", any unknown string or null gives null.
		return (value != null) ? byValue.get(value) : null;
	}
}
