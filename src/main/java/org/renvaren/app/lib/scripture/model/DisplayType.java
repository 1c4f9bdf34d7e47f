/*
 * How a book is displayed; PICTURE_STORY is the only value.
 */
package org.renvaren.app.lib.scripture.model;

public enum DisplayType {
	PICTURE_STORY
}
