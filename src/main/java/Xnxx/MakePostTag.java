package Xnxx;

import Entities.Post;
import Entities.Tag;

import java.sql.Date;
import java.text.Normalizer;
import java.util.Random;
import java.util.regex.Pattern;

public class MakePostTag {


    public String getRandomDate() {
        Random random = new Random();
        int day = random.nextInt(30) + 1;
        int month = random.nextInt(8) + 1;
        String date = day + "/" + month + "/" + 2021;
        return date;
    }


    public int getRandom(int max) {
        Random random = new Random();
        int num = random.nextInt(max) + 1;

        return num;
    }


    public String getRandomQuality() {
        Random random = new Random();
        int num = random.nextInt(3);
        if (num == 0)
            return "1080p";
        if (num == 2)
            return "Full HD";
        if (num == 3)
            return "720p";
        if (num == 1)
            return "720p60";
        else
            return "Full HD";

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

    private String escapeHtml(String value) {
        if (value == null)
            return "null";
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }



    public Post makePostTag(Tag tag, JdbcXnxx jdbcXnxx) throws Exception {

        String contentTotal = "";
       String lead="<p style='font-weight: bold;font-size: 16px;color:#333;line-height: 165%;font-family: Arial,Helvetica,sans-serif;'>"+"Here are the best sex videos on the topic of "+escapeHtml(tag.getName())+" the videos are all censored by the sex community. Wish you have moments of relaxation!\n"+"</p>";

        contentTotal=contentTotal+lead;
        String adsTag = "  <p>"+" <th:block th:if='${web_info.ads_tag != null && web_info.ads_tag != '' }'   th:utext='${web_info.getAds_tag()}'  >  </th:block>"+" </p>";
        Random r = new Random();


        for (int i = 1;i <=10; i++) {
            String content="";
            int post_id = r.nextInt(2405183) + 1;
            Post post = jdbcXnxx.getPost(post_id).get(0);
            String h2Str = "<h2 id='h2_"+i+"'>" +i +". "+ escapeHtml(post.getTitle())+"</h2>";
            String author="  <p><strong>Author: </strong> Sex Community </p>";
            String update="  <p><strong>Update: </strong> "+getRandomDate()+" </p>";
            String rate="  <p><strong>Rating: </strong> "+ getRandom(5)+" ⭐"+" ( " + getRandom(100000)+" reviews ) "+" </p>";
            String highest="  <p><strong>Highest rating: </strong> "+ 5+" ⭐"+" </p>";
            String lowest="  <p><strong>Lowest rating: </strong> "+ getRandom(5)+" ⭐"+" </p>";
            String quality="  <p><strong>Quality: </strong> "+ getRandomQuality()+" </p>";
            String length="  <p><strong>Length of sex video: </strong> "+getRandom(30)+" min"+" </p>";
            String topic="  <p><strong>Topics: </strong> "+escapeHtml(tag.getName())+" level "+getRandom(10)+"/10"+" </p>";
            String description="";


            if(post.getDescription()==null || post.getDescription()==""){
                description="  <p><strong>Description: </strong> Video about "+escapeHtml(post.getTitle())+"... <a href='/post/"+escapeHtml(post.getUrl())+"/"+post.getId()+"'>Watch this video now</a>"+" </p>" ;
            }
            else{
                if(post.getDescription().length()<5) {

                    description = "  <p><strong>Description: </strong> Video about " + escapeHtml(post.getTitle())+ "... <a href='/post/" + escapeHtml(post.getUrl()) + "/" + post.getId() + "'>Watch this video now</a>" + " </p>";
                }
                else
                    description="  <p><strong>Description: </strong> Video about "+escapeHtml(post.getDescription())+"... <a href='/post/"+escapeHtml(post.getUrl())+"/"+post.getId()+"'>Watch this video now</a>"+" </p>" ;
            }

            String imgTag="";
            String alt="alt='"+escapeHtml(post.getTitle())+"'";

            if(post.getImage_title_url()!=null ){
                imgTag="<img "+alt+" referrerpolicy='no-referrer' style='width:100%;height:auto' src='"+escapeHtml(post.getImage_title_url())+"'>"+"<p></p>" ;
            }
                else
                    imgTag="";

            content=content+imgTag+h2Str+author+update+rate+highest+lowest+quality+length+topic+description;


            if(i%2==0)
                content=content+adsTag;

            contentTotal=contentTotal+content;
        }

        String title="The best "+tag.getName()+" sex videos lastest 2021";
        Post post = new Post();
        post.setId( tag.getId()+10000000);
        post.setTitle(title);
        post.setUrl(covertToUrl(title));
        post.setKeywords(tag.getName()+","+title);
        post.setDescription("The ranking of "+title);
        post.setImage_title_url(null);
        post.setImage_content(tag.getName());
        post.setContent(contentTotal);
        post.setCategory_id(1);
        post.setActive(1);
        post.setChannel_id(1);
        post.setDate_created(this.setDate_created());
        post.setViews(r.nextInt(10000000));

        return post;
    }


}
