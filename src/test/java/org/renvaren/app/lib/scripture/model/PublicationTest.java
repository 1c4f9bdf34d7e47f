/*
 * Drives Publication through books, indexes, pane layouts, reference formatting, section display
 * rules and chapter loading. JUnit makes a new instance for each test, so each test starts with a
 * fresh Publication. The section helper gives a section an id and adds it to a book. The layout
 * helper registers a configuration, selects its mode and calls applyPaneLayout.
 */
package org.renvaren.app.lib.scripture.model;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;
import org.renvaren.app.lib.common.model.Alias;
import org.renvaren.app.lib.common.model.index.IndexField;
import org.renvaren.app.lib.common.model.index.IndexList;
import org.renvaren.app.lib.scripture.config.LayoutConfig;
import org.renvaren.app.lib.scripture.config.LayoutItem;
import org.renvaren.app.lib.scripture.layout.LayoutMode;

public class PublicationTest {

	private Publication publication = new Publication("settings");

	private Section section(Book book, String id, String name) {
		Section section = new Section(name);
		section.setId(id);
		book.getSections().add(section);
		return section;
	}

	private void layout(LayoutMode mode, String... bookIds) {
		LayoutConfig config = new LayoutConfig(mode);
		for (String id : bookIds) {
			config.getItems().add(new LayoutItem(id));
		}
		this.publication.getSettings().getLayoutConfigs().add(config);
		this.publication.getSettings().setLayoutMode(mode);
		this.publication.applyPaneLayout();
	}

	@Test
	public void managesBooks() {
		Book first = publication.addBook("");
		publication.addBook("C02");
		Book third = publication.addBook("");
		// The books added with an empty id take ids from their position, C01 and C03, around the
		// explicit C02.
		publication.assignBookIds();
		assertEquals("C01", first.getId());
		assertEquals("C03", third.getId());
		assertSame(third, publication.getBookById("C03"));
		assertNull(publication.findBookById("C09"));

		first.getNames().add(new Alias("John"));
		third.getAliases().add(new Alias("Jn"));
		// Lookup by alias matches entries in a book's names list as well as its aliases list.
		assertSame(first, publication.findBookByAlias("John"));
		assertSame(third, publication.findBookByAlias("Jn"));
		assertFalse(publication.isFirstBookReady());
		first.addPage("1");
		assertTrue(publication.isFirstBookReady());

		publication.getSettings().setFeature("show-border", "yes");
		assertTrue(publication.isShowBorder());
		// reset is expected to drop the books and the settings' features.
		publication.reset();
		assertFalse(publication.hasBooks());
		assertFalse(publication.isShowBorder());
	}

	@Test
	public void buildsIndexes() {
		publication.addBook("A").getIndexKeys().addAll(Arrays.asList("k1", "k2"));
		publication.addBook("B").getIndexKeys().addAll(Arrays.asList("k2"));
		publication.getSettings().getIndexFields().add(new IndexField("title"));
		publication.getSettings().setIndexTemplate("%s-%d");
		// Book A gives keys k1 and k2 and book B gives k2 again, yet the index ends with two
		// items. The value for each field comes from the template, so "%s-%d" gives "title-0" and
		// then "title-1".
		publication.buildIndexes();
		IndexList index = publication.getSettings().getIndexList();
		assertEquals(2, index.size());
		assertEquals("title-0", index.get(0).getValue("title"));
		assertEquals("title-1", index.get(1).getValue("title"));
	}

	@Test
	public void appliesPaneLayout() {
		Book a = publication.addBook("A");
		Book b = publication.addBook("B");
		Book c = publication.addBook("C");
		// No book has the id X, and single-pane selection is expected to be the first book, A.
		layout(LayoutMode.SINGLE_PANE, "X");
		assertEquals(Arrays.asList(a), publication.getSelectedBooks());
		layout(LayoutMode.TWO_PANE, "C");
		// Two-pane mode is expected to show the configured book C first, then B, with C as the
		// active book.
		assertEquals(Arrays.asList(c, b), publication.getSelectedBooks());
		assertSame(c, publication.getActiveBook());
	}

