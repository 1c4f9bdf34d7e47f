/*
 * Holds one annotation's label, type and text. The copy constructor takes over all three values,
 * and appendText grows the text.
 */
package org.renvaren.app.lib.scripture.model;

import org.renvaren.app.lib.common.util.StringUtil;

public class Annotation {

	private String label;
	private String type;
	private String text;
	
	public Annotation(String label, String type, String text) {
		this.label = label;
		this.type = type;
		this.text = text;
	}
	
	public Annotation(Annotation source) {
		this.label = source.getLabel();
		this.type = source.getType();
		this.text = source.getText();
	}

	public String getLabel() {
		return this.label;
	}
	
	/**
	 * Joins pieces with one space: text "a" plus "b" gives "a b". A null or empty text is replaced
	 * by t.
	 */
	public void appendText(String t) {
		if (StringUtil.isNotEmpty(this.text)) {
			this.text += " " + t;
		} else {
			this.text = t;
		}
	}
	
	public String getType() {
		return this.type;
	}

	public String getText() {
		return this.text;
	}

	public boolean hasText() {
		return StringUtil.isNotEmpty(this.text);
	}
}
