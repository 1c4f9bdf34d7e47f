/*
 * Storage locations for audio files; ASSETS is the only one.
 */
package org.renvaren.app.lib.common.model;

public enum StorageType {
	ASSETS
}
