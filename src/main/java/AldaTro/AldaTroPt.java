/*
 * Copies posts from one MySQL database to another in batches, with one worker thread per post.
 * main reads up to numThread rows ordered by id from the source database and starts a worker for
 * each row, giving it its own copy of the batch. Once numThread workers are alive, it polls every
 * 10 ms until at least one has terminated. Each worker hands the folder and an image name built
 * from the post url to CopyImage, draws the post title onto that image, and appends an HTML
 * comment block whose placeholders are filled from two random posts of the batch. It then sets
 * referrerpolicy on every img and inserts the row into the destination database with a random view
 * count. The next batch starts one past the last id read, and the loop stops when a query returns
 * no rows.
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
 * Each started instance handles exactly one post; the four fields are set by the four-argument
 * constructor and are all read by run.
 */
public class AldaTroPt extends  Thread{
    /**
     * Batch the worker's post came from, so it is never empty; run draws two random entries from
     * it to fill the comment links.
     */
    List<Post> postList;
    String DB_2;
    String linkFolder;
    Post post;
    /**
     * args[0] is the source database name, args[1] the destination database name, args[2] the
     * image folder, and args[3] both the batch size and the cap on live workers. A missing or
     * non-numeric argument throws before the try block and is not caught.
     */
    public static void main(String[] args) {
        String host="localhost";
       String db_from=args[0];
       String db_to=args[1];
       String linkFolder=args[2];
       int numThread = Integer.valueOf(args[3]);
       // Both databases sit on the same host and port and use the same user and password; only the
       // database name differs between DB_1 and DB_2.
       String DB_1 = "jdbc:mysql://" + host + ":3306/" + db_from + "?charset=utf8mb4&collation=utf8mb4_unicode_ci&parseTime=True&loc=Local&sslMode=REQUIRED&sessionVariables=sql_mode='NO_ENGINE_SUBSTITUTION'&jdbcCompliantTruncation=false&autoReconnect=true&failOverReadOnly=false&maxReconnects=10&useJDBCCompliantTimezoneShift=true&useLegacyDatetimeCode=false&serverTimezone=UTC";
        String USER_NAME = "root";
        String PASSWORD = "YOUR_DB_PASSWORD";
        String DB_2 = "jdbc:mysql://" + host + ":3306/" + db_to + "?charset=utf8mb4&collation=utf8mb4_unicode_ci&parseTime=True&loc=Local&sslMode=REQUIRED&sessionVariables=sql_mode='NO_ENGINE_SUBSTITUTION'&jdbcCompliantTruncation=false&autoReconnect=true&failOverReadOnly=false&maxReconnects=10&useJDBCCompliantTimezoneShift=true&useLegacyDatetimeCode=false&serverTimezone=UTC";
        try {
           AldaTroPt spinContent = new AldaTroPt();
           // The first batch starts at id 0, so it holds the lowest numThread ids of the source
           // table.
           List<Post> postList= spinContent.getPost(0,DB_1, USER_NAME, PASSWORD,numThread);
           List<AldaTroPt> aldaTroPtList = new ArrayList<>();
            int id_begin=0;
            while (postList.size() > 0) {
               for (Post post:postList) {

                   // The copy is needed because postList is cleared and refilled after the batch,
                   // while this worker may still be reading it in run.
                   List<Post> postListToRandom=new ArrayList<>();
                   postListToRandom.addAll(postList);
                   AldaTroPt spinContentThread = new AldaTroPt(postListToRandom,DB_2,linkFolder,post);

                   aldaTroPtList.add(spinContentThread);
                   spinContentThread.start();
                   // once the pool is full, wait until at least one thread has finished
                   if(aldaTroPtList.size()==numThread){
                       Boolean haveThreadTerminal=false;
                       List<AldaTroPt> aldaTroPtFinished=new ArrayList<>();
                       while (haveThreadTerminal==false){
                           TimeUnit.MILLISECONDS.sleep(10);
                           for (AldaTroPt spinner:aldaTroPtList){
                               // Every worker found terminated in one pass is collected, so
                               // several slots can free up at once.
                               if(spinner.getState()== Thread.State.TERMINATED) {
                                   aldaTroPtFinished.add(spinner);
                                   haveThreadTerminal=true;
                               }
                           }
                           // Removal happens after the for-each loop finishes, since removing
                           // during iteration would throw ConcurrentModificationException.
                           aldaTroPtList.removeAll(aldaTroPtFinished);
                           aldaTroPtFinished.clear();
                       }

                   }
               }
                // Rows come back ordered by ascending id, so the last entry holds the largest id.
                // For example, a batch with ids 5, 8 and 12 makes the next query ask for id>=13.
                id_begin = postList.get((postList.size())-1).getId() + 1;
               postList.clear();
               // postList is refilled in place; an empty result ends the while loop.
               postList.addAll(spinContent.getPost(id_begin,DB_1, USER_NAME, PASSWORD,numThread));
            }
        }catch (Exception e){
            // Any exception, such as a failed query, stops the batching loop, though workers
            // already started keep running.
            System.out.println(e);
        }

    }
    /**
     * Failures in copying the image or adding the watermark are printed and skipped, but any other
     * exception aborts the method before savePost, so that post never reaches the destination
     * database.
     */
    public void run(){
        try{


            String content = post.getContent();


            // For example, url "abc" gives "Image-title-abc.jpg". The folder is joined below by
            // plain concatenation, so linkFolder must end with a path separator.
            String imageName = "Image-title-" + post.getUrl() + ".jpg";

            System.out.println(post.getId());
            CopyImage copyImage = new CopyImage();
            copyImage.copyImage(linkFolder ,imageName );
            String text = post.getTitle();
            // Input and output are the same file, so the watermark overwrites the image in place.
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
            } catch (
                    Exception e) {
                e.printStackTrace();
            }

            // Only the file name is stored, not the folder path.
            post.setImage_title_url(imageName);



            Random random = new Random();
            // The two indices are drawn independently, so both comments may point to the same
            // post, or to the worker's own post.
            int ranInt = random.nextInt(postList.size());
            int ranInt2 = random.nextInt(postList.size());
            Post postRan=postList.get(ranInt);
            Post postRan2=postList.get(ranInt2);
            // HTML comment section with the placeholder tokens hTagInsert, titleInsert1,
            // hereInsert, keywordInsert2 and titleInsert2, which the replace calls below fill in.
            String insertComment = "\n          <div class='comment'>\n    <h4>Comente na postagem</h4>\n    <div class='ele_comment'>\n    <img src='/image/user/admin-avatar.jpg' >\n    <div class='comment_content'>\n    <p class='user_name' title='User&#39;s name'>Minh Anh</p>\n    <p title='User&#39;s comment' >Administrador, quero aprender sobre o hTagInsert, o administrador pode escrever um artigo sobre esse t\u00f3pico?</p>\n   \n      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - h\u00f4m nay - -</span>\n\n    \n  \n    </div>\n    <div class='reply_content'>\n      <p class='user_reply'>Admin</p>\n      <p>Ol\u00e1 amigos, escrevi um artigo sobre titleInsert1, voc\u00ea pode ler hereInsert\n      </p>\n    \n      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - h\u00f4m nay - -</span>\n      </div>\n      <div class='reply_content'>\n        <p class='user_reply'>Minh Anh</p>\n        <p>Obrigado administrador, vou l\u00ea-lo imediatamente e sempre, o administrador est\u00e1 t\u00e3o entusiasmado\n        </p>\n\n        <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - h\u00f4m nay - -</span>\n        </div>\n    </div>\n    <!-- ele2 -->\n    \n        <div class='ele_comment'>\n    <img src='/image/user/admin-avatar.jpg' >\n    <div class='comment_content'>\n    <p class='user_name' title='User&#39;s name'>Quang Nguy\u1ec5n</p>\n    <p title='User&#39;s comment' >Eu li um artigo sobre keywordInsert2 ontem, mas esqueci o link para o artigo. Administrador, voc\u00ea sabe o link desse post??</p>\n   \n      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - h\u00f4m nay - -</span>\n\n    \n  \n    </div>\n    <div class='reply_content'>\n      <p class='user_reply'>Admin</p>\n      <p>Voc\u00ea est\u00e1 se referindo a titleInsert2?\n      </p>\n    \n      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - h\u00f4m nay - -</span>\n      </div>\n      <div class='reply_content'>\n        <p class='user_reply'>Quang Nguy\u1ec5n</p>\n        <p>Post muito \u00fatil, muito obrigado administrador...\n        </p>\n\n        <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - h\u00f4m nay - -</span>\n        </div>\n    </div>\n      <div class='ele_comment'>\n    <img src='/image/user/admin-avatar.jpg' >\n    <div class='comment_content'>\n    <p class='user_name' title='User&#39;s name'>Thu Nga</p>\n    <p title='User&#39;s comment' >Fazia muito tempo que n\u00e3o lia um bom artigo como este, exatamente o que eu estava procurando</p>\n   \n      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - h\u00f4m nay - -</span>\n\n    \n  \n    </div>\n    <div class='reply_content'>\n      <p class='user_reply'>Alan</p>\n      <p>Ok, vou votar 5 estrelas para este artigo\n      </p>\n    \n      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - h\u00f4m nay - -</span>\n      </div>\n  \n    </div>\n    \n          <div class='ele_comment'>\n    <img src='/image/user/admin-avatar.jpg' >\n    <div class='comment_content'>\n    <p class='user_name' title='User&#39;s name'>Donnal Trump</p>\n    <p title='User&#39;s comment' >Artigo de qualidade, parece ser um grande investimento cerebral</p>\n   \n      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - h\u00f4m nay - -</span>\n\n    \n  \n    </div>\n\n  \n    </div>\n        <div class='ele_comment'>\n    <img src='/image/user/admin-avatar.jpg' >\n    <div class='comment_content'>\n    <p class='user_name' title='User&#39;s name'>Mickeyy</p>\n    <p title='User&#39;s comment' >Vou aplicar o conhecimento aprendido com o artigo na minha vida</p>\n   \n      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - today - -</span>\n\n    \n  \n    </div>\n\n  \n    </div>\n    \n   \n     <div class='ele_comment'>\n     \n\n   <img src='/image/user/admin-avatar.jpg ' alt=''> \n      \n \n   <form class='input_box' action='#' method='post'>\n   \n    <div class='input'><textarea id='editor' placeholder=' write comment...' name='comment_Text'></textarea></div>\n   <div class='send'><input type='submit' value='Enviar'></div>\n</form> \n</div>\n    </div>\n\n\n";
            // Uses only the first comma-separated keyword. Null keywords throw
            // NullPointerException, which skips saving this post.
            insertComment=insertComment.replace("hTagInsert",postRan.getKeywords().split(",")[0]);
            insertComment=insertComment.replace("titleInsert1",postRan.getTitle());
            // Links take the form /post/{url}/{id}; for example, url "x" and id 7 give /post/x/7.
            insertComment=insertComment.replace("hereInsert","<a href='/post/"+postRan.getUrl()+"/"+postRan.getId()+"' >aqui</a>");
            insertComment=insertComment.replace("keywordInsert2",postRan2.getKeywords().split(",")[0]);
            insertComment=insertComment.replace("titleInsert2","<a href='/post/"+postRan2.getUrl()+"/"+postRan2.getId()+"' >"+postRan2.getTitle()+"</a>");

            content = content + insertComment;
            // Jsoup wraps the fragment in html, head and body elements, and body().html() returns
            // only the inner body markup, so the stored content has no wrapper.
            Document doc = Jsoup.parse(content);
            Elements imgRemoved = doc.select("img");
            // Setting the attribute on Elements applies it to every matched img, including the
            // avatar images in the appended template.
            imgRemoved.attr("referrerpolicy", "no-referrer");
            content = doc.body().html();
            post.setContent(content);

            savePost(post, DB_2);

        }catch (Exception e){
            System.out.println(e);
        }
    }
    /**
     * Returns a value in [0, size); nextInt throws IllegalArgumentException when size is zero or
     * negative.
     */
    public int getRandom(int size){
        Random random =new Random();
        int ranInt=random.nextInt(size);
        return ranInt;
    }
    /**
     * Reads at most numThread rows whose id is at least idPost, in ascending id order, mapping
     * columns by position 1 to 13. If getConnection returns null, createStatement throws
     * NullPointerException to the caller.
     */
    public List<Post> getPost(int idPost, String DB_URL1, String USER_NAME1, String PASSWORD1, int numThread) throws SQLException {
        List<Post> postList = new ArrayList<>();
        Connection conn = getConnection(DB_URL1, USER_NAME1, PASSWORD1);
        Statement stmt = conn.createStatement();
        // Both values are ints, so the concatenated query holds only digits in those places.
        ResultSet rs = stmt.executeQuery("SELECT * FROM post where id>=" + idPost+" order by id asc "+ " limit " + numThread);
        while (rs.next()) {
            Post post = new Post();
            post.setId(rs.getInt(1));
            post.setUrl(rs.getString(2));
            post.setTitle(rs.getString(3));
            post.setDescription(rs.getString(4));
            post.setKeywords(rs.getString(5));
            post.setImage_title_url(rs.getString(6));
            // Column 7 is not read; the creation date becomes the current time on every copy.
            post.setDate_created(setDate_created());
            post.setViews(rs.getInt(8));
            post.setActive(rs.getInt(9));
            post.setChannel_id(rs.getInt(10));
            post.setContent(rs.getString(11));
            post.setCategory_id(rs.getInt(12));
            post.setImage_content(rs.getString(13));
            postList.add(post);

        }

        // Closing the connection also closes the statement and result set created from it.
        conn.close();
        return postList;
    }

    /**
     * main builds an instance with this constructor only to call getPost; its fields stay null, so
     * starting it would make run fail on post.
     */
    public AldaTroPt() {
    }

    public AldaTroPt(Runnable target, String name) {
        super(target, name);
    }

    public AldaTroPt(Runnable target) {
        super(target);
    }

    public AldaTroPt(String name) {
        super(name);
    }

    public AldaTroPt(ThreadGroup group, Runnable target, String name, long stackSize, boolean inheritThreadLocals) {
        super(group, target, name, stackSize, inheritThreadLocals);
    }

    public AldaTroPt(ThreadGroup group, Runnable target, String name, long stackSize) {
        super(group, target, name, stackSize);
    }

    public AldaTroPt(ThreadGroup group, Runnable target, String name) {
        super(group, target, name);
    }

    public AldaTroPt(ThreadGroup group, Runnable target) {
        super(group, target);
    }

    public AldaTroPt(ThreadGroup group, String name) {
        super(group, name);
    }

    /**
     * Stores the references as given; main makes the list copy before calling this.
     */
    public AldaTroPt(List<Post> postList, String dB_2, String linkFolder, Post post) {
        this.postList = postList;
        DB_2 = dB_2;
        this.linkFolder = linkFolder;
        this.post = post;
    }

    /**
     * Inserts the 13 values positionally, in the same column order getPost reads them, so the
     * destination table must share the source column layout. Any failure, such as a rejected
     * insert, is printed and not rethrown.
     */
    public void savePost(Post post, String DB_2) {

        String USER_NAME1 = "root";
        String PASSWORD1 = "YOUR_DB_PASSWORD";


        // try-with-resources closes the connection even when execute throws.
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
            // Views are replaced by a value from 0 to 49999, and the new value is also written
            // back into the Post object.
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
     * Loads the MySQL driver class by name, then opens the connection. On any failure it prints
     * the error and returns null instead of throwing.
     */
    public static Connection getConnection(final String dbURL, final String userName, final String password) {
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
     * Returns a java.sql.Date for the current moment and changes no state.
     */
    public Date setDate_created() {
        long millis = System.currentTimeMillis();
        Date date = new Date(millis);
        return date;
    }

    // wraps runs of capitalized words in <strong> tags
    public String boldUpcase(String text) {

        // Words are split on single spaces only, so two spaces in a row produce an empty word.
        // charAt(0) then throws on it, and the catch prints the error and moves on to the next
        // index.
        String[] arr = text.split(" ");
        List<String> wordList = Arrays.asList(arr);
        String UpString = "";
        for (int i = 0; i < wordList.size(); i++)
            try {
                // A word can start a run only when it contains none of the listed punctuation
                // characters.
                if (Character.isUpperCase(wordList.get(i).charAt(0))) {
                    String[] chars = wordList.get(i).split("");
                    int num_special_char = 0;
                    for (String character : chars) {
                        if (character.equals(".") || character.equals("!") || character.equals(",") || character.equals(";") || character.equals("&") || character.equals("*") || character.equals("^") || character.equals("$") || character.equals("#") || character.equals("@") || character.equals(":") || character.equals("?") || character.equals("\"") || character.equals("'")) {
                            num_special_char = 1;
                            break;
                        }
                    }
                    // This reduces to: the word has no listed punctuation, and it is either the
                    // first word or the previous word is not capitalized. That way a run is
                    // handled only from its first word.
                    if (num_special_char != 1 && !(i - 1 >= 0 && Character.isUpperCase(wordList.get(i - 1).charAt(0))) && (i - 1 >= 0 && !Character.isUpperCase(wordList.get(i - 1).charAt(0)) || i - 1 < 0)) {
                        // A lone capitalized word is never bolded; UpString is reset instead.
                        if (i + 1 < wordList.size() && Character.isUpperCase(wordList.get(i + 1).charAt(0))) {
                            // For example, in "we met John Smith today" at i=2, UpString becomes
                            // "John Smith". "today" is not capitalized, so the branch that wraps
                            // two words turns it into "<strong>John Smith</strong>".
                            UpString = wordList.get(i) + " " + wordList.get(i + 1);
                            chars = wordList.get(i + 1).split("");
                            num_special_char = 0;
                            for (String character : chars) {
                                if (character.equals(".") || character.equals("!") || character.equals(",") || character.equals(";") || character.equals("&") || character.equals("*") || character.equals("^") || character.equals("$") || character.equals("#") || character.equals("@") || character.equals(":") || character.equals("?") || character.equals("\"") || character.equals("'")) {
                                    num_special_char = 1;
                                    break;
                                }
                            }
                            // A punctuated second word ends the run at two words.
                            if (num_special_char == 1) {
                                // String.replace wraps every occurrence of the run in text.
                                // wordList still holds the original words, so later indices are
                                // unaffected by the inserted tags.
                                text = text.replace(UpString, "<strong>" + UpString + "</strong>");
                            } else {
                                if (i + 2 < wordList.size() && Character.isUpperCase(wordList.get(i + 2).charAt(0))) {
                                    UpString += " " + wordList.get(i + 2);
                                    chars = wordList.get(i + 2).split("");
                                    num_special_char = 0;
                                    for (String character : chars) {
                                        if (character.equals(".") || character.equals("!") || character.equals(",") || character.equals(";") || character.equals("&") || character.equals("*") || character.equals("^") || character.equals("$") || character.equals("#") || character.equals("@") || character.equals(":") || character.equals("?") || character.equals("\"") || character.equals("'")) {
                                            num_special_char = 1;
                                            break;
                                        }
                                    }
                                    // A punctuated third word ends the run at three words.
                                    if (num_special_char == 1) {
                                        text = text.replace(UpString, "<strong>" + UpString + "</strong>");
                                    } else {
                                        if (i + 3 < wordList.size() && Character.isUpperCase(wordList.get(i + 3).charAt(0))) {
                                            // When a fourth capitalized word follows, UpString
                                            // grows and no replacement happens for this run.
                                            UpString += " " + wordList.get(i + 3);
                                        } else {
                                            text = text.replace(UpString, "<strong>" + UpString + "</strong>");
                                        }
                                    }
                                } else {
                                    text = text.replace(UpString, "<strong>" + UpString + "</strong>");
                                }
                            }
                        } else {
                            UpString = "";
                        }
                    }
                }
            } catch (Exception e) {
                System.out.println(e);
            }
        return text;
    }

}
