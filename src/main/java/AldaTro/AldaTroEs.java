/*
 * Copies posts from one MySQL database to another in batches, one thread per post, and rewrites
 * each post on the way. main reads up to numThread rows in id order with getPost, starts one
 * thread per row, and caps running threads at numThread by polling for terminated ones. Each
 * thread's run draws the post title onto a copied image, appends a comment HTML block linking two
 * random posts from its batch, tags every img with a referrer policy and inserts the result
 * through savePost. Connections come from getConnection and are opened for each read and each
 * insert.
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

public class AldaTroEs extends Thread {
	/**
	 * Private copy of the batch this post came from; run draws the two linked posts from it.
	 */
	List<Post> postList;
	/**
	 * JDBC URL of the target database that savePost inserts into.
	 */
	String DB_2;	
	/**
	 * Folder prefix joined to the image name by plain concatenation, so it needs its trailing
	 * separator, e.g. images/ plus Image-title-abc.jpg.
	 */
	String linkFolder;
	/**
	 * The one post this thread rewrites and saves.
	 */
	Post post;

	public static void main(String[] args) {

		String host = "localhost";
		// Arguments in order are source database name, target database name, image folder, and
		// batch size and thread cap; fewer than four arguments throws before the try block is
		// reached.
		String db_from = args[0];
		String db_to = args[1];
		String linkFolder = args[2];
		int numThread = Integer.valueOf(args[3]);

		// Both URLs point at the same local server and differ only in database name; the query
		// string sets utf8mb4, UTC server time and automatic reconnect.
		String DB_1 = "jdbc:mysql://" + host + ":3306/" + db_from
				+ "?charset=utf8mb4&collation=utf8mb4_unicode_ci&parseTime=True&loc=Local&sslMode=REQUIRED&sessionVariables=sql_mode='NO_ENGINE_SUBSTITUTION'&jdbcCompliantTruncation=false&autoReconnect=true&failOverReadOnly=false&maxReconnects=10&useJDBCCompliantTimezoneShift=true&useLegacyDatetimeCode=false&serverTimezone=UTC";
		String USER_NAME = "root";
		String PASSWORD = "YOUR_DB_PASSWORD";
		String DB_2 = "jdbc:mysql://" + host + ":3306/" + db_to
				+ "?charset=utf8mb4&collation=utf8mb4_unicode_ci&parseTime=True&loc=Local&sslMode=REQUIRED&sessionVariables=sql_mode='NO_ENGINE_SUBSTITUTION'&jdbcCompliantTruncation=false&autoReconnect=true&failOverReadOnly=false&maxReconnects=10&useJDBCCompliantTimezoneShift=true&useLegacyDatetimeCode=false&serverTimezone=UTC";

		try {
			AldaTroEs spinContent = new AldaTroEs();
			// The first batch starts from id 0 and holds at most numThread rows.
			List<Post> postList = spinContent.getPost(0, DB_1, USER_NAME, PASSWORD, numThread);

			List<AldaTroEs> aldaTroEsList = new ArrayList<>();
			int id_begin = 0;
			// Each pass handles one batch; an empty result ends the loop, and threads still
			// running are left to finish on their own.
			while (postList.size() > 0) {
				for (Post post : postList) {
					// Each thread gets its own copy because the shared batch list is cleared and
					// refilled below while threads may still be reading it.
					List<Post> postListToRandom = new ArrayList<>();
					postListToRandom.addAll(postList);
					AldaTroEs spinContentThread = new AldaTroEs(postListToRandom, DB_2, linkFolder,post);
					aldaTroEsList.add(spinContentThread);
					spinContentThread.start();

					// aldaTroEsList spans batches, so this caps live threads at numThread: once it
					// is full, the main thread polls every 10 ms until at least one thread has
					// terminated and drops all terminated ones before starting another.
					if (aldaTroEsList.size() == numThread) {
						Boolean haveThreadTerminal = false;
						List<AldaTroEs> aldaTroEsFinished = new ArrayList<>();
						while (haveThreadTerminal == false) {
							TimeUnit.MILLISECONDS.sleep(10);
							for (AldaTroEs spinner : aldaTroEsList) {
								if (spinner.getState() == Thread.State.TERMINATED) {
									aldaTroEsFinished.add(spinner);
									haveThreadTerminal = true;
								}
							}
							// Removal happens after the scan, since removing inside the for-each
							// loop would throw ConcurrentModificationException.
							aldaTroEsList.removeAll(aldaTroEsFinished);
							aldaTroEsFinished.clear();
						}
					}
				}

				// The next batch starts just past the highest id seen; rows come back in ascending
				// id order, so the last one holds it. With ids 1, 2 and 5 and numThread 3, the
				// next query asks for id>=6.
				id_begin = postList.get(postList.size()-1).getId() + 1;
				postList.clear();
				postList.addAll(spinContent.getPost(id_begin, DB_1, USER_NAME, PASSWORD, numThread));
			}
		} catch (Exception e) {
			// Any failure while reading batches, including a null connection, ends the whole run
			// after printing the exception.
			System.out.println(e);
		}
	}

	@Override
	public void run() {
		// An exception not caught inside, such as null keywords on a chosen post, skips savePost,
		// so that post is not copied.
		try {

				String content = post.getContent();
				// The image file is named from the post url, e.g. url my-post gives
				// Image-title-my-post.jpg inside linkFolder.
				String imageName = "Image-title-"+post.getUrl()+".jpg";
				System.out.println(post.getId());
				// copy image and overplay title on it
				CopyImage copyImage = new CopyImage();
				// CopyImage is given the folder and target name to place the base image before the
				// title is drawn on it.
				copyImage.copyImage(linkFolder, imageName);
				String text = post.getTitle();
				// the image to be used for the watermark
				File input = new File(linkFolder+imageName);

				// the target file for the watermarked image
				File output = new File(linkFolder+imageName);

				// Input and output are the same file, so the watermark overwrites the copied image
				// in place; the result of this read is discarded, and a failure is printed without
				// stopping the thread.
				try {
					ImageIO.read(input);
				} catch (Exception e1) {
					e1.printStackTrace();
				}

				// A failed watermark is printed and ignored, so the post is still saved with the
				// image name set below.
				try {
					mainTextToImage mainTextToImage = new mainTextToImage();
					mainTextToImage.addTextWatermark(text, "jpg", input, output) ;
				} catch (Exception e) {
					e.printStackTrace();
				}

				post.setImage_title_url(imageName);

				Random random = new Random();
				// The two picks are independent, so they may be the same post or the current post
				// itself. nextInt needs a non-empty list, which holds because a thread is only
				// created for a post taken from its batch.
				int ranInt = random.nextInt(postList.size());
				int ranInt2 = random.nextInt(postList.size());
				Post postRan = postList.get(ranInt);
				Post postRan2 = postList.get(ranInt2);

				// Fixed Spanish comment block; the tokens hTagInsert, titleInsert1, hereInsert,
				// keywordInsert2 and titleInsert2 are filled in below, and the trailing form posts
				// back to the same page.
				String insertComment = "\n" //
		+ "          <div class='comment'>\n" + "    <h4>Comenta en la publicación</h4>\n" //
		+ "    <div class='ele_comment'>\n" //
		+ "    <img src='/image/user/admin-avatar.jpg' >\n" //
		+ "    <div class='comment_content'>\n" //
		+ "    <p class='user_name' title='User&#39;s name'>Daniel</p>\n" //
		+ "    <p title='User&#39;s comment' >Administrador, quiero aprender sobre hTagInsert, puede el administrador escribir un artículo sobre ese tema?</p>\n"//
		+"   \n" + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - hoy dia - -</span>\n"//
		+"\n" + "    \n" + "  \n" + "    </div>\n" + "    <div class='reply_content'>\n" //
		+ "      <p class='user_reply'>Admin</p>\n" //
		+ "      <p>Hola amigos, escribí un artículo sobre titleInsert1, puedes leer hereInsert\n" + "      </p>\n"//
		+"    \n" + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hoy dia - -</span>\n"//
		+ "      </div>\n" + "      <div class='reply_content'>\n"//
		+ "        <p class='user_reply'>Minh Anh</p>\n"//
		+ "        <p>Gracias administrador, lo leeré de inmediato y siempre, el administrador es muy entusiasta.\n"//
		+ "        </p>\n" + "\n"//
		+ "        <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hoy dia - -</span>\n"//
		+ "        </div>\n" + "    </div>\n" + "    <!-- ele2 -->\n" + "    \n"//
		+ "        <div class='ele_comment'>\n"//
		+ "    <img src='/image/user/admin-avatar.jpg' >\n"//
		+ "    <div class='comment_content'>\n"//
		+ "    <p class='user_name' title='User&#39;s name'>Wang</p>\n"//
		+ "    <p title='User&#39;s comment' >Ayer leí un artículo sobre keywordInsert2 pero olvidé el enlace al artículo. Administrador, ¿sabes el enlace de esa publicación??</p>\n"//
		+ "   \n" + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - hoy dia - -</span>\n"//
		+ "\n" + "    \n" + "  \n" + "    </div>\n" + "    <div class='reply_content'>\n"//
		+ "      <p class='user_reply'>Admin</p>\n"//
		+ "      <p>Estás hablando de titleInsert2 ?\n" + "      </p>\n"//
		+ "    \n" + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hoy dia - -</span>\n"//
		+ "      </div>\n" + "      <div class='reply_content'>\n"//
		+ "        <p class='user_reply'>Wang</p>\n"//
		+ "        <p>Muy útil publicación, muchas gracias administrador...\n"//
		+ "        </p>\n" + "\n"//
		+ "        <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hoy dia - -</span>\n"//
		+ "        </div>\n" + "    </div>\n" + "      <div class='ele_comment'>\n"//
		+ "    <img src='/image/user/admin-avatar.jpg' >\n"//
		+ "    <div class='comment_content'>\n"//
		+ "    <p class='user_name' title='User&#39;s name'>Thu</p>\n"//
		+ "    <p title='User&#39;s comment' >Hacía tiempo que no leía un buen artículo como este, exactamente lo que buscaba</p>\n"//
		+ "   \n" + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - hoy dia - -</span>\n"//
		+ "\n" + "    \n" + "  \n" + "    </div>\n" + "    <div class='reply_content'>\n"//
		+ "      <p class='user_reply'>Alan</p>\n"//
		+ "      <p>De acuerdo, votaré 5 estrellas por este artículo.\n"//
		+ "      </p>\n" + "    \n"//
		+ "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hoy dia - -</span>\n"//
		+ "      </div>\n" + "  \n" + "    </div>\n" + "    \n"//
		+ "          <div class='ele_comment'>\n"//
		+ "    <img src='/image/user/admin-avatar.jpg' >\n"//
		+ "    <div class='comment_content'>\n"//
		+ "    <p class='user_name' title='User&#39;s name'>Donnal Trump</p>\n"//
		+ "    <p title='User&#39;s comment' >Artículo de calidad, parece ser una gran inversión mental.</p>\n"//
		+ "   \n" + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - hoy dia - -</span>\n"//
		+ "\n" + "    \n" + "  \n" + "    </div>\n" + "\n"//
		+ "  \n" + "    </div>\n" + "        <div class='ele_comment'>\n"//
		+ "    <img src='/image/user/admin-avatar.jpg' >\n"//
		+ "    <div class='comment_content'>\n"//
		+ "    <p class='user_name' title='User&#39;s name'>Mickeyy</p>\n"//
		+ "    <p title='User&#39;s comment' >Aplicaré el conocimiento aprendido del artículo a mi vida.</p>\n"//
		+ "   \n" + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - today - -</span>\n"//
		+ "\n" + "    \n" + "  \n" + "    </div>\n" + "\n"//
		+ "  \n" + "    </div>\n" + "    \n" + "   \n"//
		+ "     <div class='ele_comment'>\n"//
		+ "     \n" + "\n"//
		+ "   <img src='/image/user/admin-avatar.jpg ' alt=''> \n"//
		+ "      \n" + " \n"//
		+ "   <form class='input_box' action='#' method='post'>\n"//
		+ "   \n"//
		+ "    <div class='input'><textarea id='editor' placeholder=' write comment...' name='comment_Text'></textarea></div>\n"//
		+ "   <div class='send'><input type='submit' value='Mandar'></div>\n"//
		+ "</form> \n" + "</div>\n" + "    </div>\n" + "\n" + "\n" + "";

				// Only the first comma-separated keyword is used; a keyword string with no comma
				// is used whole.
				insertComment = insertComment.replace("hTagInsert", postRan.getKeywords().split(",")[0]);
				insertComment = insertComment.replace("titleInsert1", postRan.getTitle());
				// Links follow the /post/url/id form, e.g. url abc and id 7 give /post/abc/7.
				insertComment = insertComment.replace("hereInsert",
				 "<a href='/post/"+postRan.getUrl()+"/"+postRan.getId()+"' >aquí</a>");
				insertComment = insertComment.replace("keywordInsert2", postRan2.getKeywords().split(",")[0]);
				insertComment = insertComment.replace("titleInsert2",
						"<a href='/post/"+postRan2.getUrl()+"/"+postRan2.getId()+"' >"+postRan2.getTitle()+"</a>");

				content += insertComment;

				// Jsoup wraps the content in a full document; body().html() returns just the inner
				// markup, with every img now carrying referrerpolicy=no-referrer.
				Document document = Jsoup.parse(content);
				Elements allImages = document.select("img");
				allImages.attr("referrerpolicy", "no-referrer");
				content = document.body().html();
				
				post.setContent(content);
				// The insert reuses the source row's id, so a post already present in the target
				// fails, and savePost prints the error.
				savePost(post, DB_2);
			
		} catch (Exception e) {
			System.out.println(e);
		}

	}

	/**
	 * Returns a value from 0 to size-1; size must be positive or nextInt throws.
	 */
	public int getRandom(int size) {
		Random random = new Random();
		return random.nextInt(size);
	}

	/**
	 * Reads up to numThread rows whose id is at or above idPost, ascending by id, and maps columns
	 * 1 to 13 by position; column 7 is not read, and the creation date is set to the current time
	 * instead.
	 */
	public List<Post> getPost(int idPost, String DB_URL1, String USER_NAME1, String PASSWORD1, int numThread)
			throws SQLException {
		List<Post> postList = new ArrayList<>();
		// A failed connection comes back as null, so createStatement throws NullPointerException
		// to the caller.
		Connection conn = getConnection(DB_URL1, USER_NAME1, PASSWORD1);
		Statement stmt = conn.createStatement();
		// Both concatenated values are ints, so only numbers enter the SQL text.
		ResultSet rs = stmt.executeQuery("SELECT * FROM post where id>=" + idPost + " order by id asc "
				+ " limit " + numThread);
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

	public AldaTroEs() {
		super();
	}

	public AldaTroEs(Runnable target, String name) {
		super(target, name);
	}

	public AldaTroEs(Runnable target) {
		super(target);
	}

	public AldaTroEs(String name) {
		super(name);
	}

	public AldaTroEs(ThreadGroup group, Runnable target, String name, long stackSize, boolean inheritThreadLocals) {
		super(group, target, name, stackSize, inheritThreadLocals);
	}

	public AldaTroEs(ThreadGroup group, Runnable target, String name, long stackSize) {
		super(group, target, name, stackSize);
	}

	public AldaTroEs(ThreadGroup group, Runnable target, String name) {
		super(group, target, name);
	}

	public AldaTroEs(ThreadGroup group, Runnable target) {
		super(group, target);
	}

	public AldaTroEs(ThreadGroup group, String name) {
		super(group, name);
	}

	/**
	 * Only constructor that fills the fields run needs; a thread built with another one would hit
	 * a null post in run and just print the exception.
	 */
	public AldaTroEs(List<Post> postList, String dB_2, String linkFolder, Post post) {
		super();
		this.postList = postList;
		DB_2 = dB_2;
		this.linkFolder =linkFolder;
		this.post = post;

	}

	/**
	 * Inserts all 13 columns by position in table order, so the target table must have the same
	 * column layout as the source.
	 */
	public void savePost(Post post, String DB_2) {
		String USER_NAME1 = "root";
		String PASSWORD1 = "YOUR_DB_PASSWORD";
		// Credentials are fixed here rather than passed in; a null connection makes
		// prepareStatement throw, and the catch prints it.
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
			// Views are replaced with a random count from 0 to 49999 before binding, and the new
			// count is also written back into the post object.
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
	 * Returns an open connection, or null after printing the error on any failure, so callers must
	 * handle null.
	 */
	public static Connection getConnection(String dbURL, String userName, String password) {
		Connection conn = null;
		try {
			// Loads the MySQL driver class by name so DriverManager can find it.
			Class.forName("com.mysql.jdbc.Driver");
			conn = DriverManager.getConnection(dbURL, userName, password);
		} catch (Exception ex) {
			System.out.println("connect failure!");
			ex.printStackTrace();
		}
		return conn;
	}

	/**
	 * Returns a java.sql.Date for the current moment; getPost uses it as the creation date of
	 * every row it reads.
	 */
	public Date setDate_created() {
		long millis = System.currentTimeMillis();
		java.sql.Date date = new java.sql.Date(millis);
		return date;
	}

	/**
	 * Wraps runs of two or three capitalized words in strong tags, starting only at a capitalized
	 * word whose previous word is not capitalized. A word holding one of the listed punctuation
	 * marks ends the run and stays inside it. Single capitalized words are left alone. Example: we
	 * met John Smith today becomes we met <strong>John Smith</strong> today; at Smith nothing
	 * happens because John before it is capitalized.
	 */
	public String boldUpcase(String text) {

		// Splitting on single spaces leaves empty strings where spaces are doubled; charAt(0) then
		// throws, and the per-word catch prints it and moves on.
		String[] arr = text.split(" ");

		List<String> wordList = Arrays.asList(arr);
		String UpString = "";
		for (int i = 0; i < wordList.size(); i++) {

			try {
				if (Character.isUpperCase(wordList.get(i).charAt(0))) {
					int num_special_char = 0;
					// Splitting on the empty string yields one string per character, so each
					// character is compared against the punctuation list.
					String[] words = wordList.get(i).split("");
					for (String w : words) {
						if (w.equals(".") || w.equals("!") || w.equals(",") || w.equals(";") || w.equals("&")
								|| w.equals("*") || w.equals("^") || w.equals("$") || w.equals("#") || w.equals("@")
								|| w.equals(":") || w.equals("?") || w.equals("\"") || w.equals("'")) {
							num_special_char = 1;
							break;
						}
					}
					// A capitalized word holding punctuation never starts a run.
					if (num_special_char != 1) { // previous word no upcase, next word upcase or no existence
						// Both halves of this test check the same thing: i is the first word, or
						// the word before it is not capitalized.
						if ((i - 1 < 0 || !Character.isUpperCase(wordList.get(i - 1).charAt(0)))
								&& ((i - 1 >= 0 && !Character.isUpperCase(wordList.get(i - 1).charAt(0))) || i - 1 < 0)) {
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
								// With punctuation in the second word the run ends there, e.g. see
								// New York. Then gives see <strong>New York.</strong> Then, with
								// the period inside.
								if (num_special_char == 1) {
									// replace takes UpString as plain text and replaces every
									// occurrence in the text, not only this one.
									text = text.replace(UpString, "<strong>" + UpString + "</strong>");

								} else { // else next 2 words(i+1 and i+2) have upcase
									// A capitalized third word extends the run to three words.
									if (i + 2 < wordList.size() && Character.isUpperCase(wordList.get(i + 2).charAt(0))) {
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
										if (num_special_char == 1) {
											text = text.replace(UpString, "<strong>" + UpString + "</strong>");
										} else {
											if (i + 3 < wordList.size()
													&& Character.isUpperCase(wordList.get(i + 3).charAt(0))) {
												UpString += " " + wordList.get(i + 3);
											} else {
												text = text.replace(UpString,
														"<strong>" + UpString + "</strong>");
											}
										}

									} else { // else i+1 is upcase, i+2 has no upcase
										// Two capitalized words followed by an uncapitalized one,
										// or by the end of the text, are wrapped as a pair.
										text = text.replace(UpString, "<strong>" + UpString + "</strong>");
									}

								}
							} else { // case i is upcase, i+1 no upcase
								// A lone capitalized word clears the run and is not wrapped.
								UpString = "";
							}
						}
					}

				}
			} catch (Exception e) {
				System.out.println(e);
			}

		}

		// Returns the input unchanged when no run qualifies.
		return text;
	}
}
