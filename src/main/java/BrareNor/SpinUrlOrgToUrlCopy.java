/*
 * Rewrites the links in a post's HTML so they point at locally stored copies. spinUrl parses the
 * HTML with Jsoup, strips ad and script elements, and looks up each remaining anchor's href in the
 * database named by the caller. A match replaces the href with a /post path built from the stored
 * post; a miss on the checked domain becomes "#"; other misses keep their href. The body's inner
 * HTML is returned, and main runs this once over a sample article.
 */
package BrareNor;

import Database.Jdbc;

import Entities.Post;

import java.sql.SQLException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Holds no fields; each spinUrl call opens its own Jdbc, so a fresh instance per post, as
 * SpinMultiPost creates, carries nothing over between calls.
 */
public class SpinUrlOrgToUrlCopy {
    /**
     * Takes an HTML fragment and the name of the database to look links up in, and returns the
     * rewritten fragment; Jsoup re-serializes the markup, so whitespace and indentation in the
     * result can differ from the input.
     */
    public String spinUrl(String content, String db){
        // Jsoup wraps the fragment in html, head and body elements, which is why the result is
        // read back from body() at the end.
        Document document = Jsoup.parse(content);
        // This runs before anchors are selected, so a link nested inside an ins element is dropped
        // with it rather than rewritten.
        document.select("ins,script").remove();
        // The Elements list holds references into the parsed document, so the attribute changes
        // below edit the document that is serialized at the end.
        Elements urlEles = document.select("a");
        System.out.println("Number url:"+urlEles.size());
        Jdbc jdbc = new Jdbc("203.0.113.10",db,"db_user", "<DB_PASSWORD>");
        for(Element ele:urlEles){
            // Setting an attribute to the empty string keeps it but empties it, e.g.
            // target="_blank" becomes target="". This happens for every anchor before the lookup,
            // so anchors whose lookup misses or fails also lose these values.
            ele.attr("target","");
            ele.attr("rel","");
            ele.attr("style","");
            // attr returns the raw attribute value, and an empty string when there is no href, so
            // a relative link such as /some-slug is looked up exactly as written.
            String url = ele.attr("href");
            System.out.println(url);
            try {
                // A null result is the case treated below as having no stored copy; one Jdbc
                // object serves every anchor of this call.
                Post post = jdbc.getPostByUrl(url);
                // links to the source site without a stored copy are neutralized
                if (post==null){
                    // The test is a plain substring match, so any href containing that domain text
                    // is blanked, while an unmatched relative path such as /some-slug keeps its
                    // href.
                    if(url.contains("quantrimang.com")){
                        ele.attr("href","#");
                    }
                    // Skips building the local path, which would dereference the null post.
                    continue;
                }
                // Built from the stored post's url field and id: a stored post with url
                // "candle-ideas" and id 42 gives /post/candle-ideas/42.
                String href = "/post/"+post.getUrl()+"/"+post.getId();
                System.out.println(href);
                ele.attr("href",href);

            } catch (SQLException e) {
                // A failed lookup is printed and the loop moves to the next anchor, leaving this
                // href as it was but with target, rel and style already emptied.
                System.out.println(e);
            }
        }

        // Serializes only the body's children, so the wrapper tags added by parse are not part of
        // the returned string; the caller's original string is not changed.
        content = document.body().html();
        return content;
    }

