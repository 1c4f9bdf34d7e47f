package org.renvaren.app.lib.common.model.style;

/**
 * The "name: value" declarations of a ";"-separated style attribute.
 */
public class CssStyle {
	private String style;

	public CssStyle(String style) {
		this.style = style;
	}

	/**
	 * The trimmed value, or null when the style has no such declaration.
	 */
	public String getProperty(String name) {
		if (this.style != null) {
			// Empty pieces, such as the one after a trailing ";", have no ':' and are skipped.
			for (String declaration : this.style.split(";")) {
				int n = declaration.indexOf(':');
				// Names compare case-insensitively and the first match wins. n > 0 skips a piece
				// that starts with ':'.
				if (n > 0 && declaration.substring(0, n).trim().equalsIgnoreCase(name)) {
					// Only the first ':' splits, so "a: b:c" gives "b:c".
					return declaration.substring(n + 1).trim();
				}
			}
		}
		return null;
	}
}
