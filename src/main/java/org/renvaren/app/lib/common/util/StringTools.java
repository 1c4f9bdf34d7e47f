package org.renvaren.app.lib.common.util;

public class StringTools {

	public static boolean isEmpty(String s) {
		return !isNotEmpty(s);
	}

	public static boolean isNotEmpty(String s) {
		return StringUtil.isNotEmpty(s);
	}

	/**
	 * Pads with leading zeros to the width, so 3 and 2 give "03".
	 */
	public static String padNumber(int number, int width) {
		// A wider number is not cut, so 123 and 2 give "123". The sign counts toward the width, so
		// -3 and 3 give "-03".
		return String.format("%0" + width + "d", number);
	}

	/**
	 * Decided by the first character with a strong direction; text with none is not left-to-right.
	 */
	public static boolean isLeftToRight(String text) {
		if (text != null) {
			for (int i = 0; i < text.length(); i++) {
				// Weak and neutral characters such as digits and spaces are skipped. Null or empty
				// text gives false.
				byte d = Character.getDirectionality(text.charAt(i));
				if (d == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
					return true;
				} else if (d == Character.DIRECTIONALITY_RIGHT_TO_LEFT || d == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
					return false;
				}
			}
		}
		return false;
	}

	public static boolean endsWithDigit(String s) {
		// Null or empty gives false. Character.isDigit also accepts digits outside ASCII.
		return isNotEmpty(s) && Character.isDigit(s.charAt(s.length() - 1));
	}

	/**
	 * A label time in seconds to whole milliseconds, rounded: "1.25" gives 1250; 0 when not a number.
	 */
	public static int parseTimeMs(String seconds) {
		try {
			// Rounds half up, so "0.0005" gives 1. A comma decimal such as "2,5" is not a number
			// here and gives 0.
			return (int)Math.round(Double.parseDouble(seconds) * 1000);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static int toInt(String s) {
		return StringUtil.toInt(s);
	}

	/**
	 * Whether the key ends in the "_n" that Segment.getKey appends for a sub-index.
	 */
	public static boolean hasSuffix(String key) {
		// The whole key must match, so "1a_2" has a suffix but "1a_" and "1_2x" do not.
		return key.matches(".*_[0-9]+");
	}

	/**
	 * "12_2" gives "12".
	 */
	public static String removeSuffix(String key) {
		// Only the last run is removed, so "1_2_3" gives "1_2".
		return key.replaceFirst("_[0-9]+$", "");
	}
}
