/*
 * Holds one book's id, index keys, names, aliases, sections, pages and a map of translations by
 * page id, along with display flags and a Properties config. Pages come from addPage, which reuses
 * an existing page with the same id. Translations are made lazily by getTranslation and are keyed
 * by id apart from the page list, so a page and its translation are looked up separately. The list
 * getters return the live lists, so callers add sections, names and keys to them directly.
 */
package org.renvaren.app.lib.scripture.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.renvaren.app.lib.common.model.Alias;
import org.renvaren.app.lib.common.util.StringTools;

/**
 * One book of a publication: its names, sections, pages and the pages' translations.
 */
public class Book {
	private String id;
	private List<String> indexKeys = new ArrayList<String>();
	private List<Alias> names = new ArrayList<Alias>();
	private List<Alias> aliases = new ArrayList<Alias>();
	private List<Section> sections = new ArrayList<Section>();
	private Section currentSection;
	private List<Panel> pages = new ArrayList<Panel>();
	private Map<String, Translation> translations = new HashMap<String, Translation>();
	private DisplayType displayType;
	private boolean continuesPrevious;
	private boolean rightToLeft;
	private Properties config = new Properties();

	public Book(String id) {
		this.id = id;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * A null id and an empty id both count as no id.
	 */
	public boolean hasId() {
		return StringTools.isNotEmpty(this.id);
	}

	public List<String> getIndexKeys() {
		return this.indexKeys;
	}

	public List<Alias> getNames() {
		return this.names;
	}

	public List<Alias> getAliases() {
		return this.aliases;
	}

	/**
	 * Ready once the book holds sections or pages.
	 */
	public boolean isReady() {
		return !this.sections.isEmpty() || !this.pages.isEmpty();
	}

	public List<Section> getSections() {
		return this.sections;
	}

	public Section getSection(String sectionId) {
		Section found = null;
		for (Section s : this.sections) {
			// Sections without an id are skipped, and a null sectionId matches none.
			if (s.getId() != null && s.getId().equals(sectionId)) {
				found = s;
				break;
			}
		}
		return found;
	}

	public boolean containsSection(Section section) {
		return this.sections.contains(section);
	}

	public Section getCurrentSection() {
		return this.currentSection;
	}

	public void setCurrentSection(Section section) {
		this.currentSection = section;
	}

	/**
	 * The page with the id, made and added last when the book has none yet.
	 */
	public Panel addPage(String id) {
		// A repeated id returns the earlier page unchanged, so its image, audio and position are
		// kept.
		for (Panel p : this.pages) {
			if (p.getId().equals(id)) {
				return p;
			}
		}
		// The index is the current page count and the number is one more, so the third page added
		// gets 2 and 3.
		Panel panel = new Panel(this.pages.size(), this.pages.size() + 1);
		panel.setId(id);
		this.pages.add(panel);
		return panel;
	}

	public List<Panel> getPages() {
		return this.pages;
	}

	/**
	 * The page's own translation, made on first ask.
	 */
	public Translation getTranslation(String pageId) {
		// The new Translation is stored, so later calls with the same id return that same object.
		// An id that has no page still gets a translation.
		return this.translations.computeIfAbsent(pageId, k -> new Translation());
	}

	public DisplayType getDisplayType() {
		return this.displayType;
	}

	public void setDisplayType(DisplayType displayType) {
		this.displayType = displayType;
	}

	public boolean continuesPrevious() {
		return this.continuesPrevious;
	}

	public void setContinuesPrevious(boolean continuesPrevious) {
		this.continuesPrevious = continuesPrevious;
	}

	public boolean isRightToLeft() {
		return this.rightToLeft;
	}

	public void setRightToLeft(boolean rightToLeft) {
		this.rightToLeft = rightToLeft;
	}

	public Properties getConfig() {
		return this.config;
	}

	/**
	 * The book has no digits of its own, so the number comes back as given.
	 */
	public String formatNumber(String number) {
		return number;
	}
}
