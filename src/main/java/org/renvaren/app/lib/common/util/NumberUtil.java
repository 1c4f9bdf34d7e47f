package org.renvaren.app.lib.common.util;

public class NumberUtil {

	/**
	 * 0 when the text is not an integer.
	 */
	public static int parseInt(String s) {
		// Integer.parseInt also throws NumberFormatException for null, so null gives 0 as well.
		return StringUtil.toInt(s);
	}
}
