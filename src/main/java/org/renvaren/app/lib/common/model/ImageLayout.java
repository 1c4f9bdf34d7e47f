package org.renvaren.app.lib.common.model;

/**
 * An image's initial and final rectangles, each kept as given, e.g. "0 0 1 1".
 */
public class ImageLayout {
	/**
	 * Both rectangles stay null until set, and their text is kept without parsing.
	 */
	private String initialRect;
	private String finalRect;

	public void setInitialRect(String rect) {
		this.initialRect = rect;
	}

	public String getInitialRect() {
		return this.initialRect;
	}

	public void setFinalRect(String rect) {
		this.finalRect = rect;
	}

	public String getFinalRect() {
		return this.finalRect;
	}
}
