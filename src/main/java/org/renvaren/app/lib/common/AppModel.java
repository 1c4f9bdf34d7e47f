package org.renvaren.app.lib.common;

public abstract class AppModel {

	public abstract AppSettings getAppSettings();

	/**
	 * The settings are read on each call, so later changes to them show here.
	 */
	public boolean isShowBorder() {
		return this.getAppSettings().getBooleanFeature("show-border");
	}

	/**
	 * AppModel holds no state of its own, so there is nothing to reset here.
	 */
	public void resetState() {
	}
}
