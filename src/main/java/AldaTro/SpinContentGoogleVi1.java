/*
 * Copies posts in batches from a source MySQL database to a target one, with one thread per post.
 * main reads a batch of up to numThread rows by ascending id and starts a thread for each row. It
 * polls the running threads so that no more than numThread run at once, then fetches the next
 * batch after the last id. Each thread's run prepares the title image, appends a fixed HTML
 * comment block that links to two random posts of the same batch, and marks every img with
 * referrerpolicy. It then inserts the post into the target database with a random view count.
 * boldUpcase is a separate text helper that wraps runs of capitalized words in strong tags.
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

import javax.imageio.ImageIO;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Each instance is a worker thread that rewrites and saves exactly one post, using state that the
 * four-argument constructor sets before start.
 */
public class SpinContentGoogleVi1 extends Thread {

    /**
     * Snapshot of the batch this post came from, used only to pick the posts that the comment
     * block links to.
     */
    List<Post> postList;
    /**
     * JDBC URL of the target database that savePost writes to.
     */
    String DB_2;
    /**
     * Concatenated directly with file names, so it must end with a path separator for the image
     * paths to resolve inside the folder.
     */
    String linkFolder;
    /**
     * The post this thread transforms and saves; run mutates it in place.
     */
    Post post;

    public static void main(String[] args) {

        // Arguments are source database, target database, image folder and thread count, in that
        // order; these lines sit outside the try, so a missing or non-numeric argument throws out
        // of main.
        String host = "localhost", db_from = args[0], db_to = args[1], linkFolder = args[2];
        int numThread = Integer.valueOf(args[3]);

        // Both URLs differ only in the database name; autoReconnect and maxReconnects let
        // connections recover from drops.
        String DB_1 = "jdbc:mysql://" + host + ":3306/" + db_from + "?charset=utf8mb4" + "&collation=utf8mb4_unicode_ci" + "&parseTime=True" + "&loc=Local" + "&sslMode=REQUIRED" + "&sessionVariables=sql_mode='NO_ENGINE_SUBSTITUTION'" + "&jdbcCompliantTruncation=false" + "&autoReconnect=true" + "&failOverReadOnly=false" + "&maxReconnects=10" + "&useJDBCCompliantTimezoneShift=true" + "&useLegacyDatetimeCode=false" + "&serverTimezone=UTC";
        String USER_NAME = "root";
        String PASSWORD = "<DB_PASSWORD>";
        String DB_2 = "jdbc:mysql://" + host + ":3306/" + db_to + "?charset=utf8mb4" + "&collation=utf8mb4_unicode_ci" + "&parseTime=True" + "&loc=Local" + "&sslMode=REQUIRED" + "&sessionVariables=sql_mode='NO_ENGINE_SUBSTITUTION'" + "&jdbcCompliantTruncation=false" + "&autoReconnect=true" + "&failOverReadOnly=false" + "&maxReconnects=10" + "&useJDBCCompliantTimezoneShift=true" + "&useLegacyDatetimeCode=false" + "&serverTimezone=UTC";
        try {

            SpinContentGoogleVi1 spinContent = new SpinContentGoogleVi1();
            // The first batch starts at id 0, and the batch size equals the thread limit, so one
            // batch never holds more posts than threads allowed.
            List<Post> postList = spinContent.getPost(0, DB_1, USER_NAME, PASSWORD, numThread);
            List<SpinContentGoogleVi1> spinContentGoogleVi1List = new ArrayList<>();

            // Holds the lowest id for the next batch query, which uses id >= id_begin.
            int id_begin = 0;

            // An empty batch means no rows are left at or after id_begin, which ends the run.
            while (postList.size() > 0) {

                for (Post post : postList) {
                    // Each thread gets its own copy because postList is cleared and refilled below
                    // while earlier threads may still be reading it for random links.
                    List<Post> postListToRandom = new ArrayList<>();
                    postListToRandom.addAll(postList);
                    SpinContentGoogleVi1 spinContentThread = new SpinContentGoogleVi1(postListToRandom, DB_2, linkFolder, post);
                    spinContentGoogleVi1List.add(spinContentThread);
                    spinContentThread.start();

                    // Once the pool is full, wait until at least one thread has finished
                    if (spinContentGoogleVi1List.size() == numThread) {

                        // The loop below busy-polls without sleeping until at least one thread has
                        // reached TERMINATED; threads that are still running stay in the list and
                        // count toward the limit for later posts and batches.
                        Boolean haveThreadTerminal = false;
                        List<SpinContentGoogleVi1> spinContentGoogleVi1Finished = new ArrayList<>();
                        while (!haveThreadTerminal) {

                            for (SpinContentGoogleVi1 spinner : spinContentGoogleVi1List) {
                                // Finished threads are collected first and removed after the scan,
                                // because removing inside the for-each would throw
                                // ConcurrentModificationException.
                                if (spinner.getState() == Thread.State.TERMINATED) {

                                    spinContentGoogleVi1Finished.add(spinner);
                                    haveThreadTerminal = true;

                                }
                            }
                            // After this removal the list is smaller than numThread, so the next
                            // post in the batch may start at once.
                            spinContentGoogleVi1List.removeAll(spinContentGoogleVi1Finished);
                            spinContentGoogleVi1Finished.clear();

                        }

                    }

                }

                // Rows arrive in ascending id order, so the last one has the highest id; for a
                // batch with ids 5, 7 and 9 the next query starts at 10.
                id_begin = postList.get(postList.size() - 1).getId() + 1;
                postList.clear();
                postList.addAll(spinContent.getPost(id_begin, DB_1, USER_NAME, PASSWORD, numThread));
            }

        } catch (Exception e) {
            // Any failure ends the batching loop, but threads already started keep running to
            // completion.
            System.out.println(e);
        }

    }

