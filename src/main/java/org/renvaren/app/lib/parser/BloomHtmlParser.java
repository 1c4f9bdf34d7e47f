/*
 * Splits a Bloom-format HTML book into pages and adds each page as a panel of the Book given to
 * the constructor. parseDocument scans the opening div and span tags in order. Each div whose
 * class contains bloom-page closes the page before it: that page's text is wrapped in the document
 * head by createPanel, and it then gets an image and layout from applyPanelLayout and audio
 * settings from applyPageAudio. The picture, rectangles, duration, sentence id and background
 * audio seen since the previous page div all belong to the page being closed. After the scan, the
 * final page is flushed the same way.
 */
package org.renvaren.app.lib.parser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.renvaren.app.lib.scripture.model.ActionType;
import org.renvaren.app.lib.scripture.model.Book;
import org.renvaren.app.lib.scripture.model.DisplayType;
import org.renvaren.app.lib.scripture.model.Panel;
import org.renvaren.app.lib.scripture.model.Translation;
import org.renvaren.app.lib.common.model.ImageLayout;
import org.renvaren.app.lib.common.model.IniFile;
import org.renvaren.app.lib.common.model.style.CssStyle;
import org.renvaren.app.lib.common.util.StringUtil;
import org.renvaren.app.lib.common.xml.AttributeParser;
import org.xml.sax.Attributes;

public class BloomHtmlParser {

	private Book book;
	
	public BloomHtmlParser(Book book) {
		this.book = book;
	}

	/**
	 * Each panel is a complete HTML document that repeats the shared head. It is added to the book
	 * under its decimal page number, for example "3".
	 */
	private Panel createPanel(String head, String body, int pageNumber) {
		// Joins lines with the platform line separator, so the panel text differs between systems.
		String nl = System.getProperty("line.separator");
		StringBuilder builder = new StringBuilder();
		builder.append("<html>").append(nl);
		builder.append(head).append(nl);
		builder.append("<body>").append(nl);
		builder.append(body).append(nl);
		builder.append("</body>").append(nl);
		builder.append("</html>");
		Panel panel = this.getBook().addPage(Integer.toString(pageNumber));
		panel.setContent(builder.toString());
		return panel;
	}

	private void applyPageAudio(Panel panel, String backgroundAudio, String volume, String duration, String sentenceId, IniFile iniFile) {
		// Runs only when the panel has no audio yet, so existing audio is left alone. The
		// translation is looked up by the panel id.
		if (panel.getAudio() == null) {
			Translation translation = this.getBook().getTranslation(panel.getId());

			if (StringUtil.isNotEmpty(duration)) {
				translation.setDurationFromString(duration);
			}

			if (StringUtil.isNotEmpty(sentenceId)) {
				// The primary file is the sentence id plus ".mp3"; for example, "s1" gives
				// "s1.mp3".
				String fileName = this.audioFileName(sentenceId);
				translation.getPrimaryGroup().setFileName(fileName);
				if (iniFile != null) {
					translation.getPrimaryGroup().setVolume(iniFile.getVolume());
				}
			}

			if (StringUtil.isNotEmpty(backgroundAudio)) {
				// Background audio fills the secondary group and switches the level to PLAY_FILE.
				translation.getSecondaryGroup().setFileName(StringUtil.getFileName(backgroundAudio));
				if (iniFile != null) {
					translation.getSecondaryGroup().setVolume(iniFile.getVolume());
				}
				translation.setLevel(ActionType.PLAY_FILE);
				if (StringUtil.isNotEmpty(volume)) {
					// Reads the volume as a fraction and scales it to a percentage: 0.5 becomes
					// 50. A value of 0 or below keeps the volume already set.
					double n = translation.parseNumber(volume);
					if (n > 0) {
						translation.getSecondaryGroup().setVolume((int)(n*100));
					}
				}
			} else if (this.getBook().continuesPrevious()) {
				// Reached only when the page has no background audio.
				translation.setLevel(ActionType.CONTINUE_FROM_PREVIOUS);
			}
		}
	}

	private void applyPanelLayout(Panel panel, String imageSource, ImageLayout imageRect) {
		// The image and layout are set only when the panel lacks them. imageRect may be null if
		// the page had no initial rectangle.
		if (!panel.hasImage() && StringUtil.isNotEmpty(imageSource)) {
			panel.setImage(imageSource);
		}

		if (!panel.hasLayout()) {
			panel.setLayout(imageRect);
		}
	}

	/**
	 * A plain substring test on the whole text.
	 */
	public static boolean isBloomDocument(String text) {
		return text.contains("BloomFormatVersion");
	}
	
	/**
	 * A case-sensitive substring test over the whole class attribute. A page is excluded if any of
	 * the three words appears.
	 */
	private boolean isContentPage(String classes) {
		boolean includePage = true;
		includePage &= !classes.contains("cover");
		includePage &= !classes.contains("titlePage");
		includePage &= !classes.contains("bloom-backMatter");
		return includePage;
	}

