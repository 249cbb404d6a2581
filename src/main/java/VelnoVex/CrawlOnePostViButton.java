/*
 * Builds a listing post from a markup string that holds an id, an h1 topic and a run of result
 * links. Each link's page is fetched with jsoup and turned into a detail record, which is appended
 * to one file. Each link also gets an HTML summary block in the listing, and the listing is
 * appended to a second file only when enough links give usable details. crawlByKeyword drives the
 * flow and calls saveDetailPost once per link; both share writeToFile and the slug and escaping
 * helpers. Records are flat tag-delimited strings with line breaks removed, one per line. The
 * ratings, review counts and posting dates in each block come from Random, not from the fetched
 * pages.
 */
package VelnoVex;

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
 * Has no fields, so each method's result depends only on its arguments, the fetched pages, Random
 * and the files it appends to.
 */
public class CrawlOnePostViButton {
	/**
	 * Despite its name, keyword is markup, not a search term. It must contain an integer inside an
	 * id element, an h1 with the topic, and a elements whose href and title describe each result.
	 * Every path returns null; the method's effect is the lines appended to the two files. A
	 * missing h1 or id, or a non-numeric id, throws before the loop, is caught below and ends the
	 * call with nothing written to the post file.
	 */
	public String crawlByKeyword(String keyword, String filenamePost, String filenamePostDetail) {
		try {
			// Jsoup.parse wraps the fragment in html and body, so select can reach the custom id
			// element as well as h1 and a.
			Document document = Jsoup.parse(keyword);
			String titleBig = document.select("h1").first().text();

			Elements eleResult = document.select("a");
			int numResult = eleResult.size();
			System.out.println("Số kết quả trả về: " + numResult);

			// Below five anchors the call ends before any page is fetched or any file is touched.
			if (numResult < 5) {
				return null;
			}
			
			String contentTotal = "";

			String lead = "<p class=\"intro\" style=\"    font-size: 16px !important;\n" + 
					"    font-weight: bold;\n" + 
					"\">Dưới đây là các thông tin và kiến thức về chủ đề " + escapeHtml(titleBig)
					+ " hay nhất do chính tay đội ngũ biên tập viên biên soạn và tổng hợp:   </p>";
			contentTotal += lead;

			// Visible number of the next accepted block: starts at 1 and rises only when a block
			// is kept, so after the loop it is one more than the accepted count.
			int sort = 1;

			// Appended after blocks whose result index is even; the marker text is left in the
			// content as is.
			String adsTag = "<!--ads_tag-->";

			// first() gives null when there is no id element, and the resulting exception goes to
			// the outer catch.
			int id = Integer.valueOf(document.select("id").first().text());

			for (int i = 0; i < numResult; i++) {
				// Per-link try: an exception here drops only this link, and sort is not advanced
				// for it.
				try {
					String link = eleResult.get(i).attr("href");
					String title = eleResult.get(i).attr("title");
					// getNameHost returns null for a malformed href, and escapeHtml passes null
					// through, so the author line then reads "null".
					String nameWebsite = getNameHost(link);
					// Em dashes are stripped from the anchor text before it is shown as the
					// matching snippet.
					String shortContent = eleResult.get(i).text().replaceAll("—", "");
					String author = " <li> <p><strong>Tác giả: </strong> " + escapeHtml(nameWebsite) + " </p></li>";
					// Date and ratings are random: getRandom(5) yields 1 to 5 and
					// getRandom(100000) yields 1 to 100000, drawn fresh for every block.
					String update = " <li> <p><strong>Ngày đăng: </strong> " + getRandomDate() + " </p></li>";
					String rate = " <li> <p><strong>Xếp hạng: </strong> " + getRandom(5) + " ⭐ ( " + getRandom(100000)
							+ " lượt đánh giá ) " + " </p></li>";
					String highest = "<li>  <p><strong>Xếp hạng cao nhất: </strong> 5 ⭐ </p></li>";
					String lowest = " <li> <p><strong>Xếp hạng thấp nhất: </strong> " + getRandom(5) + " ⭐"
							+ " </p></li>";

					// Detail id is the post id followed by the two-digit result index
					int postDetailId = Integer.valueOf(String.valueOf(id) + String.format("%02d", i));
					// With id 138992 and i = 3 the detail id is 13899203. saveDetailPost appends
					// its detail record whenever the fetch succeeds, even if this block is later
					// rejected by the check below.
					PostDetail postDetail = saveDetailPost(title, link, postDetailId, filenamePostDetail);
					
					String imgTag = "";
					String alt = "alt=\'" +  escapeHtml(title)+ "\'";
					
					// The image is the page's og:image, so it is null when that tag is missing or
					// the fetch failed; the linked picture is then left out.
					if (postDetail.getImage_title() != null) {
						imgTag = "<a href=\"/post-detail/" + postDetail.getUrl() + "/" + postDetail.getId()
								+ "\" > " + "<img " + alt + " referrerpolicy='no-referrer' src='"
								+ escapeHtml(postDetail.getImage_title()) + "'></a>" + "<p></p>";
					} else {
						imgTag = "";
					}

					// The h2 id uses the result index i, but the visible number uses sort. If
					// result 1 is rejected, result 2 shows "2." with id h2_2.
					String h2Str = "<h2 id='h2_" + i + "'>" + sort + ". " + "<a href='/post-detail/"
							+ postDetail.getUrl() + "/" + postDetail.getId() + "'>" + escapeHtml(title) + "</a></h2>";

					String description = " <li> <p><strong>Tóm tắt: </strong> <span class='content' >"
							+ escapeHtml(postDetail.getDescription()) + "</span> </p></li>";
					
					String contentShort = "";

					// saveDetailPost sets the id and content only after fetching and parsing the
					// page, so this check keeps only links whose page was read. The length test
					// additionally requires more than 100 characters of built content.
					if (postDetail.getId() != 0 && postDetail.getContent() != null && postDetail
							.getContent().length() > 100) {
						contentShort = " <li> <p><strong>Khớp với kết quả tìm kiếm: </strong><span class='content' > "
								+ escapeHtml(shortContent) + "... </span> </p> </li>";
						
						String loadMore = "<p style=\"text-align: center;\"><a href=\"/post-detail/" + postDetail.getUrl() + "/" + postDetail.getId()
								+ "\" style=\"background-color: #009dea;color: white;padding: 10px 15px;text-decoration: none;text-transform: uppercase;border-radius: 5px;text-align: center;margin: 0;\">"
								+ "&gt;&gt; Xem Ngay &gt;&gt;</a></p>";
						
						contentShort += loadMore;
						
						String divContent = "<div id=\"content\" style=\"display: inline-block;background: #eff5f9;border: 1px solid #9cd5f4;border-radius: 4px;/*! width: 52%; */padding: 1.5%;margin-bottom: 10px;font-size: 14px;padding: 10px 10px 10px 20px;\">\n"
								+ "<ul id=\"ul_content\"  >";
						
						String endDivContent = "</ul></div>";

						// Block order: optional linked image, numbered heading, then a styled box
						// listing author, date, ratings, summary, snippet and the read-more
						// button.
						String content = imgTag + h2Str + divContent + author + update + rate + highest + lowest
								+ description + contentShort + endDivContent;

						// The parity test uses the original index i, not sort. If results 0, 1 and
						// 2 are all kept, the marker follows the first and third blocks.
						if (i % 2 == 0) {
							content += adsTag;
						}

						// Empty paragraphs separate consecutive blocks in the listing.
						contentTotal += content + "<p><br><p>";
						sort++;

					}

				} catch (Exception e2) {
				}
			}
			// Turns sort into the number of accepted blocks; eight kept links leave sort at 9
			// before this line and 8 after it.
			sort-=1;

			// The accepted count is placed into the title, which then supplies the slug, the
			// keywords and the description below.
			String title = "Top "+ sort +" " + titleBig + " hay nhất 2022";
			String url = covertToUrl(title);

			String keyWord = titleBig + "," + title;

			String description = titleBig + " và " + title;

			// The fields are wrapped in fixed tags without escaping, in the same layout that
			// saveDetailPost uses for detail records.
			String idString = "<id>" + id + "</id>";
			String urlString = "<url>" + url + "</url>";
			String titleString = "<title>" + title + "</title>";
			String descriptionString = "<description>" + description + "</description>";
			String keywordString = "<keyword>" + keyWord + "</keyword>";

			String contentString = "<content>" + contentTotal + "</content>";

			String postString = idString + urlString + titleString + descriptionString + keywordString + contentString;
			// Removing CR and LF keeps each record on a single line of the file, including the
			// newlines embedded in the lead paragraph.
			String postString2 = postString.replaceAll("\n", "").replaceAll("\r", "");

			// Only posts with at least 7 usable results are written
			if (sort >= 7) {
				writeToFile(filenamePost, postString2);
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Synchronized on the instance, so appends through one object do not interleave. The file is
	 * opened in append mode, and each call adds one record followed by a newline.
	 */
	public synchronized void writeToFile(String filenamePost, String postString) throws Exception {
		File file = new File(filenamePost);
		file.createNewFile();
		FileWriter myWriter = new FileWriter(filenamePost, true);
		myWriter.write(postString + "\n");
		myWriter.flush();
		myWriter.close();
	}

	/**
	 * Returns only the host part of the URL, without scheme, port or path, or null after printing
	 * the stack trace when the URL cannot be parsed.
	 */
	public String getNameHost(String url) {
		URL aURL;
		try {
			aURL = new URL(url);
			return aURL.getHost();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same parsing as getNameHost but returns the path part, or null for a malformed URL.
	 */
	public String getPath(String url) {
		URL aURL;
		try {
			aURL = new URL(url);
			return aURL.getPath();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The day is 1 to 30 and the month 1 to 8, formatted without zero padding around a fixed year,
	 * for example 7/3 followed by that year.
	 */
	public String getRandomDate() {
		Random random = new Random();
		int day = random.nextInt(30) + 1;
		int month = random.nextInt(8) + 1;
		String date = day + "/" + month + "/" + 2021;
		return date;
	}

	/**
	 * Returns 1 to max inclusive. max must be positive, or nextInt throws
	 * IllegalArgumentException.
	 */
	public int getRandom(int max) {
		Random random = new Random();
		int num = random.nextInt(max) + 1;
		return num;
	}

	/**
	 * Fetches url, sending a fixed referrer header, and builds detail HTML from the og image,
	 * every paragraph's text and the description. It fills post, appends the record to filename
	 * and returns post. If the fetch or parse fails, the exception is swallowed and the PostDetail
	 * comes back as the constructor left it.
	 */
	public PostDetail saveDetailPost(String title, String url, int post_id, String filename) {
		PostDetail post = new PostDetail();

		try {
			// Network errors, non-success statuses and unsupported content types make get() throw,
			// so nothing below runs and no detail record is written.
			Document document = Jsoup.connect(url).referrer("https://www.google.com").get();

			String description = "";
			String image = null;

			// Open Graph meta tags provide the summary and the lead image; first() is null when a
			// page lacks them.
			Element ele_des = document.select("meta[property=og:description]").first();
			Element ele_img = document.select("meta[property=og:image]").first();

			if (ele_des != null) {
				description = ele_des.attr("content");
			} else {
				// Fallback summary built from the title when the page has no og:description.
				description = "Bài viết về " + title + ". Đang cập nhật...";
			}

			String content = "";

			String imgTag = "";
			
			// Both branches add a picture and the same note paragraph. Only this branch sets
			// image, so crawlByKeyword shows a linked picture only for pages with og:image.
			if (ele_img != null) {
				image = ele_img.attr("content");
				
				String alt = "alt=" +"\'"+  escapeHtml(title) +"\'";
				imgTag = "<img "+ alt + " referrerpolicy='no-referrer' src='" + escapeHtml(image) + "'>" + "<p></p>";
				content += imgTag;

				content += "<p><strong>Note :</strong>Bức ảnh bên trên thể hiện rất rõ ràng về chủ đề " + escapeHtml(title)
						+ ", nội dung bài viết vẫn đang tiếp tục được các phóng viên cập nhật . Hãy quay lại trang web hàng ngày để đón đọc nhé !!!</p>";
				
			} else {
				
				String alt = "alt=" +"\'"+  escapeHtml(title) +"\'";
				// Without og:image, the picture src points at an external random-image address
				// instead of the page.
				imgTag = "<img "+ alt + " referrerpolicy='no-referrer' src='https://source.unsplash.com/random' >" + "<p></p>";
				content += imgTag;

				content += "<p><strong>Note :</strong>Bức ảnh bên trên thể hiện rất rõ ràng về chủ đề " + escapeHtml(title)
						+ ", nội dung bài viết vẫn đang tiếp tục được các phóng viên cập nhật . Hãy quay lại trang web hàng ngày để đón đọc nhé !!!</p>";
				
			}

			// Each p element's text() flattens its inner markup to plain text. The text is then
			// escaped and rewrapped in its own p, so links and formatting inside paragraphs are
			// lost.
			Elements ele_p = document.select("p");

			for (Element p : ele_p) {
				content += "<p>" + escapeHtml(p.text()) + "</p>";
			}
			content += "<p><strong>Lời kết :</strong>" + escapeHtml(description) + "<br></p>";
			
			// New posts get active set to 0 and views fixed at 1000. The slug is derived from the
			// title, not from the fetched URL.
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
			String titleString = "<title>" + title + "</title>";
			String descriptionString = "<description>" + description + "</description>";
			String keywordString = "<keyword>" + title + "</keyword>";

			String contentString = "<content>" + content + "</content>";

			String postString = idString + urlString + titleString + descriptionString + keywordString + contentString;
			// Line breaks are removed so the detail record fits on one line of the detail file.
			String postString2 = postString.replaceAll("\n", "").replaceAll("\r", "");

			// If this write throws, the catch still lets post return with all fields set, so
			// crawlByKeyword can accept an entry whose record was not written.
			writeToFile(filename, postString2);

		} catch (Exception e2) {

		}

		return post;
	}

	/**
	 * Replaces the five HTML-special characters with entities and copies everything else, so a<b
	 * becomes a&lt;b. A null value returns null, not an empty string.
	 */
	private String escapeHtml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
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
	 * Wraps the current system time in a java.sql.Date.
	 */
	public Date setDate_created() {
		long millis = System.currentTimeMillis();
		Date date = new Date(millis);
		return date;
	}

	/**
	 * NFD splits accented letters into a base letter and combining marks, the pattern removes the
	 * marks, and the result is lowercased. Spaces then become hyphens, and every character other
	 * than ASCII letters, digits, parentheses and hyphen is removed. For example, "Top 7 kết quả"
	 * becomes "top-7-ket-qua".
	 */
	public String covertToUrl(String value) {
		try {
			String temp = Normalizer.normalize(value, Normalizer.Form.NFD);
			Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
			// đ has no decomposition under NFD, so it survives the mark removal and needs its own
			// replacement; an uppercase Đ is covered because lowercasing comes first.
			return pattern.matcher(temp).replaceAll("").toLowerCase().replaceAll(" ", "-").replaceAll("đ", "d")
					.replaceAll("[^A-Za-z0-9()\\-]", "");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// A fixed slug is returned when normalization throws, for example for a null value.
		return "day-la-url";
	}
	

	/**
	 * Runs one crawl on sample markup of the expected shape: an id element, an h1 and anchors with
	 * title and href, writing to two fixed file paths.
	 */
	public static void main(String[] args) {
		CrawlOnePostViButton crawlOnePostViButton = new CrawlOnePostViButton();
		
		String keyword = "<id>138992</id><h1>kết quả futsal brazil và cộng hòa séc</h1><a title='Kết quả Brazil vs CH Séc, 00h00 ngày 17/9 | World Cup 2021' href='https://thethao247.vn/360-truc-tiep-brazil-vs-ch-sec-chung-minh-dang-cap-d240683.html' ></a><a title='Thua Brazil 0-4, tuyển CH Czech quyết thắng trận gặp Việt Nam' href='https://tuoitre.vn/thua-brazil-4-0-tuyen-ch-czech-quyet-thang-tran-gap-viet-nam-20210917051510704.htm' >17 thg 9, 2021 — Thua Brazil 0-4, tuyển CH Czech quyết thắng trận gặp Việt Nam -. Đội tuyển CH Czech tự tin sẽ vượt qua Việt Nam ở loạt trận cuối cùng để\u00a0...</a><a title='VIDEO Brazil vs Séc, Futsal World Cup 2021 - Thethaovanhoa ...' href='https://thethaovanhoa.vn/bong-da-24h/video-brazil-vs-sec-futsal-world-cup-2021-n20210915161137134.htm' >17 thg 9, 2021 — VIDEO Futsal Brazil vs Séc: Soi kèo nhà cái và trực tiếp bóng đá Futsal World ... Kết quả bóng đá Ngoại hạng Anh, Ý, Tây Ban Nha, Pháp, Đức.</a><a title='Kết quả FIFA Futsal World Cup: Hòa CH Czech, tuyển Việt ...' href='https://thanhnien.vn/ket-qua-fifa-futsal-world-cup-hoa-ch-czech-tuyen-viet-nam-gianh-ve-vao-vong-18-post1370579.html' >19 thg 9, 2021 — Vị trí nhất bảng chắc chắn thuộc về Brazil sau chiến thắng 9-1 trước tuyển futsal Việt Nam và 4-0 trước CH Czech, đối thủ của họ ở lượt đấu cuối\u00a0...</a><a title='World Cup Futsal 2021: CH Séc đè bẹp Panama - Vietnamnet' href='https://vietnamnet.vn/vn/the-thao/ket-qua-world-cup-futsal-2021-bang-d-ch-sec-de-bep-panama-774597.html' >14 thg 9, 2021 — Nam Mỹ: Argentina, Brazil, Paraguay, Venezuela Châu Đại Dương: Solomon. Lịch thi đấu và kết quả World Cup Futsal 2021 hôm nay:.</a><a title='Kết quả futsal Tây Ban Nha vs CH Séc - Vietnamnet' href='https://vietnamnet.vn/vn/the-thao/ket-qua-futsal-tay-ban-nha-vs-ch-sec-world-cup-futsal-2021-777851.html' >25 thg 9, 2021 — Vượt qua CH Séc với tỷ số 5-2, ĐT futsal số 1 thế giới Tây Ban Nha tiến vào vòng tứ kết World Cup Futsal, gặp Bồ Đào Nha - đội thắng kịch tính\u00a0...</a><a title='Kết quả futsal World Cup 2021: Brazil vùi dập CH Séc, Thái ...' href='https://thethao.vn/world-cup/ket-qua-futsal-world-cup-2021-brazil-vui-dap-ch-sec-thai-lan-hoa-nghet-tho-truoc-maroc-tt19942.html' >17 thg 9, 2021 — Chạm trán với đối thủ được đánh giá cao hơn về mọi mặt, CH Séc kiên trì với lối đá phòng ngự chặt chẽ và đã thành công bảo toàn mành lưới cho\u00a0...</a><a title='ĐT Futsal Việt Nam cùng bảng Brazil, Cộng hòa Séc và ...' href='http://www.baosonla.org.vn/vi/bai-viet/dt-futsal-viet-nam-cung-bang-brazil-cong-hoa-sec-va-panama-tai-vck-world-cup-2021-40132' >2 thg 6, 2021 — VCK FIFA Futsal World Cup 2021 sẽ được tổ chức tại Lithuania từ ngày 12-9 đến ngày 3-10. 24 đội tham dự sẽ được chia làm sáu bảng đấu. Kết thúc\u00a0...</a><a title='Futsal World Cup 2021: Hòa Séc 1-1, đội tuyển Việt Nam vào ...' href='https://hanoimoi.com.vn/tin-tuc/Bong-da/1012455/futsal-world-cup-2021-hoa-sec-1-1-doi-tuyen-viet-nam-vao-vong-18' >19 thg 9, 2021 — Hiệp 1 kết thúc, đội tuyển futsal Việt Nam đứng vững trước đội ... Phút thứ 34, Châu Đoàn Phát vượt qua cầu thủ Cộng hòa Séc và tung cú sút\u00a0...</a><a title='ĐT futsal Cộng hoà Séc 1 - 1 ĐT futsal Việt Nam: Tấm vé đi ...' href='https://kinhtedothi.vn/dt-futsal-cong-hoa-sec-1-1-dt-futsal-viet-nam-tam-ve-di-tiep-lan-thu-2-trong-lich-su-435352.html' >19 thg 9, 2021 — Sau trận thắng trước ĐT futsal Panama, thầy trò HLV Phạm Minh Giang bước vào trận đấu cuối cùng của vòng bảng tại VCK futsal World Cup 2021\u00a0...</a><a title='World Cup Futsal: Việt Nam xuất sắc qua vòng bảng - BBC' href='https://www.bbc.com/vietnamese/sport-58619072' >19 thg 9, 2021 — Tại World Cup năm nay, đội tuyển Futsal Việt Nam nằm ở bảng D cùng Brazil, Cộng hòa Czech và Panama. Sau 3 lượt trận vòng bảng, Việt Nam thua\u00a0...</a><a title='Trực tiếp Brazil vs Cộng Hòa Séc (00:00 - 01/09) - Mitom.live' href='https://mitom1.tv/truc-tiep/brazil-vs-cong-hoa-sec-0000-17-09/' >mitom1.tv phát trực tiếp Brazil hàng tuần và link xem Đội B nhanh nhất luôn được cập nhật. Xem bóng đá trực tuyến Futsal World Cup 2021 nhanh nhất, không die,\u00a0...</a><a title='Tỉ số trận tranh hạng 3 Futsal World Cup Brazil - Kazakhstan' href='https://laodong.vn/bong-da-quoc-te/ti-so-tran-tranh-hang-3-futsal-world-cup-brazil-kazakhstan-de-co-cu-soc-959740.ldo' >3 thg 10, 2021 — Tại World Cup năm nay, Brazil đã lần lượt thắng Việt Nam, Cộng hòa Czech, Panama ở vòng bảng. Ở vòng 16 đội, họ vượt qua Maroc 1-0, sau đó thắng\u00a0...</a><a title='Cầu thủ Cộng hòa Czech: \"Chúng tôi có thể thắng tuyển futsal ...' href='https://laodong.vn/bong-da/cau-thu-cong-hoa-czech-chung-toi-co-the-thang-tuyen-futsal-viet-nam-5-1-955174.ldo' >19 thg 9, 2021 — Đội bóng Châu Âu này được đánh giá rất cao về khả năng phòng ngự và phản công. Ở trận thua Brazil 0-4, CH Czech đã bảo vệ thành công mành lưới\u00a0...</a><a title='Thử thách của tuyển futsal Việt Nam - Báo Người lao động' href='http://nld.com.vn/the-thao/thu-thach-cua-tuyen-futsal-viet-nam-20210918194646151.htm' >19 thg 9, 2021 — Đội tuyển futsal Việt Nam sẽ bước vào lượt trận cuối bảng D vòng chung kết FIFA Futsal World Cup 2021, chạm trán tuyển Cộng hòa Czech lúc 20\u00a0...</a><a title='ĐT Việt Nam cùng bảng Brazil, Cộng hòa Séc và Panama tại ...' href='https://vff.org.vn/vi/dt-viet-nam-cung-bang-brazil-cong-hoa-sec-va-panama-tai-vck-fifa-futsal-world-cup-2021/' >1 thg 6, 2021 — Nhận xét về kết quả bốc thăm VCK Futsal World Cup 2021, HLV Phạm Minh Giang cho rằng, đây là bảng khó cho ĐT Việt Nam nhưng cửa để đi tiếp của\u00a0...</a><a title='Kết quả thi đấu bóng đá Futsal World Cup 2021 mới nhất - 24H' href='https://www.24h.com.vn/bong-da/ket-qua-thi-dau-bong-da-futsal-world-cup-2021-c48a1288618.html' >20 thg 9, 2021 — Cập nhật kết quả thi đấu vòng chung kết Futsal World Cup 2021 diễn ra ... tuyển Việt Nam nằm cùng bảng với Brazil, Cộng Hòa Séc và Panama.</a><a title='Futsal Việt Nam - Cộng hòa Séc: Quyết chiến giành vé đi tiếp' href='https://thuongtruong.com.vn/news/futsal-viet-nam-cong-hoa-sec-quyet-chien-gianh-ve-di-tiep-65834.html' >19 thg 9, 2021 — Đối thủ còn lại là Panama đứng cuối bảng xếp hạng và chính thức dừng bước. Theo lý thuyết, cả Việt Nam và Cộng hòa Séc chỉ cần 1 kết quả hòa là\u00a0...</a><a title='Tỷ số futsal Việt Nam 1-1 Séc: Tấm vé đi tiếp ngọt ngào' href='https://webthethao.vn/bong-da-viet-nam/ket-qua-ty-so-bong-da-futsal-viet-nam-vs-sec-hom-nay-raAzDkH7g.htm' >19 thg 9, 2021 — Xem tỷ số, kết quả bóng đá trận futsal Việt Nam vs Séc (CH Czech) hôm nay 19/9 trong khuôn khổ vòng bảng FIFA World Cup 2021 cập nhật mới\u00a0...</a>";
		
		String filePost = "/home/user/keyword/key-vi/jsoupPostAndPostDetail/post.txt";
		String filePostDetail = "/home/user/keyword/key-vi/jsoupPostAndPostDetail/postDetail.txt";
		
		crawlOnePostViButton.crawlByKeyword(keyword, filePost, filePostDetail);
	}

}
