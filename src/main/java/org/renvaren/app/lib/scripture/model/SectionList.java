/*
 * Keeps sections in order with positional access and lookup by title. addSection builds a section
 * from a title, appends it and returns it.
 */
package org.renvaren.app.lib.scripture.model;

import java.util.ArrayList;
import java.util.List;

public class SectionList {
	
	private List<Section> sections = new ArrayList<Section>();

	public Section getSection(int index) {
		// Returns null for an index past the end.
		return (index < sections.size()) ? sections.get(index) : null;
	}
	
	public Section addSection(String title) {
		Section section = new Section(title);
		sections.add(section);
		return section;
	}
	
	public void clearSections() {
		sections.clear();
	}
	
	/**
	 * Returns the first section whose title equals the argument ignoring case. Failing that, it
	 * compares the plain titles the same way, and it returns -1 if neither matches.
	 */
	public int indexOfSection(String title) {
		int result = -1;
		
		for (int i = 0; i < sections.size(); i++) {
			if (title.equalsIgnoreCase(sections.get(i).getTitle())) {
				result = i;
				break;
			}
		}
		
		// fall back to matching the titles without markup
		if (result == -1) {
			for (int i = 0; i < sections.size(); i++) {
				if (title.equalsIgnoreCase(sections.get(i).getPlainTitle())) {
					result = i;
					break;
				}
			}
		}
		
		return result;
	}

	public boolean isEmpty() {
		return sections.isEmpty();
	}
}