	private String audioFileName(String id) {
		return id + ".mp3";
	}
	
	private String extractHead(String document) {
		String result = "";
		// DOTALL lets the head span several lines, and the reluctant match stops at the first
		// closing tag. The result is empty if there is no head.
		Pattern p = Pattern.compile("<head>.*?</head>", Pattern.DOTALL);
		Matcher m = p.matcher(document);
		if (m.find()) {
			result = m.group(0);
		}
		return result;
	}

	public Book getBook() {
		return this.book;
	}

	public void parseDocument(String document, IniFile iniFile) {
		// process the bulk of the document as pages
		String documentHead = this.extractHead(document);
		String pictureSource = null;
		ImageLayout imageRect = null;
		String backgroundAudio = null;
		String volume = null;
		String duration = null;
		String sentenceId = null;
		boolean includePage = true;
		// Counts only the pages that become panels, starting at 1.
		int pageNumber = 1;
		// Holds the index of the '<' that opens the current page div.
		int pageStart = -1;

		// scan opening div and span tags
		Pattern pattern = Pattern.compile("<(div|span) (.*?)>");
		// The pattern needs a space after the tag name, so bare <div> tags are never visited.
		// Attribute text ends at the first '>'.
		Matcher matcher = pattern.matcher(document);
		while (matcher.find()) {
			// get tag name and match groups
			String tagName = matcher.group(1);
			boolean isDiv = tagName.equalsIgnoreCase("div");
			boolean isSpan = tagName.equalsIgnoreCase("span");
			String args = matcher.group(2);

			// get attributes
			Attributes attributes = AttributeParser.parse(args);
			String value = attributes.getValue("class");

			if (value != null) {
				if (isDiv && value.contains("bloom-page")) {
					// The '<' of the new page div marks both the end of the previous page and the
					// start of this one.
					int nextPageStart = matcher.start();
					// pageStart stays -1 until the first page div, so nothing before it becomes a
					// panel.
					if (includePage && (pageStart > 0)) {
						// The body runs from the previous page div to one character before the new
						// one.
						String body = document.substring(pageStart, nextPageStart - 1);
						Panel panel = this.createPanel(documentHead, body, pageNumber);
						this.applyPanelLayout(panel, pictureSource, imageRect);
						this.applyPageAudio(panel, backgroundAudio, volume, duration, sentenceId, iniFile);
						pageNumber++;
					}
					// Decided now for the page being opened and used when that page closes.
					includePage = this.isContentPage(value);
					// Per-page state is reset so values from one page never carry into the next.
					// The background audio and volume come from the page div itself.
					duration = null;
					sentenceId = null;
					backgroundAudio = attributes.getValue("data-backgroundaudio");
					volume = attributes.getValue("data-backgroundaudiovolume");
					pictureSource = null;
					imageRect = null;
					pageStart = nextPageStart;
				} else if (isDiv && value.contains("bloom-backgroundImage")) {
					String style = attributes.getValue("style");
					CssStyle css = new CssStyle(style);
					String backgroundImage = css.getProperty("background-image");
					if (StringUtil.isNotEmpty(backgroundImage)) {
						// Only the single-quoted url('...') form is taken; for example,
						// url('p1.jpg') gives p1.jpg.
						Pattern urlPattern = Pattern.compile("url\\('(.*?)'\\)");
						Matcher urlMatcher = urlPattern.matcher(backgroundImage);
						if (urlMatcher.find()) {
							pictureSource = urlMatcher.group(1);
						}
					}

					value = attributes.getValue("data-initialrect");
					if (StringUtil.isNotEmpty(value)) {
						imageRect = new ImageLayout();
						imageRect.setInitialRect(value);
					}

					value = attributes.getValue("data-finalrect");
					// A final rectangle is applied only when an initial one created the layout.
					if (StringUtil.isNotEmpty(value) && (imageRect != null)) {
						imageRect.setFinalRect(value);
					}

					// A later image div on the same page overwrites the picture, rectangle and
					// duration.
					duration = attributes.getValue("data-duration");
					
					// Any image div marks the whole book as a picture story.
					this.getBook().setDisplayType(DisplayType.PICTURE_STORY);
				} else if (isSpan && value.contains("audio-sentence")) {
					// When a page has several audio sentences, the last one wins.
					sentenceId = attributes.getValue("id");
				}
			}
		}

		if (includePage && (pageStart > 0)) {
			// The last page takes the rest of the document. Every closing html and body tag is
			// removed because createPanel adds its own.
			String body = document.substring(pageStart);
			body = body.replace("</html>", "");
			body = body.replace("</body>", "");
			Panel panel = this.createPanel(documentHead, body, pageNumber);
			this.applyPanelLayout(panel, pictureSource, imageRect);
			this.applyPageAudio(panel, backgroundAudio, volume, duration, sentenceId, iniFile);
		}
	}
}
