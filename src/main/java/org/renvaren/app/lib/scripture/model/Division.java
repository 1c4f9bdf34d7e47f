package org.renvaren.app.lib.scripture.model;

/**
 * A division of a publication; the library only holds them.
 */
public class Division {
}
