package org.renvaren.app.lib.scripture.config;

public class IndexValues {

	/**
	 * "%s-%d", "title" and 0 give "title-0".
	 */
	public static String build(String template, String fieldName, int number) {
		// The template takes the name first and the number second. A template whose conversions do
		// not fit these throws IllegalFormatException.
		return String.format(template, fieldName, number);
	}
}
