/*
 * Holds a single enabled flag, which is false until setEnabled changes it.
 */
package org.renvaren.app.lib.scripture.navigation;

public class Navigator {
	private boolean enabled;

	public boolean isEnabled() {
		return this.enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
