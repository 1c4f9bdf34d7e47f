package org.renvaren.app.lib.common.model;

/**
 * A publication's theme; the library only holds it.
 */
public class Theme {
}
