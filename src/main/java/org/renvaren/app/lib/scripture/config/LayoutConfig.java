package org.renvaren.app.lib.scripture.config;

import java.util.ArrayList;
import java.util.List;

import org.renvaren.app.lib.scripture.layout.LayoutMode;

/**
 * The books that a layout mode shows, in pane order.
 */
public class LayoutConfig {
	private LayoutMode mode;
	/**
	 * The list itself is handed out, so callers add items through getItems.
	 */
	private List<LayoutItem> items = new ArrayList<LayoutItem>();

	public LayoutConfig(LayoutMode mode) {
		this.mode = mode;
	}

	public LayoutMode getMode() {
		return this.mode;
	}

	public List<LayoutItem> getItems() {
		return this.items;
	}
}
