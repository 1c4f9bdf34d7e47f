import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.renvaren.app.lib.parser.BloomHtmlParser;
import org.renvaren.app.lib.parser.TabParser;
import org.renvaren.app.lib.scripture.model.Book;
import org.renvaren.app.lib.scripture.model.Panel;
import org.renvaren.app.lib.scripture.model.Segment;
import org.renvaren.app.lib.scripture.model.Translation;

/**
 * Reads a Bloom HTML book and, when a second file is named, its tab-separated audio labels, and
 * prints the pages and segments made from them.
 */
public class Example {

	/**
	 * args[0] names the Bloom HTML file and args[1], when given, the tab-separated label file.
	 * With no arguments this throws ArrayIndexOutOfBoundsException.
	 */
	public static void main(String[] args) throws Exception {
		Book book = new Book("B01");
		// The null second argument means no ini file; the tests pass an IniFile there.
		new BloomHtmlParser(book).parseDocument(Files.readString(Path.of(args[0])), null);
		for (Panel page : book.getPages()) {
			// getTranslation makes an empty translation for a page that has none, so this is never
			// null.
			Translation translation = book.getTranslation(page.getId());
			System.out.println("page " + page.getId() + "\t" + page.getImage() + "\t"
					+ translation.getPrimaryGroupName() + "\t" + translation.getDurationMs() + " ms");
		}

		if (args.length > 1) {
			// The labels go into a fresh translation of their own, not into one of the book's
			// pages.
			Translation translation = new Translation();
			new TabParser().parseLines(Files.readAllLines(Path.of(args[1])), translation, new ArrayList<String>());
			for (Segment segment : translation.getSegments()) {
				System.out.println("segment " + segment.getKey() + "\t" + segment.getStart() + "\t" + segment.getEnd());
			}
		}
	}
}
