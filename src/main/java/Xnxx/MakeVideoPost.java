package Xnxx;

import Entities.Post;

import java.sql.Date;
import java.sql.SQLException;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

public class MakeVideoPost {

    public String getRandomDate(){
        Random rand = new Random();
        int day = rand.nextInt(30) + 1;
        int month = rand.nextInt(8) + 1;
        String date = day+"/"+month+"/"+2021;
        return date;
    }

    public int getRandom(int max){
        Random rand = new Random();
        int num = rand.nextInt(max) + 1;
        return num;
    }

    public String getRandomQuality(){
        Random rand = new Random();
        int num = rand.nextInt(3);
        if(num == 0) return "1080p";
        if (num == 2) return "Full HD";
        if (num == 3) return "720p";
        if (num == 1) return "720p60";
        return "Full HD";
    }

    public String covertToUrl(String value){
        try {
            String temp = Normalizer.normalize(value, Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            return pattern.matcher(temp).replaceAll("")
                    .toLowerCase()
                    .replaceAll(" ", "-")
                    .replaceAll("đ", "d")
                    .replaceAll("[^A-Za-z0-9()\\-]", "");
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return "day-la-url";
    }

    /**
     * set date created
     */
    public Date setDate_created() {
        long millis = System.currentTimeMillis();
        Date date = new Date(millis);
        return date;
    }

    private String escapeHtml(String value) {
        if (value == null)
            return "null";
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    public Post makePostTag(Post post, JdbcXnxx jdbcXnxx) throws Exception {
        String contentTotal = "";
                String adsTag = "  <p> " +
                        "<th:block th:if='${web_info.ads_tag != null && web_info.ads_tag != '' }' "+
                        "  th:utext='${web_info.getAds_tag()}' "+
                        " > "+
                        " </th:block> " +
                        "</p>";

                String rate =" <li> <p><strong>Rating: </strong> " +getRandom(5)+ " \u2b50 ( " +getRandom(100000)+ " reviews ) "+" </p></li>";
                String highest = "<li>  <p><strong>Highest rating: </strong> 5 \u2b50 </p></li>";
                String lowest = "<li>  <p><strong>Lowest rating: </strong> " +getRandom(5)+ " \u2b50" +" </p></li>";
                Post postAuthor = getRandomPost(jdbcXnxx);
                String keywordAuthor = postAuthor.getKeywords().split(",")[0];
                String linkAuthor = "<a href='/post/"+postAuthor.getUrl()+"/"+postAuthor.getId()+"' >" +escapeHtml(keywordAuthor)+"</a>";
                String author = " <li> <p><strong>Author: </strong> "+getHumanName()+" (expert at "+linkAuthor+") </p></li>";

        Post postTopic = getRandomPost(jdbcXnxx);
        String keyTopic1 = postTopic.getKeywords().split(",")[0];
        String linkTopic1 = "<a href='/post/"+postTopic.getUrl()+"/"+postTopic.getId()+"' >" +escapeHtml(keyTopic1)+"</a>";

        Post postTopic2 = getRandomPost(jdbcXnxx);
        String keyTopic2 = postTopic2.getKeywords().split(",")[0];
        String linkTopic2 = "<a href='/post/"+postTopic2.getUrl()+"/"+postTopic2.getId()+"' >" +escapeHtml(keyTopic2)+"</a>";

        Post postTopic3 = getRandomPost(jdbcXnxx);
        String keyTopic3 = postTopic3.getKeywords().split(",")[0];
        String linkTopic3 = "<a href='/post/"+postTopic3.getUrl()+"/"+postTopic3.getId()+"' >" +escapeHtml(keyTopic3)+"</a>";

        Post postTopic4 = getRandomPost(jdbcXnxx);
        String keyTopic4 = postTopic4.getKeywords().split(",")[0];
        String linkTopic4 = "<a href='/post/"+postTopic4.getUrl()+"/"+postTopic4.getId()+"' >" +escapeHtml(keyTopic4)+"</a>";


        String topic = "<li>  <p><strong>Topics: </strong> " +linkTopic1+", "+linkTopic2+", "+linkTopic3+", "+linkTopic4+" </p></li>";
        String type = " <li> <p><strong>Type: </strong> Sex video / Adult </p></li>";
        String quality = "<li>  <p><strong>Quality: </strong> " +getRandomQuality()+ " </p></li>";
        String update = " <li> <p><strong>Update: </strong> "+getRandomDate() + " </p></li>";
        String length = " <li> <p><strong>Length of sex video: </strong> "+getRandom(30) + " min </p> </li>";
        String description = "";
        if(post.getDescription() != null && !post.getDescription().isEmpty()){
            if(post.getDescription().length() < 10){
                description = "<li>  <p><strong>Description: </strong> Video about " +escapeHtml(post.getTitle()) +" </p> </li>";
            } else {
                description = "<li>  <p><strong>Description: </strong> Video about "+escapeHtml(post.getDescription()) + " </p> </li>";
            }
        } else description = " <li> <p><strong>Description: </strong> Coming soon...</p> </li>";
        String div = "<div title='Video info' style='width:100%;display: inline-block;background: #eff5f9;border: 1px solid #b8e2f9;border-radius: 4px;margin-top: 20px;padding: 20px;margin-bottom: 10px;font-size: 14px;'>" +
                "<h2 style='text-align:center;position: relative;display: block;overflow: hidden;text-align: center;cursor: pointer;font-weight: bold;margin-bottom: 0;color: #333;'> Information of sex video:  </h2>" +
                "<ul style='  list-style-type: disc;'>" ;
        contentTotal += post.getContent() + adsTag + div + rate + highest + lowest+ author+ topic+ type + quality + update + length + description + "</ul></div>";
        String title = post.getTitle()+" sex video 2021";
        post.setTitle(title);
        post.setContent(contentTotal);
        return post;
    }

    public Post getRandomPost(JdbcXnxx jdbcXnxx) throws SQLException {
        Random rand = new Random();
        int numPost = 4490334;
        int from = 10000000;
        int id = rand.nextInt(numPost) + from;
        Post post = jdbcXnxx.getPost(id).get(0);
        return post;
    }

    public String getHumanName(){
        String[] arr = {"Aab","Aaban","Aaberg","Aabid","Aabidah","Aabish","Aaby","Aadam","Aadarsh","Aadesh","Aadham","Aadhav","Aadheen","Aadhi","Aadhvik","Aadhya","Aadi","Aadidev","Aadil","Aadit","Aaditya","Aadland","Aadvik","Aadya","Aaeesha","Aafedt","Aafia","Aafiya","Aafiyah","Aafreen","Aagaard","Aagard","Aagesen","Aahaan","Aahan","Aahana","Aahil","Aahna","Aaila","Aaima","Aaira","Aairah","Aaisha","Aaishah","Aaiza","Aaizah","Aajay","Aakash","Aaker","Aakhus","Aakif","Aakifa","Aakifah","Aakre","Aala","Aaland","Aalayah","Aalbers","Aalderink","Aalders","Aaleyah","Aalfs","Aalgaard","Aalia","Aalim","Aalimah","Aaliya","Aaliyaan","Aaliyah","Aaliyah-mai","Aaliyah-may","Aaliyah-rose","Aaliyan","Aalto","Aalund","Aamal","Aaman","Aamanee","Aamaya","Aamena","Aamenah","Aamilah","Aamina","Aaminah","Aamir","Aamira","Aamirah","Aamna","Aamodt","Aamold","Aamot","Aamoth","Aanav","Aanay","Aanaya","Aanderud","Aanenson","Aanerud","Aanestad","Aanika","Aanisah","Aaniya","Aaniyah","Aanonsen","Aanya","Aaqib","Aara","Aaradhya","Aaraiz","Aaran","Aarant","Aarathana","Aarav","Aardal","Aardema","Aardsma","Aaren","Aarestad","Aarhus","Aaria","Aariah","Aarian","Aariana","Aarib","Aarif","Aarifa","Aarifah","Aarika","Aarin","Aarish","Aariv","Aariya","Aariyah","Aariyan","Aariz","Aarna","Aarnav","Aaro","Aarohi","Aaron","Aaron-james","Aaron-jay","Aaron-junior","Aarondeep","Aaronin","Aarons","Aaronsen","Aaronson","Aaronstein","Aarris","Aarron","Aarseth","Aarstad","Aarsvold"};
        List<String> nameList = Arrays.asList(arr);
        Random rand = new Random();
        return  nameList.get(rand.nextInt(nameList.size()));
    }
}
