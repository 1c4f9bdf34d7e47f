/*
 * Holds a set of books with its settings and tracks what is being viewed: the selected books for
 * the panes, the current section, the focused chapter, a theme and an auto-advance flag. Books are
 * added with addBook, given fallback ids by assignBookIds, and looked up by id, name or alias.
 * applyPaneLayout reads the layout for the settings' mode and passes it to applyNavigation, which
 * rebuilds the selected books and refreshes every section of every book. Section config properties
 * can override global settings for borders and audio auto-advance, and chapter lists are cached on
 * each section. reset empties all of this, and the constructor runs it.
 */
package org.renvaren.app.lib.scripture.model;

import java.util.ArrayList;
import java.util.List;

import org.renvaren.app.lib.common.AppModel;
import org.renvaren.app.lib.common.AppSettings;
import org.renvaren.app.lib.common.model.Alias;
import org.renvaren.app.lib.common.model.Theme;
import org.renvaren.app.lib.common.model.index.IndexField;
import org.renvaren.app.lib.common.model.index.IndexItem;
import org.renvaren.app.lib.common.model.index.IndexList;
import org.renvaren.app.lib.common.util.StringTools;
import org.renvaren.app.lib.scripture.config.IndexValues;
import org.renvaren.app.lib.scripture.config.LayoutConfig;
import org.renvaren.app.lib.scripture.config.LayoutItem;
import org.renvaren.app.lib.scripture.config.ScriptureSettings;
import org.renvaren.app.lib.scripture.layout.LayoutMode;
import org.renvaren.app.lib.scripture.navigation.Navigator;

public class Publication extends AppModel {
	private ScriptureSettings settings;
	private Navigator navigator;
	private List<Book> books;
	/**
	 * Created lazily by getSelectedBooks and set back to null by reset; applyNavigation clears and
	 * refills it in place, so callers holding the list see the change.
	 */
	private List<Book> selectedBooks;
	private Section currentSection;
	private Chapter focus;
	private Theme theme = null;
	private String label;
	/**
	 * Stays null until resetSections is called; hasSections treats null the same as empty.
	 */
	private List<Division> sections;
	private boolean autoAdvance;

	public Publication(String settingsDir) {
		this.settings = new ScriptureSettings(settingsDir);
		this.books = new ArrayList<Book>();
		this.navigator = new Navigator();
		// reset clears both books and settings, so both must exist before it runs.
		this.reset();
	}

	public boolean hasCurrentSection() {
		return (this.currentSection != null);
	}

	public Chapter getFocus() {
		return this.focus;
	}

	/**
	 * Returns the explicit focus if set, otherwise the first chapter of the current section; null
	 * when there is no current section or it has no chapters.
	 */
	public Chapter getEffectiveFocus() {
		Chapter chapFocus = this.getFocus();
		// if no focus, fall back to a chapter of the current section
		if (chapFocus == null) {
			Section section = this.getCurrentSection();
			if (section == null) return null;
			if (section.hasChapters())
				chapFocus = section.getFirstChapter();
		}
		
		return chapFocus;		
	}

	public String getLabel() {
		return this.label;
	}

	public boolean hasLabel() {
		return StringTools.isNotEmpty(this.label);
	}

	/**
	 * The book at loop count i (from 1) gets "C" plus StringTools.padNumber(i, 2) when it has no
	 * id. On a clash with an existing id, i is raised until the id is free, and the raised count
	 * carries over to the books that follow, so their generated ids shift too.
	 */
	public void assignBookIds() {
		// assign book ids sequentially
		int i = 0;
		for(Book b : this.books) {
			i++;
			if(!b.hasId()) {
				String id = "C" + StringTools.padNumber(i, 2);
				while(this.hasBookWithId(id)) {
					i++;
					id = "C" + StringTools.padNumber(i, 2);
				}

				b.setId(id);
			}
		}
	}

	public Book getFirstBook() {
		return (this.books.size() > 0 ? this.books.get(0) : null);
	}

	public List<Division> getSections() {
		return this.sections;
	}

	public boolean hasSections() {
		return (this.sections != null && !this.sections.isEmpty());
	}

	public void resetSections() {
		this.sections = new ArrayList<Division>();
	}

	public Theme getTheme() {
		return this.theme;
	}

	/**
	 * Adds one root index entry for each index key not yet present, across all books, so a key
	 * shared by several books is added only once.
	 */
	public void buildIndexes() {
		for(Book b : this.getBooks()) {
			List<String> keys = b.getIndexKeys();
			IndexList rootIndex = this.getSettings().getIndexList();
			for(String key : keys) {
				if(!this.getSettings().getIndexList().containsKey(key)) {
					IndexItem indexItem = rootIndex.addItem(key);
					// The new entry is numbered by its zero-based position in the root index (size
					// after adding, minus one); each index field gets a value built from the
					// settings' template, the field name and that number.
					int chapterNum = rootIndex.size() - 1;
					for(IndexField field : this.getSettings().getIndexFields()) {
						String value = IndexValues.build(this.getSettings().getIndexTemplate(),
								field.getName(), chapterNum);
						indexItem.setValue(field.getName(), value);
					}
				}
			}
		}
	}

