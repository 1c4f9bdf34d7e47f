package org.renvaren.app.lib.common.xml;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

public class AttributeParser {

	/**
	 * Names may hold letters, digits, "_", ":", "." and "-". An unquoted value does not match, so
	 * it is dropped.
	 */
	private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:.-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')");

	/**
	 * The name="value" and name='value' pairs of a tag's attribute text; a quote of the other kind
	 * stays in the value.
	 */
	public static Attributes parse(String text) {
		AttributesImpl attributes = new AttributesImpl();
		Matcher m = ATTRIBUTE.matcher(text);
		while (m.find()) {
			// group(2) is the double-quoted value and group(3) the single-quoted one; each match
			// sets exactly one of them. An empty quoted value gives "".
			String value = (m.group(2) != null) ? m.group(2) : m.group(3);
			// No namespace is used, and a repeated name is added again.
			attributes.addAttribute("", m.group(1), m.group(1), "CDATA", value);
		}
		return attributes;
	}
}
