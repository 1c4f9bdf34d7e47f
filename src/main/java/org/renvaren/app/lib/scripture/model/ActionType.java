package org.renvaren.app.lib.scripture.model;

/**
 * What a translation's audio does when its page is shown.
 */
public enum ActionType {
	/**
	 * The parser test reads these through Translation.getLevel.
	 */
	NONE,
	PLAY_FILE,
	CONTINUE_FROM_PREVIOUS
}
