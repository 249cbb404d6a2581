/*
 * Checks that the record loaders fill post and post_detail from the files a listicle worker
 * writes, using both the serial loaders and the threaded ones. The records come from
 * CrawlOnePostVi fed a fragment with seven results, plus one short detail appended by hand. Each
 * route writes into its own database so the results can be compared.
 */
package FentaRo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Database.TestDb;
import LanleTix.CrawlOnePostVi;
import LanleTix.ListicleRecordsTest;
import NorleTix.CrawlMuliplePostFromViJsoupPostDetailFinal;
import NorleTix.CrawlMuliplePostFromViJsoupPostFinal;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RecordLoadTest {

	@Test
	void recordFilesLoadIntoPostAndPostDetail(@TempDir Path dir) throws Exception {
		String post = dir + "/post.txt";
		String detail = dir + "/detail.txt";
		new CrawlOnePostVi().crawlByKeyword(ListicleRecordsTest.fragment(61, "futsal", 7), post, detail);
		Files.writeString(Path.of(detail), "<id>5</id><url>ngan</url><title>Ngắn</title><description>d</description>"
				+ "<keyword>k</keyword><content><p>Ngắn.</p></content>\n", StandardOpenOption.APPEND);
		List<String> ids = new ArrayList<>();
		// Keeps each detail line's leading id, so the expectations follow whatever ids the worker
		// wrote.
		for (String line : Files.readAllLines(Path.of(detail))) ids.add(line.replaceFirst("^<id>(\\d+)</id>.*", "$1"));
		TestDb.reset("j7serial");
		TestDb.reset("j7threads");

		CrawlMuliplePostFromViJsoupPostDetailFinal.main(new String[] {detail, "j7serial"});
		CrawlMuliplePostFromViJsoupPostFinal.main(new String[] {post, "j7serial"});
		MultiplePostDetailToDatabase.main(new String[] {detail, "j7threads", "3", "pw"});
		// The threaded loaders start their own threads, so each one is awaited before the next
		// load or the checks.
		TestDb.awaitThreads(MultiplePostDetailToDatabase.class);
		MultiplePostToDatabase.main(new String[] {post, "j7threads", "3"});
		TestDb.awaitThreads(MultiplePostToDatabase.class);

		ids.sort(null);
		// Ids are compared as strings on both sides: sort(null) uses String order and the query
		// casts to CHAR. The threaded load is expected to hold every id except the first in that
		// order.
		assertEquals(ids, TestDb.rows("j7serial", "SELECT id FROM post_detail ORDER BY CAST(id AS CHAR)"));
		assertEquals(ids.subList(1, ids.size()), TestDb.rows("j7threads", "SELECT id FROM post_detail ORDER BY CAST(id AS CHAR)"));
		for (String db : new String[] {"j7serial", "j7threads"}) {
			// Both routes store the same post. Its url is the topic and its keywords put the topic
			// before the title, while active, channel and category are fixed at 1, 86 and 22552.
			assertEquals(List.of("61|futsal|Top 7 futsal hay nhất 2022|futsal,Top 7 futsal hay nhất 2022|1|86|22552"),
					TestDb.rows(db, "SELECT id, url, title, keywords, active, channel_id, category_id FROM post"));
			// The content keeps its markup, beginning with the intro paragraph, and the date is
			// the current day.
			assertEquals(List.of("1"), TestDb.rows(db, "SELECT COUNT(*) FROM post WHERE content LIKE '<p class=\"intro\"%' AND date_created = CURDATE()"));
		}
	}
}
