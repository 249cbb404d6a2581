/*
 * Collects page links from a tag index: it reads every tag link, fetches pages 0 to 111 of each
 * tag, takes the first anchor inside each thumb element, and appends those links to a text file. A
 * failure on any page abandons the rest of that tag's pages and moves on to the next tag. Links
 * are deduplicated only within a single page, so the same link can be written many times across
 * pages and tags.
 */
package DorteTec;

import java.io.FileWriter;
import java.io.IOException;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class UrlToTxt {
	public static void main(String[] args) throws SQLException, IOException {
		String location = "/root/xnxx.txt";
		FileWriter myWriter = new FileWriter(location, true);

		try {
			Document document1 = Jsoup.connect("https://www.xnxx.com/tags").get();
			Elements eles_a = document1.select("#tags").first().select("li").select("a");
			for (int j = 0; j < eles_a.size(); j++) {
				try {
					System.out.println(eles_a.get(j).absUrl("href"));
					String url = eles_a.get(j).absUrl("href");
					// a runs from 0 through 111 inclusive, so up to 112 pages per tag are
					// requested, each at the tag URL plus "/" plus a.
					for (int a = 0; a <= 111; a++) {
						Document document = Jsoup.connect(url + "/" + a).userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/94.0.4606.61 Safari/537.36").referrer("https://www.google.com").get();
						Set<String> listUrl = new HashSet<>();
						Elements elms = document.getElementsByClass("thumb");
						System.out.println("size: " + elms.size());
						for (int i = 0; i < elms.size(); i++) {
							Element ele_a = elms.get(i).select("a").first();
							// A thumb without an anchor is skipped rather than failing the page.
							if (ele_a != null) {
								String linkHref = ele_a.absUrl("href");
								listUrl.add(linkHref);
							}
						}
						System.out.println("Số bài viết: " + listUrl.size());
						for (String link : listUrl) {
							myWriter.write(link + "\n");
							myWriter.flush();
							System.out.println(link);
						}

					}
				} catch (Exception e) {
					System.out.println(e);
				}
			}
			// The writer is opened before the try, so it is closed on both the normal path and the
			// outer failure path.
			myWriter.close();
		} catch (Exception e) {
			System.out.println(e);
			myWriter.close();
		}
	}
}
