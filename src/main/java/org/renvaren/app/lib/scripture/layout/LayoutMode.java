/*
 * Layout modes that the settings can select: single pane or two panes.
 */
package org.renvaren.app.lib.scripture.layout;

public enum LayoutMode {
	SINGLE_PANE,
	TWO_PANE
}
