/*
 * Checks SegmentList lookups by position and key, phrase lettering and base-26 codes, plus
 * Translation duration parsing and primary audio group state; each test builds its own list
 * through the add helper.
 */
package org.renvaren.app.lib.scripture.model;

import static org.junit.Assert.*;

import org.junit.Test;
import org.renvaren.app.lib.common.model.StorageType;

public class SegmentTest {

	/**
	 * Builds, appends and returns a segment so tests can compare identity with assertSame.
	 */
	private Segment add(SegmentList list, String start, String end, SegmentLevel level, String id, String code, int sub) {
		Segment s = new Segment(start, end);
		s.setLevel(level);
		s.setBookId(id);
		s.setChapter(code);
		s.setSubIndex(sub);
		list.add(s);
		return s;
	}

	@Test
	public void findsSegments() {
		SegmentList list = new SegmentList();
		Segment a = add(list, "0", "1", SegmentLevel.PHRASE_LEVEL, "12", "a", 0);
		Segment a2 = add(list, "1", "2", SegmentLevel.PHRASE_LEVEL, "12", "a", 2);
		Segment b = add(list, "2", "3", SegmentLevel.PHRASE_LEVEL, "12", "b", 0);
		// 1500 lies in a2's "1"–"2" range; 2000 goes to b, which starts there; 3000, the last end,
		// matches nothing.
		assertSame(a2, list.segmentAt(1500));
		assertSame(b, list.segmentAt(2000));
		assertNull(list.segmentAt(3000));
		assertSame(a, list.findByKey("12"));
		// a2 shares key "12a" with a, so the next distinct key is b's.
		assertSame(b, list.findNextAfter("12a"));
		assertNull(list.findNextAfter("12b"));
	}

	@Test
	public void assignsPhraseLevels() {
		SegmentList list = new SegmentList();
		add(list, "0", "1", SegmentLevel.VERSE_LEVEL, "1", "", 0);
		add(list, "1", "2", SegmentLevel.NONE, "", "", 0);
		add(list, "2", "3", SegmentLevel.NONE, "", "", 0);
		list.assignPhraseLevels();
		// The two level-less segments after verse "1" are expected to get keys 1b and 1c and
		// become phrase level.
		assertEquals("1a", list.get(0).getKey());
		assertEquals("1b", list.get(1).getKey());
		assertEquals("1c", list.get(2).getKey());
		assertEquals(SegmentLevel.PHRASE_LEVEL, list.get(2).getLevel());
	}

	@Test
	public void convertsBase26() {
		assertEquals(0, SegmentList.parseBase26("a"));
		assertEquals(25, SegmentList.parseBase26("z"));
		// "aa" follows "z" as 26, not 0, so codes are not plain positional.
		assertEquals(26, SegmentList.parseBase26("aa"));
		assertEquals("a", SegmentList.toBase26(0));
		assertEquals("z", SegmentList.toBase26(25));
		assertEquals("aa", SegmentList.toBase26(26));
	}

	@Test
	public void readsTranslationAudio() {
		Translation translation = new Translation();
		// Comma or dot both work as decimal separator; unparsable text yields 0.
		translation.setDurationFromString("2,5");
		assertEquals(2500, translation.getDurationMs());
		translation.setDurationFromString("2.5");
		assertEquals(2500, translation.getDurationMs());
		translation.setDurationFromString("long");
		assertEquals(0, translation.getDurationMs());

		assertFalse(translation.usesStorageType(StorageType.ASSETS));
		assertFalse(translation.isPrimaryEnabled());
		translation.getPrimaryGroup().setFileName("s1.mp3");
		assertTrue(translation.usesStorageType(StorageType.ASSETS));
		assertTrue(translation.isPrimaryEnabled());
		assertEquals("s1.mp3", translation.getPrimaryGroupName());
	}
}
