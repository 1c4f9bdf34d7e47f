/*
 * Turns tab-separated timing lines (start, end, label) into segments of a Translation and
 * classifies each label as verse, phrase or heading level. parseLines first rebuilds the verse
 * pattern from the marker list, and then parseLine matches each label against it, falling back to
 * the heading pattern. A segment whose start equals its end takes its end from the next line's
 * start.
 */
package org.renvaren.app.lib.parser;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.renvaren.app.lib.scripture.model.Segment;
import org.renvaren.app.lib.scripture.model.SegmentLevel;
import org.renvaren.app.lib.scripture.model.Translation;
import org.renvaren.app.lib.common.util.StringUtil;

public class TabParser {
	
	/**
	 * versePattern is rebuilt on every parseLines call, while headingPattern is compiled once on
	 * first use.
	 */
	Pattern versePattern = null;
	Pattern headingPattern = null;
	
	private Pattern getHeadingPattern() {
		if (this.headingPattern == null) {
			// Matches optional digits, lowercase letters and then digits. For example, "2s1"
			// yields digits "2" and "s1" yields "".
			this.headingPattern = Pattern.compile("^([0-9]*)([a-z]+)([0-9]+)$");
		}
		return this.headingPattern;
	}

	private void buildVersePattern(List<String> markers) {
		StringBuilder builder = new StringBuilder();

		if (markers != null) {
			for (String marker : markers) {
				if (this.containsNonNumeric(marker)) {
					// Only markers with some character other than a digit or '-' become
					// alternatives, inserted as written. For example, ["intro", "12"] gives
					// "intro|(?:[0-9]+(?:\-[0-9]+)?)".
					builder.append(marker).append("|");
				}
			}
		}

		String verseRegex = builder.toString() + "(?:[0-9]+(?:\\-[0-9]+)?)";

		// The groups are: a verse marker or number range, an optional '=', letters, an optional _n
		// sub-index, and trailing punctuation. For example, "3a_2," gives "3", "a", "2" and ",".
		this.versePattern = Pattern.compile("^(" + verseRegex + ")?(?:=?)([a-z]*)(?:_([0-9]+))?([,.!?:;-]*)$");
	}

	private void parseLine(Segment segment, String text) {

		text = StringUtil.normalize(text);

		SegmentLevel level = SegmentLevel.NONE;

		Matcher m = this.versePattern.matcher(text);
		if (m.find()) {
			// Every part is optional, so "a" matches with an empty verse, and an empty label
			// matches at verse level.
			String verse = (m.group(1) != null) ? m.group(1) : "";
			String letters = (m.group(2) != null) ? m.group(2) : "";
			String subIndex = m.group(3);
			String punctuation = m.group(4);
			
			if (StringUtil.isNotEmpty(punctuation)) {
				// Punctuation goes to setVerse, the verse to setBookId and the letters to
				// setChapter.
				segment.setVerse(punctuation);
			}
			
			if (StringUtil.isNotEmpty(subIndex)) {
				level = SegmentLevel.PHRASE_LEVEL;
				segment.setBookId(verse);
				segment.setChapter(letters);
				int n = StringUtil.toInt(subIndex);
				// A sub-index of 1 or below is not recorded.
				if (n > 1) {
					segment.setSubIndex(n);
				}
			} else {
				if (StringUtil.isNotEmpty(letters)) {
					level = SegmentLevel.PHRASE_LEVEL;
					segment.setBookId(verse);
					segment.setChapter(letters);
				} else {
					level = SegmentLevel.VERSE_LEVEL;
					segment.setBookId(verse);
				}
			}
		} else {
			Matcher m2 = this.getHeadingPattern().matcher(text);
			if (m2.find()) {
				String digits = (m2.group(1) != null) ? m2.group(1) : "";
				segment.setBookId(digits);
				segment.setHeadingText(text);
				level = SegmentLevel.HEADING_LEVEL;
			}
		}

		segment.setLevel(level);
	}
	
	private boolean containsNonNumeric(String s) {
		boolean result = false;
		
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (!Character.isDigit(c) && (c != '-')) {
				result = true;
				break;
			}
		}
		
		return result;
	}

	public void parseLines(List<String> lines, Translation translation, List<String> verseList) {
		Segment segment = null;
		
		this.buildVersePattern(verseList);
		
		boolean gettingEnd = false;
		for (String line : lines) {
			// Lines without a tab, or starting with one, are skipped.
			int n = line.indexOf("\t");
			if (n > 0) {
				String startTime = line.substring(0, n);
				
				// Runs before the label check, so even a skipped dash or period line supplies the
				// end of a zero-length segment.
				if (gettingEnd && (segment != null)) {
					segment.setEnd(startTime);
				}

				// Moves past the first tab so the end time starts after it.
				n++;

				int n2 = line.indexOf("\t", n);
				if (n2 > 0) {
					// A line without a second tab adds no segment.
					String label = line.substring(n2 + 1).trim();
					// skip lines whose third column is only a dash or a period
					if (!label.equals("-") && !label.equals(".")) {
						String endTime = line.substring(n, n2);
						segment = translation.addSegment(startTime, endTime);
						// Set when the new segment's start and end compare equal, so the next
						// line's start can fill its end.
						gettingEnd = segment.getStart() == segment.getEnd();
						
						this.parseLine(segment, label);
					}
				}
			}
		}
		
		translation.getSegments().clearSegmentKeys();
	}
}