	@Test
	public void formatsReferences() {
		Book book = publication.addBook("A");
		section(book, "JHN", "John");
		Reference ref = new Phrase();
		// The section name stands in for JHN, and the chapter and verse are joined with ":" by
		// default.
		ref.setLocation("JHN", 3, "16");
		assertEquals("John 3:16", publication.formatReference(book, ref));

		book.getConfig().setProperty("ref-chapter-verse-separator", ".");
		ref.setRangeEnd(4, 2);
		// The book's ref-chapter-verse-separator replaces ":", and the range end is joined with
		// &#8212;.
		assertEquals("John 3.16&#8212;4.2", publication.formatReference(book, ref));

		Book rtl = publication.addBook("H");
		rtl.setRightToLeft(true);
		section(rtl, "JHN", "\u05d9\u05d5\u05d7\u05e0\u05df");
		Reference rtlRef = new Bookmark();
		rtlRef.setLocation("JHN", 3, "16");
		// In a right-to-left book the expected text starts with a space and has U+200F after the
		// chapter.
		assertEquals(" \u05d9\u05d5\u05d7\u05e0\u05df 3\u200f:16", publication.formatReference(rtl, rtlRef));
	}

	@Test
	public void appliesSectionDisplayRules() {
		Section section = new Section("John");
		Chapter intro = new Chapter(0, "Intro");
		publication.getSettings().setFeature("show-border", "true");
		assertTrue(publication.shouldShowBorder(section, new Chapter(1, "x")));
		section.getConfig().setProperty("show-border", "no");
		assertFalse(publication.shouldShowBorder(section, new Chapter(1, "x")));
		// The section's "no" applies to ordinary chapters, but the introduction still shows a
		// border, and "maybe" for show-border-intro leaves that unchanged.
		assertTrue(publication.shouldShowBorder(section, intro));
		section.getConfig().setProperty("show-border-intro", "maybe");
		assertTrue(publication.shouldShowBorder(section, intro));

		publication.getSettings().setFeature("audio-goto-next-chapter", "yes");
		section.getConfig().setProperty("audio-goto-next-chapter", "maybe");
		// A section value of "maybe" defers to the publication's "yes".
		assertTrue(publication.shouldGoToNext(section));
		section.getConfig().setProperty("audio-goto-next-chapter", "no");
		assertFalse(publication.shouldAutoAdvance(section));
		publication.getSettings().setFeature("audio-goto-next-chapter", "no");
		section.getConfig().setProperty("audio-goto-next-chapter", "yes");
		// A section's "no" or "yes" overrides the opposite publication feature.
		assertTrue(publication.shouldAutoAdvance(section));
	}

	@Test
	public void loadsChapters() {
		Book book = publication.addBook("A");
		Section section = section(book, "JHN", "John");
		assertNull(publication.getEffectiveFocus());
		publication.setCurrentSection(section);
		// The focus stays null until the current section has chapters.
		assertNull(publication.getEffectiveFocus());
		Chapter one = new Chapter(1, "text");
		section.getAllChapters().addAll(Arrays.asList(one, new Chapter(2, "")));
		assertSame(one, publication.getEffectiveFocus());
		assertSame(book, publication.findBookFor(section));

		assertEquals(2, publication.getChapters(section).size());
		publication.getSettings().setFeature("hide-empty-chapters", "yes");
		// hide-empty-chapters alone keeps both chapters; the empty chapter 2 drops out only once a
		// single-pane layout with book A is applied.
		assertEquals(2, publication.getChapters(section).size());
		layout(LayoutMode.SINGLE_PANE, "A");
		assertEquals(Arrays.asList(one), publication.getChapters(section));

		book.setCurrentSection(section);
		// getActiveChapter is expected to return the section set as book A's current section.
		assertSame(section, publication.getActiveChapter());
	}
}
