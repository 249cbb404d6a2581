/*
 * Runs CrawlOnePost against live pages of one site and checks which of them land in database
 * thuthuat, and in what form. Two article pages must become rows, while the site's home page must
 * not.
 */
package DorteTec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Database.TestDb;

import java.util.List;

import org.junit.jupiter.api.Test;

class CrawlOnePostTest {
	static final String SITE = "https://thuthuat.taimienphi.vn/";

	@Test
	void articlesAreSavedAndPagesWithoutTheArticleBlockAreNot() throws Exception {
		TestDb.reset("thuthuat");
		CrawlOnePost crawler = new CrawlOnePost();
		// The second argument ends up in channel_id. The middle call passes the home page, which
		// has no article block and must add no row.
		crawler.CrawlPost(SITE + "cach-tang-toc-may-tinh-chay-cham-4120n.aspx", 101);
		crawler.CrawlPost(SITE, 102);
		crawler.CrawlPost(SITE + "huong-dan-sao-luu-du-lieu-dien-thoai-5231n.aspx", 103);

		List<String> rows = TestDb.rows("thuthuat",
				"SELECT title, url, keywords, description, channel_id, image_content FROM post ORDER BY id");
		// The url column holds the page address's slug without its trailing numeric id and .aspx,
		// and image_content keeps the full source address.
		assertEquals(List.of(
				"Cách tăng tốc máy tính chạy chậm|cach-tang-toc-may-tinh-chay-cham|tăng tốc máy tính, máy tính chạy chậm, dọn dẹp ổ cứng"
						+ "|Một vài việc đơn giản giúp máy tính khởi động nhanh hơn và chạy mượt hơn mỗi ngày.|101|"
						+ SITE + "cach-tang-toc-may-tinh-chay-cham-4120n.aspx",
				"Hướng dẫn sao lưu dữ liệu điện thoại|huong-dan-sao-luu-du-lieu-dien-thoai|sao lưu dữ liệu, điện thoại, danh bạ, hình ảnh"
						+ "|Những cách sao lưu danh bạ, hình ảnh và tin nhắn trên điện thoại để không bị mất khi đổi máy.|103|"
						+ SITE + "huong-dan-sao-luu-du-lieu-dien-thoai-5231n.aspx"), rows);
		String content = TestDb.rows("thuthuat", "SELECT content FROM post ORDER BY id").get(0);
		// Images keep their absolute source addresses, while the page heading and the site logo
		// are left out of the content.
		assertTrue(content.contains("src=\"https://i1.taimienphi.vn/tmp/cf/aut/hinh-2.jpg\""), content);
		assertTrue(!content.contains("<h1>") && !content.contains("logo.png"), content);
	}
}
