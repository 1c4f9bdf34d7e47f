/*
 * Keeps project-wide lists of phrases, extra phrases, bookmarks, extra bookmarks, chapter numbers,
 * words and verse references, each created on first use by its getter. The add methods append an
 * item and return its index, which the index getters take later. Those getters return null, or ""
 * for words, when the list is absent or the index is past its end, and they never create the list.
 * clearAll empties every list but keeps the list objects.
 */
package org.renvaren.app.lib.scripture.model;

import java.util.ArrayList;
import java.util.List;

public class Project {
	
	/**
	 * Null until its getter first runs, which is why the has and index methods test for null
	 * before reading the size.
	 */
	private List<Phrase> phrases = null;
	private List<Phrase> extraPhrases = null;
	
	private List<Bookmark> bookmarks = null;
	private List<Bookmark> extraBookmarks = null;
	
	private List<Integer> numbers = null;
	
	private List<String> words = null;
	
	private VerseRefList verseRefs = null;

	public int addWord(String word) {
		this.getWords().add(word);
		// getWords guarantees the list exists before the field is read. Duplicate words get
		// separate indexes: two adds return 0, then 1.
		return this.words.size() - 1;
	}

	public int addPhrase(String title, String id, Book book) {
		Phrase phrase = new Phrase();
		phrase.setName(title);
		phrase.setId(id);
		phrase.setBook(book);
		this.getPhrases().add(phrase);
		// Each call creates a new Phrase even for a repeated title or id.
		return this.phrases.size() - 1;
	}

	public int addBookmark(String name, Book book) {
		Bookmark bookmark = new Bookmark();
		bookmark.setId(name);
		bookmark.setBook(book);
		this.getBookmarks().add(bookmark);
		return this.bookmarks.size() - 1;
	}

	public Phrase getPhrase(int index) {
		// Returns null instead of creating the list.
		return ((this.phrases != null) && (index < this.phrases.size())) ? this.phrases.get(index) : null;
	}

	public void clearAll() {
		clearPhrases();
		clearExtraPhrases();
		clearBookmarks();
		clearExtraBookmarks();
		clearVerseRefs();
		clearNumbers();
		clearWords();
	}

	public int addExtraPhrase(String title, String id, Book book) {
		Phrase phrase = new Phrase();
		phrase.setName(title);
		phrase.setId(id);
		phrase.setBook(book);
		this.getExtraPhrases().add(phrase);
		return this.extraPhrases.size() - 1;
	}

	public Phrase getExtraPhrase(int index) {
		return ((this.extraPhrases != null) && (index < this.extraPhrases.size())) ? this.extraPhrases.get(index) : null;
	}

	public void clearPhrases() {
		if (this.phrases != null) {
			this.phrases.clear();
		}
	}

	public List<Phrase> getPhrases() {
		if (this.phrases == null) {
			this.phrases = new ArrayList<Phrase>();
		}
		return this.phrases;
	}

	public Bookmark getBookmark(int index) {
		return ((this.bookmarks != null) && (index < this.bookmarks.size())) ? this.bookmarks.get(index) : null;
	}

	public VerseRef getVerseRef(int index) {
		return ((this.verseRefs != null) && (index < this.verseRefs.size())) ? this.verseRefs.get(index) : null;
	}

	public boolean hasPhrases() {
		return (this.phrases != null) && !this.phrases.isEmpty();
	}

	public void clearExtraPhrases() {
		if (this.extraPhrases != null) {
			this.extraPhrases.clear();
		}
	}

	/**
	 * Keeps numbers unique in insertion order; adding 3, 5 and 3 leaves [3, 5].
	 */
	public void addNumber(int chapter) {
		List<Integer> numbers = getNumbers();
		if (!numbers.contains(chapter)) {
			numbers.add(chapter);
		}
	}

	public String getWord(int index) {
		// Unlike the other index getters, this returns "" instead of null when nothing is found.
		return ((this.words != null) && (index < this.words.size())) ? this.words.get(index) : "";
	}

	public List<Phrase> getExtraPhrases() {
		if (this.extraPhrases == null) {
			this.extraPhrases = new ArrayList<Phrase>();
		}
		return this.extraPhrases;
	}

	public boolean hasExtraPhrases() {
		return (this.extraPhrases != null) && !this.extraPhrases.isEmpty();
	}

	public List<Bookmark> getBookmarks() {
		if (this.bookmarks == null) {
			this.bookmarks = new ArrayList<Bookmark>();
		}
		return this.bookmarks;
	}

	public void clearBookmarks() {
		if (this.bookmarks != null) {
			this.bookmarks.clear();
		}
	}

	public boolean hasBookmarks() {
		return (this.bookmarks != null) && !this.bookmarks.isEmpty();
	}

	public void clearExtraBookmarks() {
		if (this.extraBookmarks != null) {
			this.extraBookmarks.clear();
		}
	}

	/**
	 * Indexes returned by VerseRefList.addRef on this list are the ones getVerseRef accepts.
	 */
	public VerseRefList getVerseRefs() {
		if (this.verseRefs == null) {
			this.verseRefs = new VerseRefList();
		}
		return this.verseRefs;
	}

	public void clearVerseRefs() {
		if (this.verseRefs != null) {
			this.verseRefs.clear();
		}
	}

	public List<Integer> getNumbers() {
		if (this.numbers == null) {
			this.numbers = new ArrayList<Integer>();
		}
		return this.numbers;
	}

	public void clearNumbers() {
		// Reads the field directly, so nothing is created if the list is absent.
		if (numbers != null) {
			numbers.clear();
		}
	}

	public List<String> getWords() {
		if (this.words == null) {
			this.words = new ArrayList<String>();
		}
		return this.words;
	}

	public void clearWords() {
		if (this.words != null) {
			this.words.clear();
		}
	}
}
