/*
 * Builds one aggregated article from an input string that carries a post id, a heading and a list
 * of result links, and appends it to a post file, while appending one record per linked page to a
 * detail file. crawlByKeyword parses that input and, for each link, calls saveDetailPost, which
 * fetches the page, pulls its meta description, image and paragraph text, writes a detail record
 * and returns a PostDetail. That object then shapes the result's HTML block, next to randomized
 * date and rating values from getRandomDate and getRandom. Every record is a run of tag-wrapped
 * fields with line breaks removed, so each one takes exactly one line. Detail records are written
 * during the loop, and the post record is written only once, after it.
 */
package MileNo;

import Entities.PostDetail;

import java.io.File;
import java.io.FileWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Date;
import java.text.Normalizer;
import java.util.Random;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Has no fields, so each call works only on its arguments and locals and no state carries over
 * between calls.
 */
public class CrawlOnePostByThreadOneFileIndia {

	/**
	 * Always returns null, both on success and after a failure, so callers learn the outcome only
	 * from the files and the console.
	 */
	public String crawlByKeyword(String keyword,String filenamePost, String filenamePostDetail) {

		
		try {
			// The keyword argument is parsed as HTML markup rather than used as a search term; it
			// must contain an id element, an h1 and anchors with title and href attributes.
			Document document = Jsoup.parse(keyword);
			
			// If no h1 exists, first() yields null, and the exception lands in the outer catch
			// before anything is written.
			String titleBig = document.select("h1").first().text();
			Elements eleResult = document.select("a");

			int numResult = eleResult.size();

		
			System.out.println("Số kết quả trả về: " + numResult);

			String contentTotal = "";
			// The intro paragraph embeds the escaped heading, so markup in the input heading
			// cannot break the generated HTML.
			String lead = "<p class=\"intro\" style=\"    font-size: 16px !important;\n" + 
					"    font-weight: bold;\n" + 
					"\">यहाँ  " +escapeHtml(titleBig) +" विषय के बारे में सर्वोत्तम जानकारी और ज्ञान दिया गया है जिसे स्वयं संकलित और संकलित किया गया है: "
					+ " </p>";
			
			contentTotal += lead;
			// sort counts only results that finish without an exception, so the numbering in the
			// h2 headings stays continuous even when some results are skipped.
			int sort = 1;
			// This placeholder marker is left in the content for later substitution and carries no
			// markup of its own.
			String adsTag = "<!--ads_tag-->";
			// A missing id element or non-numeric text throws here and aborts the whole post.
			int id = Integer.valueOf(document.select("id").first().text());

			for (int i = 0; i < numResult; i++) {
				// Each result has its own try, so one bad link is printed and skipped while the
				// rest continue; sort is not advanced for it.
				try {
					String link = eleResult.get(i).attr("href");
				
					String title = eleResult.get(i).attr("title");
					System.out.println(i + " --- " + title);

					
					// A malformed href makes getNameHost return null, and the author line then
					// shows the text produced by concatenating that null.
					String nameWebsite = getNameHost(link);
					
					// Dashes are removed from the anchor text before escaping; this text is the
					// fallback snippet shown when the detail page gives nothing usable.
					String shortContent = escapeHtml(eleResult.get(i).text().replaceAll("—", ""));
					
					

					String h2Str = "<h2 id='h2_" + i + "'>" + sort + ". " + escapeHtml(title) + "</h2>";

					// đoạn mô tả
					String author = " <li> <p><strong>लेखक  : </strong> " + escapeHtml(nameWebsite) + " </p></li>";
					// The date, score and vote count are random on every run, so two runs over the
					// same input produce different articles.
					String update = " <li> <p><strong>प्रस्तुत दिनांक  : </strong> " + getRandomDate() + " </p></li>";
					String rate = " <li> <p><strong>रेटिंग  : </strong> " + getRandom(5) + " ⭐ ( " + getRandom(100000)
							+ "  वोट ) " + " </p></li>";
					String highest = "<li>  <p><strong>उच्चतम रेटिंग  : </strong> 5 ⭐ </p></li>";
					String lowest = " <li> <p><strong>सबसे कम रेटिंग : </strong> " + getRandom(5) + " ⭐" + " </p></li>";
					// detail id: post id followed by the two-digit result index
					int postDetailId = Integer.valueOf(String.valueOf(id)+String.format("%02d", i));
					// With id 138992 and i 3, the detail id is 13899203; this call also writes
					// that page's record to the detail file before the block is built.
					PostDetail postDetail = saveDetailPost(link, postDetailId, filenamePostDetail);
					
					String imgTag = "";
					String alt = "alt='" + escapeHtml(title) + "'";

					// The image tag is emitted only when the fetched page declared an image in its
					// meta tags.
					if (postDetail.getImage_title() != null ) {
						imgTag = "<img " + alt + " referrerpolicy='no-referrer' src='" + escapeHtml(postDetail.getImage_title())
								+ "'><p></p>";
					} else {
						imgTag = "";
					}
					
					String description = " <li> <p><strong>सारांश  : </strong> <span class='content' >" + escapeHtml(postDetail.getDescription())
							+ "</span> </p></li>";
					String contentShort = "";
					// This falls back to the plain snippet when the detail has id 0 or no content,
					// for example when the page fetch failed.
					if (postDetail.getId() == 0 ||  postDetail.getContent() == null ) {
						contentShort = "<li>  <p><strong>खोज परिणामों का मिलान करें: </strong><span class='content' > " + shortContent + "</span></p></li>";
					} else {
						// The 200-character test runs on the stored detail content, HTML tags
						// included, yet the text shown is still the search snippet, followed by a
						// link to the detail page built from its slug and id.
						if (postDetail.getContent().length() > 200) {
							contentShort = " <li> <p><strong>खोज परिणामों का मिलान करें : </strong><span class='content' > " + shortContent
									+ "... <a href='/post-detail/" + postDetail.getUrl() + "/" + postDetail.getId() + "'>अब देखिए</a></span> </p> </li>";
						} else {
							contentShort = "<li>  <p><strong>खोज परिणामों का मिलान करें : </strong><span class='content' > " + shortContent + "</span></p></li>";
						}
					}

					String divContent = "<div id=\"content\" style=\"display: inline-block;background: #eff5f9;border: 1px solid #9cd5f4;border-radius: 4px;/*! width: 52%; */padding: 1.5%;margin-bottom: 10px;font-size: 14px;padding: 10px 10px 10px 20px;\">\n"
							+ "<ul id=\"ul_content\"  >";
					String endDivContent = "</ul></div>";

					String content = imgTag + h2Str + divContent + author + update + rate + highest + lowest + description
							+ contentShort + endDivContent;
					// The ads marker follows the results at indices 0, 2, 4 and so on, counted by
					// loop index rather than by sort.
					if ( i % 2 == 0) {
						content+= adsTag;
					}
					// The empty paragraph and break act as a visual spacer between result blocks.
					contentTotal += content + "<p><br><p>";
					sort++;
				} catch (Exception ex) {
					System.out.println(ex);
				}
			}

			// sort starts at 1 and is incremented after each success, so subtracting one gives the
			// number of results that were kept.
			sort = sort-1;
	
			String title = "2021 में  " +titleBig+ " पर शीर्ष " + sort +" लेख";
			// The title mixes the heading with Devanagari text; covertToUrl strips everything
			// outside ASCII letters, digits, parentheses and hyphens, so the slug can keep very
			// little of it.
			String url = covertToUrl(title);
			// The keyword field joins the heading and the generated title with a comma.
			String keyWord = titleBig + "," + title;
			String description = titleBig +" तथा  "+title;

		
			
			String idString = "<id>" + id + "</id>";
			String urlString = "<url>" + url + "</url>";
			String titleString = "<title>" + escapeHtml(title) + "</title>";
			String descriptionString = "<description>" + escapeHtml(description) + "</description>";
			String keywordString = "<keyword>" + escapeHtml(keyWord) + "</keyword>";
			
			String contentString = "<content>" + contentTotal + "</content>";
			
			
			String postString = idString + urlString + titleString + descriptionString + keywordString +  contentString;
			// Removing line breaks keeps the record on a single line, because writeToFile
			// separates records only by the newline it adds.
			postString = postString.replaceAll("\n", "").replaceAll("\r", "");

			writeToFile(filenamePost, postString);

			
			return null;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return null;
	}
	
	/**
	 * Appends, creating the file if absent (createNewFile leaves an existing file alone).
	 * static synchronized serialises the writers of every instance in this JVM, not separate
	 * processes.
	 */
	public static synchronized void writeToFile(String filename, String content) throws Exception {
		// Creating an object of the file for the string to be written in it.
		File file = new File(filename);
		// Here the result of createNewFile is ignored; FileWriter in append mode would create the
		// file anyway.
		file.createNewFile();

		// Writing the string in the file.
		FileWriter myWriter = new FileWriter(filename, true);
		// The trailing newline is the record separator that readers of this file rely on.
		myWriter.write(content + "\n");

		// Flushing the character stream.
		// This is where the actual writing of the content happens.
		myWriter.flush();

		// Closing the stream
		myWriter.close();
	}

	/**
	 * Replaces the five HTML-special characters with entities and leaves everything else
	 * unchanged, so "a<b" becomes "a&lt;b"; null passes through as null instead of throwing.
	 */
	private String escapeHtml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int k = 0; k < value.length(); k++) {
			char c = value.charAt(k);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Returns only the host part, for example the domain of a result link; on a malformed URL it
	 * prints the trace and returns null.
	 */
	public String getNameHost(String url) {
		try {
			URL aURL = new URL(url);
			return aURL.getHost();
		} catch (MalformedURLException ex) {
			ex.printStackTrace();
			return null;
		}

	}

	/**
	 * Works like getNameHost but returns the path component, or null for a malformed URL.
	 */
	public String getPath(String url) {
		try {
			URL aURL = new URL(url);
			return aURL.getPath();
		} catch (MalformedURLException ex) {
			ex.printStackTrace();
			return null;
		}

	}

	/**
	 * Builds a day/month/year string with a fixed year, with no zero padding.
	 */
	public String getRandomDate() {
		Random random = new Random();
		// The day ranges from 1 to 30 and the month from 1 to 8; the two are picked independently.
		int day = random.nextInt(30) + 1;
		int month = random.nextInt(8) + 1;

		String date = day + "/" + month + "/" + 2021;

		return date;
	}

	/**
	 * Returns a value from 1 to max inclusive; a max of zero or less makes nextInt throw
	 * IllegalArgumentException.
	 */
	public int getRandom(int max) {
		Random random = new Random();
		int num = random.nextInt(max) + 1;

		return num;
	}

	/**
	 * Fetches one page and appends its record to the given file; on any exception it prints the
	 * trace and returns the PostDetail as it stands at that moment.
	 */
	public PostDetail saveDetailPost(String url, int post_id, String filename) {
		PostDetail post = new PostDetail();
		try {
			// The request sends a fixed referrer header; network errors and non-HTML responses
			// throw here, before any setter has run, so the object returned then is bare.
			Document document = Jsoup.connect(url).referrer("https://www.google.com").get();

			String description = "";
			String image = null;

			// Only the first Open Graph description and image meta tags are read; any later
			// duplicates are ignored.
			Element ele_des = document.select("meta[property=og:description]").first();

			Element ele_img = document.select("meta[property=og:image]").first();

			String title = document.title();

			// Without a meta description, the page title plus a fixed suffix stands in, so
			// description is never null once this point is reached.
			if (ele_des != null) {
				description = ele_des.attr("content");
			} else {
				description = title + "विषय पर लेख . अद्यतन करने ...";
			}
			String content = "";
			String imgTag = "";

			if (ele_img != null) {
				image = ele_img.attr("content");

				String alt = "alt='" + escapeHtml(title) + "'";
				imgTag = "<img " + alt + " referrerpolicy='no-referrer' src='" + escapeHtml(image) + "'><p></p>";
				content += imgTag;
			} else {
				image = null;
			}

			// lấy nội dung

			Elements ele_p = document.select("p");

			// Every paragraph's text is escaped and separated by an empty paragraph, so the page's
			// own markup and links are dropped.
			for (Element p : ele_p) {
				content += escapeHtml(p.text()) + "<p></p>";
			}

			// The id passed in by the caller is stored unchanged, which lets the caller's fallback
			// check tell a fetched page from a failed one.
			post.setId(post_id);
			post.setUrl(covertToUrl(title));
			post.setTitle(title);
			post.setKeywords(title);
			post.setImage_title(image);
			post.setDescription(description);
			post.setActive(0);

			post.setContent(content);
			post.setViews(1000);
			
			String idString = "<id>" + post_id + "</id>";
			String urlString = "<url>" + covertToUrl(title) + "</url>";
			String titleString = "<title>" + escapeHtml(title) + "</title>";
			String descriptionString = "<description>" + escapeHtml(description) + "</description>";
			String keywordString = "<keyword>" + escapeHtml(title) + "</keyword>";
			String contentString = "<content>" + content + "</content>";
			
			String postString = idString + urlString + titleString + descriptionString + keywordString + contentString;

			// As in crawlByKeyword, line breaks are removed so that each detail record takes one
			// line of the file.
			postString = postString.replaceAll("\n", "").replaceAll("\r", "");
			writeToFile(filename, postString);
			return post;

		} catch (Exception ex) {
			// If the write fails after the setters have run, the returned object is fully filled
			// even though no record was saved.
			ex.printStackTrace();
		}
		return post;
	}

	/**
	 * Returns a SQL date for the current system time in milliseconds.
	 */
	public Date setDate_created() {
		long millis = System.currentTimeMillis();
		java.sql.Date date = new java.sql.Date(millis);
		return date;
	}

	/**
	 * Builds a slug: Unicode decomposition splits accented letters from their marks, and the marks
	 * are then removed.
	 */
	public String covertToUrl(String value) {
		try {
			String temp = Normalizer.normalize(value, Normalizer.Form.NFD);
			// This pattern matches only the combining diacritical block; marks from other scripts
			// survive this step and are removed only by the final filter.
			Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
			// The letter đ does not decompose, so it is mapped to d by hand; for example "Đà Nẵng"
			// becomes "da-nang". Any character left outside letters, digits, parentheses and
			// hyphens is then removed.
			return pattern.matcher(temp).replaceAll("").toLowerCase().replaceAll(" ", "-").replaceAll("đ", "d")
					.replaceAll("[^A-Za-z0-9()\\-]", "");
		} catch (Exception ex) {
			ex.printStackTrace();
			// A null input fails inside normalize and comes out as this fixed fallback slug.
			return "day-la-url";
		}

	}
	
	
	/**
	 * Runs one crawl on built-in sample input and writes to two files in one directory.
	 */
	public static void main(String[] args) {
		
		CrawlOnePostByThreadOneFileIndia crawlOnePostByThreadOneFileIndia = new CrawlOnePostByThreadOneFileIndia();
		
		
		
		// The sample follows the structure crawlByKeyword expects: an id, a heading, then anchors
		// whose title and href drive each result and whose text is the snippet.
		String keyword= "<id>138992</id><h1>kết quả futsal brazil và cộng hòa séc</h1><a title='Kết quả Brazil vs CH Séc, 00h00 ngày 17/9 | World Cup 2021' href='https://thethao247.vn/360-truc-tiep-brazil-vs-ch-sec-chung-minh-dang-cap-d240683.html' ></a><a title='Thua Brazil 0-4, tuyển CH Czech quyết thắng trận gặp Việt Nam' href='https://tuoitre.vn/thua-brazil-4-0-tuyen-ch-czech-quyet-thang-tran-gap-viet-nam-20210917051510704.htm' >17 thg 9, 2021 — Thua Brazil 0-4, tuyển CH Czech quyết thắng trận gặp Việt Nam -. Đội tuyển CH Czech tự tin sẽ vượt qua Việt Nam ở loạt trận cuối cùng để ...</a><a title='VIDEO Brazil vs Séc, Futsal World Cup 2021 - Thethaovanhoa ...' href='https://thethaovanhoa.vn/bong-da-24h/video-brazil-vs-sec-futsal-world-cup-2021-n20210915161137134.htm' >17 thg 9, 2021 — VIDEO Futsal Brazil vs Séc: Soi kèo nhà cái và trực tiếp bóng đá Futsal World ... Kết quả bóng đá Ngoại hạng Anh, Ý, Tây Ban Nha, Pháp, Đức.</a><a title='Kết quả FIFA Futsal World Cup: Hòa CH Czech, tuyển Việt ...' href='https://thanhnien.vn/ket-qua-fifa-futsal-world-cup-hoa-ch-czech-tuyen-viet-nam-gianh-ve-vao-vong-18-post1370579.html' >19 thg 9, 2021 — Vị trí nhất bảng chắc chắn thuộc về Brazil sau chiến thắng 9-1 trước tuyển futsal Việt Nam và 4-0 trước CH Czech, đối thủ của họ ở lượt đấu cuối ...</a><a title='World Cup Futsal 2021: CH Séc đè bẹp Panama - Vietnamnet' href='https://vietnamnet.vn/vn/the-thao/ket-qua-world-cup-futsal-2021-bang-d-ch-sec-de-bep-panama-774597.html' >14 thg 9, 2021 — Nam Mỹ: Argentina, Brazil, Paraguay, Venezuela Châu Đại Dương: Solomon. Lịch thi đấu và kết quả World Cup Futsal 2021 hôm nay:.</a><a title='Kết quả futsal Tây Ban Nha vs CH Séc - Vietnamnet' href='https://vietnamnet.vn/vn/the-thao/ket-qua-futsal-tay-ban-nha-vs-ch-sec-world-cup-futsal-2021-777851.html' >25 thg 9, 2021 — Vượt qua CH Séc với tỷ số 5-2, ĐT futsal số 1 thế giới Tây Ban Nha tiến vào vòng tứ kết World Cup Futsal, gặp Bồ Đào Nha - đội thắng kịch tính ...</a><a title='Kết quả futsal World Cup 2021: Brazil vùi dập CH Séc, Thái ...' href='https://thethao.vn/world-cup/ket-qua-futsal-world-cup-2021-brazil-vui-dap-ch-sec-thai-lan-hoa-nghet-tho-truoc-maroc-tt19942.html' >17 thg 9, 2021 — Chạm trán với đối thủ được đánh giá cao hơn về mọi mặt, CH Séc kiên trì với lối đá phòng ngự chặt chẽ và đã thành công bảo toàn mành lưới cho ...</a><a title='ĐT Futsal Việt Nam cùng bảng Brazil, Cộng hòa Séc và ...' href='http://www.baosonla.org.vn/vi/bai-viet/dt-futsal-viet-nam-cung-bang-brazil-cong-hoa-sec-va-panama-tai-vck-world-cup-2021-40132' >2 thg 6, 2021 — VCK FIFA Futsal World Cup 2021 sẽ được tổ chức tại Lithuania từ ngày 12-9 đến ngày 3-10. 24 đội tham dự sẽ được chia làm sáu bảng đấu. Kết thúc ...</a><a title='Futsal World Cup 2021: Hòa Séc 1-1, đội tuyển Việt Nam vào ...' href='https://hanoimoi.com.vn/tin-tuc/Bong-da/1012455/futsal-world-cup-2021-hoa-sec-1-1-doi-tuyen-viet-nam-vao-vong-18' >19 thg 9, 2021 — Hiệp 1 kết thúc, đội tuyển futsal Việt Nam đứng vững trước đội ... Phút thứ 34, Châu Đoàn Phát vượt qua cầu thủ Cộng hòa Séc và tung cú sút ...</a><a title='ĐT futsal Cộng hoà Séc 1 - 1 ĐT futsal Việt Nam: Tấm vé đi ...' href='https://kinhtedothi.vn/dt-futsal-cong-hoa-sec-1-1-dt-futsal-viet-nam-tam-ve-di-tiep-lan-thu-2-trong-lich-su-435352.html' >19 thg 9, 2021 — Sau trận thắng trước ĐT futsal Panama, thầy trò HLV Phạm Minh Giang bước vào trận đấu cuối cùng của vòng bảng tại VCK futsal World Cup 2021 ...</a><a title='World Cup Futsal: Việt Nam xuất sắc qua vòng bảng - BBC' href='https://www.bbc.com/vietnamese/sport-58619072' >19 thg 9, 2021 — Tại World Cup năm nay, đội tuyển Futsal Việt Nam nằm ở bảng D cùng Brazil, Cộng hòa Czech và Panama. Sau 3 lượt trận vòng bảng, Việt Nam thua ...</a><a title='Trực tiếp Brazil vs Cộng Hòa Séc (00:00 - 01/09) - Mitom.live' href='https://mitom1.tv/truc-tiep/brazil-vs-cong-hoa-sec-0000-17-09/' >mitom1.tv phát trực tiếp Brazil hàng tuần và link xem Đội B nhanh nhất luôn được cập nhật. Xem bóng đá trực tuyến Futsal World Cup 2021 nhanh nhất, không die, ...</a><a title='Tỉ số trận tranh hạng 3 Futsal World Cup Brazil - Kazakhstan' href='https://laodong.vn/bong-da-quoc-te/ti-so-tran-tranh-hang-3-futsal-world-cup-brazil-kazakhstan-de-co-cu-soc-959740.ldo' >3 thg 10, 2021 — Tại World Cup năm nay, Brazil đã lần lượt thắng Việt Nam, Cộng hòa Czech, Panama ở vòng bảng. Ở vòng 16 đội, họ vượt qua Maroc 1-0, sau đó thắng ...</a><a title='Cầu thủ Cộng hòa Czech: \"Chúng tôi có thể thắng tuyển futsal ...' href='https://laodong.vn/bong-da/cau-thu-cong-hoa-czech-chung-toi-co-the-thang-tuyen-futsal-viet-nam-5-1-955174.ldo' >19 thg 9, 2021 — Đội bóng Châu Âu này được đánh giá rất cao về khả năng phòng ngự và phản công. Ở trận thua Brazil 0-4, CH Czech đã bảo vệ thành công mành lưới ...</a><a title='Thử thách của tuyển futsal Việt Nam - Báo Người lao động' href='http://nld.com.vn/the-thao/thu-thach-cua-tuyen-futsal-viet-nam-20210918194646151.htm' >19 thg 9, 2021 — Đội tuyển futsal Việt Nam sẽ bước vào lượt trận cuối bảng D vòng chung kết FIFA Futsal World Cup 2021, chạm trán tuyển Cộng hòa Czech lúc 20 ...</a><a title='ĐT Việt Nam cùng bảng Brazil, Cộng hòa Séc và Panama tại ...' href='https://vff.org.vn/vi/dt-viet-nam-cung-bang-brazil-cong-hoa-sec-va-panama-tai-vck-fifa-futsal-world-cup-2021/' >1 thg 6, 2021 — Nhận xét về kết quả bốc thăm VCK Futsal World Cup 2021, HLV Phạm Minh Giang cho rằng, đây là bảng khó cho ĐT Việt Nam nhưng cửa để đi tiếp của ...</a><a title='Kết quả thi đấu bóng đá Futsal World Cup 2021 mới nhất - 24H' href='https://www.24h.com.vn/bong-da/ket-qua-thi-dau-bong-da-futsal-world-cup-2021-c48a1288618.html' >20 thg 9, 2021 — Cập nhật kết quả thi đấu vòng chung kết Futsal World Cup 2021 diễn ra ... tuyển Việt Nam nằm cùng bảng với Brazil, Cộng Hòa Séc và Panama.</a><a title='Futsal Việt Nam - Cộng hòa Séc: Quyết chiến giành vé đi tiếp' href='https://thuongtruong.com.vn/news/futsal-viet-nam-cong-hoa-sec-quyet-chien-gianh-ve-di-tiep-65834.html' >19 thg 9, 2021 — Đối thủ còn lại là Panama đứng cuối bảng xếp hạng và chính thức dừng bước. Theo lý thuyết, cả Việt Nam và Cộng hòa Séc chỉ cần 1 kết quả hòa là ...</a><a title='Tỷ số futsal Việt Nam 1-1 Séc: Tấm vé đi tiếp ngọt ngào' href='https://webthethao.vn/bong-da-viet-nam/ket-qua-ty-so-bong-da-futsal-viet-nam-vs-sec-hom-nay-raAzDkH7g.htm' >19 thg 9, 2021 — Xem tỷ số, kết quả bóng đá trận futsal Việt Nam vs Séc (CH Czech) hôm nay 19/9 trong khuôn khổ vòng bảng FIFA World Cup 2021 cập nhật mới ...</a>";
		String filePost = "/home/crawler/keyword/key-vi/jsoupPostAndPostDetail/post.txt";
		String filePostDetail = "/home/crawler/keyword/key-vi/jsoupPostAndPostDetail/postDetail.txt";
		
		
		// The return value is ignored, since it is always null.
		crawlOnePostByThreadOneFileIndia.crawlByKeyword(keyword, filePost, filePostDetail);
	}

}
