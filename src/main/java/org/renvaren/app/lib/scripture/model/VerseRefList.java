/*
 * A list of verse references; addRef appends one and returns its index.
 */
package org.renvaren.app.lib.scripture.model;

import java.util.ArrayList;

public class VerseRefList extends ArrayList<VerseRef> {

	public int addRef(VerseRef ref) {
		this.add(ref);
		return this.size() - 1;
	}

}
