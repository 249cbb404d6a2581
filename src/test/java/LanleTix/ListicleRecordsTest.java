/*
 * Exercises the listicle workers and their batch drivers across many languages. A worker is given
 * a fragment line holding an id, a topic heading and one anchor per result. It writes one post
 * record and one detail record per result, each a single line of tagged fields. Workers and
 * drivers are found by name and called by reflection, so one test body covers every language. The
 * records are checked by shape, localised title, entity and markup handling, error reporting, and
 * whole lines under parallel threads.
 */
package LanleTix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Database.TestDb;

import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

public class ListicleRecordsTest {
	/**
	 * These are the result pages a fragment's anchors point at, in order. fragment uses the first
	 * n, so n may be at most eight.
	 */
	static final String[] PAGES = {
			"https://thethao247.vn/360-truc-tiep-brazil-vs-ch-sec-chung-minh-dang-cap-d240683.html",
			"https://tuoitre.vn/thua-brazil-4-0-tuyen-ch-czech-quyet-thang-tran-gap-viet-nam-20210917051510704.htm",
			"https://thethaovanhoa.vn/bong-da-24h/video-brazil-vs-sec-futsal-world-cup-2021-n20210915161137134.htm",
			"https://thanhnien.vn/ket-qua-fifa-futsal-world-cup-hoa-ch-czech-tuyen-viet-nam-gianh-ve-vao-vong-18-post1370579.html",
			"https://vietnamnet.vn/vn/the-thao/ket-qua-world-cup-futsal-2021-bang-d-ch-sec-de-bep-panama-774597.html",
			"https://www.bbc.com/vietnamese/sport-58619072",
			"http://nld.com.vn/the-thao/thu-thach-cua-tuyen-futsal-viet-nam-20210918194646151.htm",
			"https://www.filmjournal.example/family-comedy-guide.html"};

	/** A fragment line as the SERP export gives it: id, topic, then one anchor per result. */
	public static String fragment(int id, String topic, int links) {
		// For example, fragment(77, "futsal", 2) gives an id of 77, a heading of futsal, and two
		// anchors to the first two pages.
		StringBuilder line = new StringBuilder("<id>" + id + "</id><h1>" + topic + "</h1>");
		for (int i = 0; i < links; i++) {
			// Each anchor's title and text carry its index. The text also holds an em dash, a
			// non-ASCII character every record has to carry through.
			line.append("<a title='Kết quả " + i + "' href='" + PAGES[i] + "' >Tóm tắt số " + i + " \u2014 trận đấu</a>");
		}
		return line.toString();
	}

	static void assertRecords(List<String> lines, int count) {
		assertEquals(count, lines.size());
		for (String line : lines) {
			// Each line must hold the six tags in exactly this order, so a record that broke onto
			// a second line would fail.
			assertTrue(line.matches("<id>\\d+</id><url>.*</url><title>.*</title><description>.*</description>"
					+ "<keyword>.*</keyword><content>.*</content>"), line);
			// A strong element nested in another shows that a worker bolded text that was already
			// bold.
			assertTrue(Jsoup.parse(line).select("strong strong").isEmpty(), line);
		}
	}

	/**
	 * post and detail may be a Path or a String, since only their toString() is passed on.
	 */
	static void crawl(String worker, String fragment, Object post, Object detail) throws Exception {
		Class<?> type = Class.forName(worker);
		// Each worker is built through a no-argument constructor, and crawlByKeyword(fragment,
		// postFile, detailFile) is looked up by name.
		type.getMethod("crawlByKeyword", String.class, String.class, String.class)
				.invoke(type.getDeclaredConstructor().newInstance(), fragment, post.toString(), detail.toString());
	}