    @Override
    public void run() {
        try {

            String content = post.getContent();
            // The file name is built from the post's URL slug; a url of abc gives
            // Image-title-abc.jpg.
            String imageName = "Image-title-" + post.getUrl() + ".jpg";
            System.out.println(post.getId());
            CopyImage copyImage = new CopyImage();
            copyImage.copyImage(linkFolder, imageName);
            String text = post.getTitle();
            // Input and output name the same file, so the watermark step writes over the copied
            // image in place.
            File input = new File(linkFolder + imageName);
            File output = new File(linkFolder + imageName);
            try {
                ImageIO.read(input);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mainTextToImage mainTextToImage = new mainTextToImage();
                mainTextToImage.addTextWatermark(text, "jpg", input, output);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only the file name is stored, not the folder prefix.
            post.setImage_title_url(imageName);

            Random random = new Random();
            // The list always holds at least this thread's own post, so the bound is positive;
            // both picks may be the same post or the current one.
            int ranInt = random.nextInt(postList.size());
            int ranInt2 = random.nextInt(postList.size());
            Post postRan = postList.get(ranInt), postRan2 = postList.get(ranInt2);

            // Template with placeholder tokens hTagInsert, titleInsert1, hereInsert,
            // keywordInsert2 and titleInsert2, which the replace calls below fill in.
            String insertComment = "\n"
                    + "          <div class='comment'>\n"
                    + "    <h4>Bình luận về bài viết</h4>\n"
                    + "    <div class='ele_comment'>\n"
                    + "    <img src='/image/user/admin-avatar.jpg' >\n"
                    + "    <div class='comment_content'>\n"
                    + "    <p class='user_name' title='User&#39;s name'>Lan Chi</p>\n"
                    + "    <p title='User&#39;s comment' >Admin ơi, Mình muốn tìm hiểu về hTagInsert, admin có thể viết bài về chủ đề đó được không ạ?</p>\n"
                    + "   \n"
                    + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - hôm nay - -</span>\n"
                    + "\n"
                    + "    \n"
                    + "  \n"
                    + "    </div>\n"
                    + "    <div class='reply_content'>\n"
                    + "      <p class='user_reply'>Admin</p>\n"
                    + "      <p>Chào bạn nha, Mình đã viết một bài viết về titleInsert1, bạn có thể đọc hereInsert\n"
                    + "      </p>\n"
                    + "    \n"
                    + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hôm nay - -</span>\n"
                    + "      </div>\n"
                    + "      <div class='reply_content'>\n"
                    + "        <p class='user_reply'>Lan Chi</p>\n"
                    + "        <p>Thank you admin, Mình sẽ đọc ngay và luôn đây ạ, admin nhiệt tình quá\n"
                    + "        </p>\n"
                    + "\n"
                    + "        <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hôm nay - -</span>\n"
                    + "        </div>\n"
                    + "    </div>\n"
                    + "    <!-- ele2 -->\n"
                    + "    \n"
                    + "        <div class='ele_comment'>\n"
                    + "    <img src='/image/user/admin-avatar.jpg' >\n"
                    + "    <div class='comment_content'>\n"
                    + "    <p class='user_name' title='User&#39;s name'>Bảo Trần</p>\n"
                    + "    <p title='User&#39;s comment' >Mình có đọc một bài viết về keywordInsert2 hôm qua nhưng mình quên mất link bài viết. Admin biết link bài đó không ạ?</p>\n"
                    + "   \n"
                    + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - hôm nay - -</span>\n"
                    + "\n"
                    + "    \n"
                    + "  \n"
                    + "    </div>\n"
                    + "    <div class='reply_content'>\n"
                    + "      <p class='user_reply'>Admin</p>\n"
                    + "      <p>Có phải bạn đang nói đến titleInsert2 ?\n"
                    + "      </p>\n"
                    + "    \n"
                    + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hôm nay - -</span>\n"
                    + "      </div>\n"
                    + "      <div class='reply_content'>\n"
                    + "        <p class='user_reply'>Bảo Trần</p>\n"
                    + "        <p>Bài viết bổ ích quá, cám ơn admin nhiều ạ...\n"
                    + "        </p>\n"
                    + "\n"
                    + "        <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hôm nay - -</span>\n"
                    + "        </div>\n"
                    + "    </div>\n"
                    + "      <div class='ele_comment'>\n"
                    + "    <img src='/image/user/admin-avatar.jpg' >\n"
                    + "    <div class='comment_content'>\n"
                    + "    <p class='user_name' title='User&#39;s name'>Hồng Vy</p>\n"
                    + "    <p title='User&#39;s comment' >Lâu rồi mình mới đọc được bài viết hay như này, đúng kiến thức mình đang tìm</p>\n"
                    + "   \n"
                    + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - hôm nay - -</span>\n"
                    + "\n"
                    + "    \n"
                    + "  \n"
                    + "    </div>\n"
                    + "    <div class='reply_content'>\n"
                    + "      <p class='user_reply'>Ben</p>\n"
                    + "      <p>Được, mình sẽ vote 5 sao cho bài viết này\n"
                    + "      </p>\n"
                    + "    \n"
                    + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hôm nay - -</span>\n"
                    + "      </div>\n"
                    + "  \n"
                    + "    </div>\n"
                    + "    \n"
                    + "          <div class='ele_comment'>\n"
                    + "    <img src='/image/user/admin-avatar.jpg' >\n"
                    + "    <div class='comment_content'>\n"
                    + "    <p class='user_name' title='User&#39;s name'>Donnal Trump</p>\n"
                    + "    <p title='User&#39;s comment' >Bài viết chất lượng, có vẻ như khá đầu tư chất xám</p>\n"
                    + "   \n"
                    + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - hôm nay - -</span>\n"
                    + "\n"
                    + "    \n"
                    + "  \n"
                    + "    </div>\n"
                    + "\n"
                    + "  \n"
                    + "    </div>\n"
                    + "        <div class='ele_comment'>\n"
                    + "    <img src='/image/user/admin-avatar.jpg' >\n"
                    + "    <div class='comment_content'>\n"
                    + "    <p class='user_name' title='User&#39;s name'>Tommyy</p>\n"
                    + "    <p title='User&#39;s comment' >Mình sẽ áp dụng những kiến thức học được từ bài viết vào cuộc sống</p>\n"
                    + "   \n"
                    + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - today - -</span>\n"
                    + "\n"
                    + "    \n"
                    + "  \n"
                    + "    </div>\n"
                    + "\n"
                    + "  \n"
                    + "    </div>\n"
                    + "    \n"
                    + "   \n"
                    + "     <div class='ele_comment'>\n"
                    + "     \n"
                    + "\n"
                    + "   <img src='/image/user/admin-avatar.jpg ' alt=''> \n"
                    + "      \n"
                    + " \n"
                    + "   <form class='input_box' action='#' method='post'>\n"
                    + "   \n"
                    + "    <div class='input'><textarea id='editor' placeholder=' write comment...' name='comment_Text'></textarea></div>\n"
                    + "   <div class='send'><input type='submit' value='Gửi'></div>\n"
                    + "</form> \n"
                    + "</div>\n"
                    + "    </div>\n"
                    + "\n"
                    + "\n";

            // Takes the first comma-separated keyword, or the whole string if there is no comma; a
            // null keywords value throws, and the post is then not saved.
            insertComment = insertComment.replace("hTagInsert", postRan.getKeywords().split(",")[0]);
            insertComment = insertComment.replace("titleInsert1", postRan.getTitle());
            // Post links have the form /post/{url}/{id}, and the same form is used for the second
            // link below.
            insertComment = insertComment.replace("hereInsert", "<a href='/post/" + postRan.getUrl() + "/" + postRan.getId() + "' >tại đây</a>");
            insertComment = insertComment.replace("keywordInsert2", postRan2.getKeywords().split(",")[0]);
            insertComment = insertComment.replace("titleInsert2", "<a href='/post/" + postRan2.getUrl() + "/" + postRan2.getId() + "' >" + postRan2.getTitle() + "</a>");

            // The comment block goes after the existing body, so it renders after the article.
            content = content + insertComment;

            // Jsoup wraps the fragment in a full html document, and body().html() then returns
            // only the inner HTML of the body, without the html, head or body wrappers.
            Document document = Jsoup.parse(content);
            // Applies to every img, including the avatar images in the appended comment block.
            document.select("img").attr("referrerpolicy", "no-referrer");
            content = document.body().html();
            post.setContent(content);

            // savePost also replaces the view count on this same object before inserting.
            savePost(post, DB_2);
        } catch (Exception e) {
            System.out.println(e);
        }

    }

    /**
     * Returns a value in 0 to size - 1; a size of zero or less makes nextInt throw
     * IllegalArgumentException.
     */
    public int getRandom(int size) {
        Random random = new Random();
        return random.nextInt(size);
    }

    /**
     * Returns up to numThread posts with id >= idPost in ascending id order; an empty list means
     * no rows are left. Columns are read by position, so the post table's column order must match
     * the setters.
     */
    public List<Post> getPost(int idPost, String DB_URL1, String USER_NAME1, String PASSWORD1, int numThread) throws SQLException {
        List<Post> postList = new ArrayList<>();
        // getConnection returns null on failure, which makes createStatement throw
        // NullPointerException out to main.
        Connection conn = getConnection(DB_URL1, USER_NAME1, PASSWORD1);
        Statement stmt = conn.createStatement();
        // Both values are ints, so the concatenated query only varies by number.
        ResultSet rs = stmt.executeQuery("SELECT * FROM post where id>=" + idPost + " order by id asc  limit " + numThread);
        while (rs.next()) {
            Post post = new Post();

            post.setId(rs.getInt(1));
            post.setUrl(rs.getString(2));
            post.setTitle(rs.getString(3));
            post.setDescription(rs.getString(4));
            post.setKeywords(rs.getString(5));
            post.setImage_title_url(rs.getString(6));
            // Column 7 is not read; every post copied gets the current date as its creation date.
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
     * The constructors that pass straight to Thread leave postList, post and the other fields
     * null, so run would fail with them; only the four-argument constructor prepares a usable
     * worker.
     */
    public SpinContentGoogleVi1() {
        super();
    }

    public SpinContentGoogleVi1(Runnable target, String name) {
        super(target, name);
    }

    public SpinContentGoogleVi1(Runnable target) {
        super(target);
    }

    public SpinContentGoogleVi1(String name) {
        super(name);
    }

    public SpinContentGoogleVi1(ThreadGroup group, Runnable target, String name, long stackSize, boolean inheritThreadLocals) {
        super(group, target, name, stackSize, inheritThreadLocals);
    }

    public SpinContentGoogleVi1(ThreadGroup group, Runnable target, String name, long stackSize) {
        super(group, target, name, stackSize);
    }

    public SpinContentGoogleVi1(ThreadGroup group, Runnable target, String name) {
        super(group, target, name);
    }

    public SpinContentGoogleVi1(ThreadGroup group, Runnable target) {
        super(group, target);
    }

    public SpinContentGoogleVi1(ThreadGroup group, String name) {
        super(group, name);
    }

    /**
     * Stores the batch copy, target URL, image folder and the single post for run to process.
     */
    public SpinContentGoogleVi1(List<Post> postList, String dB_2, String linkFolder, Post post) {
        super();
        this.postList = postList;
        DB_2 = dB_2;
        this.linkFolder = linkFolder;
        this.post = post;
    }

    /**
     * Inserts all 13 columns by position, in the same order getPost reads them; any failure, such
     * as a null connection or a rejected row, is printed and the post is skipped.
     */
    public void savePost(Post post, String DB_2) {
        String USER_NAME1 = "root";
        String PASSWORD1 = "<DB_PASSWORD>";
            
        // The try-with-resources closes the connection even when the insert throws.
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
            Random random = new Random();
            // Overwrites the copied view count with a value from 0 to 49999, and the post object
            // keeps it after the call.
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
     * Loads the MySQL driver class by name, then connects; on any failure it prints the error and
     * returns null, so callers must handle a null connection.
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
     * Returns today's date as java.sql.Date; in JDBC the time of day is not kept for a DATE
     * parameter.
     */
    public Date setDate_created() {
        long millis = System.currentTimeMillis();
        Date date = new Date(millis);
        return date;
    }

    public String boldUpcase(String text) {
        String[] arr = text.split(" ");
        List<String> wordList = Arrays.asList(arr);
        String UpString = "";

        for (int i = 0; i < wordList.size(); i++) {
            try {

                if (Character.isUpperCase(wordList.get(i).charAt(0))) {

                    // split("") gives one string per character, so the loop below checks each
                    // character against the punctuation set.
                    String[] words = wordList.get(i).split("");

                    String[] ss = words;
                    int len$ = ss.length;
                    int num_special_char = 0;
                    for (int i$ = 0; i$ < len$; ++i$) {
                        String w = ss[i$];
                        // A first word that contains any of these marks never starts a run.
                        if (w.equals(".") || w.equals("!") || w.equals(",") || w.equals(";") || w.equals("&") || w.equals("*") || w.equals("^") || w.equals("$") || w.equals("#") || w.equals("@") || w.equals(":") || w.equals("?") || w.equals("\"") || w.equals("'")) {
                            num_special_char = 1;
                            break;
                        }
                    }
                    if (num_special_char == 1) {
                        continue;
                    }
                    // Only start a run at a capitalized word not preceded by another capitalized word
                    if (i - 1 >= 0 && Character.isUpperCase(wordList.get(i - 1).charAt(0))) {
                        continue;
                    } else if (!(i + 1 < wordList.size() && Character.isUpperCase(wordList.get(i + 1).charAt(0)))) {
                        UpString = "";
                        continue;
                    } else if (i + 1 < wordList.size() && Character.isUpperCase(wordList.get(i + 1).charAt(0))) {
                        UpString = wordList.get(i) + " " + wordList.get(i + 1);

                        String[] words3 = wordList.get(i + 1).split("");

                        String[] ss1 = words3;
                        int len1$ = ss1.length;
                        num_special_char = 0;
                        for (int i1$ = 0; i1$ < len1$; ++i1$) {
                            String w = ss1[i1$];
                            if (w.equals(".") || w.equals("!") || w.equals(",") || w.equals(";") || w.equals("&") || w.equals("*") || w.equals("^") || w.equals("$") || w.equals("#") || w.equals("@") || w.equals(":") || w.equals("?") || w.equals("\"") || w.equals("'")) {
                                num_special_char = 1;
                                break;
                            }
                        }
                        // A second word with punctuation ends the run and includes the mark; "Ha
                        // Noi, Viet" wraps "Ha Noi,".
                        if (num_special_char == 1) {
                            text = text.replace(UpString, "<strong>" + UpString + "</strong>");
                            continue;
                        }

                        // A third capitalized word extends the run and goes through the same
                        // punctuation check.
                        if (i + 2 < wordList.size() && Character.isUpperCase(wordList.get(i + 2).charAt(0))) {
                            UpString = UpString + " " + wordList.get(i + 2);

                            String[] words4 = wordList.get(i + 2).split("");

                            String[] ss2 = words4;
                            int len2$ = ss2.length;
                            num_special_char = 0;
                            for (int i2$ = 0; i2$ < len2$; ++i2$) {
                                String w = ss2[i2$];
                                if (w.equals(".") || w.equals("!") || w.equals(",") || w.equals(";") || w.equals("&") || w.equals("*") || w.equals("^") || w.equals("$") || w.equals("#") || w.equals("@") || w.equals(":") || w.equals("?") || w.equals("\"") || w.equals("'")) {
                                    num_special_char = 1;
                                    break;
                                }
                            }
                            if (num_special_char == 1) {
                                text = text.replace(UpString, "<strong>" + UpString + "</strong>");
                                continue;
                            }

                            // A run whose third word is followed by a lowercase or missing word is
                            // wrapped here as three words.
                            if (i + 3 < wordList.size() && Character.isUpperCase(wordList.get(i + 3).charAt(0))) {
                                UpString = UpString + " " + wordList.get(i + 3);

                                continue;
                            } else {
                                text = text.replace(UpString, "<strong>" + UpString + "</strong>");
                                continue;
                            }
                        } else {
                            text = text.replace(UpString, "<strong>" + UpString + "</strong>");
                            continue;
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
