/*
 * Keeps timed segments in order and answers lookups by time, key, book id and chapter. segmentAt
 * remembers its last hit, so forward playback checks the current and next segment before scanning.
 * Phrase letters use a base-26 code where "a" is 0; assignPhraseLevels uses it to number
 * unlabelled segments as phrases of the preceding verse.
 */
package org.renvaren.app.lib.scripture.model;

import java.util.ArrayList;

import org.renvaren.app.lib.common.util.StringTools;

public class SegmentList  extends ArrayList<Segment>
{
	/**
	 * Index of the last segment returned by segmentAt, or -1 before any hit.
	 */
	private int currentIndex = -1;
	
	/**
	 * Reads letters with a = 1, the last letter least significant, then subtracts one so "a" is 0.
	 * For "aa": 1 + 1*26 = 27, minus one gives 26. An empty string gives 0, the same as "a".
	 */
	public static int parseBase26(String code)
	{		
		String letters = code.trim();
		StringBuffer buffer = new StringBuffer(letters);
		letters = buffer.reverse().toString().toLowerCase();
		char[] ch = letters.toCharArray();
		int value = 0;
		for (int i=0; i<ch.length; i++)
			value += (ch[i] - 96) * Math.pow(26,i);
		if (value > 0) value--;
		return value;
	}

	/**
	 * Inverse of parseBase26: 26 gives digit 0 ("a"), then 26/26 - 1 = 0 gives another "a", so
	 * "aa"; 0 gives "a".
	 */
	public static String toBase26(int number) {
		String str = "";
		while (number >= 0) {
			int digit = number % 26;
			str = Character.toString((char)(97+digit)) + str;
			number = number / 26 - 1;
		}
		return str;	  
	}

	public int indexOf(String bookId, String chapter, int startHint) {
		int found = -1;
		if(startHint < 0)
			startHint = 0;
		for(int i = startHint; i < this.size(); i++) {
			Segment seg = this.get(i);
			if(seg.getBookId().equals(bookId) && seg.getChapter().equals(chapter)) {
				found = i;
				break;
			}
		}
		return found;
	}

	public Segment first() {
		return (this.size() > 0 ? this.get(0) : null);
	}

	public Segment segmentAt(int timeMs) {
		Segment segAt = null;
		
		int size = this.size();
		
		// Fast path: the current segment, then the one after it; a miss falls through to a full
		// scan from the start. A null result leaves currentIndex unchanged.
		if(this.currentIndex >= 0) {
			// see if we are still at current index
			Segment seg = this.get(this.currentIndex);
			if(timeMs >= seg.getStart() && timeMs < seg.getEnd()) {
				segAt = seg;
			} else {
				if(this.currentIndex + 1 < size)
					seg = this.get(this.currentIndex + 1);
				else
					seg = null;
				if(seg != null && timeMs >= seg.getStart() && timeMs < seg.getEnd()) {
					segAt = seg;
					this.currentIndex++;
				}
			}
		}
		if(segAt == null) {
			for(int i = 0; i < size; i++) {
				Segment s = this.get(i);
				if(timeMs >= s.getStart() && timeMs < s.getEnd()) {
					segAt = s;
					this.currentIndex = i;
					break;
				}
			}
		}
	
		return segAt;
	}

	public Segment findByKey(String segKey) {
		Segment found = null;
		// Also accepts the key with sub-letter "a", so a verse key "12" finds its first phrase
		// "12a".
		String keySub = Segment.combineKey(segKey, "a"); // like first sub-index
		for(Segment s : this) {
			if(s.getKey().equals(segKey) || s.getKey().equals(keySub)) {
				found = s;
				break;
			}
		}
		return found;
	}

	public SegmentList filterBy(String bookId, String chapter) {
		SegmentList chapSegs = new SegmentList();
		for(Segment s : this) {
			if(s.getBookId().equals(bookId) && s.getChapter().equals(chapter))
				chapSegs.add(s);
		}
		return chapSegs;
	}

	public Segment last() {
		return (this.size() > 0 ? this.get(this.size() - 1) : null);
	}

