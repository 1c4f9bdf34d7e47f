/*
 * Adds a publication's index list, index fields, index template, current layout mode and layout
 * configurations to the inherited feature map. The getters return the live lists, so callers fill
 * them in place. clear empties every one of these together with the inherited features and sets
 * the mode back to SINGLE_PANE.
 */
package org.renvaren.app.lib.scripture.config;

import java.util.ArrayList;
import java.util.List;

import org.renvaren.app.lib.common.AppSettings;
import org.renvaren.app.lib.common.model.index.IndexField;
import org.renvaren.app.lib.common.model.index.IndexList;
import org.renvaren.app.lib.scripture.layout.LayoutMode;

/**
 * A publication's settings: its features, indexes and pane layouts.
 */
public class ScriptureSettings extends AppSettings {
	private IndexList indexList = new IndexList();
	private List<IndexField> indexFields = new ArrayList<IndexField>();
	private String indexTemplate;
	private LayoutMode layoutMode = LayoutMode.SINGLE_PANE;
	private LayoutConfigList layoutConfigs = new LayoutConfigList();

	/**
	 * The settings are given by the caller; nothing is read from settingsDir.
	 */
	public ScriptureSettings(String settingsDir) {
	}

	@Override
	public void clear() {
		super.clear();
		this.indexList.clear();
		this.indexFields.clear();
		this.indexTemplate = null;
		// Matches the field's initial value, so a cleared object reads like a new one.
		this.layoutMode = LayoutMode.SINGLE_PANE;
		this.layoutConfigs.clear();
	}

	public IndexList getIndexList() {
		return this.indexList;
	}

	public List<IndexField> getIndexFields() {
		return this.indexFields;
	}

	public String getIndexTemplate() {
		return this.indexTemplate;
	}

	public void setIndexTemplate(String template) {
		this.indexTemplate = template;
	}

	public LayoutMode getLayoutMode() {
		return this.layoutMode;
	}

	public void setLayoutMode(LayoutMode mode) {
		this.layoutMode = mode;
	}

	public LayoutConfigList getLayoutConfigs() {
		return this.layoutConfigs;
	}
}
