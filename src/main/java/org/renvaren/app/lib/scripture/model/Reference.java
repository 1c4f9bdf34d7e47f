package org.renvaren.app.lib.scripture.model;

import org.renvaren.app.lib.common.util.StringTools;

/**
 * Shared name, id, book and place for Phrase and Bookmark; each field is null or 0 until set.
 */
public class Reference {

	private String name;
	private String id;
	private Book book;
	private String sectionId;
	private int chapter;
	private String verse;
	private int rangeEnd;
	private int rangeEndVerse;
	
	public String getName() {
		return this.name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public void setBook(Book book) {
		this.book = book;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Book getBook() {
		return this.book;
	}

	public void setLocation(String sectionId, int chapter, String verse) {
		this.sectionId = sectionId;
		this.chapter = chapter;
		this.verse = verse;
	}

	/**
	 * A range ends at a chapter and, when verse is above 0, a verse of it.
	 */
	public void setRangeEnd(int chapter, int verse) {
		this.rangeEnd = chapter;
		this.rangeEndVerse = verse;
	}

	public String getSectionId() {
		return this.sectionId;
	}

	public int getChapter() {
		return this.chapter;
	}

	public String getVerse() {
		return this.verse;
	}

	public boolean hasVerse() {
		return StringTools.isNotEmpty(this.verse);
	}

	public boolean isRange() {
		return (this.rangeEnd > 0);
	}

	public int getRangeEnd() {
		return this.rangeEnd;
	}

	public int getRangeEndVerse() {
		return this.rangeEndVerse;
	}

}