    /**
     * Runs spinUrl once on a sample article that has ad blocks made of ins and script tags,
     * absolute links on the checked domain and relative related-article links. The removal,
     * blanking and pass-through cases can then be followed in the printed lines.
     */
    public static void main(String[] args){
        SpinUrlOrgToUrlCopy spinUrlOrgToUrlCopy = new SpinUrlOrgToUrlCopy();
        String content = "<p>Để trang trí đón Noel, ngoài cây thông, hoa, những bông tuyết thì nến là món đồ không thể thiếu. Với cách trang trí nến dưới đây đảm bảo căn phòng của bạn sẽ lộng lẫy, huyền ảo và ấm cúng hơn đấy.</p>\n" +
                "<p>Những cây nến màu rực rỡ được trang trí cầu kỳ sẽ trở thành điểm nhấn ấn tượng không thể thiếu trong mọi không gian khi Giáng sinh về. Thử ngó qua những ý tưởng bày nến trang trí Giáng sinh đẹp lung linh dưới đây để xem có thể ứng dụng gì cho ngôi nhà của mình không nhé.</p>\n" +
                "<h2><strong>Nến lá thông</strong></h2>\n" +
                "<p>Bạn chỉ cần đặt một cây nến trong cốc thủy tinh được bao quanh bởi lá thông xanh cũng đã tạo nên họa tiết tự nhiên cùng ánh nến ấm áp rồi. <a href=\"https://quantrimang.com/giang-sinh-noel\" target=\"_blank\" rel=\"noopener\">Giáng sinh</a> này, thay vì chỉ đốt vài cây nến và thắp sáng như thông thường bạn vẫn hay làm thì hãy thử đổi gió bằng cách trang trí nến lá thông này xem sao.</p>\n" +
                "<div class=\"adbox in-article\">\n" +
                " <ins class=\"adsbygoogle\" style=\"display:block;text-align:center\" data-ad-format=\"fluid\" data-ad-layout=\"in-article\" data-ad-client=\"ca-pub-0000000000000000\" data-ad-slot=\"2079243249\"></ins>\n" +
                " <script>(adsbygoogle=window.adsbygoogle||[]).push({})</script>\n" +
                "</div>\n" +
                "<p style=\"text-align:center\"><img style=\"display:block;margin-left:auto;margin-right:auto\" src=\"https://st.quantrimang.com/photos/image/2017/12/07/5-cach-bay-nen-trang-tri-giang-sinh-dep-1.jpg\" alt=\"Cách bày nến trang trí cho đêm Giáng sinh thêm lung linh màu sắc.\" width=\"360\" height=\"400\" class=\"lazy\" data-src=\"https://st.quantrimang.com/photos/image/2017/12/07/5-cach-bay-nen-trang-tri-giang-sinh-dep-1.jpg\"><span style=\"color:#00f\">Ánh nến lung linh và ảo diệu hơn khi được đặt trong cốc thủy tinh và bao quanh bởi lá thông giả. </span></p>\n" +
                "<h2><strong>Nến bậc thang</strong></h2>\n" +
                "<p>Sắp xếp những cây nến theo bậc thang là ý tưởng khá thú vị, để làm được cách trưng bày đầy cổ điển và đơn giản này thì bạn có thể mua những cây nến có chiều cao khác nhau hoặc cắt đi theo ý muốn. Ngoài ra, phía dưới đáy nến có thể dùng ruy băng lụa rộng để gói cho đế nến độc đáo, thêm lung linh. Cách bày nến này sẽ tuyệt vời hơn khi ở trên lò sưởi hay giữa bàn tiệc cho bữa tiệc Giáng sinh của bạn.</p>\n" +
                "<div class=\"adbox in-article\">\n" +
                " <ins class=\"adsbygoogle\" style=\"display:block;text-align:center\" data-ad-format=\"fluid\" data-ad-layout=\"in-article\" data-ad-client=\"ca-pub-0000000000000000\" data-ad-slot=\"4889239415\"></ins>\n" +
                " <script>(adsbygoogle=window.adsbygoogle||[]).push({})</script>\n" +
                "</div>\n" +
                "<p style=\"text-align:center\"><img style=\"display:block;margin-left:auto;margin-right:auto\" src=\"https://st.quantrimang.com/photos/image/2017/12/07/5-cach-bay-nen-trang-tri-giang-sinh-dep-2.jpg\" alt=\"Cách bày nến trang trí cho đêm Giáng sinh thêm lung linh màu sắc.\" width=\"360\" height=\"400\" class=\"lazy\" data-src=\"https://st.quantrimang.com/photos/image/2017/12/07/5-cach-bay-nen-trang-tri-giang-sinh-dep-2.jpg\"><span style=\"color:#00f\">Cách trang trí này thêm ấn tượng, tỏa sáng cho toàn bộ không gian đêm Giáng sinh.</span></p>\n" +
                "<h2><strong>Nến treo</strong></h2>\n" +
                "<p>Cách trang trí nến treo khá đơn giản nhưng không kém phần lung linh và lãng mạn đâu nhé. Bạn hãy tạo hình tuyết rơi với những đường dây treo cốc đựng nến, bông tuyết và đồ trang trí. Mọi người trong gia đình cũng như bạn bè của bạn chắc chắn sẽ bị cuốn hút ngay lập tức với những cây nến lung linh được treo lên thành từng dây như thế này.</p>\n" +
                "<p style=\"text-align:center\"><img style=\"display:block;margin-left:auto;margin-right:auto\" src=\"https://st.quantrimang.com/photos/image/2017/12/07/5-cach-bay-nen-trang-tri-giang-sinh-dep-3.jpg\" alt=\"Cách bày nến trang trí Giáng sinh lung linh màu sắc.\" width=\"360\" height=\"480\" class=\"lazy\" data-src=\"https://st.quantrimang.com/photos/image/2017/12/07/5-cach-bay-nen-trang-tri-giang-sinh-dep-3.jpg\"><span style=\"color:#00f\">N</span><span style=\"color:#00f\">hững cây nến được treo lên đầy sáng tạo cho các không gian trong nhà dịp Noel.</span></p>\n" +
                "<div class=\"adbox in-article\">\n" +
                " <ins class=\"adsbygoogle\" style=\"display:block;text-align:center\" data-ad-format=\"fluid\" data-ad-layout=\"in-article\" data-ad-client=\"ca-pub-0000000000000000\" data-ad-slot=\"2737970258\"></ins>\n" +
                " <script>(adsbygoogle=window.adsbygoogle||[]).push({})</script>\n" +
                "</div>\n" +
                "<h2><strong>Nến hợp tông</strong></h2>\n" +
                "<p>Đây là một y tưởng không tồi cho đêm Giáng sinh của bạn và người ấy trở nên ấm áp hơn. Kết hợp những cây nến và cốc đựng nến có màu giống nhau nhưng khác về hình dáng và kích thước. Có thể tham khảo bộ sưu tập những cặp nhánh cây mùa đông với nến trắng và nhiều hình dáng như trong một khu rừng dưới đây.</p>\n" +
                "<p style=\"text-align:center\"><img style=\"display:block;margin-left:auto;margin-right:auto\" src=\"https://st.quantrimang.com/photos/image/2017/12/07/5-cach-bay-nen-trang-tri-giang-sinh-dep-4.jpg\" alt=\"Cách bày nến trang trí Giáng sinh lung linh màu sắc.\" width=\"360\" height=\"480\" class=\"lazy\" data-src=\"https://st.quantrimang.com/photos/image/2017/12/07/5-cach-bay-nen-trang-tri-giang-sinh-dep-4.jpg\"><span style=\"color:#00f\">Căn phòng của bạn sẽ nổi bật và cuốn hút kỳ lạ với ý tưởng trang trí nến này.</span></p>\n" +
                "<h2><strong>Nến đỏ<br></strong></h2>\n" +
                "<p>Gam màu đỏ đúng là biểu tượng của lễ Giáng sinh rồi, bạn hãy đặt những bông hồng đỏ trong hộp thủy tinh. Sau đó cho xuống đáy của một cốc thủy tinh. Tiếp theo, chỉ cần đổ đầy nước vào cốc và chèn quả berry xung quanh nến là xong. Bạn thấy không ánh nến dường như ảo diệu hơn nhờ sự tô điểm của lá xanh hay những bông hoa rực rỡ đầy vẻ quyến rũ.</p>\n" +
                "<p style=\"text-align:center\"><img style=\"display:block;margin-left:auto;margin-right:auto\" src=\"https://st.quantrimang.com/photos/image/2017/12/07/5-cach-bay-nen-trang-tri-giang-sinh-dep-5.jpg\" alt=\"Cách bày nến trang trí Giáng sinh lung linh màu sắc.\" width=\"360\" height=\"480\" class=\"lazy\" data-src=\"https://st.quantrimang.com/photos/image/2017/12/07/5-cach-bay-nen-trang-tri-giang-sinh-dep-5.jpg\"><span style=\"color:#00f\">Những chiếc cốc nến vô cùng đẹp khi được tô điểm thêm bởi những cành hoa hồng và quả berry màu đỏ.</span></p>\n" +
                "<div class=\"adbox in-article\">\n" +
                " <ins class=\"adsbygoogle\" style=\"display:block;text-align:center\" data-ad-format=\"fluid\" data-ad-layout=\"in-article\" data-ad-client=\"ca-pub-0000000000000000\" data-ad-slot=\"2079243249\"></ins>\n" +
                " <script>(adsbygoogle=window.adsbygoogle||[]).push({})</script>\n" +
                "</div>\n" +
                "<p>Trên đây, Quantrimang.com đã giới thiệu tới các bạn <a href=\"https://quantrimang.com/5-cach-bay-nen-trang-tri-cho-dem-giang-sinh-them-lung-linh-mau-sac-143487\"><span style=\"color:#000\">5 cách bày nến trang trí Giáng sinh</span> </a>sáng tạo và đầy ấn tượng. Ánh nến lung linh sẽ thắp sáng cho không gian và tạo bầu không khí vô cùng lãng mạn. Hy vọng những gợi ý này có thể giúp bạn chọn được cách trang trí phù hợp với ngôi nhà của mình đón Giáng sinh năm nay.</p>\n" +
                "<p>Có thể bạn quan tâm:</p>\n" +
                "<ul>\n" +
                " <li><a href=\"https://quantrimang.com/trang-tri-phong-voi-mo-hinh-giay-bia-giang-sinh-dep-den-me-man-143478\">Trang trí phòng với mô hình giấy bìa Giáng sinh đẹp đến mê mẩn</a></li>\n" +
                "</ul>\n" +
                "<div class=\"top-news relatedItems\">\n" +
                " <ul class=\"list-items\">\n" +
                "  <li><a href=\"/15-cach-tu-lam-do-trang-tri-giang-sinh-cuc-de-thuong-va-sieu-an-tuong-an-tuong-127587\"> 15 cách tự làm đồ trang trí Giáng sinh cực dễ thương và siêu ấn tượng </a></li>\n" +
                "  <li><a href=\"/10-mau-tin-nhan-giang-sinh-sms-noel-dep-va-doc-moi-cap-nhat-143663\"> 10 mẫu tin nhắn Giáng sinh, sms Noel đẹp và độc mới cập nhật </a></li>\n" +
                "  <li><a href=\"/5-dia-diem-check-in-chay-may-voi-cay-thong-noel-lon-nhat-ha-noi-nam-2017-143659\"> 5 địa điểm check in cháy máy với cây thông Noel lớn nhất Hà Nội năm 2017 </a></li>\n" +
                "  <li><a href=\"/22-y-tuong-sang-tao-cay-thong-noel-vo-cung-doc-dao-127369\"> 22 ý tưởng sáng tạo cây thông Noel vô cùng độc đáo </a></li>\n" +
                "  <li><a href=\"/cach-lam-hop-qua-giang-sinh-don-gian-ma-dep-143631\"> Cách làm hộp quà Giáng sinh đơn giản mà đẹp </a></li>\n" +
                "  <li><a href=\"/top-10-truyen-cuoi-giang-sinh-doc-dao-hai-huoc-nhat-143645\"> Top 10 truyện cười Giáng sinh độc đáo, hài hước nhất </a></li>\n" +
                " </ul>\n" +
                "</div>";
       // Looks links up in the database named "a"; the returned HTML is not kept, so the lines
       // printed inside spinUrl are what this run shows.
       spinUrlOrgToUrlCopy.spinUrl(content, "a");
    }
}
