/*
 * Runs BloomHtmlParser on documents built by document(), which puts the given pages between a
 * cover page and a back-matter page. The tests expect only the content pages to become book pages,
 * with ids from "1", and each page to keep the head. Page attributes are expected to set the
 * image, its layout rectangles, the translation's audio groups, its action and its duration, while
 * a page already in the book keeps what it holds.
 */
package org.renvaren.app.lib.parser;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.renvaren.app.lib.common.model.IniFile;
import org.renvaren.app.lib.scripture.model.ActionType;
import org.renvaren.app.lib.scripture.model.Book;
import org.renvaren.app.lib.scripture.model.DisplayType;
import org.renvaren.app.lib.scripture.model.Panel;
import org.renvaren.app.lib.scripture.model.Translation;

public class BloomHtmlParserTest {

	private static final String HEAD = "<head><meta name=\"BloomFormatVersion\" content=\"2.1\"></head>";

	/**
	 * The cover and back-matter pages come first and last so the tests can check that both are
	 * left out.
	 */
	private static String document(String... pages) {
		StringBuilder builder = new StringBuilder("<html>\n" + HEAD + "\n<body>\n");
		builder.append("<div class=\"bloom-page cover\">Cover</div>\n");
		for (String page : pages) {
			builder.append(page).append("\n");
		}
		builder.append("<div class=\"bloom-page bloom-backMatter\">End</div>\n</body>\n</html>");
		return builder.toString();
	}

	@Test
	public void importsContentPages() {
		String doc = document("<div class=\"bloom-page\">First</div>", "<div class=\"bloom-page\">Second</div>");
		assertTrue(BloomHtmlParser.isBloomDocument(doc));
		assertFalse(BloomHtmlParser.isBloomDocument("<html></html>"));

		Book book = new Book("B01");
		new BloomHtmlParser(book).parseDocument(doc, null);
		List<Panel> pages = book.getPages();
		assertEquals(2, pages.size());
		assertEquals("1", pages.get(0).getId());
		assertEquals("2", pages.get(1).getId());
		for (Panel page : pages) {
			assertTrue(page.getContent().contains(HEAD));
			assertFalse(page.getContent().contains("Cover") || page.getContent().contains("End"));
		}
		assertTrue(pages.get(0).getContent().contains("First") && !pages.get(0).getContent().contains("Second"));
		assertTrue(pages.get(1).getContent().contains("Second"));
		// This document has no images or audio, and it leaves the display type unset.
		assertNull(book.getDisplayType());
	}

	@Test
	public void appliesPageImageAndAudio() {
		String doc = document(
				"<div class=\"bloom-page\" data-backgroundaudio=\"audio/bg.mp3\" data-backgroundaudiovolume=\"0.5\">"
				+ "<div class=\"bloom-backgroundImage\" style=\"background-image:url('p1.jpg')\" data-initialrect=\"0 0 1 1\""
				+ " data-finalrect=\"0.2 0.2 0.5 0.5\" data-duration=\"2,5\"></div>"
				+ "<span class=\"audio-sentence\" id=\"s1\">A</span><span class=\"audio-sentence\" id=\"s2\">B</span></div>",
				"<div class=\"bloom-page\"><div class=\"bloom-backgroundImage\" style='background-image:url(\"x.jpg\")'"
				+ " data-finalrect=\"0 0 1 1\"></div></div>",
				"<div class=\"bloom-page\"><div class=\"bloom-backgroundImage\" style=\"background-image:url('p3.jpg')\"></div></div>");

		Book book = new Book("B01");
		// The book comes with a page "3" that already has its own image and audio, so the test can
		// check what survives the parse.
		book.setContinuesPrevious(true);
		Panel prepared = book.addPage("3");
		prepared.setImage("own.jpg");
		prepared.setAudio("own.mp3");
		// Of this ini text, only the volume=80 line counts; the section line and the comment are
		// ignored.
		new BloomHtmlParser(book).parseDocument(doc, new IniFile("[book]\n; volume\nvolume=80\n"));

		assertEquals(DisplayType.PICTURE_STORY, book.getDisplayType());
		Panel first = book.addPage("1");
		assertEquals("p1.jpg", first.getImage());
		assertEquals("0 0 1 1", first.getLayout().getInitialRect());
		assertEquals("0.2 0.2 0.5 0.5", first.getLayout().getFinalRect());
		Translation t1 = book.getTranslation("1");
		// The expected primary file name comes from the later sentence id, s2.
		assertEquals("s2.mp3", t1.getPrimaryGroupName());
		assertEquals(80, t1.getPrimaryGroup().getVolume());
		assertEquals("bg.mp3", t1.getSecondaryGroup().getName());
		// A background volume of 0.5 becomes the percentage 50.
		assertEquals(50, t1.getSecondaryGroup().getVolume());
		assertEquals(ActionType.PLAY_FILE, t1.getLevel());
		// The comma-decimal duration "2,5" is expected to be 2500 ms.
		assertEquals(2500, t1.getDurationMs());

		Panel second = book.addPage("2");
		// This page quotes its url with double quotes inside a single-quoted style. It is expected
		// to get no image and, even with a final rect, no layout.
		assertNull(second.getImage());
		assertNull(second.getLayout());
		assertEquals(ActionType.CONTINUE_FROM_PREVIOUS, book.getTranslation("2").getLevel());

		// The prepared page stays first because it was added before parsing.
		assertSame(prepared, book.getPages().get(0));
		assertEquals("own.jpg", prepared.getImage());
		// Page 3's translation is expected to get no primary audio and the action NONE, even
		// though the page has its own audio file.
		assertFalse(book.getTranslation("3").hasPrimaryGroup());
		assertEquals(ActionType.NONE, book.getTranslation("3").getLevel());
		assertEquals(3, book.getPages().size());
	}
}
