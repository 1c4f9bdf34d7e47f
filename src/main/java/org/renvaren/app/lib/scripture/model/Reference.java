package org.renvaren.app.lib.scripture.model;

/**
 * Shared name, id and book for Phrase; each field is null until set.
 */
public class Reference {

	private String name;
	private String id;
	private Book book;
	
	public String getName() {
		return this.name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public void setBook(Book book) {
		this.book = book;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Book getBook() {
		return this.book;
	}

}