	public boolean isAutoAdvance() {
		return this.autoAdvance;
	}

	public Navigator getNavigator() {
		return this.navigator;
	}

	public boolean canNavigate() {
		return this.getNavigator().isEnabled();
	}

	/**
	 * Picks the layout config matching the current layout mode; selection and refresh happen in
	 * applyNavigation.
	 */
	public void applyPaneLayout() {
		LayoutMode mode = this.getSettings().getLayoutMode();
		LayoutConfig layout = this.getSettings().getLayoutConfigs().getByMode(mode);
		this.applyNavigation(layout);
	}

	public void refreshAll() {
		for (Book b : this.getBooks()) {
			for(Section s : b.getSections()) {
				s.refresh();
			}
		}
	}

	/**
	 * Builds a reference from the section's reference name, the chapter, the verse and an optional
	 * range end, with numbers passed through book.formatNumber. If formatNumber leaves digits
	 * unchanged, name John, chapter 3, verse 16, range end 4 and range end verse 2 with the
	 * default separator give "John 3:16&#8212;4:2". An unknown section id leaves the name empty.
	 */
	public String formatReference(Book book, Reference ref) {
		String refText = "";
		Section sec = book.getSection(ref.getSectionId());
		if (sec != null) {
			refText = sec.getReferenceName();
		}

		// Right-to-left handling applies only when the book is right-to-left and the name is not
		// left-to-right text; it adds surrounding spaces and puts the U+200F right-to-left mark
		// before separators.
		boolean isRTL = (book.isRightToLeft() && !StringTools.isLeftToRight(refText));

		// The book config may replace the chapter-verse separator; an empty or missing value falls
		// back to a colon.
		String sep = book.getConfig().getProperty(
				"ref-chapter-verse-separator");
		if(StringTools.isEmpty(sep))
			sep = ":";
		// A chapter of zero or less is left out, but the verse is still appended when present.
		if (ref.getChapter() > 0) {
			// has chap
			String chapterText = book.formatNumber(Integer.toString(ref
					.getChapter())); // chapter number
			if (isRTL) {
				refText = " " + refText + " " + chapterText;
			} else {
				refText = refText + " " + chapterText;
			}
		}
		if (ref.hasVerse()) {
			// has verse
			String verseText = book.formatNumber(ref.getVerse());
			if (StringTools.isNotEmpty(verseText)) {
				if (isRTL) {
					refText = refText + "\u200f" + sep + verseText;
				} else {
					refText = refText + sep + verseText;
				}
			}
		}
		if (ref.isRange()) {
			// verse range
			refText += "&#8212;"
					+ book.formatNumber(Integer.toString(ref
							.getRangeEnd()));
			if (ref.getRangeEndVerse() > 0) {
				if (isRTL) {
					refText += "\u200f";
				}
				refText = refText + sep + book.formatNumber(Integer
						.toString(ref.getRangeEndVerse()));
			}

		}
		return refText;
	}

	/**
	 * Rebuilds the shared selected-books list from the layout's items, skipping ids with no
	 * matching book. If nothing matched, the first book is used. Any mode other than SINGLE_PANE
	 * wants two books, so the second book is added when fewer than two are selected and it exists.
	 */
	public void applyNavigation(LayoutConfig layout) {
		List<Book> selBooks = this.getSelectedBooks();
		int bookCount = this.getBooks().size();
		selBooks.clear();

		for (LayoutItem item : layout.getItems()) {
			Book b = this.getBookById(item.getBookId());
			if (b != null) {
				selBooks.add(b);
			}
		}

		if (selBooks.isEmpty() && bookCount > 0) {
			selBooks.add(this.getBooks().get(0));
		}
		if (layout.getMode() != LayoutMode.SINGLE_PANE) {
			if (selBooks.size() < 2 && bookCount > 1)
				selBooks.add(this.getBooks().get(1));
		}

		this.refreshAll();
	}

	public void setCurrentSection(Section section) {
		this.currentSection = section;
	}

	public void setFocus(Chapter chapter) {
		this.focus = chapter;
	}

	public void setTheme(Theme theme) {
		this.theme = theme;
	}

	/**
	 * Starts from the global border setting and lets the section config override it: intro
	 * chapters read show-border-intro, others show-border. Only yes/true and no/false change the
	 * result; any other value keeps the default.
	 */
	public boolean shouldShowBorder(Section section, Chapter chapter) {
		boolean showBorder = this.isShowBorder();
		if (section != null) {
			String propName = "show-border";
			if(chapter != null && chapter.isIntroduction())
				propName += "-intro";

			String value = section.getConfig().getProperty(propName);

			if (StringTools.isNotEmpty(value)) {
				if (value.equals("yes") || value.equals("true")) {
					showBorder = true;
				} else if (value.equals("no") || value.equals("false")) {
					showBorder = false;
				}
			}
		}
		return showBorder;
	}