	public Segment findByBookIdLength(int length) {
		Segment found = null;
		for(Segment s : this) {
			if(s.getBookIdLength() == length) {
				found = s;
				break;
			}
		}
		return found;
	}

	/**
	 * Returns the first segment after a match whose suffix-stripped key differs from segKey, so a
	 * run of matching segments is skipped whole; null if segKey is absent or nothing follows.
	 */
	public Segment findNextAfter(String segKey) {
		boolean findNext = false;
		Segment nextSeg = null;
		for(Segment s : this) {
			String midKey = (StringTools.hasSuffix(s.getKey()) ? StringTools.removeSuffix(s.getKey()) : s.getKey());
			if(midKey.equals(segKey)) {
				findNext = true;
			} else if(findNext) {
				nextSeg = s;
				break;
			}
		}
		return nextSeg;
	}

	public boolean hasSubIndexed(String bookId, String chapter) {
		boolean has = false;
		for(Segment s : this) {
			if(s.getBookId().equals(bookId) && s.getChapter().equals(chapter) && s.hasSubIndex()) {
				has = true;
				break;
			}
		}
		return has;
	}

	public boolean hasPhraseLevel() {
		boolean has = false;
		for(Segment s : this) {
			if(s.getLevel() == SegmentLevel.PHRASE_LEVEL) {
				has = true;
				break;
			}
		}
		return has;
	}

	/**
	 * Time from the first matching segment's start to the last one's end; with no match both stay
	 * -1 and the result is 0.
	 */
	public int spanOfBookIdLength(int length) {
		int start = -1;
		int end = -1;
		for(Segment s : this) {
			if(s.getBookIdLength() == length) {
				if(start < 0)
					start = s.getStart();
				end = s.getEnd();
			}
		}
		
		return (end - start);
	}

	public boolean hasHeadingLevel() {
		boolean has = false;
		for(Segment s : this) {
			if(s.getLevel() == SegmentLevel.HEADING_LEVEL) {
				has = true;
				break;
			}
		}
		return has;
	}

	public Segment getNext(int curSegIndex) {
		Segment nextSeg = null;
		if(curSegIndex >= 0 && curSegIndex < this.size() - 1) {
			nextSeg = this.get(curSegIndex + 1);
		}
		return nextSeg;
	}

	/**
	 * An empty-keyed segment after a keyed one becomes the next phrase of that verse: same book
	 * id, next phrase letter, PHRASE_LEVEL. When the keyed segment had phrase 0, the preceding run
	 * with that book id is first relabelled phrase "a" with the verse. Example: verse segment,
	 * book id "7", empty chapter, then two unkeyed segments give chapters "a", "b", "c".
	 */
	public void assignPhraseLevels() {
		String bookId = "";
		String verse = "";
		int phraseNum = 0;
		int index = 0;
		for(Segment s : this) {
			if(StringTools.isEmpty(s.getKey())) {
				if(StringTools.isNotEmpty(bookId)) {
					if(phraseNum == 0) {
						// go back
						int prIndex = index - 1;
						Segment prevSeg = (prIndex >= 0 ? this.get(prIndex) : null);
						int i = 1;
						while(prevSeg != null && prevSeg.getBookId().equals(bookId)) {
							prevSeg.setBookId(bookId);
							prevSeg.setChapter(toBase26(0));
							prevSeg.setVerse(verse);
							prevSeg.setLevel(SegmentLevel.PHRASE_LEVEL);

							i++;
							prIndex = index - i;
							prevSeg = (prIndex >= 0 ? this.get(prIndex) : null);
						}
					}
					phraseNum++;
					s.setBookId(bookId);
					s.setChapter(toBase26(phraseNum));
					s.setLevel(SegmentLevel.PHRASE_LEVEL);
				}
			} else {
				bookId = s.getBookId();
				verse = s.getVerse();
				phraseNum = parseBase26(s.getChapter());
			}
			index++;
		}
	}

	public void clearSegmentKeys() {
		for(Segment s : this) {
			s.setSegmentKey(null);
		}
	}

	public boolean hasSegmentKeys() {
		boolean has = false;
		for(Segment s : this) {
			if(s.hasSegmentKey()) {
				has = true;
				break;
			}
		}
		
		return has;
	}

}
