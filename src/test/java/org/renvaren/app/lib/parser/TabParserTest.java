/*
 * Gives TabParser ten tab-separated label lines of start seconds, end seconds and key. It then
 * checks which lines become segments, and their keys, levels and times in milliseconds.
 */
package org.renvaren.app.lib.parser;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;
import org.renvaren.app.lib.scripture.model.SegmentLevel;
import org.renvaren.app.lib.scripture.model.SegmentList;
import org.renvaren.app.lib.scripture.model.Translation;

public class TabParserTest {

	@Test
	public void importsLabels() {
		Translation translation = new Translation();
		// The lines keyed "-" and ".", and the line with no tab, are expected to be dropped, which
		// leaves seven segments.
		new TabParser().parseLines(Arrays.asList(
				"0.0\t1.5\t1",
				"1.5\t3.0\t1a",
				"3.0\t4.25\t1a_2",
				"4.25\t5.0\t-",
				"no tab here",
				"5.0\t6.0\t2h1",
				"6.0\t7.0\t.",
				"7.0\t8.0\tintro",
				"9.0\t9.0\t3",
				"10.0\t11.0\t4"), translation, Arrays.asList("intro", "12"));

		SegmentList segments = translation.getSegments();
		assertEquals(7, segments.size());
		String[] keys = { "1", "1a", "1a_2", "2h1", "intro", "3", "4" };
		// Keys with a letter after the number are phrase level, and "2h1" is heading level.
		// "intro", which is also in the list passed as the third argument, is verse level.
		SegmentLevel[] levels = { SegmentLevel.VERSE_LEVEL, SegmentLevel.PHRASE_LEVEL, SegmentLevel.PHRASE_LEVEL,
				SegmentLevel.HEADING_LEVEL, SegmentLevel.VERSE_LEVEL, SegmentLevel.VERSE_LEVEL, SegmentLevel.VERSE_LEVEL };
		for (int i = 0; i < keys.length; i++) {
			assertEquals(keys[i], segments.get(i).getKey());
			assertEquals(levels[i], segments.get(i).getLevel());
		}
		// "1a_2" gives chapter "a" and sub-index 2, and 3.0 to 4.25 seconds becomes 3000 to 4250
		// ms.
		assertEquals("a", segments.get(2).getChapter());
		assertEquals(Integer.valueOf(2), segments.get(2).getSubIndex());
		assertEquals(3000, segments.get(2).getStart());
		assertEquals(4250, segments.get(2).getEnd());
		// The zero-length label from 9.0 to 9.0 is expected to end at 10000, the start of the next
		// label.
		assertEquals(9000, segments.get(5).getStart());
		assertEquals(10000, segments.get(5).getEnd());
	}
}
