/*
 * Checks that each Project add method returns the new item's index in its own list and that
 * duplicate numbers are dropped. It also checks that clearAll empties the phrases, extra phrases,
 * bookmarks, words, verse refs and numbers.
 */
package org.renvaren.app.lib.scripture.model;

import static org.junit.Assert.*;

import org.junit.Test;

public class ProjectTest {

	@Test
	public void keepsItsLists() {
		Project project = new Project();
		Book book = new Book("A");
		assertEquals(0, project.addPhrase("One", "p1", book));
		assertEquals(1, project.addPhrase("Two", "p2", book));
		assertEquals(0, project.addExtraPhrase("Extra", "e1", book));
		assertEquals("Two", project.getPhrase(1).getName());
		assertEquals("e1", project.getExtraPhrase(0).getId());
		assertEquals(0, project.addBookmark("mark", book));
		assertEquals("mark", project.getBookmark(0).getId());
		assertEquals(0, project.addWord("word"));
		// An index that holds no word reads as an empty string.
		assertEquals("", project.getWord(1));
		project.addNumber(3);
		project.addNumber(3);
		project.addNumber(4);
		// Adding 3 twice still leaves two numbers.
		assertEquals(2, project.getNumbers().size());
		assertEquals(0, project.getVerseRefs().addRef(new VerseRef("JHN 3:16")));

		project.clearAll();
		assertFalse(project.hasPhrases() || project.hasExtraPhrases() || project.hasBookmarks());
		assertEquals("", project.getWord(0));
		assertNull(project.getVerseRef(0));
		assertTrue(project.getNumbers().isEmpty());
	}
}
