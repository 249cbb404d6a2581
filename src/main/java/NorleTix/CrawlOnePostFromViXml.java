package NorleTix;

import Database.JdbcGobal;

import Entities.Keyword;
import Entities.Post;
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

public class CrawlOnePostFromViXml {
	// crawl 
	public String crawlByKeyword(Keyword keyword, JdbcGobal jdbcGobal){
		try {
			// đọc nội dung html lưu trong keyword
			Document document = Jsoup.parse(keyword.getKeyword());
			String titleBig = document.select("h1").first().text();
			
			// lấy ra các kết quả; mỗi thẻ a là 1 kết quả
			Elements eleResult = document.select("a");
			int numResult = eleResult.size();
			System.out.println("Số kết quả trả về: "+numResult);

			String contentTotal = "";
			int sort = 1;
			// duyệt từng kết quả
			String adsTag = "<!--ads_tag-->";
			for(int i=0; i<numResult; i++){
				// 1 kết quả gồm nhiều thuộc tính, lấy ra từng thuộc tính
				try {
					String title = eleResult.get(i).attr("title");
					System.out.println(i+" --- " +title);
					
					String link = eleResult.get(i).attr("href");
					System.out.println(link);

					String nameWebsite = getNameHost(link);
					
					String shortContent = escapeHtml(eleResult.get(i).text().replaceAll("—", ""));
					
					// tạo nội dung của 1 bài 
					String h2Str = "<h2 id='h2_"+i+"'>"+sort+". "+escapeHtml(title)+"</h2>";
					
					String author =  "  <p><strong>Tác giả: </strong> "+escapeHtml(nameWebsite)+" </p>";
					
					String update =  "  <p><strong>Ngày đăng: </strong> "+getRandomDate()+" </p>";
					
					String rate =  "  <p><strong>Đánh giá: </strong> "+getRandom(5)+" ⭐ ( "+ getRandom(100000) +" lượt đánh giá ) "+" </p>";
					
					String highest =  "  <p><strong>Đánh giá cao nhất: </strong> 5 ⭐ </p>";
					
					String lowest =  "  <p><strong>Đánh giá thấp nhất: </strong> "+getRandom(5)+" ⭐"+" </p>";
					
					PostDetail postDetail = saveDetailPost(link, jdbcGobal);
					String imgTag = "";
					String alt = "alt='"+escapeHtml(title)+"'";
					if(postDetail.getImage_title() != null){
						imgTag = "<img "+alt+" referrerpolicy='no-referrer' src='"+ escapeHtml(postDetail.getImage_title())+ "'>" + "<p></p>";
					}else{
						imgTag = "";
					}
					String description =  "  <p><strong>Tóm tắt: </strong> <span class='content' >"+escapeHtml(postDetail.getDescription())+"</span> </p>";
					
					String contentShort ="";
					if(postDetail.getId() != 0 && postDetail.getContent() != null){
						contentShort =  "  <p><strong>Khớp với kết quả tìm kiếm: </strong><span class='content' > "+shortContent+"... <a href='/post-detail/" +postDetail.getUrl()+ "/"+postDetail.getId()+"'>xem ngay</a></span> </p>";
					}else{
						contentShort =  "  <p><strong>Khớp với kết quả tìm kiếm: </strong><span class='content' > "+shortContent+"</span></p>";
					}
					
					String content = imgTag +h2Str + author + update + rate + highest + lowest + description + contentShort;
					
					if(i%2 == 0){
						 content = content + adsTag;
					}
					// nội dung tổng theo từng bài 
					contentTotal += content+ "<p><br><p>";
					sort++;
					
				} catch (Exception e) {
					System.out.println(e);
				}	
			}
			sort--;
			// set nội dung khác của 1 bài
			// tạo đường dẫn
			String title = "Top "+sort+" "+titleBig+" mới nhất 2021";	
			String url = covertToUrl(title);
			
			String keyWord = titleBig +","+title;
			
			String description = titleBig +" và "+title;
			
			// lưu 1 bài trong list key vào database
			Post post = new Post();
			post.setId(keyword.getId());
			post.setUrl(url);
			post.setTitle(title);
			post.setDescription(description);
			post.setKeywords(keyWord);
			post.setImage_title_url(null);
			post.setDate_created(setDate_created());
			post.setViews(getRandom(1000000));
			post.setActive(1); 
			post.setChannel_id(86);
			post.setContent(contentTotal);
			post.setCategory_id(22552);
			jdbcGobal.savePost(post);
			
			//update status của keyword, tức là đã crawl
			jdbcGobal.updateKeyword(keyword);
			return null;
				
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	// hàm lấy tên host 
    public String getNameHost(String url){
    	try {
			URL aURL = new URL(url);
			return aURL.getHost();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
    	return null;
    }
    
    //hàm lấy path
    public String getPath(String url){
    	try {
			URL aURL = new URL(url);
			return aURL.getPath();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
    	return null;
    }
    
    // lấy một số ngày random 
    public String getRandomDate(){
    	Random random = new Random();
    	// random ngày
		int day = random.nextInt(30)+1;
		
		// random tháng 
		int month =  random.nextInt(8)+1;
		
		String date = day+"/"+month+"/"+2021;
		return date;
    }
    
    // lấy một số trong khoảng từ 1 -> x 
    public int  getRandom(int x){
    	Random random = new Random();
    	int num = random.nextInt(x)+1;
    	return num;
    }
    
    // chuyển văn bản thường sang dạng hiển thị được trong html
    private String escapeHtml(String value){
    	String text = String.valueOf(value);
    	return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
    		.replace("\"", "&quot;").replace("'", "&#39;");
    }
    // lấy thông tin chi tiết của một bài 
    public PostDetail saveDetailPost(String url, JdbcGobal jdbcGobal){
    	PostDetail post = new PostDetail();
    	try {
	    	Document document = Jsoup.connect(url).referrer("https://www.google.com").get();
	    	String description = "";
	    	String image = null;
	    	Element ele_des = document.select("meta[property=og:description]").first();
	    	Element ele_img = document.select("meta[property=og:image]").first();
	    	String titleStr = document.title();

	    	if(ele_des != null){
	    		description = ele_des.attr("content");
	    	}else{
	    		description = "Bài viết về "+titleStr+". Đang cập nhật...";
	    	}

	    	String content = "";
	    	String imgTag = "";
	    	if(ele_img != null){
	    		image = ele_img.attr("content");
				String alt = "alt='"+escapeHtml(titleStr)+"'";
				imgTag = "<img "+alt+" referrerpolicy='no-referrer' src='"+ escapeHtml(image)+ "'><p></p>";
				content += imgTag;
	    	}else{
	    		image = null;
	    	}
			
			Elements ele_p= document.select("p");
			for (Element p : ele_p){
				content += escapeHtml(p.text())+"<p></p>";
			}
			
			// lưu nội dung và link các bài 
			post.setUrl(covertToUrl(titleStr));
			post.setTitle(titleStr);
			post.setKeywords(titleStr);
			post.setImage_title(image);
			post.setDescription(description);
			post.setActive(0); 
			post.setContent(content);
			post.setViews(1000);
			int id = jdbcGobal.savePostDetail(post).getId();
			return post;
    	} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return post;
    	
    }
    public Date setDate_created(){	
 	    long milliSeconds = System.currentTimeMillis();
	 	java.sql.Date date = new java.sql.Date(milliSeconds);
		return date;
    }
    public String covertToUrl(String value){
    	try {
    		String temp = Normalizer.normalize(value, Normalizer.Form.NFD);
    		Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
    		return pattern.matcher(temp).replaceAll("").toLowerCase().replaceAll(" ", "-")
    		.replaceAll("đ", "d")
    		.replaceAll("[^A-Za-z0-9()\\-]", "");
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	}
    	return "day-la-url";
    }

	public static void main(String[] args) {
	}
}
