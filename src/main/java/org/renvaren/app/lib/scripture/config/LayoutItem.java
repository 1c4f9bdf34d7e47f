/*
 * Names, by id, one book placed in a layout's pane.
 */
package org.renvaren.app.lib.scripture.config;

public class LayoutItem {
	private String bookId;

	public LayoutItem(String bookId) {
		this.bookId = bookId;
	}

	public String getBookId() {
		return this.bookId;
	}
}
