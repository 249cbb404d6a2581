package Xnxx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Database.TestDb;
import Database.Url;
import DorteTec.UrlToTxt;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VideoPipelineTest {
	static final String SITE = "https://www.xnxx.com/";

	@Test
	void listingPagesBecomeUrlRowsThenPostsThenTags(@TempDir Path dir) throws Exception {
		List<String> links = TestDb.appendedBy(() -> UrlToTxt.main(new String[0]), "/root/xnxx.txt");
		// There are six appended links but only five distinct ones, because one link is written
		// twice, and Set.copyOf accepts that duplicate.
		assertEquals(6, links.size());
		assertEquals(Set.of(SITE + "video-ys4cr33/girl_from_russia_bella_breeze_was_s._when_man_took_camera_and_went_to_bedroom_to_film_naked_tits",
				SITE + "video-t4r9b55/city_lights_at_night", SITE + "video-m8d3x21/baking_bread_at_home",
				SITE + "video-k2p7q10/slow_cooking_vegetable_soup", SITE + "video-z1n6c08/harbour_without_tags"), Set.copyOf(links));

		TestDb.reset("xnxx");
		JdbcXnxx jdbc = new JdbcXnxx("localhost", "xnxx", "root", "x");
		for (String link : links) {
			Url url = new Url();
			url.setName(link);
			jdbc.saveUrl(url);
		}
		CrawlMultiXnxx.main(new String[] {"1", "100", "xnxx", "localhost"});

		// Every saved row is marked active, including the duplicate and the page without tags,
		// even though only five posts result.
		assertEquals(List.of("6"), TestDb.rows("xnxx", "SELECT COUNT(*) FROM url WHERE active = 1"));
		List<String> posts = TestDb.rows("xnxx", "SELECT url, title, keywords, description, image_title_url, content FROM post "
				+ "WHERE title = 'Baking bread at home'");
		// Traced from the link .../video-m8d3x21/baking_bread_at_home: the id m8d3x21 names both
		// the thumbnail and the embed frame, and the url column is the title lowercased with
		// spaces turned into hyphens.
		assertEquals(List.of("baking-bread-at-home|Baking bread at home|cooking,bread,baking"
				+ "|Kneading, resting and baking a simple loaf in a home oven.|https://img.xnxx.example/thumbs169/m8d3x21.jpg"
				+ "|<iframe src=\"https://www.xnxx.com/embedframe/m8d3x21\" frameborder=\"0\" width=\"100%\" height=\"400\" "
				+ "scrolling=\"no\" allowfullscreen referrerpolicy=\"no-referrer\"></iframe>"), posts);
		assertEquals(List.of("5"), TestDb.rows("xnxx", "SELECT COUNT(*) FROM post"));

		Path tags = dir.resolve("tag.txt");
		GetTagFromPost.main(new String[] {"xnxx", tags.toString()});
		// The expected tag file is computed from the stored posts, with one line per post in id
		// order.
		assertEquals(TestDb.rows("xnxx", "SELECT CASE WHEN title LIKE 'City%' THEN 'city' WHEN title LIKE 'Morning%' THEN 'river' "
				+ "ELSE 'cooking' END FROM post ORDER BY id"), Files.readAllLines(tags));
	}

	@Test
	void videoPageWithoutTagsRowSavesNothing() throws Exception {
		TestDb.reset("xnxx");

		// The fixture page has no tags row, so no post is stored.
		new CrawlXnxx().CrawlPost(7, SITE + "video-z1n6c08/harbour_without_tags", 1, new JdbcXnxx("localhost", "xnxx", "root", "x"));

		assertEquals(List.of(), TestDb.rows("xnxx", "SELECT id FROM post"));
	}

	static String post(int id, String title, String keywords) {
		// Builds one SQL VALUES tuple; post(1, "River walk", ...) starts (1, 'river-walk', 'River
		// walk', .... Titles are not quote-escaped, so they must not contain a single quote.
		return "(" + id + ", '" + title.toLowerCase().replace(' ', '-') + "', '" + title + "', 'A calm clip.', '" + keywords
				+ "', 'https://img.xnxx.example/" + id + ".jpg', '2021-05-01', 10, 1, 1, '<iframe></iframe>', 1, '')";
	}

	@Test
	void tagPostsAndVideoPostsLinkToExistingPosts() throws Exception {
		TestDb.reset("xnxx");
		TestDb.reset("xnxx2");
		TestDb.exec("xnxx", "INSERT INTO post VALUES " + post(1, "River walk", "river,walk") + ", "
				+ post(2405183, "City night", "city,night"));
		TestDb.exec("xnxx", "INSERT INTO tag VALUES (1, 'cooking'), (2, 'outdoors')");
		TestDb.exec("xnxx2", "INSERT INTO post VALUES " + post(14490333, "Bread baking", "bread,baking"));
		// The markup added here lets the test check that the description comes out HTML-escaped in
		// the generated video post.
		TestDb.exec("xnxx", "UPDATE post SET description = 'A calm <u>river</u> clip.' WHERE id = 1");

		MakeMultiplePostTag.main(new String[] {"1", "100"});
		MakeMultiVideoPost.main(new String[] {"1", "2"});

		List<String> tagPosts = TestDb.rows("xnxx2", "SELECT id, title, content FROM post WHERE id IN (10000001, 10000002) ORDER BY id");
		assertEquals(2, tagPosts.size());
		// The two ids are 10000000 plus tag ids 1 and 2, and the first title names tag 1, cooking.
		assertTrue(tagPosts.get(0).startsWith("10000001|The best cooking sex videos lastest 2021|"), tagPosts.get(0));
		for (String post : tagPosts) {
			// The split pattern is a regex alternation, so this counts links to either seeded
			// post: ten in each tag post.
			assertEquals(10, post.split("<a href='/post/(river-walk/1|city-night/2405183)'>").length - 1, post);
		}
		List<String> videoPosts = TestDb.rows("xnxx2", "SELECT id, title, content FROM post WHERE id < 10000000 ORDER BY id");
		assertEquals(2, videoPosts.size());
		// Video posts keep the source id and add a suffix to the title.
		assertTrue(videoPosts.get(0).startsWith("1|River walk sex video 2021|"), videoPosts.get(0));
		assertTrue(videoPosts.get(0).contains("Video about A calm &lt;u&gt;river&lt;/u&gt; clip."), videoPosts.get(0));
		assertTrue(videoPosts.get(1).contains("<a href='/post/bread-baking/14490333' >bread</a>"), videoPosts.get(1));
	}
}
