/*
 * Checks verse reference parsing and formatting, section lookup that ignores case and markup, and
 * annotation text joining with verse-label detection.
 */
package org.renvaren.app.lib.scripture.model;

import static org.junit.Assert.*;

import org.junit.Test;

public class TextTest {

	@Test
	public void readsVerseReferences() {
		// Only the part after the bar is asserted: book JHN, chapter 3, verses 16-18.
		VerseRef ref = new VerseRef("abc|JHN 3:16-18");
		assertEquals("JHN", ref.getBook());
		assertEquals(3, ref.getChapter());
		assertEquals("16-18", ref.formatVerses());
		// Once the range spans into chapter 4, only the start verse is formatted.
		ref.setLastChapter(4);
		assertEquals("16", ref.formatVerses());

		// An en dash with spaces is accepted as the range separator.
		VerseRef dashed = new VerseRef("JHN", 3, "16 \u2013 18");
		assertEquals(16, dashed.getStartVerse());
		assertEquals(18, dashed.getEndVerse());

		VerseRef empty = new VerseRef("");
		assertNull(empty.getBook());
		assertEquals(0, empty.getChapter());
		assertFalse(empty.hasVerses());
	}

	@Test
	public void findsSectionsByTitle() {
		SectionList list = new SectionList();
		list.addSection("<b>Intro</b>");
		list.addSection("Genesis");
		list.addSection("intro");
		assertEquals(1, list.indexOfSection("GENESIS"));
		// Entries 0 and 2 both match "Intro" once tags and case are ignored; the test expects 2.
		assertEquals(2, list.indexOfSection("Intro"));
		list.clearSections();
		list.addSection("<i>The</i> Flood ");
		assertEquals(0, list.indexOfSection("the flood"));
		assertEquals(-1, list.indexOfSection("Exodus"));
	}

	@Test
	public void appendsAnnotationText() {
		Annotation note = new Annotation("v", "note", null);
		note.appendText("first");
		note.appendText("second");
		// Appended pieces are joined with one space, starting from a null text.
		assertEquals("first second", note.getText());
		AnnotationList list = new AnnotationList();
		list.add(new Annotation("f", "note", ""));
		assertFalse(list.hasVerseLabel());
		list.add(note);
		assertTrue(list.hasVerseLabel());
	}
}
