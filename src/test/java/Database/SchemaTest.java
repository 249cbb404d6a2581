/*
 * Each test empties database a, then drives the JDBC classes through the statements they run. A
 * post written by three different classes must read back through the others, and every connection
 * must be encrypted. A saved detail must come back with its generated id, and keyword hand-out
 * must follow the active flag.
 */
package Database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Entities.Keyword;
import Entities.Post;
import Entities.PostDetail;
import JalroLio.DatabaseJDBC;
import Xnxx.JdbcXnxx;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The schema against the statements the jobs rest on. */
class SchemaTest {

	@BeforeEach
	void emptyTables() throws Exception {
		TestDb.reset("a");
	}

	static Post post(int id, String url) {
		Post post = new Post();
		post.setId(id);
		post.setUrl(url);
		post.setTitle("Title " + url);
		post.setDescription("description");
		post.setKeywords("key " + url);
		post.setImage_title_url("Image-title-" + url + ".jpg");
		post.setDate_created(Date.valueOf("2021-09-17"));
		post.setViews(12);
		post.setActive(1);
		post.setChannel_id(86);
		post.setContent("<p>Nội dung dài</p>");
		post.setCategory_id(22552);
		post.setImage_content("https://example.org/" + url);
		return post;
	}

	@Test
	void postWrittenByOneClassIsReadBackByTheOthers() throws Exception {
		// Three classes write posts with ids 0, 5 and 9 into database a; the assertions below
		// expect all three rows to land there.
		new Jdbc("203.0.113.10", "a", "db_user", "x").savePost(post(0, "first"));
		JdbcGobal gobal = new JdbcGobal("localhost", "a", "root", "x");
		gobal.savePost(post(5, "second"));
		new JdbcXnxx("localhost", "a", "root", "x").savePost(post(9, "third"));

		// getPost(2) is expected to yield the id-5 post first, with its date, its non-ASCII
		// content and its image_content intact.
		Post read = new Jdbc("localhost", "a", "root", "x").getPost(2).get(0);
		assertEquals(5, read.getId());
		assertEquals("Title second", read.getTitle());
		assertEquals(Date.valueOf("2021-09-17"), read.getDate_created());
		assertEquals("<p>Nội dung dài</p>", read.getContent());
		assertEquals("https://example.org/second", read.getImage_content());
		assertEquals(3, gobal.getPost(0).size());
		// getNumPost is expected to give 9 although only three rows exist.
		assertEquals(9, gobal.getNumPost());
		// getPostByInd(5) returns the posts with id 5 and above in id order, here 5 and then 9.
		List<Post> byInd = gobal.getPostByInd(5);
		assertEquals(List.of(5, 9), byInd.stream().map(Post::getId).toList());
		assertEquals("key third", byInd.get(1).getKeywords());
		// The lookup is given part of image_content, "example.org/third", not the url column, and
		// must find post 9.
		assertEquals(9, new JdbcXnxx("localhost", "a", "root", "x").getPostByUrl("example.org/third").getId());
	}

	@Test
	void connectionsAreEncrypted() throws Exception {
		for (Connection conn : new Connection[] {new Jdbc("localhost", "a", "root", "x").getConnection(),
				new JdbcGobal("localhost", "a", "root", "x").getConnection(), new JdbcKeyword("localhost", "a", "root", "x").getConnection(),
				new DatabaseJDBC("localhost", "a", "root", "x").getConnection()}) {
			// try (conn; ...) closes each connection after its check. An empty Ssl_cipher value
			// would mean the session is not encrypted.
			try (conn; ResultSet rs = conn.createStatement().executeQuery("SHOW SESSION STATUS LIKE 'Ssl_cipher'")) {
				rs.next();
				assertNotEquals("", rs.getString(2));
			}
		}
	}

	@Test
	void detailGetsItsNewId() {
		PostDetail detail = new PostDetail();
		detail.setUrl("u");
		detail.setContent("c");
		DatabaseJDBC db = new DatabaseJDBC("localhost", "a", "root", "x");
		// Saving the same object twice must give consecutive non-zero ids, so each call inserts a
		// new row and reports the key it was given.
		int first = db.savePostDetail(detail).getId();
		int second = db.savePostDetail(detail).getId();
		assertNotEquals(0, first);
		assertEquals(first + 1, second);
	}

	@Test
	void onlyPendingKeywordsAreHandedOut() throws Exception {
		JdbcKeyword jdbcKeyword = new JdbcKeyword("localhost", "a", "root", "x");
		for (int active : new int[] {1, 0}) {
			Keyword keyword = new Keyword();
			keyword.setKeyword("key" + active);
			keyword.setActive(active);
			jdbcKeyword.saveKeyword(keyword);
		}
		// Only the keyword saved with active 0 is handed out, and after updateKeyword the same
		// call finds none left.
		Keyword pending = jdbcKeyword.getKeyword(0).get(0);
		assertEquals("key0", pending.getKeyword());
		jdbcKeyword.updateKeyword(pending);
		assertTrue(jdbcKeyword.getKeyword(0).isEmpty());
	}
}
