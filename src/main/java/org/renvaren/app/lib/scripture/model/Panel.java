package org.renvaren.app.lib.scripture.model;

import org.renvaren.app.lib.common.model.ImageLayout;

/**
 * One page of a picture book: its HTML content, image, image layout and audio.
 */
public class Panel {
	/**
	 * Fixed at construction; setId does not change them.
	 */
	private int index;
	private int number;
	private String id;
	private boolean isDefault;
	private String audio;
	private String image;
	/**
	 * Null until set; hasLayout tells which.
	 */
	private ImageLayout layout;
	/**
	 * For pages read from Bloom HTML, this holds the document head as well as the page's own div.
	 */
	private String content;

	/**
	 * index is the page's position in its book, number the page's number (its position plus one).
	 */
	public Panel(int index, int number) {
		this.index = index;
		this.number = number;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public String getId() {
		return this.id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * The page's own audio file, null until a caller sets one.
	 */
	public String getAudio() {
		return this.audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public boolean hasImage() {
		// An empty image name still counts as an image.
		return (this.image != null);
	}

	public String getImage() {
		return this.image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public boolean hasLayout() {
		return (this.layout != null);
	}

	public ImageLayout getLayout() {
		return this.layout;
	}

	public void setLayout(ImageLayout layout) {
		this.layout = layout;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
