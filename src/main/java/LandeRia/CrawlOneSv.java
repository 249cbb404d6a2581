/*
 * Builds a list-style article from a block of search-result markup. crawlByKeyword reads the
 * markup's id, h1 and anchor elements, and calls saveDetailPost for each anchor, which fetches the
 * linked page and appends a detail record. It then assembles HTML snippets for the results that
 * pass a content check into one post record. Both kinds of record are flattened to single lines of
 * id, url, title, description, keyword and content elements and appended through the synchronized
 * writeToFile, so each output file holds one record per line. covertToUrl turns titles into slugs,
 * escapeHtml encodes text placed in HTML, and the random helpers fill the rating, vote-count and
 * date fields.
 */
package LandeRia;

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
 * Holds no fields, so each call works only on its arguments; writeToFile is the only synchronized
 * method and locks on the instance.
 */
public class CrawlOneSv {
    /**
     * The keyword argument is markup, not a search term: it must hold an id element with an
     * integer, an h1 heading and the result anchors. Always returns null, so the only results are
     * appended lines: one per successfully fetched result in filenamePostDetail, and one post line
     * in filenamePost when at least one entry is kept. A missing h1 or id makes first() return
     * null, and the outer catch prints the trace with nothing written to the post file.
     */
    public String crawlByKeyword(String keyword, String filenamePost, String filenamePostDetail){
        try {
            Document document = Jsoup.parse(keyword);
            String titleBig = document.select("h1").first().text();
            Elements eleResult = document.select("a");
            // Counts every anchor in the markup, so each anchor becomes one loop iteration whether
            // or not it carries an href.
            int numResult = eleResult.size();
            System.out.println("Số kết quả trả về: " + numResult);
            // start crawl
            String contentTotal = "";           

            // Opens the article with an intro paragraph that embeds the escaped heading text after
            // a fixed-language label.
            String lead = "<p class=\"intro\" style=\"    font-size: 16px !important;\n" +
            "    font-weight: bold;\n" +
            "\">Här finns information och kunskap om ämnet "+ escapeHtml(titleBig) + "sammanställd och sammanställd av Exempel-teamet:   </p>";
            contentTotal += lead;
            // sort is the 1-based number shown in each h2 and advances only when an entry is kept,
            // so when the loop ends it is one past the kept count.
            int sort = 1;
            String adsTag ="<!--ads_tag-->";
            // Integer.valueOf throws on non-numeric text or text outside the int range, and the
            // outer catch then ends the whole crawl.
            int id = Integer.valueOf(document.select("id").first().text());

            for(int i=0;i<numResult;i++) {
                // Any exception in one result is swallowed by the empty catch, so that result is
                // dropped and the loop moves to the next index.
                try {
                    String link = eleResult.get(i).attr("href");
                    String title = eleResult.get(i).attr("title");
                    String nameWebsite = getNameHost(link);
                    String shortContent = eleResult.get(i).text().replaceAll("—", "");

                    // detail id = post id followed by the two-digit result index
                    int postDetailId = Integer.valueOf(String.valueOf(id)+String.format("%02d",i));

                    // The detail record is appended to its file here, before the entry is judged
                    // below, so a dropped entry can still leave a line in the detail file.
                    PostDetail postDetail = saveDetailPost(link, postDetailId, filenamePostDetail);
                    String author = " <li> <p><strong>Författare: </strong> " + nameWebsite + " </p></li>";
                    // The rating and the lowest score are drawn independently from 1 to 5, and the
                    // vote count from 1 to 100000, so every run prints different numbers.
                    String update = " <li> <p><strong>Skrivningsdatum: </strong> " + getRandomDate() + " </p></li>";
                    String rate = " <li> <p><strong>Utvärdering: </strong> " + getRandom(5) + " ⭐ ( " + getRandom(100000) + " röster ) " + " </p></li>";
                    String highest = "<li>  <p><strong>Den högsta poängen : </strong> 5 ⭐ </p></li>";
                    String lowest = " <li> <p><strong>Lägre betyg: </strong> " + getRandom(5) + " ⭐" + " </p></li>";
                    String imgTag = "";

                    String alt = "alt='" + escapeHtml(title) +"'";
                    // The linked image is added only when saveDetailPost found an og:image; the
                    // link targets the same detail path as the heading.
                    if(postDetail.getImage_title()!=null ) {
                        imgTag ="<a href=\"/sv/post-detail/" + postDetail.getUrl() + "/" + postDetail.getId()+"\" > " +"<img "+alt+" referrerpolicy='no-referrer' src='" + escapeHtml(postDetail.getImage_title()) + "'></a><p></p>";
                    }else{
                        imgTag ="";
                    }

                    // The element id uses the loop index i while the visible number uses sort, so
                    // ids skip values wherever earlier entries were dropped.
                    String h2Str = "<h2 id='h2_" + i + "'>" + sort + ". " + "<a href='/sv/post-detail/" + postDetail.getUrl() + "/" + postDetail.getId() + "'>" + escapeHtml(title) + "</a>" + "</h2>";

                    String description = " <li> <p><strong>Artikelbeskrivning : </strong> <span class='content' >" + escapeHtml(postDetail.getDescription()) + "</span> </p></li>";
                    String contentShort = "";
                    // An entry is kept only when the detail id is non-zero and its built content
                    // is longer than 200 characters; otherwise nothing is added and sort stays
                    // put.
                    if (postDetail.getId() != 0 && postDetail.getContent() != null && postDetail.getContent().length() > 200) {
                        // Shows the search snippet from the anchor text, with em dashes already
                        // removed, followed by an ellipsis.
                        contentShort = " <li> <p><strong>Samma som sökresultat: </strong><span class='content' > " + escapeHtml(shortContent) + "... </span> </p> </li>";
                        String loadMore = "<p style=\"text-align: center;\"><a href=\"/sv/post-detail/" + postDetail.getUrl() + "/" + postDetail.getId() + "\" style=\"background-color: #009dea;color: white;padding: 10px 15px;text-decoration: none;text-transform: uppercase;border-radius: 5px;text-align: center;margin: 0;\">";
                        loadMore += "&gt;&gt; visa nu &gt;&gt;</a></p>";
                        contentShort = contentShort + loadMore;
                        //render ul
                        String divContent = "<div id=\"content\" " + "style=\"display: inline-block;background: #eff5f9;border: 1px solid #9cd5f4;border-radius: 4px;/*! width: 52%; */padding: 1.5%;margin-bottom: 10px;font-size: 14px;padding: 10px 10px 10px 20px;\">\n" +
                                "<ul id=\"ul_content\"  >";
                        String endDivContent = "</ul></div>";
                        // Fixed order: optional image, heading, then the info box holding the
                        // author, date, rating lines, description, snippet and read-more button.
                        String content = imgTag + h2Str + divContent + author + update + rate + highest + lowest + description + contentShort + endDivContent;
                        // The ad marker follows entries at even loop indexes, not even sort
                        // numbers. If index 1 is dropped, the entries numbered 1 and 2 (indexes 0
                        // and 2) both get one.
                        if (i % 2 == 0) { // phan tu chan
                            content = content + adsTag;
                        }
                        // Each kept entry is followed by a line-break paragraph that separates it
                        // from the next.
                        contentTotal += content + "<p><br><p>";
                        sort++;
                    }
                } catch (Exception e) {
                }
            }
            // With three kept entries sort ends at 4 and becomes 3 here, the count that goes into
            // the title.
            sort = sort -1;// do ++ o phan duoi lead

            // Puts the kept count and the heading into the post title; the slug, keyword list and
            // description below are all derived from it.
            String title = "Topp "+ sort+" " +  titleBig+ " senaste 2022";
            String url = covertToUrl(title);
            String keyWord = titleBig + "," + title;
            String description = titleBig + " och " + title;

            String idString = "<id>" + id + "</id>";
            String urlString = "<url>" + url + "</url>";
            String titleString = "<title>" + title + "</title>";
            String descriptionString = "<description>" + description + "</description>";
            String keywordString = "<keyword>" + keyWord + "</keyword>";
            // Wraps the whole assembled article in the content element of the post record.
            String contentString = "<content>" + contentTotal + "</content>";

            String postString = idString + urlString + titleString + descriptionString + keywordString + contentString;
            // Removing CR and LF keeps the record on one line, since writeToFile adds the only
            // newline; the newlines inside the style attributes above are stripped here too.
            postString =  postString.replaceAll("\n","").replaceAll("\r","");
            // No post line is written when every entry was dropped.
            if(sort>0){
                writeToFile(filenamePost, postString);
            }

        }catch(Exception ex){
            ex.printStackTrace();
        }
        // Callers get null in every case, success or failure.
        return null;
    }

