package org.renvaren.app.lib.scripture.model;

import org.renvaren.app.lib.common.util.StringUtil;

public class Section {

	private String title;
	private AnnotationList annotations;
	private VerseRefList verseRefs;
	
	public Section(String title) {
		this.title = title;
		annotations = new AnnotationList();
		verseRefs = new VerseRefList();
	}

	public String getTitle() {
		return title;
	}

	public AnnotationList getAnnotations() {
		return annotations;
	}

	/**
	 * Markup is stripped and surrounding whitespace trimmed; indexOfSection compares against this
	 * when no exact title matches.
	 */
	public String getPlainTitle() {
		return StringUtil.toPlainText(title).trim();
	}

}
