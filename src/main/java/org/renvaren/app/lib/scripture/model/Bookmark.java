/*
 * A Reference subtype that adds no members of its own.
 */
package org.renvaren.app.lib.scripture.model;

public class Bookmark extends Reference {
}
