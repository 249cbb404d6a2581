package SynoRia;

import JalroLio.DatabaseJDBC;

import Database.JdbcKeyword;

import Entities.Keyword;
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

public class CrawlOnePostOfGoogleIndo {
	public String hostStr;
	public String database;
	public String username;
	public String password;
	public String dbKeyword = "keyword";
	
	public CrawlOnePostOfGoogleIndo(String hostStr, String database, String username, String password) {
		super();
		this.hostStr = hostStr;
		this.database = database;
		this.username = username;
		this.password = password;
	}

	public String crawlByKeyword(String keyword, int post_id)  {
		String urlString = "https://www.google.com/search?lr=lang_id&num=20&q=";
		urlString += keyword;
		try {
			Document document = Jsoup.connect(urlString)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/94.0.4606.61 Safari/537.36")
		            .referrer("https://www.google.com")
					.get();
			
			Elements eleResult = document.select(".tF2Cxc");

			int numResult = eleResult.size();
			System.out.println("Số kết quả trả về: " + numResult);
			
			String contentTotal = "";
			int sort = 1;
			String adsTag = "<!--ads_tag-->";
			for (int i = 0; i < numResult; i++) {
				try {
					String title = eleResult.get(i).select("h3").first().text();
					System.out.println(title);
					String link = eleResult.get(i).select("a").first().absUrl("href");
					String  nameWebsite = getNameHost(link);
					String shortContent = escapeHtml(eleResult.get(i).getElementsByClass("IsZvec").text().replaceAll("—", ""));
					
					String h2Str = "<h2 id='h2_"+i+"'>"+sort + ". " + escapeHtml(title) + "</h2>" ;
					String author = "  <p><strong>Pengarang: </strong> "+escapeHtml(nameWebsite)+" </p>";
					String update = "  <p><strong>Tanggal penulisan: </strong> "+getRandomDate()+" </p>";
					String rate = "  <p><strong>Peringkat: </strong> "+getRandom(5)+" ⭐ ( "+getRandom(100000)+" suara ) "+" </p>";
					String highest = "  <p><strong>Peringkat tertinggi: </strong> 5 ⭐ </p>";
					String lowest = "  <p><strong>Peringkat terendah: </strong> "+getRandom(5)+" ⭐"+" </p>";
					PostDetail postDetail = saveDetailPost(link);
					
					String imgTag = "";
					String alt = "alt='"+escapeHtml(title)+"'";
					if(postDetail.getImage_title() != null) {
						imgTag = "<img "+ alt +" referrerpolicy='no-referrer' src='"+escapeHtml(postDetail.getImage_title())+"'><p></p>"; 
					}else{
						imgTag = "";
					}
					String description = "  <p><strong>Ringkasan: </strong> <span class='content' >"+escapeHtml(postDetail.getDescription())+"</span> </p>";
					
					String contentShort = "";
					if(postDetail.getId() != 0 && postDetail.getContent() != null) {
						contentShort = "  <p><strong>sama dengan hasil pencarian: </strong><span class='content' > "+shortContent+"... <a href='/post-detail/"+postDetail.getUrl()+"/"+postDetail.getId()+"'>menonton sekarang</a></span> </p>";
					}else {
						contentShort = "  <p><strong>sama dengan hasil pencarian: </strong><span class='content' > "+shortContent+"</span></p>";
					}
					
					String content = imgTag +h2Str + author + update + rate + highest+lowest + description  + contentShort ;
					
					if(i %2 == 0) {
						content += adsTag;
					}
					
					contentTotal += content + "<p><br><p>";
					sort ++;
				}
				catch (Exception e) {
					System.out.println(e);
				}
			}
			sort--;
			String title = "Top "+sort+" " +keyword + " terbaru 2021";
			String url = covertToUrl(title);
			
			String keyWord = keyword + "," + title;
			String description =  keyword + " and " + title;
			Post post = new Post();
			post.setId(post_id);
			post.setUrl(url);
			post.setTitle(title);
			post.setDescription(description);
			post.setKeywords(keyWord);
			post.setImage_title_url(null);
			post.setDate_created(setDate_created());
			post.setViews(getRandom(100000));
			post.setActive(1);
			post.setChannel_id(86);
			post.setContent(contentTotal);
			post.setCategory_id(22552);
			
			DatabaseJDBC databaseJDBC = new DatabaseJDBC(this.hostStr, this.database, this.username, this.password);
			databaseJDBC.savePost(post);
			
			Keyword keyword2 = new Keyword();
			keyword2.setId(post_id);
			JdbcKeyword jdbcKeyword = new JdbcKeyword(this.hostStr, this.dbKeyword, this.username, this.password);
			jdbcKeyword.updateKeyword(keyword2);
		}
		catch (IOException e) {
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

	public String getRandomDate() {
		Random random = new Random();
		int day = random.nextInt(30)+1;
		int month = random.nextInt(8)+1;
		String date = day+"/"+month+"/"+2021;
		return date;
	}

	public int getRandom(int max) {
		Random random = new Random();
		int num = random.nextInt(max)+1;
		return num;
	}

	private String escapeHtml(String value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}

	public PostDetail saveDetailPost(String url) {
		PostDetail post = new PostDetail();
		try {
			Document document = Jsoup.connect(url).referrer("https://www.google.com").get();
			String description = "";
			String image = null;
			Element ele_des = document.select("meta[property=og:description]").first();
			Element ele_img = document.select("meta[property=og:image]").first();
			if (ele_des != null) 
				description = ele_des.attr("content");
			else
				description = "segera akan datang...";
			String title = document.title();
			
			String content = "";
			String imgTag = "";
			if (ele_img != null) {
				image = ele_img.attr("content");
				
				String alt = "alt='"+escapeHtml(title)+"'";
				imgTag = "<img "+ alt +" referrerpolicy='no-referrer' src='"+escapeHtml(image)+"'><p></p>"; 	
				content +=  imgTag;

			} else 
				image = null;

			Elements ele_p = document.select("p");
			for (Element p : ele_p) {
				content += escapeHtml(p.text()) + "<p></p>";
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
			databaseJDBC.savePostDetail(post).getId();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return post;
	}

	public Date setDate_created() {
		long millis = System.currentTimeMillis();

		Date date = new Date(millis);
		return date;
	}


	public String covertToUrl(String value) {
		try {
			String temp = Normalizer.normalize(value, Normalizer.Form.NFD);
			Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
			return pattern.matcher(temp).replaceAll("").toLowerCase().replaceAll(" ", "-").replaceAll("đ", "d")
					.replaceAll("[^A-Za-z0-9()\\-]", "");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return "day-la-url";
	}
	
	public static void main(String[] args) {
		CrawlOnePostOfGoogleIndo crawlOnePostOfGoogle = new CrawlOnePostOfGoogleIndo("localhost", "how2", "root", "YOUR_DB_PASSWORD");
		crawlOnePostOfGoogle.crawlByKeyword("cara memancing", 1);
	}
	
}
