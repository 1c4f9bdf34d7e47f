/*
 * A panel built with both Panel arguments set to zero and flagged as default.
 */
package org.renvaren.app.lib.scripture.model;

public class DefaultPage extends Panel {

	public DefaultPage() {
		super(0, 0);
		this.setDefault(true);
	}

}
