/*
 * Describes one audio file by name, with a volume percentage that starts at 100 and a storage
 * location that is always ASSETS. Callers set the name and volume after construction.
 */
package org.renvaren.app.lib.common.model;

import org.renvaren.app.lib.common.util.StringUtil;

/**
 * An audio file with its volume as a percentage.
 */
public class FileGroup {
	private String fileName;
	private int volume = 100;
	private StorageType storage = StorageType.ASSETS;

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getName() {
		return this.fileName;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	public int getVolume() {
		return this.volume;
	}

	/**
	 * A null or empty file name leaves the group disabled.
	 */
	public boolean isEnabled() {
		return StringUtil.isNotEmpty(this.fileName);
	}

	public StorageType getStorage() {
		return this.storage;
	}
}