	/**
	 * Returns the section's cached chapter list, loading and caching it on first use; a null
	 * section gives null. The cache is not rebuilt on its own when settings change; loadChapters
	 * refreshes it.
	 */
	public List<Chapter> getChapters(Section section) {
		List<Chapter> chaps = null;
		if (section != null) {
			chaps = section.getCachedChapters();
			if (chaps == null) {
				chaps = loadChapters(section);
			}
		}
		return chaps;
	}

	/**
	 * The hide-empty-chapters feature chooses between non-empty and all chapters; the chosen list
	 * replaces the section's cache.
	 */
	public List<Chapter> loadChapters(Section section) {
		List<Chapter> chaps = null;
		if (section != null) {
			boolean skipEmpty = this.getSettings().getBooleanFeature(
					"hide-empty-chapters");
			if (skipEmpty)
				chaps = section.getNonEmptyChapters();
			else
				chaps = section.getAllChapters();
			section.setCachedChapters(chaps);
		}
		return chaps;
	}

	public Book findBookFor(Section section) {
		Book book = null;
		if (section != null) {
			for (Book b : this.getBooks()) {
				if (b.containsSection(section)) {
					book = b;
					break;
				}
			}
		}
		return book;
	}

	public void setAutoAdvance(boolean auto) {
		this.autoAdvance = auto;
	}

	/**
	 * Global audio-goto-next-chapter feature, overridden per section only by exactly yes or no;
	 * true/false are not recognised here, unlike in shouldShowBorder.
	 */
	public boolean shouldAutoAdvance(Section section) {
		boolean autoAdv;

		autoAdv = this.getSettings().getBooleanFeature("audio-goto-next-chapter");
		if(section != null) {
			String propName = "audio-goto-next-chapter";
			String value = section.getConfig().getProperty(propName);
			
			if (value != null) {
				if (value.equals("yes")) {
					autoAdv = true;
				} else if(value.equals("no")) {
					autoAdv = false;
				}
			}
		}
		return autoAdv;
	}

	@Override
	public AppSettings getAppSettings() {
		return this.settings;
	}

	public boolean shouldGoToNext(Section section) {
		return this.shouldAutoAdvance(section);
	}

	/**
	 * Linear search by exact id; findBookById does the same but returns null for a null id without
	 * searching.
	 */
	public Book getBookById(String bookId) {
		Book book = null;
		for (Book b : this.books) {
			if (b.getId().equals(bookId)) {
				book = b;
				break;
			}
		}
		return book;
	}

	/**
	 * Checks each book's names, then its aliases, for an exact match. The outer loop keeps going
	 * after a match, so when several books match, the last one in the list is returned; book != b
	 * skips the alias scan for a book just matched by name.
	 */
	public Book findBookByAlias(String alias) {
		Book book = null;
		for (Book b : this.books) {
			for (Alias item : b.getNames()) {
				if (item.getName().equals(alias)) {
					book = b;
					break;
				}
			}
			if (book != b) {
				for (Alias item : b.getAliases()) {
					if (item.getName().equals(alias)) {
						book = b;
						break;
					}
				}
			}
		}
		return book;
	}

	public void setLabel(String name) {
		this.label = name;
	}

	public Book addBook(String bookId) {
		Book bk = new Book(bookId);
		this.books.add(bk);
		return bk;
	}

	public boolean hasBookWithId(String bookId) {
		boolean has = false;
		for (Book bk : this.books) {
			if (bk.getId().equals(bookId)) {
				has = true;
				break;
			}
		}
		return has;
	}

	public Book findBookById(String bookId) {
		Book book = null;
		if (bookId != null) {
			for (Book b : this.getBooks()) {
				if (b.getId().equals(bookId)) {
					book = b;
					break;
				}
			}
		}
		return book;
	}

	/**
	 * selectedBooks becomes null rather than being cleared, so the next getSelectedBooks call
	 * creates a new list; sections is left untouched.
	 */
	public void reset() {
		this.settings.clear();
		this.books.clear();
		this.resetState();
		this.currentSection = null;
		this.focus = null;
		this.label = "";
		this.selectedBooks = null;
		this.autoAdvance = false;
		this.theme = null;
	}

	public ScriptureSettings getSettings() {
		return this.settings;
	}

	public boolean isFirstBookReady() {
		return this.getFirstBook() != null
				&& this.getFirstBook().isReady();
	}

	public List<Book> getBooks() {
		return this.books;
	}

	public boolean hasBooks() {
		return !this.books.isEmpty();
	}

	/**
	 * Returns a Section: the active book's current section, or null when there is no active book.
	 */
	public Section getActiveChapter() {
		Book book = this.getActiveBook();
		return (book != null ? book.getCurrentSection() : null);
	}

	public List<Book> getSelectedBooks() {
		if (this.selectedBooks == null) {
			this.selectedBooks = new ArrayList<Book>();
		}
		return this.selectedBooks;
	}

	/**
	 * The first selected book, or the first book overall when none is selected; null when there
	 * are no books.
	 */
	public Book getActiveBook() {
		return (!this.getSelectedBooks().isEmpty() ? this.getSelectedBooks().get(0) : this.getFirstBook());
	}

	public Section getCurrentSection() {
		return this.currentSection;
	}
}
