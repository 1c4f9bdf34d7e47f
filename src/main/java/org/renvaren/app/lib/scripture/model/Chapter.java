package org.renvaren.app.lib.scripture.model;

import org.renvaren.app.lib.common.util.StringTools;

/**
 * A chapter's number and text; number 0 is the introduction.
 */
public class Chapter {
	private int number;
	private String text;

	public Chapter(int number, String text) {
		this.number = number;
		this.text = text;
	}

	public boolean isIntroduction() {
		return (this.number == 0);
	}

	public boolean isEmpty() {
		// Null or empty text counts as empty; whitespace-only text does not.
		return StringTools.isEmpty(this.text);
	}
}
