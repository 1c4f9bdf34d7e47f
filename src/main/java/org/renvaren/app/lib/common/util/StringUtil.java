package org.renvaren.app.lib.common.util;

import java.text.Normalizer;

public class StringUtil {

	public static boolean hasContent(String s) {
		// Whitespace-only text has no content here, yet isNotEmpty counts it as not empty.
		return (s != null) && !s.trim().isEmpty();
	}

	public static boolean isNotEmpty(String s) {
		return (s != null) && !s.isEmpty();
	}

	/**
	 * The part after the last "/" or "\", so "audio/bg.mp3" gives "bg.mp3".
	 */
	public static String getFileName(String path) {
		// With no separator n is -1 and the whole path comes back. A trailing separator gives "".
		int n = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
		return path.substring(n + 1);
	}

	public static String normalize(String text) {
		// NFC composes characters, so the same text in composed or decomposed form comes out
		// equal.
		return Normalizer.normalize(text, Normalizer.Form.NFC);
	}

	/**
	 * 0 when the text is not an integer.
	 */
	public static int toInt(String s) {
		try {
			// A leading "+" or "-" is accepted. Spaces and values outside the int range give 0.
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static boolean isNumeric(String s) {
		// Only ASCII digits count, so "-1", "1.5" and "" are not numeric.
		return isNotEmpty(s) && s.chars().allMatch(c -> c >= '0' && c <= '9');
	}

	public static String removeWhitespace(String s) {
		return s.replaceAll("\\s", "");
	}

	/**
	 * The text without its "<...>" tags.
	 */
	public static String toPlainText(String s) {
		// A "<" with no closing ">" is kept.
		return s.replaceAll("<[^>]*>", "");
	}
}
