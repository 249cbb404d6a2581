/*
 * Builds PostDetail records from post data and saves them through JdbcGobal along two paths.
 * crawlByKeyword parses a string of id, url, title, keyword, description and content tags and
 * saves with the given id. saveDetailPost fetches a live page with Jsoup, assembles content from
 * its og:image and paragraph text, derives a slug with covertToUrl, and saves. The other methods
 * are standalone helpers for URL parts, random values and the current date. Nothing is shared
 * between calls, and exceptions are printed and swallowed rather than rethrown.
 */
package FentaRo;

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
import org.jsoup.parser.Tag;
import org.jsoup.select.Elements;

public class OnePostDetailToDatabase {
  /**
   * Returns null on every path, so callers learn nothing about success; the only effect is the
   * possible save.
   */
  public String crawlByKeyword(String postString, JdbcGobal jdbcGobal) {
    try {
      Document document = Jsoup.parse(postString);

      // If any expected tag is absent, first() yields null and the chained call throws, which the
      // catch at the end absorbs, so nothing is saved; a non-numeric id fails the same way through
      // Integer.valueOf.
      int id = Integer.valueOf(document.select("id").first().text());
      String url = document.select("url").first().text();
      String title = document.select("title").first().text();
      String keyword = document.select("keyword").first().text();
      String description = document.select("description").first().text();
      // html() rather than text() keeps the inner img and p markup, so the length check below also
      // counts markup characters.
      String content = document.select("content").first().html();

      PostDetail post = new PostDetail();
      post.setId(id);
      post.setUrl(url);
      post.setTitle(title);
      post.setKeywords(keyword);

      post.setDescription(description);
      post.setActive(0);
      post.setContent(content);
      post.setViews(8888);
      // Only posts with more than 150 characters of content are saved
      if (post.getContent().length() > 150) {
        jdbcGobal.savePostDetailWithId(post);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public String getNameHost(String url) {
    try {
      URL aURL = new URL(url);
      String host = aURL.getHost();
      return host;
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    return null;
  }

  public String getPath(String url) {
    try {
      URL aURL = new URL(url);
      String path = aURL.getPath();

      return path;
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Day is 1 to 30 and month 1 to 8, joined without zero padding to a fixed year, so day 5 and
   * month 3 give "5/3/" followed by that year.
   */
  public String getRandomDate() {
    Random random = new Random();
    int day = random.nextInt(30) + 1;
    int month = random.nextInt(8) + 1;
    String date = day + "/" + month + "/" + 2021;
    return date;
  }

  /**
   * nextInt needs max greater than zero, otherwise it throws IllegalArgumentException; the +1
   * shifts the range to 1..max inclusive, so max 3 yields 1, 2 or 3.
   */
  public int getRandom(int max) {
    Random random = new Random();
    int num = random.nextInt(max) + 1;
    return num;
  }

  public PostDetail saveDetailPost(String url, JdbcGobal jdbcGobal) {
    PostDetail post = new PostDetail();
    try {
      // A connection or HTTP failure jumps to the catch, which returns the still-empty PostDetail
      // without saving.
      Document document = Jsoup.connect(url).referrer("https://www.google.com").get();
      String description = "";
      String image = null;
      Element ele_des = document.select("meta[property=og:description]").first();
      Element ele_img = document.select("meta[property=og:image]").first();
      String title = document.title();
      if (ele_des != null) {
        description = ele_des.attr("content");
      } else {
        // Without an og:description the description is built from the page title.
        description = "Bài viết về " + title + ". Đang cập nhật...";
      }
      String content = "";
      String imgTag = "";
      if (ele_img != null) {
        image = ele_img.attr("content");
        // The og:image becomes the first element of content, carrying the title as alt text and a
        // no-referrer policy.
        Element img = new Element(Tag.valueOf("img"), "")
          .attr("alt", title)
          .attr("referrerpolicy", "no-referrer")
          .attr("src", image);
        imgTag = img.outerHtml() + "<p></p>";
        content += imgTag;
      } else {
        image = null;
      }
      Elements ele_p = document.select("p");
      for (Element p : ele_p) {
        // Setting the paragraph text on a throwaway span and reading its html() yields the escaped
        // plain text, so markup inside each paragraph is dropped; each piece is followed by an
        // empty paragraph as a separator.
        content += new Element(Tag.valueOf("span"), "").text(p.text()).html() + "<p></p>";
      }

      post.setUrl(covertToUrl(title));
      post.setTitle(title);
      post.setKeywords(title);
      post.setImage_title(image);
      post.setDescription(description);
      post.setActive(0);
      post.setContent(content);
      post.setViews(1000);

      // The id returned by the save is discarded; the caller receives the local post object.
      jdbcGobal.savePostDetail(post).getId();
      return post;
    } catch (Exception e) {
      e.printStackTrace();
      // The returned post holds whatever fields were set before the exception occurred.
      return post;
    }
  }

  /**
   * Wraps the current time in milliseconds as a java.sql.Date for JDBC use.
   */
  public Date setDate_created() {
    long millis = System.currentTimeMillis();
    Date date = new Date(millis);
    return date;
  }

  public String covertToUrl(String value) {
    try {
      // NFD splits accented letters into a base letter plus combining marks, which the pattern
      // then strips.
      String temp = Normalizer.normalize(value, Normalizer.Form.NFD);
      Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
      // Lowercasing comes before the đ replacement so an uppercase Đ is also caught, since it has
      // no decomposition; the last step keeps only ASCII letters, digits, parentheses and hyphens,
      // so "Kết quả Brazil" becomes "ket-qua-brazil" and symbols such as "|" vanish.
      return pattern.matcher(temp)
        .replaceAll("")
        .toLowerCase()
        .replaceAll(" ", "-")
        .replaceAll("đ", "d")
        .replaceAll("[^A-Za-z0-9()\\-]", "");
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    // Reached only after an exception, for example a null value, and then returns a fixed fallback
    // slug.
    return "day-la-url";
  }

  public static void main(String[] args) {
    // Holds a sample input in the tagged format that crawlByKeyword parses.
    String postString = "<id>13899200</id><url>ket-qua-brazil-vs-ch-sec-00h00-ngay-179--world-cup-2021</url><title>Kết quả Brazil vs CH Séc, 00h00 ngày 17/9 | World Cup 2021</title><description>Kết quả Brazil vs CH Séc - ĐT Brazil đã có chiến thắng đậm 4-0 trước CH Séc và chính thức giành tấm vé đi tiếp vào vòng 16 đội.</description><keyword>Kết quả Brazil vs CH Séc, 00h00 ngày 17/9 | World Cup 2021</keyword><content><img alt='Kết quả Brazil vs CH Séc, 00h00 ngày 17/9 | World Cup 2021' referrerpolicy='no-referrer' src='https://cdn-img.news.example/storage/files/editor/social-thumb/2021/09/17/truc-tiep-brazil-4-0-ch-sec-tan-cong-hap-dan-76166.jpg'><p></p>ĐT Brazil đã có chiến thắng đậm 4-0 trước CH Séc và chính thức giành tấm vé đi tiếp vào vòng 16 đội.<p></p>Được đánh giá mạnh hơn hẳn CH Séc trong trận đấu ở lượt trận thứ 2 bảng D - VCK FIFA Futsal World Cup 2021 nên Brazil nhập cuộc đầy tự tin. Đại diện đến từ Nam Mỹ liên tục có những tình huống nguy hiểm về phía CH Séc. Tuy nhiên, sự chắc chắn trong lối chơi của CH Séc đã khiến những chân sút bên phía Brazil không thể chuyển hóa cơ hội thành bàn thắng.<p></p>Trong lúc Brazil loay hoay tìm đường vào khung thành đối thủ, CH Séc đã có tình huống nguy hiểm khi cầu thủ mang áo số 8 có cơ hội đối diện với khung thành trống nhưng lại sút ra ngoài.<p></p>Sau hiệp 1 không thể ghi bàn, bước vào hiệp 2 Ferrao đã lên tiếng. Cầu thủ mang áo số 11 của Brazil đã thực hiện tình huống dứt điểm ở góc hẹp, mở tỉ số cho đội nhà. Chỉ 20 giây sau, cầu thủ này đã hoàn tất cú đúp cho riêng mình sau pha xoay người dứt điểm.<p></p>Sau đó, cầu thủ mang áo số 11 còn có một pha làm tường cho đội trưởng Rodrigo lập công. Trước khi trận đấu kết thúc, Marlon đã ghi bàn ấn định chiến thắng tưng bừng cho Brazil. Với chiến thắng này Brazil chính thức giành vé đi tiếp trong khi đó CH Séc sẽ có trận đấu quyết định với ĐT Việt Nam.<p></p>HẾT GIỜ!<p></p>VÀOOOOOO!!!<p></p>Marlon ghi bàn ấn định chiến thắng 4-0 cho Brazil.<p></p>VÀOOOOOO!!!<p></p>Ferrao có tình huống làm tường cho đội trưởng Rodrigo dứt điểm nâng tỉ số lên 3-0.<p></p>VÀOOOOOO!!!<p></p>Ferrao xoay người dứt điểm nâng tỉ số lên 2-0 cho Brazil.<p></p>VÀOOOOOO!!!<p></p>Brazil có được bàn thắng mở tỉ số do công của Ferrao sau cú dứt điểm ở góc hẹp.<p></p>HIỆP 2 BẮT ĐẦU!<p></p>HIỆP 1 KẾT THÚC!<p></p>NGUY HIỂM!<p></p>Xuất phát từ sai lầm của cầu thủ bên phía Brazil, cầu thủ mang áo số 8 của CH Séc có tình huống đối diện với khung thành đối thủ nhưng lại đưa bóng đi chệch cột dọc.<p></p>NGUY HIỂM!<p></p>Thủ môn mang áo số 1 của ĐT Brazil thực hiện cú sút căng nhưng bóng tìm đến điểm nối giữa xà ngang và cột dọc của ĐT CH Séc.<p></p>Những phút đầu trận đấu, Brazil liên tục tạo ra sức ép về phía khung thành của CH Séc.<p></p>TRẬN ĐẤU BẮT ĐẦU!<p></p>Ở bảng D - VCK FIFA Futsal World Cup 2021, ĐT Brazil được xem là ứng cử viên hàng đầu cho ngôi vị nhất bảng. Và thực tế, đại diện Nam Mỹ đã chứng minh được đẳng cấp của mình ở ngày ra quân. Đối đầu với Việt Nam, đội bóng số 2 thế giới đã tỏ ra vượt trội và giành chiến thắng 9-1 trước thầy trò HLV Phạm Minh Giang.<p></p>Ở lượt trận thứ 2 này, giới chuyên môn cũng khẳng định rằng Brazil sẽ dễ dàng có được một chiến thắng khi đối thủ là CH Séc - đội bóng bị đánh giá yếu hơn rất nhiều.<p></p>Ở trận đấu mở màn, CH Séc đã có được chiến thắng trước Panama và việc có được 1 điểm khi đối đầu với đội bóng số 2 thế giới được xem làm thành công với đại diện châu Âu.<p></p>Lịch phát sóng FIFA Futsal World Cup 2021 trên VTV<p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p><p></p>Lịch thi đấu<p></p>Trực tiếp bóng đá<p></p>Kết quả bóng đá<p></p>Livescore<p></p>Bảng xếp hạng bóng đá<p></p>Tiện ích bóng đá<p></p>Giải đấu<p></p>Thể Thao<p></p>Câu lạc bộ<p></p>Cầu thủ<p></p>App Mobile<p></p><p></p>Liên hệ<p></p>Social<p></p>CÔNG TY CP VÍ DỤ<p></p>Người chịu trách nhiệm quản lý nội dung: Nguyễn Văn A<p></p>Giấy phép trang tin điện tử tổng hợp số: 1749/GP-TTĐT do Sở Thông tin và Truyền thông Hà Nội cấp ngày 28/04/2017<p></p>Địa chỉ giao dịch: Số 1, Đường Ví Dụ, Thành phố Ví Dụ<p></p>Điện thoại: 0000 000 000 / Email: [email protected]<p></p>Trụ sở chính: Số 1, Đường Ví Dụ, Thành phố Ví Dụ<p></p></content>";
    new OnePostDetailToDatabase();
  }
}
