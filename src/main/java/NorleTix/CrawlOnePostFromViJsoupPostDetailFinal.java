/*
 * Turns web content into PostDetail records saved through JdbcGobal. crawlByKeyword reads a
 * prepared string whose id, url, title, keyword, description and content tags already hold a
 * finished post. saveDetailPost instead downloads a live page and builds the post from its
 * og:description and og:image meta tags, its title and its paragraphs. It uses escapeHtml for the
 * image attributes and paragraph text, and covertToUrl for the slug. The other helpers are
 * stateless, and no field is shared between calls.
 */
package NorleTix;

import Database.JdbcGobal;

import Entities.PostDetail;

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

public class CrawlOnePostFromViJsoupPostDetailFinal {

	
	/**
	 * Each of the six tags must be present, because first() returns null for a missing one and the
	 * resulting NullPointerException is caught. A non-numeric id throws NumberFormatException,
	 * which is also caught. In either case nothing is saved. Content is read with html() so its
	 * inner markup is kept, while the other tags keep only their text. The post is stored under
	 * the parsed id, inactive, with 8888 views. The method returns null whether or not it
	 * succeeds.
	 */
	public String crawlByKeyword(String post, JdbcGobal jdbcGobal)
	{
		try {

			Document doc = Jsoup.parse(post);

			int id = Integer.valueOf(doc.select("id").first().text());
			String urlKw = doc.select("url").first().text();
			String title = doc.select("title").first().text();
			String keywordStr = doc.select("keyword").first().text();
			String description = doc.select("description").first().text();
			String content = doc.select("content").first().html();

			System.out.println(id + " --- " + title);
			
			PostDetail postDetail = new PostDetail();
			postDetail.setId(id);
			postDetail.setUrl(urlKw);
			postDetail.setTitle(title);
			postDetail.setKeywords(keywordStr);
			postDetail.setDescription(description);
			postDetail.setActive(0);
			postDetail.setContent(content);
			postDetail.setViews(8888);
			jdbcGobal.savePostDetailWithId(postDetail);


		} catch (Exception ex) {
			ex.printStackTrace();
		}
			return null;
		

	}
	
	
	
	
	/**
	 * Returns only the host part of the URL, without scheme, port or path. It returns null, after
	 * printing the stack trace, when the string cannot be parsed as a URL.
	 */
	public String getNameHost(String url) {

		

		try {

			URL aURL = new URL(url);
	           return aURL.getHost();
			
			

		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		
		return null;

		
		
		
		
	}
	
	/**
	 * Returns the path part, which excludes the host and any query string. It returns null when
	 * the URL is malformed.
	 */
	public String getPath(String url)
	{


		try {

			URL aURL = new URL(url);
	    	 return aURL.getPath();
			
			

		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		
		return null;
	}	
	
	/**
	 * Picks the day from 1 to 30 and the month from 1 to 8, then joins them without zero padding.
	 * Day 5 and month 3 give "5/3/" followed by the fixed year.
	 */
	public String getRandomDate()
	{
		// create instance of Random class
    	Random rand = new Random();
    	
    	int day = rand.nextInt(30)+1;
    	int month = rand.nextInt(8)+1;
    	String date = day+"/"+month+"/"+2021;
    	return date;
	}
	
	public int getRandom(int index)
	{
		// create instance of Random class
    	Random rand = new Random();
    	// nextInt(index) yields 0 to index-1, so adding 1 gives 1 to index inclusive. For example,
    	// index 3 can give 1, 2 or 3. An index of zero or less makes nextInt throw
    	// IllegalArgumentException.
    	int random = rand.nextInt(index)+1;
    	return random;
	}

	// Fetches the page, builds a post from its og meta tags and paragraphs, and saves it
	public PostDetail saveDetailPost(String url, JdbcGobal jdbcGobal) {
		// Created before the try so the catch can still return it. On failure the caller gets this
		// object partly filled or empty, never null.
		PostDetail postDetail= new PostDetail();
		try {
			// Sends a referrer header along with the request; the page title, meta tags and
			// paragraphs are all read from the returned document.
			Document doc = Jsoup.connect(url).referrer("https://www.google.com").get();
		
			String description = "";
			String urlIMGTitle = null;
			Element ele_des = doc.select("meta[property=og:description]").first(); 
			Element ele_img = doc.select("meta[property=og:image]").first();
			String alt = doc.title();
			
			// Without an og:description tag, the description is a fixed sentence built around the
			// page title.
			if(ele_des !=null)
			{
				description = ele_des.attr("content");
			}
			else
			{
				description = "Bài viết về "+alt+". Đang cập nhật...";
			}
			
			
			
			
			
			  String content = "";
			  String imgTagContent = "";
			 
			// When the page has an og:image tag, content starts with an img tag carrying the title
			// as alt text and the image URL as src, both escaped. Without one, content holds only
			// paragraphs and image_title stays null.
			if (ele_img != null) {
				urlIMGTitle = ele_img.attr("content");
				// Tieu de o day
				String imgTitle = "alt='" + escapeHtml(alt) + "'";
				imgTagContent = ""+imgTitle + " referrerpolicy='no-referrer' src='" + escapeHtml(urlIMGTitle) + "'";
				imgTagContent = "<img " + imgTagContent + "><p></p>";
				
				content = content +imgTagContent;
			} else {
				urlIMGTitle = null;
			}
			 
			Elements ele_p = doc.select("p");
			for (Element p : ele_p) {
				// Uses only the text of each paragraph, so markup inside it is dropped. Each entry
				// is escaped and followed by an empty paragraph tag as a separator.
				content = content + escapeHtml(p.text()) + "<p></p>";
			}
			
			
			// The page title doubles as the title and the keywords, and its slug becomes the url.
			postDetail.setUrl(covertToUrl(alt));
			postDetail.setTitle(alt);
			postDetail.setKeywords(alt);
			postDetail.setImage_title((urlIMGTitle));
			postDetail.setDescription(description);
			postDetail.setActive(0);
			postDetail.setContent(content);
			postDetail.setViews(1000);
			jdbcGobal.savePostDetail(postDetail).getId();
			
			return postDetail;
		} catch (Exception e) {
			e.printStackTrace();
			return postDetail;
		}

	}

	
	/**
	 * The input must not be null. Quotes are escaped too, because the results go inside
	 * single-quoted attributes and into text. For example, "a<b & c's" becomes "a&lt;b &amp;
	 * c&#39;s".
	 */
	private static String escapeHtml(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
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
	 * Returns a java.sql.Date for the current moment and changes no state.
	 */
	public Date setDate_created() {
        long timeNow = System.currentTimeMillis();
        // getting Date object
        Date date = new Date(timeNow);

		return date;
	}

	public String covertToUrl(String str_url) {

		try {
			// NFD splits accented letters into a base letter plus combining marks, which the
			// pattern then removes. For example, "Kết quả 4-0" becomes "ket-qua-4-0".
			String temp = Normalizer.normalize(str_url, Normalizer.Form.NFD);
			Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
			// The letter đ does not decompose under NFD, so it is replaced explicitly after
			// lowercasing, which also covers Đ. The final filter drops every character except
			// ASCII letters, digits, parentheses and hyphens. As a result, " | " becomes "--".
			String urlIn = pattern.matcher(temp).replaceAll("").toLowerCase().replaceAll(" ", "-")
					.replaceAll("đ", "d").replaceAll("[^A-Za-z0-9()\\-]", "");
			return urlIn;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Reached only when an exception is caught, such as a null input to normalize. The caller
		// then gets this fixed slug.
		return "day-la-url";
	}

	
	
	public static void main(String[] args) {
		
		
		
          // Sample input in the tag layout that crawlByKeyword parses, with content holding an img
          // tag and text separated by empty paragraph tags.
          String post ="<id>13899200</id><url>ket-qua-brazil-vs-ch-sec-00h00-ngay-179--world-cup-2021</url><title>Kết quả Brazil vs CH Séc, 00h00 ngày 17/9 | World Cup 2021</title><description>Kết quả Brazil vs CH Séc - ĐT Brazil đã có chiến thắng đậm 4-0 trước CH Séc và chính thức giành tấm vé đi tiếp vào vòng 16 đội.</description><keyword>Kết quả Brazil vs CH Séc, 00h00 ngày 17/9 | World Cup 2021</keyword><content><img alt='Kết quả Brazil vs CH Séc, 00h00 ngày 17/9 | World Cup 2021' referrerpolicy='no-referrer' src='https://cdn-img.thethao247.vn/storage/files/thunga/social-thumb/2021/09/17/truc-tiep-brazil-4-0-ch-sec-tan-cong-hap-dan-76166.jpg'><p></p>ĐT Brazil đã có chiến thắng đậm 4-0 trước CH Séc và chính thức giành tấm vé đi tiếp vào vòng 16 đội.<p></p>Được đánh giá mạnh hơn hẳn CH Séc trong trận đấu ở lượt trận thứ 2 bảng D - VCK FIFA Futsal World Cup 2021 nên Brazil nhập cuộc đầy tự tin. Đại diện đến từ Nam Mỹ liên tục có những tình huống nguy hiểm về phía CH Séc. Tuy nhiên, sự chắc chắn trong lối chơi của CH Séc đã khiến những chân sút bên phía Brazil không thể chuyển hóa cơ hội thành bàn thắng.<p></p>Trong lúc Brazil loay hoay tìm đường vào khung thành đối thủ, CH Séc đã có tình huống nguy hiểm khi cầu thủ mang áo số 8 có cơ hội đối diện với khung thành trống nhưng lại sút ra ngoài.<p></p>Sau hiệp 1 không thể ghi bàn, bước vào hiệp 2 Ferrao đã lên tiếng. Cầu thủ mang áo số 11 của Brazil đã thực hiện tình huống dứt điểm ở góc hẹp, mở tỉ số cho đội nhà. Chỉ 20 giây sau, cầu thủ này đã hoàn tất cú đúp cho riêng mình sau pha xoay người dứt điểm.<p></p>Sau đó, cầu thủ mang áo số 11 còn có một pha làm tường cho đội trưởng Rodrigo lập công. Trước khi trận đấu kết thúc, Marlon đã ghi bàn ấn định chiến thắng tưng bừng cho Brazil. Với chiến thắng này Brazil chính thức giành vé đi tiếp trong khi đó CH Séc sẽ có trận đấu quyết định với ĐT Việt Nam.<p></p>HẾT GIỜ!<p></p>VÀOOOOOO!!!<p></p>Marlon ghi bàn ấn định chiến thắng 4-0 cho Brazil.<p></p>VÀOOOOOO!!!<p></p>Ferrao có tình huống làm tường cho đội trưởng Rodrigo dứt điểm nâng tỉ số lên 3-0.<p></p>VÀOOOOOO!!!<p></p>Ferrao xoay người dứt điểm nâng tỉ số lên 2-0 cho Brazil.<p></p>VÀOOOOOO!!!<p></p>Brazil có được bàn thắng mở tỉ số do công của Ferrao sau cú dứt điểm ở góc hẹp.<p></p>HIỆP 2 BẮT ĐẦU!<p></p>HIỆP 1 KẾT THÚC!<p></p>NGUY HIỂM!<p></p>Xuất phát từ sai lầm của cầu thủ bên phía Brazil, cầu thủ mang áo số 8 của CH Séc có tình huống đối diện với khung thành đối thủ nhưng lại đưa bóng đi chệch cột dọc.<p></p>NGUY HIỂM!<p></p>Thủ môn mang áo số 1 của ĐT Brazil thực hiện cú sút căng nhưng bóng tìm đến điểm nối giữa xà ngang và cột dọc của ĐT CH Séc.<p></p>Những phút đầu trận đấu, Brazil liên tục tạo ra sức ép về phía khung thành của CH Séc.<p></p>TRẬN ĐẤU BẮT ĐẦU!<p></p>Ở bảng D - VCK FIFA Futsal World Cup 2021, ĐT Brazil được xem là ứng cử viên hàng đầu cho ngôi vị nhất bảng. Và thực tế, đại diện Nam Mỹ đã chứng minh được đẳng cấp của mình ở ngày ra quân. Đối đầu với Việt Nam, đội bóng số 2 thế giới đã tỏ ra vượt trội và giành chiến thắng 9-1 trước thầy trò HLV Phạm Minh Giang.<p></p>Ở lượt trận thứ 2 này, giới chuyên môn cũng khẳng định rằng Brazil sẽ dễ dàng có được một chiến thắng khi đối thủ là CH Séc - đội bóng bị đánh giá yếu hơn rất nhiều.<p></p>Ở trận đấu mở màn, CH Séc đã có được chiến thắng trước Panama và việc có được 1 điểm khi đối đầu với đội bóng số 2 thế giới được xem làm thành công với đại diện châu Âu.<p></p>Lịch phát sóng FIFA Futsal World Cup 2021 trên VTV<p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p>Lịch thi đấu<p></p>Trực tiếp bóng đá<p></p>Kết quả bóng đá<p></p>Livescore<p></p>Bảng xếp hạng bóng đá<p></p>Tiện ích bóng đá<p></p>Giải đấu<p></p>Thể Thao<p></p>Câu lạc bộ<p></p>Cầu thủ<p></p>App Mobile<p></p><p></p>Liên hệ<p></p>Social<p></p>CÔNG TY CP DỊCH VỤ TRUYỀN THÔNG THỂ THAO 247<p></p>Người chịu trách nhiệm quản lý nội dung: Trần Văn An<p></p>Giấy phép trang tin điện tử tổng hợp số: 1749/GP-TTĐT do Sở Thông tin và Truyền thông Hà Nội cấp ngày 28/04/2017<p></p>Địa chỉ giao dịch: Căn 12, Mộc Lan 6 (ML6-12), khu đô thị Vinhomes Green Bay, phường Mễ Trì, quận Nam Từ Liêm, Hà Nội<p></p>Điện thoại: 0847 100 247 / Email: [email protected]<p></p>Trụ sở chính: Tầng 4, Tòa tháp Ngôi Sao - Star Tower, đường Dương Đình Nghệ - Phường Yên Hòa - Quận Cầu Giấy - Hà Nội<p></p></content>";
          new CrawlOnePostFromViJsoupPostDetailFinal();
		
		

	}

}
