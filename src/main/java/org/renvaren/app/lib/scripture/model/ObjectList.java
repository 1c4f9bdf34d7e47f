/*
 * An ArrayList of arbitrary objects with no behaviour of its own.
 */
package org.renvaren.app.lib.scripture.model;

import java.util.ArrayList;

public class ObjectList extends ArrayList<Object> {

}
