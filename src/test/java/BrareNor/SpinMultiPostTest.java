/*
 * Checks that SpinMultiPost copies the posts of how2 into howSpinLink and rewrites the links in
 * their content according to whether a stored post has that source.
 */
package BrareNor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Database.TestDb;

import java.util.List;

import org.junit.jupiter.api.Test;

class SpinMultiPostTest {

	/**
	 * Builds a full post row whose last column, source, is what the links in other posts are
	 * matched against.
	 */
	static String insert(int id, String url, String content, String source) {
		return "INSERT INTO post VALUES(" + id + ", '" + url + "', 'Title " + id + "', 'd', 'k', NULL, '2021-12-01', 5, 1, 86, '"
				+ content + "', 22552, '" + source + "')";
	}

	@Test
	void linksToStoredSourcesPointAtTheLocalCopy() throws Exception {
		TestDb.reset("how2");
		TestDb.reset("howSpinLink");
		TestDb.exec("how2", insert(3, "cay-thong", "<p>Cây thông</p>", "https://quantrimang.com/cay-thong-101"));
		// Post 7 links to post 3's source, to a source that no row holds, and to an outside page.
		// It also carries a script element.
		TestDb.exec("how2", insert(7, "nen-noel",
				"<p>Xem <a href=\"https://quantrimang.com/cay-thong-101\" target=\"_blank\">cây thông</a>, "
						+ "<a href=\"https://quantrimang.com/khong-co-ban-sao\">bài khác</a> và "
						+ "<a href=\"https://other.example/trang\">trang ngoài</a>.</p><script>x()</script>",
				"https://quantrimang.com/nen-noel-102"));

		SpinMultiPost.main(new String[] {"1"});

		// A link to a stored source becomes /post/<url>/<id>, a link to an unknown source on the
		// same site becomes #, and the outside link is kept. Every anchor gets empty target, rel
		// and style attributes, the script is dropped, and a post with no links is copied
		// unchanged.
		assertEquals(List.of("Title 3|<p>Cây thông</p>",
				"Title 7|<p>Xem <a href=\"/post/cay-thong/3\" target=\"\" rel=\"\" style=\"\">cây thông</a>, "
						+ "<a href=\"#\" target=\"\" rel=\"\" style=\"\">bài khác</a> và "
						+ "<a href=\"https://other.example/trang\" target=\"\" rel=\"\" style=\"\">trang ngoài</a>.</p>"),
				TestDb.rows("howSpinLink", "SELECT title, content FROM post ORDER BY id"));
	}
}
