/*
 * Copies rows of a MySQL post table from one database to another in batches, rewriting each post
 * on its own thread. main reads up to numThread posts at a time in ascending id order, starts one
 * thread per post with its own copy of the batch list, and keeps at most numThread threads alive
 * by polling for terminated ones. Each thread copies a title image into the folder and writes the
 * title onto it. It then appends a comment block linking to two randomly chosen posts of the same
 * batch, sets a no-referrer policy on every image, and inserts the row into the target database
 * with a random view count. Only the thread's own Post object is modified; the other posts in the
 * list are only read.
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

public class AldaTroDe extends Thread {

	/**
	 * Per-thread copy of the current batch; run picks two random entries from it as link targets,
	 * so it must hold at least one post.
	 */
	List<Post> postList;
	String DB_2;
	/**
	 * Used as a plain string prefix for the image name, so it must end with a path separator.
	 */
	String linkFolder;
	Post post;

	/**
	 * Arguments in order: source database name, target database name, image folder, thread count.
	 * A missing argument or a non-numeric count throws before the try block and ends the program.
	 */
	public static void main(String[] args) {
		String host = "localhost";
		String db_from = args[0];
		String db_to = args[1];
		String linkFolder = args[2];
		int numThread = Integer.valueOf(args[3]);

		// The source and target URLs differ only in the database name; both select utf8mb4, SSL,
		// auto-reconnect and a UTC server time zone.
		String DB_1 = "jdbc:mysql://" + host + ":3306/" + db_from
				+ "?charset=utf8mb4&collation=utf8mb4_unicode_ci&parseTime=True&loc=Local&sslMode=REQUIRED&"
				+ "sessionVariables=sql_mode='NO_ENGINE_SUBSTITUTION'&jdbcCompliantTruncation=false&autoReconnect=true&failOverReadOnly=false&maxReconnects=10&"
				+ "useJDBCCompliantTimezoneShift=true&useLegacyDatetimeCode=false&serverTimezone=UTC";
		String USER_NAME = "root"; // user name database
		String PASSWORD = "YOUR_DB_PASSWORD"; // password database
		String DB_2 = "jdbc:mysql://" + host + ":3306/" + db_to
				+ "?charset=utf8mb4&collation=utf8mb4_unicode_ci&parseTime=True&loc=Local&sslMode=REQUIRED&"
				+ "sessionVariables=sql_mode='NO_ENGINE_SUBSTITUTION'&jdbcCompliantTruncation=false&autoReconnect=true&failOverReadOnly=false&maxReconnects=10&"
				+ "useJDBCCompliantTimezoneShift=true&useLegacyDatetimeCode=false&serverTimezone=UTC";
		try {
			AldaTroDe spinContent = new AldaTroDe();
			// The first batch starts at id 0 and holds at most numThread rows.
			List<Post> postList = spinContent.getPost(0, DB_1, USER_NAME, PASSWORD, numThread);
			List<AldaTroDe> aldaTroDeList = new ArrayList<>();
			int id_begin = 0;
			while (postList.size() > 0) {
				for (Post post : postList) {
					// Each thread gets its own copy because postList is cleared and refilled for
					// the next batch while threads may still be reading. A shared empty list would
					// make nextInt(0) throw.
					List<Post> postListToRandom = new ArrayList<Post>();
					postListToRandom.addAll(postList);
					
					AldaTroDe spinContentThread = new AldaTroDe(postListToRandom, DB_2, linkFolder, post);
					aldaTroDeList.add(spinContentThread);
					spinContentThread.start();
					// Once numThread threads are live, this blocks, polling every 10 ms, until at
					// least one has terminated. Every terminated thread found is removed, so with
					// 4 threads and 2 finished, the next two posts start without waiting.
					if (aldaTroDeList.size() == numThread) {
						Boolean haveThreadTerminal = false;
						List<AldaTroDe> aldaTroDeFinished = new ArrayList<AldaTroDe>();
						while (haveThreadTerminal == false) {
							TimeUnit.MILLISECONDS.sleep(10);
							for (AldaTroDe spinner : aldaTroDeList) {
								if (spinner.getState() == Thread.State.TERMINATED) {
									aldaTroDeFinished.add(spinner);
									haveThreadTerminal = true;
								}
							}
							aldaTroDeList.removeAll(aldaTroDeFinished);
							aldaTroDeFinished.clear();
						}
					}
				}
				// Rows come back ordered by ascending id, so the last one holds the highest id;
				// for ids 5, 7, 9 the next query asks for id >= 10. The loop ends when a query
				// returns no rows. The last threads are not joined, but they are non-daemon
				// threads, so the JVM keeps running until they finish.
				id_begin = postList.get(postList.size() - 1).getId() + 1;
				postList.clear();
				postList.addAll(spinContent.getPost(id_begin, DB_1, USER_NAME, PASSWORD, numThread));
			}

		} catch (Exception e) {
			// Any exception here, including a failed query, stops the whole copy loop after
			// printing it.
			System.out.println(e);
		}

	}

	public void run() {
		try {
			String articleContent = post.getContent();

			// The image name is derived from the post's url. The same file serves as input and
			// output, so the watermarked image overwrites the copied one.
			String imageName = "Image-title-" + post.getUrl() + ".jpg";
			System.out.println(post.getId());
			CopyImage copyImage = new CopyImage();
			copyImage.copyImage(linkFolder, imageName);
			String text = post.getTitle();
			File input = new File(linkFolder + imageName); // image put location
			File output = new File(linkFolder + imageName); // image output location
			try {
				// The decoded image is discarded; a read failure is only printed and processing
				// continues.
				ImageIO.read(input);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// add the title as a text watermark onto the image
			try {
				mainTextToImage mainTextToImage = new mainTextToImage();
				// A failure here is printed, and the post is still saved with this image name.
				mainTextToImage.addTextWatermark(text, "jpg", input, output);
			} catch (Exception e) {
				e.printStackTrace();
			}

			post.setImage_title_url(imageName);
			Random random = new Random();
			// The two indexes are drawn independently, so both may point to the same post or to
			// the current post itself.
			int ranInt = random.nextInt(postList.size());
			int ranInt2 = random.nextInt(postList.size());
			Post postRan = postList.get(ranInt);
			Post postRan2 = postList.get(ranInt2);

			String insertComment = "\n          <div class='comment'>\n"
					+ "    <h4>Kommentiere den Beitrag</h4>\n" + "    <div class='ele_comment'>\n"
					+ "    <img src='/image/user/admin-avatar.jpg' >\n" + "    <div class='comment_content'>\n"
					+ "    <p class='user_name' title='User&#39;s name'>Minh Anh</p>\n"
					+ "    <p title='User&#39;s comment' >Admin, ich möchte mehr über hTagInsert erfahren, kann der Admin einen Artikel zu diesem Thema schreiben?</p>\n"
					+ "   \n"
					+ "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - hôm nay - -</span>\n"
					+ "\n" + "    \n" + "  \n" + "    </div>\n" + "    <div class='reply_content'>\n"
					+ "      <p class='user_reply'>Admin</p>\n"
					+ "      <p>Hallo Freunde, ich habe einen Artikel über titleInsert1 geschrieben, den Sie hier lesen hereInsert\n"
					+ "      </p>\n" + "    \n"
					+ "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hôm nay - -</span>\n"
					+ "      </div>\n" + "      <div class='reply_content'>\n"
					+ "        <p class='user_reply'>Minh Anh</p>\n"
					+ "        <p>Danke Admin, ich werde es gleich lesen und immer, Admin ist so begeistert\n"
					+ "        </p>\n" + "\n"
					+ "        <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hôm nay - -</span>\n"
					+ "        </div>\n" + "    </div>\n"
					+ "    <!-- ele2 -->\n" + "    \n"
					+ "        <div class='ele_comment'>\n" + "    <img src='/image/user/admin-avatar.jpg' >\n"
					+ "    <div class='comment_content'>\n"
					+ "    <p class='user_name' title='User&#39;s name'>Quang Nguyễn</p>\n"
					+ "    <p title='User&#39;s comment' >Ich habe gestern einen Artikel über keywordInsert2 gelesen, aber den Link zum Artikel vergessen. Admin, kennen Sie den Link zu diesem Beitrag?</p>\n"
					+ "   \n"
					+ "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - hôm nay - -</span>\n"
					+ "\n" + "    \n" + "  \n" + "    </div>\n"
					+ "    <div class='reply_content'>\n" + "      <p class='user_reply'>Admin</p>\n"
					+ "      <p>Beziehen Sie sich auf titleInsert2 ?\n" + "      </p>\n" + "    \n"
					+ "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hôm nay - -</span>\n"
					+ "      </div>\n" + "      <div class='reply_content'>\n"
					+ "        <p class='user_reply'>Quang Nguyễn</p>\n"
					+ "        <p>Sehr nützlicher Beitrag, vielen Dank Admin...\n" + "        </p>\n" + "\n"
					+ "        <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hôm nay - -</span>\n"
					+ "        </div>\n" + "    </div>\n" + "      <div class='ele_comment'>\n"
					+ "    <img src='/image/user/admin-avatar.jpg' >\n" + "    <div class='comment_content'>\n"
					+ "    <p class='user_name' title='User&#39;s name'>Thu Nga</p>\n"
					+ "    <p title='User&#39;s comment' >Es ist lange her, dass ich einen guten Artikel wie diesen gelesen habe, genau das, wonach ich gesucht habe</p>\n"
					+ "   \n"
					+ "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - hôm nay - -</span>\n"
					+ "\n" + "    \n" + "  \n" + "    </div>\n" + "    <div class='reply_content'>\n"
					+ "      <p class='user_reply'>Alan</p>\n"
					+ "      <p>Okay, ich werde 5 Sterne für diesen Artikel vergeben\n" + "      </p>\n"
					+ "    \n"
					+ "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hôm nay - -</span>\n"
					+ "      </div>\n" + "  \n" + "    </div>\n" + "    \n"
					+ "          <div class='ele_comment'>\n" + "    <img src='/image/user/admin-avatar.jpg' >\n"
					+ "    <div class='comment_content'>\n"
					+ "    <p class='user_name' title='User&#39;s name'>Donnal Trump</p>\n"
					+ "    <p title='User&#39;s comment' >Qualitätsartikel, scheint eine ziemliche Gehirninvestition zu sein</p>\n"
					+ "   \n"
					+ "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - hôm nay - -</span>\n"
					+ "\n" + "    \n" + "  \n" + "    </div>\n" + "\n" + "  \n" + "    </div>\n"
					+ "        <div class='ele_comment'>\n" + "    <img src='/image/user/admin-avatar.jpg' >\n"
					+ "    <div class='comment_content'>\n"
					+ "    <p class='user_name' title='User&#39;s name'>Mickeyy</p>\n"
					+ "    <p title='User&#39;s comment' >Ich werde das aus dem Artikel gelernte Wissen auf mein Leben anwenden</p>\n"
					+ "   \n"
					+ "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - today - -</span>\n"
					+ "\n" + "    \n" + "  \n" + "    </div>\n" + "\n" + "  \n" + "    </div>\n" + "    \n"
					+ "   \n" + "     <div class='ele_comment'>\n" + "     \n\n"
					+ "   <img src='/image/user/admin-avatar.jpg ' alt=''> \n" + "      \n" + " \n"
					+ "   <form class='input_box' action='#' method='post'>\n" + "   \n"
					+ "    <div class='input'><textarea id='editor' placeholder=' write comment...' name='comment_Text'></textarea></div>\n"
					+ "   <div class='send'><input type='submit' value='Senden'></div>\n" + "</form> \n" + "</div>\n"
					+ "    </div>\n" + "\n" + "\n";
			// Each replace substitutes every occurrence of its placeholder. Only the first
			// comma-separated keyword is used. A null keywords value throws NullPointerException,
			// which ends the thread through the outer catch, so the post is not saved. Links have
			// the form /post/{url}/{id}.
			insertComment = insertComment.replace("hTagInsert", postRan.getKeywords().split(",")[0]);
			insertComment = insertComment.replace("titleInsert1", postRan.getTitle());
			insertComment = insertComment.replace("hereInsert",
					"<a href='/post/" + postRan.getUrl() + "/" + postRan.getId() + "' >Hier</a>");
			insertComment = insertComment.replace("keywordInsert2", postRan2.getKeywords().split(",")[0]);
			insertComment = insertComment.replace("titleInsert2",
					 "<a href='/post/" + postRan2.getUrl() + "/" + postRan2.getId()+"' >" + postRan2.getTitle() +"</a>");

			articleContent = articleContent + insertComment;
			// Jsoup wraps the fragment in a full document. Every img, including the avatars in the
			// appended block, gets the attribute. Only the serialized body contents are stored, so
			// the parser may normalize the markup.
			Document document = Jsoup.parse(articleContent);
			document.select("img").attr("referrerpolicy", "no-referrer");
			articleContent = document.body().html();

			post.setContent(articleContent);
			// An exception anywhere above skips this call, so a failed post is printed and never
			// written to the target.
			savePost(post, DB_2);
		} catch (Exception e) {
			System.out.println(e);
		}

	}

	/**
	 * Returns a value from 0 to size - 1; Random.nextInt throws IllegalArgumentException when size
	 * is zero or negative.
	 */
	public int getRandom(int size) {
		Random random = new Random();
		return random.nextInt(size);
	}

	/**
	 * Returns at most numThread posts whose id is at least idPost, in ascending id order. The
	 * columns are read by position, so the table's column order must match these indexes. Column 7
	 * is not read; the creation date is set to the current time instead. getConnection returns
	 * null on failure, which makes createStatement throw NullPointerException.
	 */
	public List<Post> getPost(int idPost, String dbUrl, String userName, String password, int numThread)
			throws SQLException {
		List<Post> postList = new ArrayList<Post>();
		Connection conn = getConnection(dbUrl, userName, password);
		Statement stmt = conn.createStatement();
		ResultSet rs = stmt.executeQuery(
				"SELECT * FROM post where id>=" + idPost + " order by id asc" + " " + " limit " + numThread + "");
		while (rs.next()) {
			Post post = new Post();
			post.setId(rs.getInt(1));
			post.setUrl(rs.getString(2));
			post.setTitle(rs.getString(3));
			post.setDescription(rs.getString(4));
			post.setKeywords(rs.getString(5));
			post.setImage_title_url(rs.getString(6));
			post.setDate_created(setDate_created());
			post.setViews(rs.getInt(8));
			post.setActive(rs.getInt(9));
			post.setChannel_id(rs.getInt(10));
			post.setContent(rs.getString(11));
			post.setCategory_id(rs.getInt(12));
			post.setImage_content(rs.getString(13));
			postList.add(post);
		}
		conn.close();
		return postList;

	}

	/**
	 * Used by main only to call getPost. Its fields stay null, so starting it as a thread would
	 * fail inside run.
	 */
	public AldaTroDe() {
		super();

	}

	/**
	 * run is overridden without calling super.run, so a Runnable passed to this or the other
	 * Thread pass-through constructors is never executed, and the post fields stay null.
	 */
	public AldaTroDe(Runnable target, String name) {
		super(target, name);

	}

	public AldaTroDe(Runnable target) {
		super(target);

	}

	public AldaTroDe(String name) {
		super(name);

	}

	public AldaTroDe(ThreadGroup group, Runnable target, String name, long stackSize, boolean inheritThreadLocals) {
		super(group, target, name, stackSize, inheritThreadLocals);

	}

	public AldaTroDe(ThreadGroup group, Runnable target, String name, long stackSize) {
		super(group, target, name, stackSize);

	}

	public AldaTroDe(ThreadGroup group, Runnable target, String name) {
		super(group, target, name);

	}

	public AldaTroDe(ThreadGroup group, Runnable target) {
		super(group, target);

	}

	public AldaTroDe(ThreadGroup group, String name) {

		super(group, name);
	}

	/**
	 * Constructor for worker threads; each argument is stored as is, and the list is the caller's
	 * per-thread copy.
	 */
	public AldaTroDe(List<Post> postList, String dB_2, String linkFolder, Post post) {
		super();
		this.postList = postList;
		DB_2 = dB_2;
		this.linkFolder = linkFolder;
		this.post = post;
	}

	public void savePost(Post post, String DB_2) {

		String dbUrl = DB_2; // database connect
		String userName = "root"; // user name database
		String password = "YOUR_DB_PASSWORD"; // password database
		// If getConnection returns null, try-with-resources accepts it, and prepareStatement then
		// throws NullPointerException, which the catch below prints.
		try (Connection conn = getConnection(dbUrl, userName, password)) {
			// The 13 positional values must follow the target table's column order, which matches
			// the order getPost reads from the source. If the insert fails, for instance on an
			// existing row, the exception is printed and the post is skipped.
			String sql = "INSERT INTO post  VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			PreparedStatement stmt = conn.prepareStatement(sql);
			stmt.setInt(1, post.getId()); // id
			stmt.setString(2, post.getUrl()); // url
			stmt.setString(3, post.getTitle()); // title
			stmt.setString(4, post.getDescription()); // description
			stmt.setString(5, post.getKeywords()); // keywords
			stmt.setString(6, post.getImage_title_url()); // image title
			stmt.setDate(7, post.getDate_created()); // date create
			// Replaces the view count read from the source with a random value from 0 to 49999;
			// the Post object keeps the new value.
			Random random = new Random();
			post.setViews(random.nextInt(50000));
			stmt.setInt(8, post.getViews()); // views
			stmt.setInt(9, post.getActive()); // active
			stmt.setInt(10, post.getChannel_id()); // channel_id
			stmt.setString(11, post.getContent()); // content
			stmt.setInt(12, post.getCategory_id());
			stmt.setString(13, post.getImage_content());

			stmt.execute();

			conn.close();

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * On any failure, including a missing driver class, this prints the error and returns null, so
	 * callers fail later on the null connection.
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
	 * Returns the current time as a java.sql.Date; setDate writes it to the date column.
	 */
	public java.sql.Date setDate_created() {
		long millis = System.currentTimeMillis();
		java.sql.Date date = new java.sql.Date(millis);
		return date;
	}

	/**
	 * Wraps runs of two or three consecutive words that start with an uppercase letter in strong
	 * tags and returns the rewritten text. Words come from splitting on single spaces. A
	 * capitalized word is skipped if it contains one of the listed punctuation characters or if
	 * the word before it is also capitalized, so only the start of a run is handled. Each replace
	 * affects every occurrence in the whole text.
	 */
	public String boldUpcase(String text) {
		String ar[] = text.split(" ");
		List<String> wordList = Arrays.asList(ar);
		int i;
		String UpString = "";
		for (i = 0; i < wordList.size(); i++) {
			try {
				// An empty word from two adjacent spaces makes charAt(0) throw here or in the
				// neighbour checks; the catch prints it and moves on to the next word.
				if (Character.isUpperCase(wordList.get(i).charAt(0))) {
					// check for special characters in the word
					String words[] = wordList.get(i).split("");
					int num_special_char = 0;
					for (String w : words) {
						if (w.equals(".") || w.equals("!") || w.equals(",") || w.equals(";") || w.equals("&")
								|| w.equals("*") || w.equals("^") || w.equals("$") || w.equals("#") || w.equals("@")
								|| w.equals(":") || w.equals("?") || w.equals("\"") || w.equals("'")) {
							num_special_char = 1;
							break;
						}
					}
					// check the word before this word, if it is uppercase continue with the next word
					if (num_special_char == 1 || (i - 1 >= 0 && Character.isUpperCase(wordList.get(i - 1).charAt(0)))
							|| (i - 1 >= 0 && Character.isUpperCase(wordList.get(i - 1).charAt(0)) && i - 1 < 0)) {
						continue;
					}
					// Example: in "see New York City now", i = 1 finds "York" and then "City"
					// capitalized without punctuation, and "now" is lowercase, so "New York City"
					// is bolded. At i = 2 and i = 3, the capitalized previous word causes a skip.
					if (i + 1 < wordList.size() && Character.isUpperCase(wordList.get(i + 1).charAt(0))) {
						/**
						 * if the next few words are uppercase, check each of them for special
						 * chars, then bold the words
						 */
						UpString = wordList.get(i) + " " + wordList.get(i + 1);
						String words2[] = wordList.get(i + 1).split("");

						num_special_char = 0;
						for (String w : words2) {
							if (w.equals(".") || w.equals("!") || w.equals(",") || w.equals(";") || w.equals("&")
									|| w.equals("*") || w.equals("^") || w.equals("$") || w.equals("#") || w.equals("@")
									|| w.equals(":") || w.equals("?") || w.equals("\"") || w.equals("'")) {
								num_special_char = 1;
								break;
							}
						}
						// A second word with punctuation ends the run but is included, so "Hello
						// World!" becomes "<strong>Hello World!</strong>".
						if (num_special_char == 1) {
							text = text.replace(UpString, "<strong>" + UpString + "</strong>");
							continue;
						}
						if (i + 2 < wordList.size() && Character.isUpperCase(wordList.get(i + 2).charAt(0))) {
							UpString = UpString + " " + wordList.get(i + 2);
							String words3[] = wordList.get(i + 2).split("");
							num_special_char = 0;
							for (String w : words3) {
								if (w.equals(".") || w.equals("!") || w.equals(",") || w.equals(";") || w.equals("&")
										|| w.equals("*") || w.equals("^") || w.equals("$") || w.equals("#")
										|| w.equals("@") || w.equals(":") || w.equals("?") || w.equals("\"")
										|| w.equals("'")) {
									num_special_char = 1;
									break;
								}
							}
							if (num_special_char == 1) {
								text = text.replace(UpString, "<strong>" + UpString + "</strong>");
								continue;
							}
							if (i + 3 < wordList.size() && Character.isUpperCase(wordList.get(i + 3).charAt(0))) {
								UpString = UpString + " " + wordList.get(i + 3);
							} else {
								text = text.replace(UpString, "<strong>" + UpString + "</strong>");
							}
						} else {
							text = text.replace(UpString, "<strong>" + UpString + "</strong>");
						}
					} else {
						// A lone capitalized word is left unbolded.
						UpString = "";
						continue;
					}
				}

			} catch (Exception e) {
				System.out.println(e);
			}
		}
		return text;
	}
}
