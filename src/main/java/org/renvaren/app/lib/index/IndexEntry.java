/*
 * Pairs an entry name with its number; both are fixed at construction.
 */
package org.renvaren.app.lib.index;

public class IndexEntry {

	private String name;
	private int number;

	public IndexEntry(String name, int number) {
		this.name = name;
		this.number = number;
	}

	public String getName() {
		return this.name;
	}

	public int getNumber() {
		return this.number;
	}
}
