/*
 * Copies posts from one MySQL database to another in batches, and each post gets its own thread
 * that changes it before it is inserted. main reads up to numThread rows at a time, starting from
 * a given id. It starts one SpinContentVi per row, each with a private copy of the batch. While
 * numThread threads are tracked, it polls until at least one has terminated. Each thread copies
 * and stamps a title image, appends a fixed comment block to the HTML content, gives every img a
 * no-referrer policy and saves the post through savePost. The next batch starts one past the last
 * id of the current batch, and the loop ends when a query returns no rows.
 */
package CalnoLix;

import AldaTro.CopyImage;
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

import javax.imageio.ImageIO;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SpinContentVi extends Thread {
	/**
	 * Batch this thread was started with; run picks two random entries from it.
	 */
	List<Post> postList;
	/**
	 * JDBC URL of the destination database, handed on to savePost.
	 */
	String DB_2;
	String linkFolder;
	/**
	 * The single post this thread processes.
	 */
	Post post;

	public static void main(String[] args) {
		String host = "localhost";

		// Expected arguments, in order: source database name, destination database name, image
		// folder path, and batch size, which is also the thread cap.
		String db_from = args[0];
		String db_to = args[1];
		String linkFolder = args[2];
		// numThread is both the query LIMIT and the number of threads tracked at once.
		int numThread = Integer.valueOf(args[3]);

		String DB_1 = "jdbc:mysql://" + host
				+ ":3306/" + db_from
				+ "?charset=utf8mb4&collation=utf8mb4_unicode_ci&parseTime=True&loc=Local&sslMode=REQUIRED"
				+ "&sessionVariables=sql_mode='NO_ENGINE_SUBSTITUTION'&jdbcCompliantTruncation=false"
				+ "&autoReconnect=true&failOverReadOnly=false&maxReconnects=10&useJDBCCompliantTimezoneShift=true"
				+ "&useLegacyDatetimeCode=false&serverTimezone=UTC";

		String USER_NAME = "root";
		String PASSWORD = "YOUR_DB_PASSWORD";
		String DB_2 = "jdbc:mysql://" + host
				+ ":3306/" + db_to
				+ "?charset=utf8mb4&collation=utf8mb4_unicode_ci&parseTime=True&loc=Local&sslMode=REQUIRED"
				+ "&sessionVariables=sql_mode='NO_ENGINE_SUBSTITUTION'&jdbcCompliantTruncation=false"
				+ "&autoReconnect=true&failOverReadOnly=false&maxReconnects=10&useJDBCCompliantTimezoneShift=true"
				+ "&useLegacyDatetimeCode=false&serverTimezone=UTC";

		try {
			SpinContentVi spinContent = new SpinContentVi();
			// The first batch starts at id 0, so it begins from the lowest id because getPost
			// filters with id >= idPost.
			List<Post> postList = spinContent.getPost(0, DB_1, USER_NAME, PASSWORD, numThread);
			List<SpinContentVi> spinContentViList = new ArrayList<SpinContentVi>();
			int id_begin = 0;
			while (postList.size() > 0) {
				for (Post post : postList) {
					// Each thread gets its own copy because postList is cleared and refilled below
					// while earlier threads may still read from it.
					List<Post> postListToRandom = new ArrayList<Post>();
					postListToRandom.addAll(postList);
					SpinContentVi spinContentThread = new SpinContentVi(postListToRandom, DB_2, linkFolder, post);
					spinContentViList.add(spinContentThread);
					spinContentThread.start();
					// Once the tracked list reaches numThread, this blocks until at least one
					// thread has finished. Removing finished threads brings the size below
					// numThread again, so the next start can go ahead.
					if (spinContentViList.size() == numThread) {
						Boolean haveThreadTerminal = false;
						List<SpinContentVi> spinContentViFinished = new ArrayList<SpinContentVi>();
						// wait until at least one running thread has finished
						while (haveThreadTerminal == false) {
							for (SpinContentVi spinner : spinContentViList) {
								if (spinner.getState() == State.TERMINATED) {
									spinContentViFinished.add(spinner);
									haveThreadTerminal = true;
								}
							}
							// Removal happens after the for-each loop, because removing inside it
							// would throw ConcurrentModificationException.
							spinContentViList.removeAll(spinContentViFinished);
							spinContentViFinished.clear();
						}
					}
				}
				// Rows come ordered by id ascending, so the last element holds the highest id; for
				// example, a batch with ids 4, 7 and 9 makes the next query start at id >= 10.
				id_begin = postList.get(postList.size() - 1).getId() + 1;
				postList.clear();
				postList.addAll(spinContent.getPost(id_begin, DB_1, USER_NAME, PASSWORD, numThread));
			}
		} catch (Exception e) {
			// Any failure ends the whole run after the exception is printed, including a null
			// connection from getConnection.
			System.out.println(e);
		}
	}

	public void run() {
		try {
			String content = post.getContent();
			// The image file name comes from the post's url; for example, url "abc" gives
			// "Image-title-abc.jpg" inside linkFolder.
			String imageName = "Image-title-" + post.getUrl() + ".jpg";
			System.out.println(post.getId());
			// Copy the title image into the folder:
			CopyImage copyImage = new CopyImage();
			// The copy has to happen before the watermark step, which reads and overwrites this
			// same file.
			copyImage.copyImage(this.linkFolder, imageName);
			// Write the post title onto the image:
			String text = post.getTitle();
			// linkFolder is joined to the name by plain concatenation, so it needs a trailing
			// separator.
			File input = new File(this.linkFolder + imageName);
			File output = new File(this.linkFolder + imageName);
			try {
				ImageIO.read(input);

			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				mainTextToImage watermarker = new mainTextToImage();
				// Input and output are the same file, so the title is drawn onto the copied image
				// in place; errors are printed and processing continues.
				watermarker.addTextWatermark(text, "jpg", input, output);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// Only the file name is stored, not the folder path.
			post.setImage_title_url(imageName);
			Random random = new Random();
			// A thread is created for each element of the batch, so the batch holds at least one
			// post and nextInt gets a positive bound.
			int ranInt = random.nextInt(this.postList.size());
			int ranInt2 = random.nextInt(this.postList.size());
			Post postRan = this.postList.get(ranInt);
			Post postRan2 = this.postList.get(ranInt2);
			
			String insertComment = "\n          <div class='comment'>\n"
					+ "    <h4>Bình luận về bài viết</h4><div class='ele_comment'>\n"
					+ "     \n" + "\n"
					+ "   <img src='/image/user/admin-avatar.jpg ' alt=''> \n" + "      \n" + " \n"
					+ "   <form class='input_box' action='#' method='post'>\n" + "   \n"
					+ "    <div class='input'><textarea id='editor' placeholder=' write comment...' name='comment_Text'></textarea></div>\n"
					+ "   <div class='send'><input type='submit' value='Gửi'></div>\n" + "</form> \n"
					+ "</div>\n" + "    </div>\n" + "\n" + "\n";
			// The comment block is appended before parsing, so its avatar img also gets the
			// referrer attribute.
			content += insertComment;
			// set no-referrer on all images

			Document document = Jsoup.parse(content);
			Elements imgs = document.select("img");
			for (Element image : imgs)
				image.attr("referrerpolicy", "no-referrer");
			// Jsoup wraps the fragment in html, head and body elements; keeping only the body's
			// inner HTML stops those wrapper tags from being stored.
			content = document.body().html();
			post.setContent(content);
			// savePost catches insert errors itself, so run finishes normally even when the row is
			// not written.
			savePost(post, this.DB_2);
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	/**
	 * Returns a value from 0 up to but not including size; size must be positive or nextInt
	 * throws.
	 */
	public int getRandom(int size) {
		Random random = new Random();
		return random.nextInt(size);
	}

	public List<Post> getPost(int idPost, String DB_URL1, String USER_NAME1, String PASSWORD1, int numThread)
			throws SQLException {

		List<Post> postList = new ArrayList<Post>();
		// getConnection returns null on failure, so createStatement then throws
		// NullPointerException, which reaches main's catch.
		Connection conn = getConnection(DB_URL1, USER_NAME1, PASSWORD1);
		Statement stmt = conn.createStatement();
		// Selects rows with id >= idPost, lowest id first, at most numThread of them.
		ResultSet rs = stmt
				.executeQuery("SELECT * FROM post where id>=" + idPost + " order by id asc  limit " + numThread);
		while (rs.next()) {
			Post post = new Post();
			// Columns are read by position, so the source table's column order must match these
			// indexes; column 7 is skipped and date_created is set to the current date.
			post.setId(rs.getInt(1));
			post.setUrl(rs.getString(2));
			post.setTitle(rs.getString(3));
			post.setDescription(rs.getString(4));
			post.setKeywords(rs.getString(5));
			post.setImage_title_url(rs.getString(6));
			post.setDate_created(this.setDate_created());
			post.setViews(rs.getInt(8));
			post.setActive(rs.getInt(9));
			post.setChannel_id(rs.getInt(10));
			post.setContent(rs.getString(11));
			post.setCategory_id(rs.getInt(12));
			post.setImage_content(rs.getString(13));
			postList.add(post);
		}
		// Under JDBC rules, closing the connection also releases the statement and result set.
		conn.close();
		return postList;
	}

	public SpinContentVi() {
		super();
	}

	public SpinContentVi(Runnable target, String name) {
		super(target, name);
	}

	public SpinContentVi(Runnable target) {
		super(target);
	}

	public SpinContentVi(String name) {
		super(name);
	}

	public SpinContentVi(ThreadGroup group, Runnable target, String name, long stackSize, boolean inheritThreadLocals) {
		super(group, target, name, stackSize, inheritThreadLocals);
	}

	public SpinContentVi(ThreadGroup group, Runnable target, String name, long stackSize) {
		super(group, target, name, stackSize);
	}

	public SpinContentVi(ThreadGroup group, Runnable target, String name) {
		super(group, target, name);
	}

	public SpinContentVi(ThreadGroup group, Runnable target) {
		super(group, target);
	}

	public SpinContentVi(ThreadGroup group, String name) {
		super(group, name);
	}

	/**
	 * main uses this constructor; the others only pass through to Thread.
	 */
	public SpinContentVi(List<Post> postList, String DB_2, String linkFolder, Post post) {
		super();
		this.postList = postList;
		this.DB_2 = DB_2;
		this.linkFolder = linkFolder;
		this.post = post;
	}

	public void savePost(Post post, String DB_2) {
		String USER_NAME1 = "root";
		String PASSWORD1 = "YOUR_DB_PASSWORD";
		try (Connection conn = getConnection(DB_2, USER_NAME1, PASSWORD1)) {
			// The insert has no column list and 13 parameters, so the destination table must have
			// exactly these 13 columns in this order.
			String sql = "INSERT INTO post  VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

			PreparedStatement stmt = conn.prepareStatement(sql);

			stmt.setInt(1, post.getId());
			stmt.setString(2, post.getUrl());
			stmt.setString(3, post.getTitle());
			stmt.setString(4, post.getDescription());
			stmt.setString(5, post.getKeywords());
			stmt.setString(6, post.getImage_title_url());
			stmt.setDate(7, post.getDate_created());
			Random random = new Random();
			// Views are replaced with a random value from 0 to 49999 before the insert, and the
			// Post object is updated as well.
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
			// Insert failures are only printed here, and the caller is not told.
			ex.printStackTrace();
		}
	}

	/**
	 * Returns null instead of throwing when loading the driver or connecting fails, so callers
	 * must handle null.
	 */
	public static Connection getConnection(String dbURL, String userName, String password) {
		Connection conn = null;

		try {
			// Loads the MySQL driver class by name; if it is absent, the exception is caught and
			// null is returned.
			Class.forName("com.mysql.jdbc.Driver");
			conn = DriverManager.getConnection(dbURL, userName, password);

		} catch (Exception ex) {
			System.out.println("connect failure!");
			ex.printStackTrace();
		}
		return conn;
	}

	/**
	 * Returns a java.sql.Date taken from the current clock; it does not set anything.
	 */
	public Date setDate_created() {
		long millis = System.currentTimeMillis();
		java.sql.Date date = new java.sql.Date(millis);
		return date;
	}

	/**
	 * Wraps runs of capitalized words in strong tags. A run must start at a capitalized word that
	 * has no listed punctuation and no capitalized word before it. Example "Ha Noi City is big":
	 * at "Ha", "Noi" and "City" are also capitalized and "is" is not, so "Ha Noi City" is wrapped.
	 * At "Noi" and "City", the previous word is capitalized, so nothing happens.
	 */
	public String boldUpcase(String text) {
		String[] arr = text.split(" ");
		List<String> wordList = Arrays.asList(arr);
		String UpString = "";
		for (int i = 0; i < wordList.size(); i++) {
			// Double spaces produce empty words, and charAt(0) on them throws; the exception is
			// caught and printed, and the loop moves on to the next word.
			try {
				if (Character.isUpperCase(wordList.get(i).charAt(0))) {
					// Splitting on the empty string yields single characters, which are compared
					// against the punctuation list.
					String[] words = wordList.get(i).split("");
					int num_special_char = 0;
					for (String w : words) {
						if (w.equals(".") || w.equals("!") || w.equals(",") || w.equals(";") || w.equals("&")
								|| w.equals("*") || w.equals("^") || w.equals("$") || w.equals("#") || w.equals("@")
								|| w.equals(":") || w.equals("?") || w.equals("\"") || w.equals("'")) {
							num_special_char = 1;
							break;
						}
					}
					// The punctuation check and the check on the previous word mean only the first
					// word of a capitalized run can start a match.
					if (num_special_char == 1 || i - 1 >= 0 && Character.isUpperCase(wordList.get(i - 1).charAt(0))
							|| i - 1 >= 0 && Character.isUpperCase(wordList.get(i - 1).charAt(0)) == false && i - 1 < 0) {
					} else {
						if (i + 1 < wordList.size() && Character.isUpperCase(wordList.get(i + 1).charAt(0))) {
							UpString = wordList.get(i) + " " + wordList.get(i + 1);
							String[] words3 = wordList.get(i + 1).split("");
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
							if (num_special_char == 1) {// kiểm tra từ thứ 2
								// replace takes UpString as plain text and wraps every occurrence
								// in text.
								text = text.replace(UpString, "<strong>" + UpString + "</strong>");
							} else if (i + 2 < wordList.size() && Character.isUpperCase(wordList.get(i + 2).charAt(0))) {
								UpString += " " + wordList.get(i + 2);
								String[] words4 = wordList.get(i + 2).split("");
								num_special_char = 0;
								for (String w : words4) {
									if (w.equals(".") || w.equals("!") || w.equals(",") || w.equals(";")
											|| w.equals("&") || w.equals("*") || w.equals("^") || w.equals("$")
											|| w.equals("#") || w.equals("@") || w.equals(":") || w.equals("?")
											|| w.equals("\"") || w.equals("'")) {
										num_special_char = 1;
										break;
									}
								}
								if (num_special_char == 1) {// kiểm tra từ thứ 3 nếu trùng khi đến từ thứ 3
									text = text.replace(UpString, "<strong>" + UpString + "</strong>");
								} else if (i + 3 < wordList.size()
										&& Character.isUpperCase(wordList.get(i + 3).charAt(0))) {// kiểm tra từ thứ 4
									UpString += " " + wordList.get(i + 3);
								} else {
									text = text.replace(UpString, "<strong>" + UpString + "</strong>");
								}
							} else {
								text = text.replace(UpString, "<strong>" + UpString + "</strong>");
							}
						} else {
							// A lone capitalized word followed by a lowercase word is never
							// wrapped.
							UpString = "";
						}
					}
				}
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		return text;
	}
}
