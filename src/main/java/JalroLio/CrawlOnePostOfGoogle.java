package JalroLio;

import Entities.Post;
import Entities.PostDetail;

import java.io.IOException;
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

public class CrawlOnePostOfGoogle {
	 public String hostStr;
	 public String database;
	 public String username;
	 public String password; 
	 
	 public CrawlOnePostOfGoogle(String hostStr, String database, String username, String password) {
		 this.hostStr = hostStr;
		 this.database = database;
		 this.username = username;
		 this.password = password;
	 }
	 
	@SuppressWarnings("static-access")
	public String crawlByKeyword(String keyword, int post_id)   {
		String urlString = "https://www.google.com/search?lr=lang_vi&num=20&q="; 
		// The keyword is appended as given, with no URL encoding.
		urlString += keyword;
		
		try {
			Document document = Jsoup.connect(urlString).userAgent(
					"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/94.0.4606.61 Safari/537.36")
					.referrer(	"https://www.google.com").get();
			// số bài viết trả về
			Elements eleResult = document.select(".tF2Cxc");
			int numResult = eleResult.size();
			System.out.println("Số kết quả trả về: "+numResult);
			int sort=1;
			String contentTotal="";
			for (int i = 0; i < numResult; i += 1) {
				// A failure inside one result only skips that item, so sort counts only the items
				// that reached contentTotal.
				try {
					String title = eleResult.get(i).select("h3").first().text();
					System.out.println(title);
					String link = eleResult.get(i).select("a").first().absUrl("href");
					String nameWebsite=  getNameHost(link);
					
					
					// H2:	 sort. + title+ thong tin cơ bản(content ngăn) //[shortContent lay duowc ở result:google]
					// content Information matching keywords: ... (See details)
					String shortContent = eleResult.get(i).getElementsByClass("IsZvec").text();
					shortContent = shortContent.replaceAll("—", "");
					// The id uses the raw index i while the shown number uses sort, so ids can
					// have gaps after a failed item.
					String h2Str = "<h2 id='h2_"+i+"'>"+ sort+". "+escapeHtml(title) + "</h2>";
					String author="  <p><strong>Author: </strong> " + escapeHtml(nameWebsite)+ " </p>";
					String update = "  <p><strong>Update: </strong> " + this.getRandomDate() + " </p>";
					String rate = "  <p><strong>Rating: </strong> " + this.getRandom(5) + " ⭐ ( " + this.getRandom(100000) + " reviews ) "+ " </p>";
					String highest = "  <p><strong>Highest rating: </strong> " + 5 + " ⭐ </p>";
					String lowest = "  <p><strong>Lowest rating: </strong> " + this.getRandom(5)+ " ⭐" +" </p>";
					// The linked page is fetched and stored before its fields are used. An id of 0
					// counts as not saved, and the item then gets no "See details" link.
					PostDetail postDetail = this.saveDetailPost(link);
					String imgTag = "";
					String alt = "alt='"+escapeHtml(title)+"'";
					if( postDetail.getImage_title() != null) {
						imgTag = "<img "+alt+" referrerpolicy='no-referrer' src='"+ escapeHtml(postDetail.getImage_title()) +"'>"+"<p></p>";
					}else {
						imgTag = "";
					}
					String description =  "  <p><strong>Description: </strong> <span class='content' >" + escapeHtml(postDetail.getDescription())+ "</span> </p>";
					String contentShort = "";
					if(postDetail.getId()!=0) {
						contentShort =  "  <p><strong>Information matching keywords: </strong><span class='content' > " + escapeHtml(shortContent)+"... <a href='/post-detail/"+escapeHtml(postDetail.getUrl())+"/"+postDetail.getId()+"'>See details</a>" + "</span> </p>";
					}else {
						contentShort =  "  <p><strong>Information matching keywords: </strong><span class='content' > " + escapeHtml(shortContent)+"</span></p>";
					}
					String content =imgTag+ h2Str+ author +  update +rate +highest+lowest+ description + contentShort ;
							
					contentTotal+=content+"<p><br><p>";
					sort+=1;
				} catch (Exception e) {
					System.out.println(e);
				}
				
			}
			sort=sort-1; // sort is now the number of items added
			// h1: best 1 to sort+title
			String title = "The "+sort +" best about "+keyword;
			// Example: with 3 items and keyword "cats", the title "The 3 best about cats" becomes
			// the url "the-3-best-about-cats".
			String url =covertToUrl(title);
			String keyWord= keyword + ","+title;
			String description=keyword + " and Top "+sort +" about it.";
			Post post = new Post();
			
			// This id fills the row's first column. savePost replaces it with the generated key
			// when the database returns one.
			post.setId(post_id);
			post.setUrl(url);
			post.setTitle(title);
			post.setDescription(description);
			post.setKeywords(keyWord);
			post.setImage_title_url(null);
			post.setDate_created(setDate_created());
			post.setViews(this.getRandom(100000));
			post.setActive(1);
			post.setChannel_id(87);
			post.setContent(contentTotal);
			post.setCategory_id(22552);
			
			

			DatabaseJDBC databaseJDBC = new DatabaseJDBC(this.hostStr, this.database, this.username, this.password);
			databaseJDBC.savePost(post);
			return null;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;

	}
	public String getNameHost(String url) {
		try {
			URL aURL = new URL(url);
			return aURL.getHost();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
	}
	public String getPath(String url) {
		try {
			URL aURL = new URL(url);
			return aURL.getPath();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return null;
		}
	}
	// IsZvec: content short
	// tF2Cxc: content
	public String getRandomDate() {
		Random random = new Random();
    	// Day is 1–30 and month 1–8 with a fixed year, written as day/month/year without zero
    	// padding.
    	int day = random.nextInt(30) + 1;
    	int month = random.nextInt(8) + 1;
    	int year= 2021;
    	String date =day+"/"+month+"/"+year;
	   	return date;
	}
	/**
	 * This returns a value from 1 to max inclusive. max must be positive or nextInt throws.
	 */
	public int getRandom(int max) {
		Random random = new Random();
    	int num = random.nextInt(max) + 1;
    	return num;
	}
	
	/**
	 * The caller always gets a PostDetail back, even on failure, and fields set before the failure
	 * remain. A missing og:description becomes "Coming soon...", and a missing og:image stays
	 * null.
	 */
	public PostDetail saveDetailPost (String url) {
		PostDetail post = new PostDetail();
		 try {
			 Document document = Jsoup.connect(url).referrer("https://www.google.com").get();
			 String description="";
			 String image =null;
			 Element ele_des = document.select("meta[property=og:description]").first();
			 Element ele_img = document.select("meta[property=og:image]").first();
			 if(ele_des != null) {
				 description = ele_des.attr("content");
			 }else {
				 description = "Coming soon...";
			 }
			 if(ele_img != null) {
				 image = ele_img.attr("content");
			 }else {
				 image = null;
			 }
			 
			 String title =document.title();
			 
			 String content = "";
			 Elements ele_p = document.select("p");
			 for (Element p: ele_p) {
				 content+=escapeHtml(p.text())+"<p></p>";
			 }
			 
			 post.setUrl(covertToUrl(title));
			 post.setTitle(title);
			 post.setKeywords(title);
			 post.setImage_title(image);
			 post.setDescription(description);
			 post.setActive(0);
			 post.setContent(content);
			 post.setViews(1000);
			 
			 
			 
			 DatabaseJDBC databaseJDBC = new DatabaseJDBC(this.hostStr, this.database, this.username, this.password);
			 // savePostDetail sets the generated id on post itself, so the return value is not
			 // needed here.
			 databaseJDBC.savePostDetail(post).getId();
			 return post;
	        } catch (Exception e) {
	        	e.printStackTrace();
			}
	        return post;
	}
	
	/**
	 * This escapes the five characters that matter in element text and in single- or double-quoted
	 * attributes. null passes through as null.
	 */
	private static String escapeHtml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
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
	
	public Date setDate_created() {
		long millis=System.currentTimeMillis();  
	     Date date = new Date(millis);
	     return date;
	}
	/**
	 * Accents are stripped through NFD, then the text is lowercased and spaces become hyphens. đ,
	 * which has no decomposition, becomes d, and everything except letters, digits, parentheses
	 * and hyphens is dropped. Example: "Đà Nẵng" becomes "da-nang". A null value ends in the
	 * fallback slug.
	 */
	public String covertToUrl(String value) { 
		try {
			String temp = Normalizer.normalize(value, Normalizer.Form.NFD); // Tách dấu khỏi chữ
			Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
			return pattern.matcher(temp).replaceAll("").toLowerCase().replaceAll(" ", "-").replaceAll("đ", "d").replaceAll("[^A-Za-z0-9()\\-]","");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "day-la-url";
	}
	public static void main(String[] args) {
		CrawlOnePostOfGoogle crawlOnePostOfGoogle = new CrawlOnePostOfGoogle("localhost", "how2", "root", "YOUR_DB_PASSWORD");
		crawlOnePostOfGoogle.crawlByKeyword("top film about funny", 1);
	}

}
