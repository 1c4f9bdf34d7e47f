/*
 * Holds one name string, set once by the constructor.
 */
package org.renvaren.app.lib.common.model;

public class Alias {
	private String name;

	public Alias(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
