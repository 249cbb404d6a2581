/*
 * Runs the keyword-driven listicle builders against fresh how2 and keyword databases and checks
 * what they store: one post per keyword whose content holds one h2 block per post_detail row, and
 * the keyword row moved from active 0 to 1. TestDb returns each row as its column values joined by
 * '|'.
 */
package NorleTix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Database.TestDb;
import JalroLio.CrawlOnePostOfGoogle;
import SynoRia.CrawlOnePostOfGoogleIndo;
import SynoRia.JalroLioFromDatabaseIndo;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GoogleListicleTest {
	/**
	 * Expected post_detail titles, already in alphabetical order because the query reads them
	 * ORDER BY title.
	 */
	static final List<String> FILMS = List.of("A family guide to funny animated films",
			"Top ten funny films for a rainy evening", "What makes a film funny: timing, surprise and character");

	@BeforeEach
	void emptyTables() throws Exception {
		TestDb.reset("how2");
		TestDb.reset("keyword");
		// One pending keyword; the second test shows that its active column starts at 0.
		TestDb.exec("keyword", "INSERT INTO keyword VALUES(0, 'top film about funny', 1, 'cach', 0)");
	}

	static int blocks(String content) {
		// Counts h2 openings by splitting on the marker: content holding three markers splits into
		// four pieces, which gives 3.
		return content.split("<h2 id='h2_").length - 1;
	}

	@Test
	void keywordTableDriverBuildsOnePostPerKeywordAndMarksItDone() throws Exception {
		JalroLioFromDatabaseVi.main(new String[] {"1", "100", "how2", "localhost", "keyword"});

		List<String> post = TestDb.rows("how2", "SELECT id, title, channel_id, content FROM post");
		assertEquals(1, post.size());
		// Cutting at the first '|<' drops the content column, which begins with markup, and leaves
		// id, title and channel_id.
		assertEquals("1|Top 3 top film about funny mới nhất 2021|86", post.get(0).substring(0, post.get(0).indexOf("|<")));
		assertEquals(3, blocks(post.get(0)));
		assertEquals(FILMS, TestDb.rows("how2", "SELECT title FROM post_detail ORDER BY title"));
		assertEquals(List.of("1"), TestDb.rows("keyword", "SELECT active FROM keyword"));
	}

	@Test
	void keywordTableDriverMarksTheKeywordInTheDatabaseItWasGiven() throws Exception {
		TestDb.reset("keywordIndo");
		TestDb.exec("keywordIndo", "INSERT INTO keyword VALUES(0, 'cara memancing', 1, 'cach', 0)");

		JalroLioFromDatabaseIndo.main(new String[] {"1", "100", "how2", "localhost", "keywordIndo"});

		assertEquals(List.of("1"), TestDb.rows("keywordIndo", "SELECT active FROM keyword"));
		assertEquals(List.of("0"), TestDb.rows("keyword", "SELECT active FROM keyword"));
	}

	@Test
	void theOtherCrawlersBuildTheSameListicle() throws Exception {
		new CrawlOnePostOfGoogle("localhost", "how2", "root", "x").crawlByKeyword("top film about funny", 2);
		new CrawlOnePostOfGoogleIndo("localhost", "how2", "root", "x").crawlByKeyword("top film about funny", 1);

		List<String> posts = TestDb.rows("how2", "SELECT id, title FROM post ORDER BY id");
		// The ids follow the second argument of crawlByKeyword, not the call order: the call given
		// 1 ran last and still owns post 1.
		assertEquals(List.of("1|Top 3 top film about funny terbaru 2021", "2|The 3 best about top film about funny"), posts);
		for (String content : TestDb.rows("how2", "SELECT content FROM post")) {
			assertEquals(3, blocks(content));
		}
		assertEquals(6, TestDb.rows("how2", "SELECT id FROM post_detail").size());
		assertEquals(List.of("1"), TestDb.rows("keyword", "SELECT active FROM keyword"));
	}
}
