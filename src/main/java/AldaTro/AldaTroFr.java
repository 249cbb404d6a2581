/*
 * Copies posts from one MySQL database to another, rewriting each on the way in a thread of its
 * own. main reads the source table in id-ordered batches of numThread rows and starts one thread
 * per post, each holding the post, a copy of its batch, the target URL and an image folder. A
 * thread copies and watermarks the post's title image, then appends a fixed French comment block
 * whose placeholders link to two random posts of the same batch. It then adds a no-referrer policy
 * to every img tag and inserts the row into the target table. main keeps at most numThread threads
 * alive by polling their states.
 */
package AldaTro;

import Entities.Post;

import java.io.File;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Each instance is either the batch reader used by main or a worker whose run rewrites and saves
 * one post.
 */
public class AldaTroFr extends Thread {
	/**
	 * Snapshot of the batch the worker's post came from; run draws its two linked posts from it,
	 * so it must not be empty.
	 */
	List<Post> postList;
	String DB_2;
	/**
	 * Folder path joined to file names without a separator, so it needs its trailing separator.
	 */
	String linkFolder;
	/**
	 * The post this worker rewrites and saves; run changes its image name, content and views.
	 */
	Post post;
	
	/**
	 * Arguments in order: source database name, target database name, image folder, thread count.
	 * A batch of fewer than numThread rows ends nothing by itself; only an empty batch stops the
	 * loop.
	 */
	public static void main(String[] args) {
		String host = "localhost";
		String db_from = args[0];
		String db_to = args[1];
		String linkFolder = args[2];
		int numThread = Integer.valueOf(args[3]);


		// Both URLs point at port 3306 on the same host and differ only in the database name.
		String DB_1 = ("jdbc:mysql://" +host+ ":3306/" + db_from
				+ "?charset=utf8mb4&collation=utf8mb4_unicode_ci"
				+ "&parseTime=True&loc=Local&sslMode=REQUIRED&" + "sessionVariables=sql_mode='NO_ENGINE_SUBSTITUTION'&"
				+ "jdbcCompliantTruncation=false&" + "autoReconnect=true&" + "failOverReadOnly=false&"
				+ "maxReconnects=10&" + "useJDBCCompliantTimezoneShift=true&" + "useLegacyDatetimeCode=false&"


				+ "serverTimezone=UTC");
		String USER_NAME = "root";
		String PASSWORD = "YOUR_DB_PASSWORD";


		String DB_2 = ("jdbc:mysql://" + host + ":3306/" + db_to
				+ "?charset=utf8mb4&collation=utf8mb4_unicode_ci"
				+ "&parseTime=True&loc=Local&sslMode=REQUIRED&" + "sessionVariables=sql_mode='NO_ENGINE_SUBSTITUTION'&"
				+ "jdbcCompliantTruncation=false&" + "autoReconnect=true&" + "failOverReadOnly=false&"
				+ "maxReconnects=10&" + "useJDBCCompliantTimezoneShift=true&" + "useLegacyDatetimeCode=false&"
				+ "serverTimezone=UTC");
		try {
			AldaTroFr spinContent = new AldaTroFr();
			// The first batch starts at id 0, so every row with a non-negative id is read.
			List<Post> postList = spinContent.getPost(0, DB_1, USER_NAME, PASSWORD, numThread);
			List<AldaTroFr> aldaTroFrList = new ArrayList<AldaTroFr>();
			int id_begin = 0;
			// Workers still running from the last batch keep running after the loop exits; the JVM
			// waits for them because they are not daemon threads.
			while (postList.size() > 0) {
				for (Post post : postList) {
					// Each worker gets its own copy because main clears and refills postList below
					// while earlier workers may still read it.
					List<Post> postListToRandom = new ArrayList<Post>();
					postListToRandom.addAll(postList);
					AldaTroFr spinContentThread = new AldaTroFr(postListToRandom, DB_2, linkFolder, post);
					aldaTroFrList.add(spinContentThread);
					spinContentThread.start();	
					// The pool list is kept across batches, so it counts every started thread not
					// yet seen as terminated, batch after batch.
					if (aldaTroFrList.size() == numThread) {
						Boolean haveThreadTerminal = false;
						List<AldaTroFr> aldaTroFrFinished = new ArrayList<AldaTroFr>();
						// Polls every 10 ms until at least one worker has ended, then drops all
						// ended ones, so the next post can start a thread without exceeding
						// numThread live workers.
						while (!haveThreadTerminal) {
							TimeUnit.MILLISECONDS.sleep(10);
							for (AldaTroFr spinner : aldaTroFrList) {
								if (spinner.getState() == State.TERMINATED) {
									aldaTroFrFinished.add(spinner);
									haveThreadTerminal = true;

								}
							}
							aldaTroFrList.removeAll(aldaTroFrFinished);
							aldaTroFrFinished.clear();
						}


					}
				}
				// The batch is ordered by ascending id, so its last row has the largest id; with
				// ids 1..5 the next query starts at 6.
				id_begin = postList.get(postList.size() - 1).getId() + 1;

				postList.clear();

				postList.addAll(spinContent.getPost(id_begin, DB_1, USER_NAME, PASSWORD, numThread));

			}
		} catch (Exception e) {
			System.out.println(e);
		}


	}



