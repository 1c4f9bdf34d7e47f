package org.renvaren.app.lib.common.model;

import java.util.HashMap;
import java.util.Map;

import org.renvaren.app.lib.common.util.StringUtil;

/**
 * The "key=value" lines of a book's ini file; "[section]" lines, ";" comments and blank lines are
 * ignored.
 */
public class IniFile {
	private Map<String, String> values = new HashMap<String, String>();

	public IniFile(String text) {
		// "\R" matches any line break, so CRLF and LF files read alike.
		for (String line : text.split("\\R")) {
			line = line.trim();
			int n = line.indexOf('=');
			// n > 0 skips lines with an empty key such as "=x". A repeated key replaces the
			// earlier value.
			if (n > 0 && !line.startsWith(";") && !line.startsWith("[")) {
				this.values.put(line.substring(0, n).trim(), line.substring(n + 1).trim());
			}
		}
	}

	/**
	 * 100 when the file has no volume.
	 */
	public int getVolume() {
		String volume = this.values.get("volume");
		// A volume that is not an integer gives 0, not 100.
		return (volume != null) ? StringUtil.toInt(volume) : 100;
	}
}
