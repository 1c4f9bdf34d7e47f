/*
 * A list of annotations; hasVerseLabel reports whether any of them has the exact, case-sensitive
 * label "v".
 */
package org.renvaren.app.lib.scripture.model;

import java.util.ArrayList;

public class AnnotationList extends ArrayList<Annotation> {

	public boolean hasVerseLabel() {
		boolean found = false;
		for (Annotation annotation : this) {
			if (annotation.getLabel().equals("v")) {
				found = true;
				break;
			}
		}
		return found;
	}

}
