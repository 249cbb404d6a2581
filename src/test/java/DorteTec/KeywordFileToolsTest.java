/*
 * Checks the tools that turn keyword sources into text files. These are terms taken from a results
 * export, a count of items by domain, a split of one field into single keywords, and a column
 * extract. Tools that work on fixed paths are run through appendedBy, which returns only the lines
 * they append.
 */
package DorteTec;

import static Database.TestDb.appendedBy;
import static org.junit.jupiter.api.Assertions.assertEquals;

import SolmeNo.GetKeywordFromXml;
import SolmeNo.KeywordSplit;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeywordFileToolsTest {
	/**
	 * Holds three items: the first links to site-one and site-two, the second only to other, and
	 * the third to other and site-two.
	 */
	static final String SERP = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><items>"
			+ "<item><term>phim hay</term><organicResults><url>https://site-one.example/a</url></organicResults>"
			+ "<organicResults><url>https://site-two.example/b</url></organicResults></item>"
			+ "<item><term>phim mới</term><organicResults><url>https://other.example/c</url></organicResults></item>"
			+ "<item><term>phim cũ</term><organicResults><url>https://other.example/d</url></organicResults>"
			+ "<organicResults><url>https://site-two.example/e</url></organicResults></item></items>";

	@Test
	void termsOfEveryItemAreWritten(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("serp.xml"), SERP);

		// The second argument is an output folder with a trailing slash, and keyword.txt is
		// written inside it.
		new GetKeywordFromXml().saveKeyword(dir.resolve("serp.xml").toString(), dir + "/");

		assertEquals(List.of("phim hay", "phim mới", "phim cũ"), Files.readAllLines(dir.resolve("keyword.txt")));
	}

	@Test
	void countIsTheNumberOfItemsLinkingToTrackedDomains(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("serp.xml"), SERP);

		new CountDomain().saveKeywordPost(dir.resolve("serp.xml").toString());

		// Items 1 and 3 both link to site-two, which gives 2. The count sits in a static field, so
		// it is read after the call.
		assertEquals(2, CountDomain.numLine);
	}

	@Test
	void thirdFieldIsSplitIntoOneKeywordALine() throws Exception {
		String folder = "/home/user/keyword/key-vi/txt/phim/";
		Files.createDirectories(Path.of(folder));
		Path input = Path.of(folder + "keyword1.txt");
		// KeywordSplit reads a fixed input file, so any existing copy is kept and restored
		// afterwards.
		byte[] saved = Files.exists(input) ? Files.readAllBytes(input) : null;
		Files.writeString(input, "a|b|k1,k2\nc|d|k3\n");
		try {
			// Only the third '|' field of each line is taken and split on commas, giving one
			// appended line per keyword: k1, k2 and then k3.
			assertEquals(List.of("k1", "k2", "k3"), appendedBy(() -> KeywordSplit.main(new String[0]), folder + "keyword2.txt"));
		} finally {
			if (saved == null) Files.delete(input);
			else Files.write(input, saved);
		}
	}

	@Test
	void wordsOfTheSecondColumnAreWritten() throws Exception {
		// Expects the ten words GetCommonKeyword appends to its fixed output file in one run, in
		// this order.
		assertEquals(List.of("saya", "kamu", "dia", "kita", "rumah", "makan", "air", "jalan", "besar", "kecil"),
				appendedBy(() -> GetCommonKeyword.main(new String[0]), "/home/devuser/keyword/key-id/keyword/key.txt"));
	}
}
