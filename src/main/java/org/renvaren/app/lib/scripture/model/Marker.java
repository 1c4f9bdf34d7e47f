/*
 * Holds only a name, which is set through setName.
 */
package org.renvaren.app.lib.scripture.model;

public class Marker {

	private String name;

	public void setName(String name) {
		this.name = name;
	}

}
