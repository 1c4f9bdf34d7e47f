/*
 * Describes one audio recording: name, order, storage type, primary and secondary file groups, an
 * action level, a duration and the timed segments added through addSegment. Duration text is
 * parsed with either comma or dot decimals and stored in milliseconds.
 */
package org.renvaren.app.lib.scripture.model;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import org.renvaren.app.lib.common.model.FileGroup;
import org.renvaren.app.lib.common.model.StorageType;
import org.renvaren.app.lib.common.util.StringTools;

public class Translation {
	private String name;
	private FileGroup primaryGroup = null;
	private FileGroup secondaryGroup = null;
	private ActionType level = ActionType.NONE;
	private StorageType storage;
	private SegmentList segments;
	private int durationMs = 0;
	private int order;

	public Translation() {
		this.segments = new SegmentList();
		this.setStorage(StorageType.ASSETS);
	}

	public int getOrder() {
		return this.order;
	}

	/**
	 * The segment is appended in call order and returned for further setup.
	 */
	public Segment addSegment(String startTime, String endTime) {
		Segment seg = new Segment(startTime, endTime);
		this.segments.add(seg);
		return seg;
	}

	/**
	 * Truncates toward zero: 2.5 s gives 2500 ms, 0.0009 s gives 0.
	 */
	public void setDurationSeconds(double sec) {
		this.durationMs = (int)(1000 * sec);
	}

	public void setOrder(int order) {
		this.order = order;		
	}

	public void setName(String name) {
		this.name = name;		
	}

	public void setLevel(ActionType level) {
		this.level = level;
	}

	public void setStorage(StorageType storage) {
		this.storage = storage;
	}

	public String getName() {
		return this.name;
	}

	public void setDurationFromString(String durationText) {
		double duration = this.parseNumber(durationText);
		this.setDurationSeconds(duration);
	}

	/**
	 * Checks the primary group, then the secondary, but only groups already created, so it never
	 * creates one.
	 */
	public boolean usesStorageType(StorageType storageType) {
		boolean matches = false;
		if(this.hasPrimaryGroup() && this.getPrimaryGroup().getStorage() == storageType)
			matches = true;
		if(!matches) {
			if(this.hasSecondaryGroup() && this.getSecondaryGroup().getStorage() == storageType)
				matches = true;
		}
		return matches;
	}

	/**
	 * A comma selects French number format, anything else UK format: "12,5" and "12.5" both give
	 * 12.5. NumberFormat.parse reads the leading number and ignores trailing text; unparseable
	 * text gives 0, which leaves isDurationUnset true after setDurationFromString.
	 */
	public double parseNumber(String string) {
		double number = 0;
		NumberFormat format;
		if (string.contains(","))
			format = NumberFormat.getInstance(Locale.FRANCE);
		else
			format = NumberFormat.getInstance(Locale.UK);
		
		try {
			number = format.parse(string).doubleValue();
		} catch (ParseException e) {
			// ignore
		}
		return number;
	}

	public boolean hasName() {
		return StringTools.isNotEmpty(this.name);
	}

	public boolean hasSegments() {
		return (this.segments.size() > 0);
	}

	public SegmentList getSegments() {
		return this.segments;
	}

	public StorageType getStorage() {
		return this.storage;
	}

	/**
	 * Created on first access, after which hasPrimaryGroup reports true; the has methods test for
	 * a group without creating one.
	 */
	public FileGroup getPrimaryGroup() {
		if(this.primaryGroup == null)
			this.primaryGroup = new FileGroup();
		return this.primaryGroup;
	}

	public boolean hasPrimaryGroup() {
		return (this.primaryGroup != null);
	}

	public FileGroup getSecondaryGroup() {
		if(this.secondaryGroup == null)
			this.secondaryGroup = new FileGroup();
		return this.secondaryGroup;
	}

	public boolean hasSecondaryGroup() {
		return (this.secondaryGroup != null);
	}

	public boolean isPrimaryEnabled() {
		return (this.hasPrimaryGroup() ? this.getPrimaryGroup().isEnabled() : false);
	}

	public boolean isSecondaryEnabled() {
		return (this.hasSecondaryGroup() ? this.getSecondaryGroup().isEnabled() : false);
	}

	public ActionType getLevel() {
		return this.level;
	}

	public int getDurationMs() {
		return this.durationMs;
	}

	public boolean isDurationUnset() {
		return (this.durationMs <= 0);
	}

	/**
	 * Reads the field directly, so an absent group yields null instead of being created.
	 */
	public String getPrimaryGroupName() {
		return (this.hasPrimaryGroup() ? this.primaryGroup.getName() : null);
	}

}
