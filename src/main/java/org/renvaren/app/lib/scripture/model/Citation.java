/*
 * Pairs a verse reference with its text; both are set only by the constructor.
 */
package org.renvaren.app.lib.scripture.model;

public class Citation {

	private VerseRef verseRef;
	private String text;
	
	public Citation(VerseRef ref, String text) {
		this.verseRef = ref;
		this.text = text;
	}

	public VerseRef getVerseRef() {
		return this.verseRef;
	}

	public String getText() {
		return this.text;
	}

}
