/*
 * Parses a verse reference into a chapter span and a verse span. It takes either one string with
 * an optional prefix, book, chapter and verses, or a book, chapter and verse text given
 * separately. parseVerses handles the "start-end" text for both constructors. lastChapter starts
 * equal to chapter and can be changed with setLastChapter, and formatVerses drops the end verse
 * when the span covers more than one chapter.
 */
package org.renvaren.app.lib.scripture.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.renvaren.app.lib.common.util.NumberUtil;
import org.renvaren.app.lib.common.util.StringUtil;

public class VerseRef {
	
	private String prefix;
	private String book;
	private int chapter;
	private int lastChapter;
	private int startVerse;
	private int endVerse;
	
	public VerseRef(String reference) {
		if (StringUtil.isNotEmpty(reference)) {
			// optional prefix, book, optional chapter and optional verses
			String pattern = "(?:(\\w+)\\|)?(\\w+)(?:.([0-9-]+))?(?:.([0-9-]+))?";
			// The separators are matched with '.', so any character works, and find lets the match
			// start anywhere. For example, "ot|GEN 1:3-5" gives prefix "ot", book "GEN", chapter
			// "1" and verses "3-5".
			Pattern p = Pattern.compile(pattern);
			Matcher m = p.matcher(reference);
			if (m.find()) {
				this.prefix = m.group(1);
				this.book = m.group(2);
				String chapter = m.group(3);
				// A chapter is kept only if it is numeric; otherwise it stays 0.
				if (StringUtil.isNumeric(chapter)) {
					this.chapter = StringUtil.toInt(chapter);
					this.lastChapter = this.chapter;
				}
				String verses = m.group(4);
				if (StringUtil.isNotEmpty(verses)) {
					parseVerses(verses);
				}
			} else {
				// Reached only when a non-empty reference has no word characters. A null or empty
				// reference leaves the strings null and the numbers 0.
				this.prefix = "";
				this.book = "";
				this.chapter = 0;
				this.lastChapter = 0;
				this.startVerse = 0;
				this.endVerse = 0;
			}
		}
	}

	public VerseRef(String book, int chapter, String verses) {		
		this.book = book;
		this.chapter = chapter;
		this.lastChapter = chapter;
		parseVerses(verses);
	}

	private void parseVerses(String verses) {
		if (StringUtil.isNotEmpty(verses)) {
			String verseText = verses.replace("\u2013", "-");
			verseText = StringUtil.removeWhitespace(verseText);
			int n = verseText.indexOf("-");
			// An en dash counts as a hyphen and whitespace is removed, so "3 – 5" gives 3 and 5,
			// while "7" gives 7 with end 0.
			if (n > 0) {
				this.startVerse = NumberUtil.parseInt(verseText.substring(0, n));
				this.endVerse = NumberUtil.parseInt(verseText.substring(n + 1));
			} else {
				this.startVerse = NumberUtil.parseInt(verseText);
				this.endVerse = 0;
			}
		} else {
			this.startVerse = 0;
			this.endVerse = 0;
		}
	}
	
	public String getBook() {
		return this.book;
	}
	
	public void setLastChapter(int chapter) {
		this.lastChapter = chapter;
	}

	public void setEndVerse(String verses) {
		// An empty value clears the end verse to 0.
		if (StringUtil.isNotEmpty(verses)) {
			this.endVerse = NumberUtil.parseInt(verses);
		} else {
			this.endVerse = 0;
		}
	}
	
	public int getChapter() {
		return this.chapter;
	}
	
	public int getLastChapter() {
		return this.lastChapter;
	}

	public boolean isMultiChapter() {
		return this.lastChapter > this.chapter;
	}
	
	public String formatVerses() {
		String verses = "";
		// With start 3 and end 5, the result is "3-5" within one chapter but only "3" when
		// lastChapter is above chapter. A start of 0 gives "".
		if (this.startVerse > 0) {
			verses = Integer.toString(this.startVerse);
			if ((this.endVerse > 0) && !this.isMultiChapter()) {
				verses += "-" + Integer.toString(this.endVerse);
			}
		}
		return verses;
	}

	public boolean hasVerses() {
		return this.startVerse > 0;
	}

	public int getStartVerse() {
		return this.startVerse;
	}

	public int getEndVerse() {
		return this.endVerse;
	}
}
