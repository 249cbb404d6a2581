/*
 * Downloads one article page, pulls out its title, meta keywords, meta description and main
 * content block, and saves them as a Post through Jdbc. CrawlPost waits fifteen seconds before
 * each request, so N URLs take at least 15·N seconds. Any failure, whether from the network, a
 * missing element or the save, is caught and printed, and nothing is stored for that URL.
 * covertToUrl builds the slug stored as the post URL, and setDate_created supplies today's date.
 */
package DorteTec;

import Database.Jdbc;

import Entities.Post;

import java.sql.Date;
import java.sql.SQLException;
import java.text.Normalizer;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CrawlOnePost {
	public static String DB_URL = "thuthuat";

	public static String USER_NAME = "devuser";

	public static String PASSWORD = "YOUR_REMOTE_DB_PASSWORD";

	public static void main(String[] args) throws SQLException {
		CrawlOnePost crawlOnePost = new CrawlOnePost();
		String urlStr = "https://thuthuat.taimienphi.vn/sua-loi-font-chu-trong-word-excel-bang-unikey-3607n.aspx";
		crawlOnePost.CrawlPost(urlStr, 87);
	}

	public void CrawlPost(String url_crawl, int channel_id) {
		// A new Jdbc object is made on every call, using the fixed host and credentials above.
		Jdbc jdbc = new Jdbc("203.0.113.10", DB_URL, USER_NAME, PASSWORD);
		try {
			// The pause comes before the fetch, so even a URL that later fails costs fifteen
			// seconds.
			TimeUnit.SECONDS.sleep(15);
			Post post = new Post();

			// With ignoreHttpErrors an error status does not throw here; the page is parsed
			// anyway, and any missing element below fails later inside the same try.
			Document document = Jsoup.connect(url_crawl)
					.userAgent("Mozilla/5.0 (compatible; bingbot/2.0; +http://www.bing.com/bingbot.htm)")
					.referrer("https://www.google.com")
					.ignoreHttpErrors(true)
					.timeout(5000)
					.get();

			Elements remain_content = document.getElementsByClass("ml l");

			String title = remain_content.select("h1").first().text();
			System.out.println("\nTitle: " + title);
			// Removing the heading before the content is read keeps the title out of the stored
			// HTML.
			remain_content.select("h1").first().remove();

			String keywords = document.select("meta[name=keywords]").first().attr("content");
			System.out.println("\nMeta keyword : "+ keywords);
			
			
			String description = document.select("meta[property=og:description]").first().attr("content");
			System.out.println("\nMeta description : "+ description);
			
			//set vao doi tuong post
			post.setTitle(title);
			// The slug comes from the title; the source URL is kept in image_content instead.
			post.setUrl(covertToUrl(title));
			post.setKeywords(keywords);
			post.setDescription(description);
			post.setActive(1);
			post.setChannel_id(channel_id);
			post.setDate_created(setDate_created());
			post.setCategory_id(22554);
			post.setImage_content(url_crawl);
			
			Random random = new Random();
			// Views are a random number from 0 to 49999.
			post.setViews(random.nextInt(50000));

			//xu ly hinh anh
			Elements imgEles = document.select("img");
			for (Element ele : imgEles) {
				// Images with this fixed thumbnail src take their data-original value. This
				// happens on the whole document before the content HTML is read, so the stored
				// HTML carries the swapped sources.
				if (ele.attr("src").equals("https://i1.taimienphi.vn/Images/thumb.gif")) {
					ele.attr("src", ele.attr("data-original"));
				}
			}
			Element ele_content = remain_content.first();
			// Only the first matching block is stored.
			String content_post = ele_content.html();
			
			//set content
			post.setContent(content_post);
			//luu post vào database
			jdbc.savePost(post);
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	/**
	 * NFD splits off the accents, which the pattern removes; the text is then lowercased, spaces
	 * become hyphens, đ becomes d (NFD leaves it whole), and anything but ASCII letters, digits,
	 * parentheses and hyphens is stripped. For example, "Café (New) Tips" becomes
	 * "cafe-(new)-tips". On an exception the fixed fallback slug below is returned.
	 */
	public String covertToUrl(String value){
		try{
			String temp = Normalizer.normalize(value, Normalizer.Form.NFD);
			Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
			return pattern.matcher(temp).replaceAll("").toLowerCase().replaceAll(" ","-").replaceAll("đ","d").replaceAll("[^A-Za-z0-9()\\-]", "");
		}
		catch (Exception ex){
			ex.printStackTrace();
		}
		return "day-la-url";
	}
	
	/**
	 * Today's date from the system clock, as a java.sql.Date.
	 */
	public Date setDate_created() {
		long millis=System.currentTimeMillis();
		java.sql.Date date=new java.sql.Date(millis);
		return date;
	}
}
