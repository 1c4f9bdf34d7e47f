/*
 * Names one field that each index item can give a value for.
 */
package org.renvaren.app.lib.common.model.index;

public class IndexField {
	private String name;

	public IndexField(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
