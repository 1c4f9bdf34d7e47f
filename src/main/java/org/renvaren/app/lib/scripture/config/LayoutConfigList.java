package org.renvaren.app.lib.scripture.config;

import java.util.ArrayList;

import org.renvaren.app.lib.scripture.layout.LayoutMode;

public class LayoutConfigList extends ArrayList<LayoutConfig> {

	/**
	 * The first layout of the mode; null when none.
	 */
	public LayoutConfig getByMode(LayoutMode mode) {
		LayoutConfig found = null;
		for (LayoutConfig config : this) {
			// == is exact for enum constants. Later layouts of the same mode are never returned.
			if (config.getMode() == mode) {
				found = config;
				break;
			}
		}
		return found;
	}
}
