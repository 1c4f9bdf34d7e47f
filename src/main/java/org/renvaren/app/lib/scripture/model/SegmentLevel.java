/*
 * Lists the levels at which a timed segment can be keyed, each paired with a lowercase name.
 */
package org.renvaren.app.lib.scripture.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum SegmentLevel {
	NONE("none"),
	VERSE_LEVEL("verse"),
	PHRASE_LEVEL("phrase"),
	HEADING_LEVEL("heading");
	
	/**
	 * Filled once by the static block, mapping each name, such as verse, to its constant.
	 */
	private static final Map<String, SegmentLevel> levelsByName = new HashMap<String, SegmentLevel>();
    private String name;

	static {
	    for (SegmentLevel s : EnumSet.allOf(SegmentLevel.class)) {
	    	levelsByName.put(s.getName(), s);
	    }
	}
	
    private SegmentLevel(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

}