    /**
     * Synchronized so that concurrent calls on one instance append whole lines one at a time.
     * createNewFile creates an empty file only when none exists, and the FileWriter opens in
     * append mode, so earlier records are kept and each call adds postString plus one newline. A
     * missing parent directory raises an IOException to the caller.
     */
    public synchronized void writeToFile(String filenamePost,String postString ) throws  Exception{
        File file = new File(filenamePost);
        file.createNewFile();
        FileWriter myWriter = new FileWriter(filenamePost,true);
        myWriter.write(postString+"\n" );
        myWriter.flush();
        myWriter.close();
    }

    public String getNameHost(String url){
        try {
            URL aURL = new URL(url);
            return aURL.getHost();
        }catch (MalformedURLException e){
            e.printStackTrace();
            return null;
        }
    }

    public String getPath (String url){
        try {
            URL aURL = new URL(url);
            return aURL.getPath();
        }catch (MalformedURLException e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The day is drawn from 1 to 30 and the month from 1 to 8, then joined with a fixed year as
     * day/month/year without zero padding, e.g. 7/3/ followed by the year.
     */
    public String getRandomDate(){
        Random random = new Random();
        int day = random.nextInt(30)+1;
        int month = random.nextInt(8)+1;
        String date = day +"/"+ month +"/"+2021;
        return date;
    }
    /**
     * Returns a value from 1 to max inclusive; a max of zero or less makes nextInt throw
     * IllegalArgumentException.
     */
    public int getRandom(int max){
        Random random = new Random();
        int num = random.nextInt(max)+1;
        return num;
    }
    /**
     * Always returns a PostDetail. Any failure (network error, error status, write error) is
     * swallowed, and the object comes back with whatever fields were set before it. When the fetch
     * itself fails, no setter has run and no detail line is written.
     */
    public PostDetail saveDetailPost(String url, int post_id,String filename) {
        PostDetail post = new PostDetail();
        try {
            // Sends a fixed referrer header; get() throws on connection errors and error status
            // codes, which lands in the empty catch.
            Document document = Jsoup.connect(url).referrer("https://www.google.com").get();

            String description = "";
            String image = null;

            Element ele_des = document.select("meta[property=og:description]").first();
            Element ele_img = document.select("meta[property=og:image]").first();
            String title = document.title();

            // Uses the og:description meta content when present; otherwise builds a fixed-text
            // description around the page title.
            if (ele_des != null) {
                description = ele_des.attr("content");
            } else {
                description ="Il contenuto dell'articolo ruota intorno"+title+". Memperbarui...";
            }

            String content = "";
            String imgTag = "";

            // The og:image URL both sets image_title and puts an escaped img tag at the top of the
            // content.
            if(ele_img!=null){
                image = ele_img.attr("content");
                String alt = "alt='" +escapeHtml(title)+"'";
                imgTag ="<img "+alt+" referrerpolicy='no-referrer' src='" + escapeHtml(image) + "'><p></p>";
                content +=imgTag;
            }else{
                image = null;
            }

            Elements ele_p = document.select("p");
            // Each p element's text is escaped and wrapped in its own paragraph; inline markup
            // inside it is lost, because text() returns plain text.
            for(Element p: ele_p){
                content+="<p>"+escapeHtml(p.text())+"</p>";
            }
            // The content always ends with a summary paragraph holding the escaped description.
            content += "<p><strong>Ringkasan: </strong>" + escapeHtml(description) + "<br></p>";
            post.setId(post_id);
            // The slug comes from the page title through covertToUrl, the same rule used for post
            // slugs.
            post.setUrl(covertToUrl(title));
            post.setTitle(title);
            post.setKeywords(title);
            post.setImage_title(image);
            post.setDescription(description);
            // Every detail starts inactive with a view count of 1000.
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
            // The same one-line rule as for post records, so each detail occupies exactly one line
            // of the file.
            postString =  postString.replaceAll("\n","").replaceAll("\r","");
            writeToFile(filename,postString);

        } catch (Exception e) {
        }
        return post;
    }

    /**
     * & is replaced first so the ampersands brought in by the later entities are not encoded
     * again: a<b&c gives a&lt;b&amp;c, whereas replacing & last would turn &lt; into &amp;lt;.
     * Null passes through as null.
     */
    private String escapeHtml(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /**
     * Wraps the current system time in milliseconds in a java.sql.Date.
     */
    public java.sql.Date setDate_created(){
        long millis=System.currentTimeMillis();
        java.sql.Date date=new java.sql.Date(millis);
        return date;
    }
    /**
     * NFD splits accented letters into a base letter plus combining marks, and the pattern removes
     * the marks. The text is then lowercased, spaces become hyphens, đ becomes d because it has no
     * decomposition, and anything outside ASCII letters, digits, parentheses and hyphen is
     * dropped. Example: Topp 3 Öl (ny) becomes topp-3-ol-(ny). A null value makes normalize throw,
     * and the catch returns a fixed fallback slug.
     */
    public String covertToUrl(String value)  {
        try{
            String temp = Normalizer.normalize(value, Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            value = pattern.matcher(temp).replaceAll("").toLowerCase().replaceAll(" ", "-").replaceAll("đ", "d").replaceAll("[^A-Za-z0-9()\\-]", "");
            return value;
        }catch (Exception ex){
            ex.printStackTrace();
            return "day-la-url";
        }
    }
    /**
     * Runs one crawl on a built-in sample markup string holding an id, a heading and result
     * anchors, with fixed output paths whose directories must exist for writeToFile to succeed.
     */
    public static void main(String[] args) {
        CrawlOneSv crawlOneSv = new CrawlOneSv();
        String keyword="<id>138992</id><h1>k\u1ebft qu\u1ea3 futsal brazil v\u00e0 c\u1ed9ng h\u00f2a s\u00e9c</h1><a title='K\u1ebft qu\u1ea3 Brazil vs CH S\u00e9c, 00h00 ng\u00e0y 17/9 | World Cup 2021' href='https://thethao247.vn/360-truc-tiep-brazil-vs-ch-sec-chung-minh-dang-cap-d240683.html' ></a><a title='Thua Brazil 0-4, tuy\u1ec3n CH Czech quy\u1ebft th\u1eafng tr\u1eadn g\u1eb7p Vi\u1ec7t Nam' href='https://tuoitre.vn/thua-brazil-4-0-tuyen-ch-czech-quyet-thang-tran-gap-viet-nam-20210917051510704.htm' >17 thg 9, 2021 \u2014 Thua Brazil 0-4, tuy\u1ec3n CH Czech quy\u1ebft th\u1eafng tr\u1eadn g\u1eb7p Vi\u1ec7t Nam -. \u0110\u1ed9i tuy\u1ec3n CH Czech t\u1ef1 tin s\u1ebd v\u01b0\u1ee3t qua Vi\u1ec7t Nam \u1edf lo\u1ea1t tr\u1eadn cu\u1ed1i c\u00f9ng \u0111\u1ec3\u00a0...</a><a title='VIDEO Brazil vs S\u00e9c, Futsal World Cup 2021 - Thethaovanhoa ...' href='https://thethaovanhoa.vn/bong-da-24h/video-brazil-vs-sec-futsal-world-cup-2021-n20210915161137134.htm' >17 thg 9, 2021 \u2014 VIDEO Futsal Brazil vs S\u00e9c: Soi k\u00e8o nh\u00e0 c\u00e1i v\u00e0 tr\u1ef1c ti\u1ebfp b\u00f3ng \u0111\u00e1 Futsal World ... K\u1ebft qu\u1ea3 b\u00f3ng \u0111\u00e1 Ngo\u1ea1i h\u1ea1ng Anh, \u00dd, T\u00e2y Ban Nha, Ph\u00e1p, \u0110\u1ee9c.</a><a title='K\u1ebft qu\u1ea3 FIFA Futsal World Cup: H\u00f2a CH Czech, tuy\u1ec3n Vi\u1ec7t ...' href='https://thanhnien.vn/ket-qua-fifa-futsal-world-cup-hoa-ch-czech-tuyen-viet-nam-gianh-ve-vao-vong-18-post1370579.html' >19 thg 9, 2021 \u2014 V\u1ecb tr\u00ed nh\u1ea5t b\u1ea3ng ch\u1eafc ch\u1eafn thu\u1ed9c v\u1ec1 Brazil sau chi\u1ebfn th\u1eafng 9-1 tr\u01b0\u1edbc tuy\u1ec3n futsal Vi\u1ec7t Nam v\u00e0 4-0 tr\u01b0\u1edbc CH Czech, \u0111\u1ed1i th\u1ee7 c\u1ee7a h\u1ecd \u1edf l\u01b0\u1ee3t \u0111\u1ea5u cu\u1ed1i\u00a0...</a><a title='World Cup Futsal 2021: CH S\u00e9c \u0111\u00e8 b\u1eb9p Panama - Vietnamnet' href='https://vietnamnet.vn/vn/the-thao/ket-qua-world-cup-futsal-2021-bang-d-ch-sec-de-bep-panama-774597.html' >14 thg 9, 2021 \u2014 Nam M\u1ef9: Argentina, Brazil, Paraguay, Venezuela Ch\u00e2u \u0110\u1ea1i D\u01b0\u01a1ng: Solomon. L\u1ecbch thi \u0111\u1ea5u v\u00e0 k\u1ebft qu\u1ea3 World Cup Futsal 2021 h\u00f4m nay:.</a><a title='K\u1ebft qu\u1ea3 futsal T\u00e2y Ban Nha vs CH S\u00e9c - Vietnamnet' href='https://vietnamnet.vn/vn/the-thao/ket-qua-futsal-tay-ban-nha-vs-ch-sec-world-cup-futsal-2021-777851.html' >25 thg 9, 2021 \u2014 V\u01b0\u1ee3t qua CH S\u00e9c v\u1edbi t\u1ef7 s\u1ed1 5-2, \u0110T futsal s\u1ed1 1 th\u1ebf gi\u1edbi T\u00e2y Ban Nha ti\u1ebfn v\u00e0o v\u00f2ng t\u1ee9 k\u1ebft World Cup Futsal, g\u1eb7p B\u1ed3 \u0110\u00e0o Nha - \u0111\u1ed9i th\u1eafng k\u1ecbch t\u00ednh\u00a0...</a><a title='K\u1ebft qu\u1ea3 futsal World Cup 2021: Brazil v\u00f9i d\u1eadp CH S\u00e9c, Th\u00e1i ...' href='https://thethao.vn/world-cup/ket-qua-futsal-world-cup-2021-brazil-vui-dap-ch-sec-thai-lan-hoa-nghet-tho-truoc-maroc-tt19942.html' >17 thg 9, 2021 \u2014 Ch\u1ea1m tr\u00e1n v\u1edbi \u0111\u1ed1i th\u1ee7 \u0111\u01b0\u1ee3c \u0111\u00e1nh gi\u00e1 cao h\u01a1n v\u1ec1 m\u1ecdi m\u1eb7t, CH S\u00e9c ki\u00ean tr\u00ec v\u1edbi l\u1ed1i \u0111\u00e1 ph\u00f2ng ng\u1ef1 ch\u1eb7t ch\u1ebd v\u00e0 \u0111\u00e3 th\u00e0nh c\u00f4ng b\u1ea3o to\u00e0n m\u00e0nh l\u01b0\u1edbi cho\u00a0...</a><a title='\u0110T Futsal Vi\u1ec7t Nam c\u00f9ng b\u1ea3ng Brazil, C\u1ed9ng h\u00f2a S\u00e9c v\u00e0 ...' href='http://www.baosonla.org.vn/vi/bai-viet/dt-futsal-viet-nam-cung-bang-brazil-cong-hoa-sec-va-panama-tai-vck-world-cup-2021-40132' >2 thg 6, 2021 \u2014 VCK FIFA Futsal World Cup 2021 s\u1ebd \u0111\u01b0\u1ee3c t\u1ed5 ch\u1ee9c t\u1ea1i Lithuania t\u1eeb ng\u00e0y 12-9 \u0111\u1ebfn ng\u00e0y 3-10. 24 \u0111\u1ed9i tham d\u1ef1 s\u1ebd \u0111\u01b0\u1ee3c chia l\u00e0m s\u00e1u b\u1ea3ng \u0111\u1ea5u. K\u1ebft th\u00fac\u00a0...</a><a title='Futsal World Cup 2021: H\u00f2a S\u00e9c 1-1, \u0111\u1ed9i tuy\u1ec3n Vi\u1ec7t Nam v\u00e0o ...' href='https://hanoimoi.com.vn/tin-tuc/Bong-da/1012455/futsal-world-cup-2021-hoa-sec-1-1-doi-tuyen-viet-nam-vao-vong-18' >19 thg 9, 2021 \u2014 Hi\u1ec7p 1 k\u1ebft th\u00fac, \u0111\u1ed9i tuy\u1ec3n futsal Vi\u1ec7t Nam \u0111\u1ee9ng v\u1eefng tr\u01b0\u1edbc \u0111\u1ed9i ... Ph\u00fat th\u1ee9 34, Ch\u00e2u \u0110o\u00e0n Ph\u00e1t v\u01b0\u1ee3t qua c\u1ea7u th\u1ee7 C\u1ed9ng h\u00f2a S\u00e9c v\u00e0 tung c\u00fa s\u00fat\u00a0...</a><a title='\u0110T futsal C\u1ed9ng ho\u00e0 S\u00e9c 1 - 1 \u0110T futsal Vi\u1ec7t Nam: T\u1ea5m v\u00e9 \u0111i ...' href='https://kinhtedothi.vn/dt-futsal-cong-hoa-sec-1-1-dt-futsal-viet-nam-tam-ve-di-tiep-lan-thu-2-trong-lich-su-435352.html' >19 thg 9, 2021 \u2014 Sau tr\u1eadn th\u1eafng tr\u01b0\u1edbc \u0110T futsal Panama, th\u1ea7y tr\u00f2 HLV Ph\u1ea1m Minh Giang b\u01b0\u1edbc v\u00e0o tr\u1eadn \u0111\u1ea5u cu\u1ed1i c\u00f9ng c\u1ee7a v\u00f2ng b\u1ea3ng t\u1ea1i VCK futsal World Cup 2021\u00a0...</a><a title='World Cup Futsal: Vi\u1ec7t Nam xu\u1ea5t s\u1eafc qua v\u00f2ng b\u1ea3ng - BBC' href='https://www.bbc.com/vietnamese/sport-58619072' >19 thg 9, 2021 \u2014 T\u1ea1i World Cup n\u0103m nay, \u0111\u1ed9i tuy\u1ec3n Futsal Vi\u1ec7t Nam n\u1eb1m \u1edf b\u1ea3ng D c\u00f9ng Brazil, C\u1ed9ng h\u00f2a Czech v\u00e0 Panama. Sau 3 l\u01b0\u1ee3t tr\u1eadn v\u00f2ng b\u1ea3ng, Vi\u1ec7t Nam thua\u00a0...</a><a title='Tr\u1ef1c ti\u1ebfp Brazil vs C\u1ed9ng H\u00f2a S\u00e9c (00:00 - 01/09) - Mitom.live' href='https://mitom1.tv/truc-tiep/brazil-vs-cong-hoa-sec-0000-17-09/' >mitom1.tv ph\u00e1t tr\u1ef1c ti\u1ebfp Brazil h\u00e0ng tu\u1ea7n v\u00e0 link xem \u0110\u1ed9i B nhanh nh\u1ea5t lu\u00f4n \u0111\u01b0\u1ee3c c\u1eadp nh\u1eadt. Xem b\u00f3ng \u0111\u00e1 tr\u1ef1c tuy\u1ebfn Futsal World Cup 2021 nhanh nh\u1ea5t, kh\u00f4ng die,\u00a0...</a><a title='T\u1ec9 s\u1ed1 tr\u1eadn tranh h\u1ea1ng 3 Futsal World Cup Brazil - Kazakhstan' href='https://laodong.vn/bong-da-quoc-te/ti-so-tran-tranh-hang-3-futsal-world-cup-brazil-kazakhstan-de-co-cu-soc-959740.ldo' >3 thg 10, 2021 \u2014 T\u1ea1i World Cup n\u0103m nay, Brazil \u0111\u00e3 l\u1ea7n l\u01b0\u1ee3t th\u1eafng Vi\u1ec7t Nam, C\u1ed9ng h\u00f2a Czech, Panama \u1edf v\u00f2ng b\u1ea3ng. \u1ede v\u00f2ng 16 \u0111\u1ed9i, h\u1ecd v\u01b0\u1ee3t qua Maroc 1-0, sau \u0111\u00f3 th\u1eafng\u00a0...</a><a title='C\u1ea7u th\u1ee7 C\u1ed9ng h\u00f2a Czech: \"Ch\u00fang t\u00f4i c\u00f3 th\u1ec3 th\u1eafng tuy\u1ec3n futsal ...' href='https://laodong.vn/bong-da/cau-thu-cong-hoa-czech-chung-toi-co-the-thang-tuyen-futsal-viet-nam-5-1-955174.ldo' >19 thg 9, 2021 \u2014 \u0110\u1ed9i b\u00f3ng Ch\u00e2u \u00c2u n\u00e0y \u0111\u01b0\u1ee3c \u0111\u00e1nh gi\u00e1 r\u1ea5t cao v\u1ec1 kh\u1ea3 n\u0103ng ph\u00f2ng ng\u1ef1 v\u00e0 ph\u1ea3n c\u00f4ng. \u1ede tr\u1eadn thua Brazil 0-4, CH Czech \u0111\u00e3 b\u1ea3o v\u1ec7 th\u00e0nh c\u00f4ng m\u00e0nh l\u01b0\u1edbi\u00a0...</a><a title='Th\u1eed th\u00e1ch c\u1ee7a tuy\u1ec3n futsal Vi\u1ec7t Nam - B\u00e1o Ng\u01b0\u1eddi lao \u0111\u1ed9ng' href='http://nld.com.vn/the-thao/thu-thach-cua-tuyen-futsal-viet-nam-20210918194646151.htm' >19 thg 9, 2021 \u2014 \u0110\u1ed9i tuy\u1ec3n futsal Vi\u1ec7t Nam s\u1ebd b\u01b0\u1edbc v\u00e0o l\u01b0\u1ee3t tr\u1eadn cu\u1ed1i b\u1ea3ng D v\u00f2ng chung k\u1ebft FIFA Futsal World Cup 2021, ch\u1ea1m tr\u00e1n tuy\u1ec3n C\u1ed9ng h\u00f2a Czech l\u00fac 20\u00a0...</a><a title='\u0110T Vi\u1ec7t Nam c\u00f9ng b\u1ea3ng Brazil, C\u1ed9ng h\u00f2a S\u00e9c v\u00e0 Panama t\u1ea1i ...' href='https://vff.org.vn/vi/dt-viet-nam-cung-bang-brazil-cong-hoa-sec-va-panama-tai-vck-fifa-futsal-world-cup-2021/' >1 thg 6, 2021 \u2014 Nh\u1eadn x\u00e9t v\u1ec1 k\u1ebft qu\u1ea3 b\u1ed1c th\u0103m VCK Futsal World Cup 2021, HLV Ph\u1ea1m Minh Giang cho r\u1eb1ng, \u0111\u00e2y l\u00e0 b\u1ea3ng kh\u00f3 cho \u0110T Vi\u1ec7t Nam nh\u01b0ng c\u1eeda \u0111\u1ec3 \u0111i ti\u1ebfp c\u1ee7a\u00a0...</a><a title='K\u1ebft qu\u1ea3 thi \u0111\u1ea5u b\u00f3ng \u0111\u00e1 Futsal World Cup 2021 m\u1edbi nh\u1ea5t - 24H' href='https://www.24h.com.vn/bong-da/ket-qua-thi-dau-bong-da-futsal-world-cup-2021-c48a1288618.html' >20 thg 9, 2021 \u2014 C\u1eadp nh\u1eadt k\u1ebft qu\u1ea3 thi \u0111\u1ea5u v\u00f2ng chung k\u1ebft Futsal World Cup 2021 di\u1ec5n ra ... tuy\u1ec3n Vi\u1ec7t Nam n\u1eb1m c\u00f9ng b\u1ea3ng v\u1edbi Brazil, C\u1ed9ng H\u00f2a S\u00e9c v\u00e0 Panama.</a><a title='Futsal Vi\u1ec7t Nam - C\u1ed9ng h\u00f2a S\u00e9c: Quy\u1ebft chi\u1ebfn gi\u00e0nh v\u00e9 \u0111i ti\u1ebfp' href='https://thuongtruong.com.vn/news/futsal-viet-nam-cong-hoa-sec-quyet-chien-gianh-ve-di-tiep-65834.html' >19 thg 9, 2021 \u2014 \u0110\u1ed1i th\u1ee7 c\u00f2n l\u1ea1i l\u00e0 Panama \u0111\u1ee9ng cu\u1ed1i b\u1ea3ng x\u1ebfp h\u1ea1ng v\u00e0 ch\u00ednh th\u1ee9c d\u1eebng b\u01b0\u1edbc. Theo l\u00fd thuy\u1ebft, c\u1ea3 Vi\u1ec7t Nam v\u00e0 C\u1ed9ng h\u00f2a S\u00e9c ch\u1ec9 c\u1ea7n 1 k\u1ebft qu\u1ea3 h\u00f2a l\u00e0\u00a0...</a><a title='T\u1ef7 s\u1ed1 futsal Vi\u1ec7t Nam 1-1 S\u00e9c: T\u1ea5m v\u00e9 \u0111i ti\u1ebfp ng\u1ecdt ng\u00e0o' href='https://webthethao.vn/bong-da-viet-nam/ket-qua-ty-so-bong-da-futsal-viet-nam-vs-sec-hom-nay-raAzDkH7g.htm' >19 thg 9, 2021 \u2014 Xem t\u1ef7 s\u1ed1, k\u1ebft qu\u1ea3 b\u00f3ng \u0111\u00e1 tr\u1eadn futsal Vi\u1ec7t Nam vs S\u00e9c (CH Czech) h\u00f4m nay 19/9 trong khu\u00f4n kh\u1ed5 v\u00f2ng b\u1ea3ng FIFA World Cup 2021 c\u1eadp nh\u1eadt m\u1edbi\u00a0...</a>";
        String filePost ="/home/user/keyword/key-vi/jsoupPostAndPostDetail/post.txt";
        String filePostDetail ="/home/user/keyword/key-vi/jsoupPostAndPostDetail/postDetail.txt";
        crawlOneSv.crawlByKeyword(keyword,filePost,filePostDetail);
    }
}
