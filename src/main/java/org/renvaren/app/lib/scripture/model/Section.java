/*
 * Holds a section's title, id, annotations, verse references, config properties and chapter list,
 * plus a separately stored list of cached chapters. getNonEmptyChapters filters the chapters into
 * a new list on each call. refresh clears only the cache and leaves the chapters untouched.
 */
package org.renvaren.app.lib.scripture.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.renvaren.app.lib.common.util.StringUtil;

public class Section {

	private String id;
	private String title;
	private AnnotationList annotations;
	private VerseRefList verseRefs;
	/**
	 * The config and the chapter list are created with the object and are never null, unlike
	 * cachedChapters.
	 */
	private Properties config = new Properties();
	private List<Chapter> chapters = new ArrayList<Chapter>();
	private List<Chapter> cachedChapters;
	
	public Section(String title) {
		this.title = title;
		annotations = new AnnotationList();
		verseRefs = new VerseRefList();
	}

	public String getTitle() {
		return title;
	}

	public AnnotationList getAnnotations() {
		return annotations;
	}

	/**
	 * Markup is removed and the result trimmed; SectionList uses this as its fallback title match.
	 */
	public String getPlainTitle() {
		return StringUtil.toPlainText(title).trim();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the raw title, markup included.
	 */
	public String getReferenceName() {
		return title;
	}

	public Properties getConfig() {
		return config;
	}

	public List<Chapter> getAllChapters() {
		return chapters;
	}

	public List<Chapter> getNonEmptyChapters() {
		// A fresh list is built each time, so changing it does not affect the section's chapters.
		List<Chapter> nonEmpty = new ArrayList<Chapter>();
		for (Chapter chapter : chapters) {
			if (!chapter.isEmpty()) {
				nonEmpty.add(chapter);
			}
		}
		return nonEmpty;
	}

	public boolean hasChapters() {
		return !chapters.isEmpty();
	}

	public Chapter getFirstChapter() {
		return hasChapters() ? chapters.get(0) : null;
	}

	public List<Chapter> getCachedChapters() {
		return cachedChapters;
	}

	public void setCachedChapters(List<Chapter> chapters) {
		cachedChapters = chapters;
	}

	/**
	 * Drops the cached chapters, so the next Publication.getChapters loads them again.
	 */
	public void refresh() {
		cachedChapters = null;
	}

}