	/**
	 * Whitespace trimming is off because some expected titles end with a space or hold doubled
	 * spaces.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = '|', ignoreLeadingAndTrailingWhitespace = false, value = {
			"PriteNix.CrawlOnePostPt|Os 8 futsal em 2022",
			"SyviLor.CrawlOnePostFr|Top 8 futsal de 2022",
			"ElneLix.CrawlOneIndo|8 futsal terbaik 2022",
			"GaldaVia.CrawlOneNo|Top 8 futsal i 2022",
			"ZenroRen.CrawlOneFi|Top 8 futsal vuonna 2022 ",
			"TelnoTro.CrawlOnePostId|Top 8 futsal terbaik 2022",
			"LanleTix.CrawlOnePostVi|Top 8 futsal hay nhất 2022",
			"FenleTra.CrawlOnePostByThreadOneFile|Top 8 futsal hay nhất 2022",
			"VelnoVex.CrawlOnePostViButton|Top 8 futsal hay nhất 2022",
			"LorviRio.CrawlOnePostEs|Las 8 futsal en 2022",
			"DaldaRex.CrawlOnePostDe|Top 8 futsal im Jahr 2022",
			"MileNo.CrawlOnePostByThreadOneFileIndia|2021 में  futsal पर शीर्ष 8 लेख",
			"LandeRia.CrawlOneSv|Topp 8 futsal senaste 2022",
			"RalmeTra.CrawlOnePostIt|I 8 futsal del 2022",
			"DorleVik.CrawlOnePostByThreadOneFileThailand|Top 8 futsal ล่าสุด  2021",
			"BelvaTra.CrawlOneTr|En İyi 8 futsal 2022",
			"TalreVel.CrawlOnePostByThread|Top 8 futsal mới nhất 2021"})
	void workerWritesOnePostAndADetailPerResult(String worker, String title, @TempDir Path dir) throws Exception {
		Path post = dir.resolve("post.txt");
		Path detail = dir.resolve("detail.txt");
		// Eight results must produce one post line, starting with the fragment's id, and eight
		// detail lines.
		crawl(worker, fragment(77, "futsal", 8), post, detail);

		List<String> posts = Files.readAllLines(post);
		assertRecords(posts, 1);
		assertTrue(posts.get(0).startsWith("<id>77</id>"), posts.get(0));
		assertTrue(posts.get(0).contains("<title>" + title + "</title>"), posts.get(0));
		assertRecords(Files.readAllLines(detail), 8);
	}

	@ParameterizedTest
	@CsvSource({"DaldaRex.CrawlOnePostDe", "PriteNix.CrawlOnePostPt", "BelvaTra.CrawlOneTr"})
	void markupInAResultPageStaysText(String worker, @TempDir Path dir) throws Exception {
		// The first anchor's title gets entities for an apostrophe and quotes, and it points at a
		// page whose description holds markup.
		String line = fragment(77, "futsal", 5).replaceFirst("title='Kết quả 0' href='[^']*'",
				"title='It&#39;s &quot;fine&quot;' href='https://www.filmjournal.example/notes-on-markup.html'");
		crawl(worker, line, dir.resolve("post.txt"), dir.resolve("detail.txt"));

		Document detail = Jsoup.parse(Files.readAllLines(dir.resolve("detail.txt")).get(0));
		// Entities are decoded, and the u tag shows up as plain text inside the description
		// instead of becoming an element.
		assertEquals("Writers' notes on <u>underlined</u> words and \"quoted\" text.", detail.select("description").text());
		assertEquals("https://www.filmjournal.example/img/writer's-desk.jpg", detail.select("content img").attr("src"));
		Document post = Jsoup.parse(Files.readAllLines(dir.resolve("post.txt")).get(0));
		assertEquals("https://www.filmjournal.example/img/writer's-desk.jpg", post.select("content img").attr("src"));
		// The image's alt text is the decoded anchor title.
		assertEquals("It's \"fine\"", post.select("content img").attr("alt"));
		assertTrue(detail.select("content u").isEmpty() && post.select("content u").isEmpty());
	}

	@ParameterizedTest
	@CsvSource({"SyviLor.CrawlOnePostFr", "ZenroRen.CrawlOneFi"})
	void fragmentWithoutHeadingIsReported(String worker, @TempDir Path dir) throws Exception {
		// A fragment without its h1 makes these workers print a NullPointerException to standard
		// error instead of throwing it to the caller.
		String printed = TestDb.errorsOf(() -> crawl(worker, "<id>77</id>", dir.resolve("post.txt"), dir.resolve("detail.txt")));

		assertTrue(printed.contains("NullPointerException"), printed);
	}

	@ParameterizedTest
	@CsvSource({"ElneLix.CrawlMutipleIndo", "FenleTra.CrawlMuliplePostByThreadOneFile", "LorviRio.CrawlMuliplePostEs"})
	void batchDriverFailsOnAMissingFragmentFile(String driver, @TempDir Path dir) throws Exception {
		// main is invoked by reflection, so its exception arrives wrapped, and the cause must be
		// the FileNotFoundException for the missing fragment file.
		InvocationTargetException thrown = assertThrows(InvocationTargetException.class, () -> Class.forName(driver)
				.getMethod("main", String[].class).invoke(null, (Object) new String[] {dir + "/none.txt", dir + "/post.txt", dir + "/detail.txt", "2"}));

		assertInstanceOf(FileNotFoundException.class, thrown.getCause());
	}

	@Test
	void fragmentWithFewerThanFiveLinksWritesNothing(@TempDir Path dir) {
		// Four results are below the minimum of five, so neither output file may be created.
		new CrawlOnePostVi().crawlByKeyword(fragment(78, "futsal", 4), dir + "/post.txt", dir + "/detail.txt");

		assertTrue(!Files.exists(dir.resolve("post.txt")) && !Files.exists(dir.resolve("detail.txt")));
	}

	@ParameterizedTest
	@CsvSource({"PriteNix.CrawlMuliplePostPt", "SyviLor.CrawlMuliplePostFr", "ElneLix.CrawlMutipleIndo",
			"GaldaVia.CrawlMutipleNo", "ZenroRen.CrawlMutipleFi", "TelnoTro.CrawlMuliplePostId", "LanleTix.CrawlMuliplePostVi",
			"FenleTra.CrawlMuliplePostByThreadOneFile", "VelnoVex.CrawlMuliplePostViButton", "LorviRio.CrawlMuliplePostEs",
			"DaldaRex.CrawlMuliplePostDe", "MileNo.MileNo_2", "NorleTix.CrawlMuliplePostFromViJsoupPost"})
	@SuppressWarnings("unchecked")
	void batchDriverWritesWholeLinesFromParallelThreads(String driver, @TempDir Path dir) throws Exception {
		Path fragments = dir.resolve("fragments.txt");
		StringBuilder lines = new StringBuilder();
		// There are 24 fragments with eight results each, so 24 post lines and 24 × 8 = 192 detail
		// lines must come out whole.
		for (int id = 1; id <= 24; id++) lines.append(fragment(id, "futsal " + id, 8)).append('\n');
		Files.writeString(fragments, lines);
		Class<?> type = Class.forName(driver);

		type.getMethod("main", String[].class).invoke(null, (Object) new String[] {fragments.toString(),
				dir + "/post.txt", dir + "/detail.txt", "8"});
		// Drivers that are Thread subclasses may return from main before their work is done, so
		// only those are awaited; the others are read right away.
		if (Thread.class.isAssignableFrom(type)) TestDb.awaitThreads((Class<? extends Thread>) type);

		assertRecords(Files.readAllLines(dir.resolve("post.txt")), 24);
		assertRecords(Files.readAllLines(dir.resolve("detail.txt")), 192);
	}
}
