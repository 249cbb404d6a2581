/*
 * Feeds a search-results XML export through XmlToDatabase into the keyword table, then builds
 * listicle posts from those keywords with CrawlMuliplePostFromViXML. A stored keyword is HTML: the
 * term as an h1, followed by one anchor per organic result. The second test shows that no post is
 * written when that h1 is absent.
 */
package NorleTix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Database.TestDb;
import DorteTec.XmlToDatabase;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XmlListicleTest {

	@BeforeEach
	void emptyTables() throws Exception {
		TestDb.reset("googleDb");
	}

	@Test
	void serpExportBecomesPostsThatLinkToTheirDetails(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("serp.xml"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?><items><item><term>phim hài</term>"
				+ "<organicResults><title>Phim hay</title><url>https://www.filmjournal.example/family-comedy-guide.html</url>"
				+ "<description>Hoạt hình &amp; gia đình</description></organicResults>"
				+ "<organicResults><title>Phim vui</title><url>https://www.filmjournal.example/what-makes-a-film-funny.html</url>"
				+ "<description>Thời điểm</description></organicResults></item></items>");

		// The directory is passed with a trailing slash, and the expected row shows the XML entity
		// &amp; still escaped in the stored description.
		XmlToDatabase.main(new String[] {"googleDb", dir + "/"});
		assertEquals(List.of("<h1>phim hài</h1><a title='Phim hay' href='https://www.filmjournal.example/family-comedy-guide.html' >"
				+ "Hoạt hình &amp; gia đình</a><a title='Phim vui' href='https://www.filmjournal.example/what-makes-a-film-funny.html' >"
				+ "Thời điểm</a>|google|0"), TestDb.rows("googleDb", "SELECT keyword, category_name, active FROM keyword"));

		CrawlMuliplePostFromViXML.main(new String[] {"1", "100", "googleDb", "localhost"});

		// The 2 in the title matches the two result anchors in the keyword.
		String content = TestDb.rows("googleDb", "SELECT content FROM post WHERE title = 'Top 2 phim hài mới nhất 2021'").get(0);
		List<String> details = TestDb.rows("googleDb", "SELECT url, id FROM post_detail ORDER BY id");
		assertEquals(2, details.size());
		for (String detail : details) {
			// A row read as 'url|id' becomes the link path url/id after the replace.
			assertTrue(content.contains("<a href='/post-detail/" + detail.replace('|', '/') + "'>xem ngay</a>"), content);
		}
		assertEquals(List.of("1"), TestDb.rows("googleDb", "SELECT active FROM keyword"));
	}

	@Test
	void keywordWithoutHeadingSavesNothingAndStaysPending() throws Exception {
		// The doubled quotes are SQL escapes; this keyword has an anchor but no h1 heading.
		TestDb.exec("googleDb", "INSERT INTO keyword VALUES(0, '<a title=''Phim'' href=''https://www.filmjournal.example/family-comedy-guide.html''>x</a>', 1, 'google', 0)");

		CrawlMuliplePostFromViXML.main(new String[] {"1", "100", "googleDb", "localhost"});

		assertEquals(List.of(), TestDb.rows("googleDb", "SELECT id FROM post"));
		assertEquals(List.of(), TestDb.rows("googleDb", "SELECT id FROM post_detail"));
		// When nothing was saved, the keyword is not marked done.
		assertEquals(List.of("0"), TestDb.rows("googleDb", "SELECT active FROM keyword"));
	}
}
