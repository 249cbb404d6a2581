package Xnxx;

import Entities.Post;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.sql.Date;
import java.sql.SQLException;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CrawlXnxx {

    public static String DB_URL = "thuthuat";
    public static String USER_NAME = "dbuser";
    public static String PASSWORD = "<db-password>";

    public static void main(String[] args) throws SQLException {

        String host = "localhost";
        String database = "xnxx";
        String username = "root";
        String password = "<db-password>";

        CrawlXnxx crawlOnePost = new CrawlXnxx();

        String urlStr = "https://www.xnxx.com/video-ys4cr33/girl_from_russia_bella_breeze_was_s._when_man_took_camera_and_went_to_bedroom_to_film_naked_tits";
        JdbcXnxx jdbc = new JdbcXnxx(host, database, username, password);
        crawlOnePost.CrawlPost(1, urlStr, 87, jdbc);

    }


    public void CrawlPost(int post_id, String url_crawl, int channel_id, JdbcXnxx jdbc) {


        try {


            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("203.0.113.10", 41258));
            Document document = Jsoup.connect(url_crawl).get();
            Elements remain_content = document.select("#video-content-metadata");
            remain_content.select("#related-videos").remove();


            String title = remain_content.select("strong").first().text();
            String description = document.getElementsByClass("metadata-row video-description").text();
            String linkEmbed = remain_content.select("#copy-video-embed").attr("value");

            Document document2 = Jsoup.parse(linkEmbed);
            Element linkEmbedEle = document2.select("iframe").first();
            linkEmbedEle.attr("width", "100%");
            linkEmbedEle.attr("referrerpolicy", "no-referrer");
            linkEmbed = linkEmbedEle.toString();


            List<String> lineList = Arrays.asList(document.html().split("\\r?\\n"));

            // the thumbnail URL is set in an inline script line
            String imageTitle = "";
            for (String line : lineList) {
                if (line.contains("setThumbUrl169")) {
                    imageTitle = StringUtils.substringBetween(line, "'", "'");
                }
            }


            Element tagDiv = document.getElementsByClass("metadata-row video-tags").first();
            Elements aEles = tagDiv.select("a");
            String tagKey = "";
            for (Element ele : aEles) {
                tagKey = tagKey.isEmpty() ? ele.text() : tagKey + "," + ele.text();
            }

            Random random = new Random();

            Post post = new Post();
            post.setId(post_id);
            post.setTitle(title);
            post.setUrl(covertToUrl(title));
            post.setKeywords(tagKey);
            post.setDescription(description);
            post.setImage_title_url(imageTitle);
            post.setImage_content(tagKey);
            post.setContent(linkEmbed);
            post.setCategory_id(1);
            post.setActive(1);
            post.setChannel_id(1);
            post.setDate_created(this.setDate_created());
            post.setViews(random.nextInt(10000000));

            jdbc.savePost(post);


        } catch (Exception e) {

            System.out.println(e);

        }

    }


    public String covertToUrl(String value) {
        try {
            String temp = Normalizer.normalize(value, Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            return pattern.matcher(temp).replaceAll("").toLowerCase().replaceAll(" ", "-").replaceAll("đ", "d").replaceAll("[^A-Za-z0-9()\\-]", "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "day-la-url";
        }
    }

    public Date setDate_created() {

        long millis = System.currentTimeMillis();
        java.sql.Date date = new java.sql.Date(millis);
        return date;
    }


}
