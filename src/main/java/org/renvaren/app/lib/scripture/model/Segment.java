/*
 * Represents one timed stretch of audio, start and end in milliseconds, tagged with book id,
 * chapter, verse, heading text and sub-index, which getKey combines into a lookup key according to
 * the segment's level. SegmentList collects and searches these segments.
 */
package org.renvaren.app.lib.scripture.model;

import org.renvaren.app.lib.common.util.StringTools;

public class Segment {
	private int start;
	private int end;
	private String bookId;
	private String chapter;
	private String verse;
	private int subIndex;
	private SegmentLevel level;
	private String headingText;
	private String segmentKey;

	public Segment() {
		this.start = 0;
		this.end = 0;
		this.bookId = "";
		this.chapter = "";
		this.verse = "";
		this.subIndex = 0;
		this.headingText = "";
	}

	/**
	 * Times are parsed by StringTools.parseTimeMs. A span under 10 ms collapses to zero length, so
	 * segmentAt, which needs start <= time < end, never matches it. The level stays null here.
	 */
	public Segment(String start, String end) {
		this.setStart(start);
		this.setEnd(end);
		if(this.end - this.start < 10) {
			this.end = this.start;
		}
		this.bookId = "";
		this.chapter = "";
		this.subIndex = 0;
		this.verse = "";
		this.headingText = "";
	}

	/**
	 * Joins directly when the key is empty or ends in a digit, otherwise with "=" between: ("12",
	 * "b") gives "12b", ("x", "b") gives "x=b".
	 */
	public static String combineKey(String key, String qualifier) {
		return (StringTools.isEmpty(key) || StringTools.endsWithDigit(key) ? (key + qualifier) : (key + "="+ qualifier));
	}

	public int getStart() {
		return this.start;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public void setStart(String start) {
		this.start = StringTools.parseTimeMs(start);
	}

	public void setLevel(SegmentLevel level) {
		this.level = level;
	}

	public int getEnd() {
		return this.end;
	}

	public void setSubIndex(int sub) {
		this.subIndex = sub;
	}

	public void setEnd(String end) {
		this.end = StringTools.parseTimeMs(end);
	}

	/**
	 * The level must be set first, since switching on a null enum throws NullPointerException. A
	 * positive sub-index appends "_n": phrase level, book id "5", chapter "b" and sub-index 2 give
	 * "5b_2".
	 */
	public String getKey() {
		String key;
		switch(this.level) {
		case VERSE_LEVEL:
			key = this.bookId;
			break;
		case PHRASE_LEVEL:
			key = combineKey(this.bookId, this.chapter);
			break;
		case HEADING_LEVEL:
			key = this.headingText;
			break;
		default:
			key = "";
		}

		if(this.hasSubIndex())
			key += "_" + Integer.toString(this.subIndex);

		return key;
	}

	public void setVerse(String verse) {
		this.verse = verse;
	}

	public SegmentLevel getLevel() {
		return this.level;
	}

	public void setBookId(String book) {
		this.bookId = book;
	}

	public String getVerse() {
		return this.verse;
	}

	public void setChapter(String chapter) {
		this.chapter = chapter;
	}

	public String getBookId() {
		return this.bookId;
	}

	public void setHeadingText(String text) {
		this.headingText = text;
	}

	public int getBookIdLength() {
		return StringTools.toInt(this.bookId);
	}

	public void setSegmentKey(String key) {
		this.segmentKey = key;
	}

	public Integer getSubIndex() {
		return this.subIndex;
	}

	public boolean hasSubIndex() {
		return (this.subIndex > 0);
	}

	public String getChapter() {
		return this.chapter;
	}

	public boolean hasChapter() {
		return StringTools.isNotEmpty(this.chapter);
	}

	public String getSegmentKey() {
		return this.segmentKey;
	}

	public boolean hasSegmentKey() {
		return StringTools.isNotEmpty(this.segmentKey);
	}
}
