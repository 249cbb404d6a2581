/*
 * Runs the post_detail jobs against database j11, which is seeded with three posts and three
 * details. Each job is started through main with the same arguments and awaited through its
 * threads. The tests check either the author box appended to each detail or the removal of short
 * details.
 */
package CallaNor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Database.TestDb;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class PostDetailToolsTest {

	@BeforeEach
	void postsAndDetails() throws Exception {
		TestDb.reset("j11");
		TestDb.exec("j11", "INSERT INTO post (id, url, title, keywords, content) VALUES (1, 'p-mot', 'T1', 'khoa mot,x', 'c'),"
				+ "(2, 'p-hai', 'T2', 'khoa hai', 'c'), (3, 'p-ba', 'T3', 'khoa ba', 'c')");
		// Id 0 lets the table number the details 1, 2 and 3. Their contents are 500, 4 and 400
		// characters long, on both sides of the 400-character cutoff.
		TestDb.exec("j11", "INSERT INTO post_detail VALUES (0, 'd1', 'D1', 'd', 'k', 1, 0, REPEAT('x', 500)),"
				+ "(0, 'd2', 'D2', 'd', 'k', 1, 0, 'ngắn'), (0, 'd3', 'D3', 'd', 'k', 1, 0, REPEAT('y', 400))");
	}

	@SuppressWarnings("unchecked")
	static void runMain(String main) throws Exception {
		Class<? extends Thread> type = (Class<? extends Thread>) Class.forName(main);
		// Every job gets "1", "2", the database name and "pw", and the test then waits on the
		// threads of that job's class.
		type.getMethod("main", String[].class).invoke(null, (Object) new String[] {"1", "2", "j11", "pw"});
		TestDb.awaitThreads(type);
	}

	@ParameterizedTest
	@CsvSource({"AldaTro.SpinTagToMultiplePostDetail", "AldaTro.SpinTagToMultiplePostDetail2",
			"CallaNor.SpinTagToMultiplePostDetail", "CallaNor.SpinTagToMultiplePostDetail2"})
	void authorBoxWithRelatedPostLinksIsAppended(String main) throws Exception {
		runMain(main);

		List<String> contents = TestDb.rows("j11", "SELECT content FROM post_detail ORDER BY id");
		assertEquals(3, contents.size());
		// The short detail shows that the box is appended after the existing text rather than
		// replacing it.
		assertTrue(contents.get(1).startsWith("ngắn<div id=\"content\""), contents.get(1));
		for (String content : contents) {
			// Each detail must link to some seeded post as /post/<url>/<id>, with that post's
			// keyword as the link text. For post 1 only the part before the comma, "khoa mot", is
			// used.
			assertTrue(content.matches("(?s).*<a href='/post/(p-mot/1'>khoa mot|p-hai/2'>khoa hai|p-ba/3'>khoa ba)</a>.*"), content);
		}
	}

	@ParameterizedTest
	@CsvSource({"AldaTro.CyneTro_2", "CallaNor.CyneTro_2"})
	void detailsUnder400CharactersAreDeleted(String main) throws Exception {
		runMain(main);

		// The 400-character detail is kept and the 4-character one removed, so the cutoff is
		// strictly under 400.
		assertEquals(List.of("1", "3"), TestDb.rows("j11", "SELECT id FROM post_detail ORDER BY id"));
	}
}