	/**
	 * Works on its own post and only reads the batch copy. Any exception not caught inside, such
	 * as null keywords on a random pick, ends the run before savePost, so that post is not
	 * written.
	 */
	public void run() {


		try {
			String content = post.getContent();


			// The title image file is named from the post's url.
			String imageName = "Image-title-" + post.getUrl() + ".jpg";
			System.out.println(post.getId());
			CopyImage copyImage = new CopyImage();
			copyImage.copyImage(linkFolder, imageName);
			String text = post.getTitle();


			// Input and output are the same file, so the watermark overwrites the copied image in
			// place.
			File input = new File(linkFolder + imageName);
			File output = new File(linkFolder + imageName);
			// The decoded image is discarded; a read failure is only printed and the watermark
			// step still runs.
			try {
				ImageIO.read(input);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			try {
				mainTextToImage mainTextToImage = new mainTextToImage();
				mainTextToImage.addTextWatermark(text, "jpg", input, output);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The saved row keeps only the file name, not the folder.
			post.setImage_title_url(imageName);


			// The two picks are independent, so they can be the same post or this post itself.
			Random random = new Random();
			int ranInt = random.nextInt(postList.size());
			int ranInt2 = random.nextInt(postList.size());
			Post postRan = postList.get(ranInt);
			Post postRan2 = postList.get(ranInt2);


			// The block ends with an empty comment form. Each placeholder word is replaced below;
			// String.replace swaps every occurrence, not only the first.
			String insertComment = "\n          <div class='comment'>\n"
					+ "    <h4>Commenter la publication</h4>\n" + "    <div class='ele_comment'>\n"
					+ "    <img src='/image/user/admin-avatar.jpg' >\n" + "    <div class='comment_content'>\n"
					+ "    <p class='user_name' title='User&#39;s name'>Emma</p>\n"
					+ "    <p title='User&#39;s comment' >Administrateur, je veux en savoir plus sur hTagInsert, l'administrateur peut-il écrire un article sur ce sujet ?</p>\n"
					+ "   \n"
					+ "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - aujourd'hui - -</span>\n"
					+ "\n" + "    \n" + "  \n" + "    </div>\n" + "    <div class='reply_content'>\n"
					+ "      <p class='user_reply'>Nam</p>\n"
					+ "      <p>Bonjour les amis, j'ai écrit un article sur titleInsert1, vous pouvez le lire iciInsert\n"
					+ "      </p>\n" + "    \n"
					+ "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - aujourd'hui - -</span>\n"
					+ "      </div>\n" + "      <div class='reply_content'>\n"
					+ "        <p class='user_reply'>Emma</p>\n"
					+ "        <p>Merci admin, je vais le lire tout de suite et toujours, admin est tellement enthousiaste\n"
					+ "        </p>\n" + "\n"
					+ "        <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - aujourd'hui - -</span>\n"
					+ "        </div>\n" + "    </div>\n" + "    <!-- ele2 -->\n" + "    \n"
					+ "        <div class='ele_comment'>\n" + "    <img src='/image/user/admin-avatar.jpg' >\n"
					+ "    <div class='comment_content'>\n"
					+ "    <p class='user_name' title='User&#39;s name'>Raphaël</p>\n"
					+ "    <p title='User&#39;s comment' >J'ai lu un article sur keywordInsert2 hier mais j'ai oublié le lien vers l'article. Administrateur, connaissez-vous le lien de ce message ??</p>\n"
					+ "   \n"
					+ "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - aujourd'hui - -</span>\n"
					+ "\n" + "    \n" + "  \n" + "    </div>\n" + "    <div class='reply_content'>\n"
					+ "      <p class='user_reply'>Admin</p>\n"
					+ "      <p>Parlez-vous de titleInsert2 ?\n" + "      </p>\n" + "    \n"
					+ "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - aujourd'hui - -</span>\n"
					+ "      </div>\n" + "      <div class='reply_content'>\n"
					+ "        <p class='user_reply'>Wang</p>\n"
					+ "        <p>Article très utile, merci beaucoup admin...\n" + "        </p>\n" + "\n"
					+ "        <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - aujourd'hui - -</span>\n"
					+ "        </div>\n" + "    </div>\n" + "      <div class='ele_comment'>\n"
					+ "    <img src='/image/user/admin-avatar.jpg' >\n" + "    <div class='comment_content'>\n"
					+ "    <p class='user_name' title='User&#39;s name'>ChiChi</p>\n"
					+ "    <p title='User&#39;s comment' >Cela faisait longtemps que je n'avais pas lu un bon article comme celui-ci, exactement ce que je cherchais</p>\n"
					+ "   \n"
					+ "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - -  - -</span>\n"
					+ "\n" + "    \n" + "  \n" + "    </div>\n" + "    <div class='reply_content'>\n"
					+ "      <p class='user_reply'>Alan</p>\n" + "      <p>D'accord, je voterai 5 étoiles pour cet article\n"
					+ "      </p>\n" + "    \n"
					+ "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - aujourd'hui - -</span>\n"
					+ "      </div>\n" + "  \n" + "    </div>\n" + "    \n"
					+ "          <div class='ele_comment'>\n" + "    <img src='/image/user/admin-avatar.jpg' >\n"
					+ "    <div class='comment_content'>\n" + "    <p class='user_name' title='User&#39;s name'>Donnal Trump</p>\n"
					+ "    <p title='User&#39;s comment' >Article de qualité, semble être tout un investissement cérébral</p>\n"
					+ "   \n"
					+ "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - aujourd'hui - -</span>\n"
					+ "\n" + "    \n" + "  \n" + "    </div>\n" + "\n" + "  \n" + "    </div>\n"
					+ "        <div class='ele_comment'>\n" + "    <img src='/image/user/admin-avatar.jpg' >\n"
					+ "    <div class='comment_content'>\n" + "    <p class='user_name' title='User&#39;s name'>Mickeyy</p>\n"
					+ "    <p title='User&#39;s comment' >J'appliquerai les connaissances tirées de l'article à ma vie</p>\n"
					+ "   \n"
					+ "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - today - -</span>\n"
					+ "\n" + "    \n" + "  \n" + "    </div>\n" + "\n" + "  \n" + "    </div>\n" + "    \n" + "   \n"
					+ "     <div class='ele_comment'>\n"
					+ "     \n\n   <img src='/image/user/admin-avatar.jpg ' alt=''> \n      \n "
					+ "\n   <form class='input_box' action='#' method='post'>\n" + "   \n"
					+ "    <div class='input'><textarea id='editor' placeholder=' write comment...' name='comment_Text'></textarea></div>\n"
					+ "   <div class='send'><input type='submit' value='Envoyer'></div>\n</form> \n</div>\n" + "    </div>\n\n\n";


			// Only the first comma-separated keyword is used; a value without commas is used
			// whole.
			insertComment = insertComment.replace("hTagInsert", postRan.getKeywords().split(",")[0]);
			insertComment = insertComment.replace("titleInsert1", postRan.getTitle());
			// Links take the form /post/url/id, e.g. url "abc" with id 7 gives /post/abc/7.
			insertComment = insertComment.replace("iciInsert", "<a href='/post/" + postRan.getUrl() + "/" + postRan.getId() + "' >ici</a>");
			insertComment = insertComment.replace("keywordInsert2", postRan2.getKeywords().split(",")[0]);
			insertComment = insertComment.replace("titleInsert2", "<a href='/post/" + postRan2.getUrl() + "/" + postRan2.getId() + "' >" + postRan2.getTitle() + "</a>");
			content = content + insertComment;


			// Jsoup wraps the content in html, head and body elements while parsing, which is why
			// only the body's inner HTML is taken back.
			Document document = Jsoup.parse(content);
			Elements images = document.select("img");
			// Sets the attribute on every img, both those from the original content and the
			// avatars in the appended block.
			images.attr("referrerpolicy", "no-referrer");
			content = document.body().html();
			post.setContent(content);
			// Writes to the target database; errors there are printed inside savePost and do not
			// reach this catch.
			savePost(post, DB_2);


		} catch (Exception e) {
			System.out.println(e);
		}
	}


	
	/**
	 * Returns a value from 0 to size minus 1; size must be positive or nextInt throws.
	 */
	public int getRandom(int size) {
		Random random = new Random();
		return random.nextInt(size);
	    }

	/**
	 * Returns up to numThread posts with id at least idPost, in ascending id order. Columns are
	 * read by position, so the table's column order must match the setters. An empty list ends
	 * main's loop.
	 */
	public List<Post> getPost(int idPost, String DB_URL1, String USER_NAME1, String PASSWORD1, int numThread) throws SQLException {
		List<Post> postList = new ArrayList<Post>();
		Connection conn = getConnection(DB_URL1, USER_NAME1, PASSWORD1);
		Statement stmt = conn.createStatement();


		// The limit is the thread count, so one batch fills the pool exactly once.
		ResultSet rs = stmt.executeQuery("SELECT * FROM post where id>=" + idPost + " order by id asc " + " limit "
				+ numThread);


		while (rs.next()) {
			Post post = new Post();
			post.setId(rs.getInt(1));
			post.setUrl(rs.getString(2));
			post.setTitle(rs.getString(3));
			post.setDescription(rs.getString(4));
			post.setKeywords(rs.getString(5));
			post.setImage_title_url(rs.getString(6));
			// Column 7 is not read; the creation date becomes the current time.
			post.setDate_created(setDate_created());
			post.setViews(rs.getInt(8));
			post.setActive(rs.getInt(9));
			post.setChannel_id(rs.getInt(10));
			post.setContent(rs.getString(11));
			post.setCategory_id(rs.getInt(12));
			post.setImage_content(rs.getString(13));
			postList.add(post);
		}
		// Closing the connection also releases the statement and result set created on it.
		conn.close();
		return postList;


	}

	/**
	 * Only the four-argument constructor below sets the fields run reads; the others just pass
	 * their arguments to Thread.
	 */
	public AldaTroFr() {
		super();
	}

	public AldaTroFr(Runnable target, String name) {
		super(target, name);
	}

	public AldaTroFr(Runnable target) {
		super(target);
	}

	public AldaTroFr(String name) {
		super(name);
	}

	

	public AldaTroFr(ThreadGroup group, Runnable target, String name, long stackSize,
			boolean inheritThreadLocals) {
		super(group, target, name, stackSize, inheritThreadLocals);
	}

	public AldaTroFr(ThreadGroup group, Runnable target, String name, long stackSize) {
		super(group, target, name, stackSize);
	}

	public AldaTroFr(ThreadGroup group, Runnable target, String name) {
		super(group, target, name);
	}

	public AldaTroFr(ThreadGroup group, Runnable target) {
		super(group, target);
	}

	public AldaTroFr(ThreadGroup group, String name) {
		super(group, name);
	}

	public AldaTroFr(List<Post> postList, String dB_2, String linkFolder, Post post) {
		super();
		this.postList = postList;
		this.DB_2 = dB_2;
		this.linkFolder = linkFolder;
		this.post = post;
	}

	/**
	 * Inserts the post as one 13-column row in table order. The connection is closed by
	 * try-with-resources; a failure such as a rejected row is printed and the post is not saved.
	 */
	public void savePost(Post post, String DB_2) {
		String USER_NAME1 = "root";
		String PASSWORD1 = "YOUR_DB_PASSWORD";


		try (Connection conn = getConnection(DB_2, USER_NAME1, PASSWORD1)) {
			String sql = "INSERT INTO post  VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			PreparedStatement stmt = conn.prepareStatement(sql);
			stmt.setInt(1, post.getId());
			stmt.setString(2, post.getUrl());
			stmt.setString(3, post.getTitle());
			stmt.setString(4, post.getDescription());
			stmt.setString(5, post.getKeywords());
			stmt.setString(6, post.getImage_title_url());
			stmt.setDate(7, post.getDate_created());


			// The stored view count is replaced with a random value from 0 to 49999, and written
			// back into the post as well.
			Random random = new Random();
			post.setViews(random.nextInt(50000));
			stmt.setInt(8, post.getViews());


			stmt.setInt(9, post.getActive());
			stmt.setInt(10, post.getChannel_id());
			stmt.setString(11, post.getContent());
			stmt.setInt(12, post.getCategory_id());
			stmt.setString(13, post.getImage_content());
			stmt.execute();
			conn.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Returns null when the driver class or connection fails, after printing the error; callers
	 * then fail on their first use of it.
	 */
	public static Connection getConnection(String dbURL, String userName, String password) {
		Connection conn = null;
		try {
			Class.forName("com.mysql.jdbc.Driver");
			conn = DriverManager.getConnection(dbURL, userName, password);
		} catch (Exception ex) {
			System.out.println("connect failure!");
			ex.printStackTrace();
		}
		return conn;
	}

	

	/**
	 * Uses the current time; a java.sql.Date stores it with the time of day, but the column type
	 * decides what is kept.
	 */
	public Date setDate_created() {
		  long millis = System.currentTimeMillis();
		  Date date = new Date(millis);
		  return date;
		 }


	/**
	 * Wraps runs of two or three capitalised words in strong tags. Replacements go into text, but
	 * indices follow the word list split from the unchanged input.
	 */
	public String boldUpcase(String text) {
		
		// Splits on single spaces, so two spaces in a row yield an empty word; its charAt(0)
		// throws and the catch below skips that word.
		String[] arr = text.split(" ");
		List<String> wordList = Arrays.asList(arr);
		String UpString = "";
		for(int i=0;i<wordList.size();i++){
			
			try {
			// A word counts as capitalised if its first character is an uppercase letter.
			if(Character.isUpperCase(wordList.get(i).charAt(0))){
				
				
				String[] words = wordList.get(i).split("");
				boolean num_special_char = false;
				// A capitalised word holding any listed punctuation starts no run, e.g. "Paris,"
				// in "in Paris, France" is skipped.
				for(String w:words){
					if(w.equals(".") || w.equals("!") || w.equals(",") || w.equals(";") || w.equals("&") || w.equals("*")
							 || w.equals("^") || w.equals("$") || w.equals("#") || w.equals("@") || w.equals(":")
							 || w.equals("?") || w.equals("\"") || w.equals("'")){
						
						num_special_char = true;
						break;
					}
				}
				if(num_special_char != true) {
					// A word after another capitalised word belongs to a run started earlier, so
					// it is skipped; in "in Paris, France", "France" follows "Paris," and is never
					// wrapped.
					if ((i-1) >=0 && Character.isUpperCase(wordList.get(i-1).charAt(0))) {
						continue;
					}
					else if (((i-1) >=0 && !Character.isUpperCase(wordList.get(i-1).charAt(0))) || ((i-1) <0) ){
						// A lone capitalised word gets no tag; a run needs at least the next word
						// capitalised.
						if((i+1) < wordList.size() && Character.isUpperCase(wordList.get(i+1).charAt(0))) {
							 UpString = wordList.get(i) + " " + wordList.get(i+1);
							 String[] words3 = wordList.get(i+1).split("");
								 num_special_char = false;
							 	for(String w:words3){
									if(w.equals(".") || w.equals("!") || w.equals(",") || w.equals(";") || w.equals("&") || w.equals("*")
												 || w.equals("^") || w.equals("$") || w.equals("#") || w.equals("@") || w.equals(":")
												 || w.equals("?") || w.equals("\"") || w.equals("'")){
									
										num_special_char = true;
										break;
									}
								}
							 	// Punctuation in the second word closes the run but stays inside
							 	// the tag, e.g. "Hello World." becomes "<strong>Hello
							 	// World.</strong>".
							 	if(num_special_char == true) {
							 		text = text.replace(UpString,"<strong>"+UpString+"</strong>");
							 		continue;
							 	}
							 	else if((i+2) < wordList.size() && Character.isUpperCase(wordList.get(i+2).charAt(0))) {
							 		// Trace for "visit New York City today": at "New", "York" and
							 		// "City" are capitalised and "today" is not, so "New York
							 		// City" is wrapped.
							 		UpString = UpString + " " + wordList.get(i+2);
									 String[] words4 = wordList.get(i+2).split("");
									 num_special_char = false;
									 for(String w:words4){
										 if(w.equals(".") || w.equals("!") || w.equals(",") || w.equals(";") || w.equals("&") || w.equals("*")
													 || w.equals("^") || w.equals("$") || w.equals("#") || w.equals("@") || w.equals(":")
													 || w.equals("?") || w.equals("\"") || w.equals("'")){
										
											num_special_char = true;
											break;
										}
									}
									if(num_special_char == true) {
										text = text.replace(UpString,"<strong>"+UpString+"</strong>");
										continue;
									} 
									else if (((i+3) < wordList.size() && Character.isUpperCase(wordList.get(i+3).charAt(0)))) {
								 		// When a fourth capitalised word follows, it is appended
								 		// to the run and the loop moves on without a replace.
								 		UpString = UpString + " " + wordList.get(i+3);
								 		continue;
								 	}
									else {
										// Replaces every occurrence of the run in text, including
										// ones elsewhere in the sentence.
										text = text.replace(UpString,"<strong>"+UpString+"</strong>");
								 		continue;
								 	}
							 	}
							 	else {
							 		text = text.replace(UpString,"<strong>"+UpString+"</strong>");
							 		continue;
							 	}
						}
						// Resets the run when the next word is not capitalised or does not exist.
						UpString = "";
					}
				} 
			}
			} catch (Exception e) {
				// The error is printed and processing continues with the next word.
				System.out.println(e);
			}
		}
		
		return text;
		
		 
	}
	
}
