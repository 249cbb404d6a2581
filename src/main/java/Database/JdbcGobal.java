/*
 * Handles data access for the MySQL post, post_detail, tag, url and keyword tables, with every
 * method taking a fresh connection from getConnection and closing it when done. Most readers page
 * forward through a table: they take rows whose id or ind is at or above a start value, in
 * ascending order, under a fixed or given limit, so a caller can continue from one past the last
 * id seen. The url and keyword tables carry an active flag. getUrl and getKeyword only return rows
 * at 0, getUrl marks each url it returns as 1 through update straight away, and keywords are
 * marked by updateKeyword. Writers catch and print exceptions, while readers declare SQLException.
 */
package Database;

import Entities.Keyword;
import Entities.Post;
import Entities.PostDetail;
import Entities.Tag;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class JdbcGobal {

    /**
     * Set once in the constructor and used by every getConnection call.
     */
    String DB_URL;
    String USER_NAME;
    String PASSWORD;

    public JdbcGobal(String host, String dbName, String userName, String passWord) {
        // Beyond the options Jdbc uses, this URL sets a UTC server time zone and a session
        // sql_mode of NO_ENGINE_SUBSTITUTION, among other driver settings.
        this.DB_URL = "jdbc:mysql://" + host + ":3306/" + dbName + "?charset=utf8mb4&collation=utf8mb4_unicode_ci&parseTime=True&loc=Local&sslMode=REQUIRED&useUnicode=true&useJDBCCompliantTimezoneShift=true&useLegacyDatetimeCode=false&serverTimezone=UTC&sessionVariables=sql_mode='NO_ENGINE_SUBSTITUTION'&jdbcCompliantTruncation=false";
        this.USER_NAME = userName;
        this.PASSWORD = passWord;
    }
    
    /**
     * The first value is 0 as in the other inserts. The fifth is always 0 here, whereas
     * JdbcKeyword.saveKeyword takes it from the keyword.
     */
    public void saveKeyword(Keyword keyword){
		try (Connection conn = getConnection()) {
			String sql = "INSERT INTO keyword  VALUES(?, ?, ?, ?,?)";
			PreparedStatement stmt = conn.prepareStatement(sql);
			stmt.setInt(1,0);
			stmt.setString(2, keyword.getKeyword());
			stmt.setInt(3, keyword.getCategory_id());
			stmt.setString(4, keyword.getCategory_name());
			stmt.setInt(5, 0);
			stmt.execute();
			conn.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
    }

    /**
     * Returns up to numPostRunTogether details with only id and content filled. For an idPost of
     * 100, a limit of 3 and ids 100, 102, 105 and 110 it yields 100, 102 and 105, and a limit of 0
     * yields an empty list.
     */
    public List<PostDetail> getPostDetail(int idPost, int numPostRunTogether) throws SQLException {
        List<PostDetail> postList = new ArrayList<>();
        Connection conn = getConnection();
        Statement stmt = conn.createStatement();
        ResultSet rs = stmt.executeQuery("SELECT id,content FROM post_detail where id>=" + idPost + " order by id asc  limit " + numPostRunTogether);
        while (rs.next()) {
            PostDetail post = new PostDetail();
            post.setId(rs.getInt(1));
            post.setContent(rs.getString(2));
            postList.add(post);
        }
        rs.close();
        conn.close();
        return postList;
    }

    /**
     * Appends tagHtmlContent to the stored content in SQL, so the text is never read into Java.
     * The object handed back is the one passed in, with its content field unchanged, and it comes
     * back whether or not the update ran.
     */
    public PostDetail updatePostDetail(PostDetail postDetail, String tagHtmlContent) {
        try {
            Connection conn = getConnection();
            // MySQL's CONCAT yields NULL when either side is NULL, so a row with NULL content
            // stays NULL.
            String sql = "Update post_detail set content=concat(content,?) where id=?";
            PreparedStatement stmt = conn.prepareStatement(sql);
            stmt.setString(1, tagHtmlContent);
            stmt.setInt(2, postDetail.getId());
              stmt.execute();
            conn.close();
            return postDetail;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return postDetail;
    }

    /**
     * Removes the row with that id. An id with no row changes nothing and raises no error.
     */
    public void deletePostDetail(int id) {
        try {
            Connection conn = getConnection();
            String sql = "Delete from post_detail where id=?";
            PreparedStatement stmt = conn.prepareStatement(sql);
            stmt.setInt(1, id);
            stmt.execute();
            conn.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Gives the highest ind value in post, not a row count. For ind values 1 to 5 and 9 it returns
     * 9, and it returns 0 when the table is empty.
     */
    public int getNumPost() throws SQLException {
        Connection conn = getConnection();
        Statement stmt = conn.createStatement();
        ResultSet rs = stmt.executeQuery("SELECT ind from post order by ind desc limit 1");
        int numPost = 0;
        while (rs.next()) {
            numPost = rs.getInt(1);
        }
        rs.close();
        conn.close();
        return numPost;
    }

    /**
     * Fetches up to 10 posts with ind at or above indPost, in ind order, filling only id, url and
     * keywords. Every other Post field keeps its default.
     */
    public List<Post> getPostByInd(int indPost) throws SQLException {
        List<Post> postList = new ArrayList<>();
        Connection conn = getConnection();
        Statement stmt = conn.createStatement();
        ResultSet rs = stmt.executeQuery("SELECT id,url,keywords FROM post where ind>=" + indPost + " order by ind asc  limit 10");
        while (rs.next()) {
            Post post = new Post();
            post.setId(rs.getInt(1));
            post.setUrl(rs.getString(2));
            post.setKeywords(rs.getString(3));
            postList.add(post);
        }
        rs.close();
        conn.close();
        return postList;
    }

    /**
     * Uses the same column mapping as Jdbc.getPost but returns up to 10 posts from idPost upward
     * instead of one.
     */
    public List<Post> getPost(int idPost) throws SQLException {
        List<Post> postList = new ArrayList<>();
        Connection conn = getConnection();
        Statement stmt = conn.createStatement();
        ResultSet rs = stmt.executeQuery("SELECT * FROM post where id>=" + idPost + " order by id asc  limit 10");
        while (rs.next()) {
            Post post = new Post();
            post.setId(rs.getInt(1));
            post.setUrl(rs.getString(2));
            post.setTitle(rs.getString(3));
            post.setDescription(rs.getString(4));
            post.setKeywords(rs.getString(5));
            post.setImage_title_url(rs.getString(6));
            post.setDate_created(rs.getDate(7));
            post.setViews(rs.getInt(8));
            post.setActive(rs.getInt(9));
            post.setChannel_id(rs.getInt(10));
            post.setContent(rs.getString(11));
            post.setCategory_id(rs.getInt(12));
            post.setImage_content(rs.getString(13));
            postList.add(post);
        }
        rs.close();
        conn.close();
        return postList;
    }

    /**
     * Opens a new connection per call and prints only on failure, in which case null is returned
     * after the stack trace.
     */
    public Connection getConnection() {
        Connection conn = null;
        try {
            Class.forName("com.mysql.jdbc.Driver");
            conn = DriverManager
                    .getConnection(DB_URL, USER_NAME, PASSWORD);
        } catch (Exception ex) {
            System.out.println("-----------connect failure!");
            ex.printStackTrace();
        }
        return conn;
    }

    /**
     * Returns up to 10000 tags with id at or above idTag, each holding its id and name.
     */
    public List<Tag> getTag(int idTag) throws SQLException {
        List<Tag> tagList = new ArrayList<>();
        Connection conn = getConnection();
        Statement stmt = conn.createStatement();
        ResultSet rs = stmt.executeQuery("SELECT * FROM tag where  id>=" + idTag + " order by id asc  limit 10000");
        while (rs.next()) {
            Tag tag = new Tag();
            tag.setId(rs.getInt(1));
            tag.setName(rs.getString(2));
            tagList.add(tag);
        }
        rs.close();
        conn.close();
        return tagList;
    }

    /**
     * Each url is flagged active=1 as it is read, so a later call with the same start skips it. If
     * that update fails the error is only printed, and the url is still returned and stays at 0.
     */
    public List<Url> getUrl(int idUrl) throws SQLException {
        List<Url> urlList = new ArrayList<>();
        Connection conn = getConnection();
        Statement stmt = conn.createStatement();
        ResultSet rs = stmt.executeQuery("SELECT * FROM url where active=0 and id>=" + idUrl + " order by id asc  limit 100");
        while (rs.next()) {
            Url url = new Url();
            url.setId(rs.getInt(1));
            url.setName(rs.getString(2));
            // update opens its own second connection while this result set is still open, so each
            // row costs one extra connection.
            update(url);
            urlList.add(url);
        }
        rs.close();
        conn.close();
        return urlList;
    }

    public void update(Url url) {
        try {
            Connection conn = getConnection();
            String sql = "update url set active=1 where id=?";
            PreparedStatement stmt = conn.prepareStatement(sql);
            stmt.setInt(1, url.getId());
            stmt.execute();
            conn.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike Jdbc.saveUrl, this insert takes three values, with the first and third fixed at 0.
     */
    public void saveUrl(Url url) {
        try {
            Connection conn = getConnection();
            String sql = "INSERT INTO url  VALUES(?, ?,?)";
            PreparedStatement stmt = conn.prepareStatement(sql);
            stmt.setInt(1, 0);
            stmt.setString(2, url.getName());
            stmt.setInt(3, 0);
            stmt.execute();
            conn.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike Jdbc.savePost, the post's own id is bound rather than 0. A failed insert is only
     * printed, along with a message.
     */
    public void savePost(Post post) {
        try {
            Connection conn = getConnection();
            String sql = "INSERT INTO post  VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            PreparedStatement stmt = conn.prepareStatement(sql);
            stmt.setInt(1, post.getId());
            stmt.setString(2, post.getUrl());
            stmt.setString(3, post.getTitle());
            stmt.setString(4, post.getDescription());
            stmt.setString(5, post.getKeywords());
            stmt.setString(6, post.getImage_title_url());
            stmt.setDate(7, post.getDate_created());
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
            System.out.println("Save Post Failed .....");
        }
    }

    /**
     * Setting active to 1 keeps getKeyword, which filters on active=0, from returning this keyword
     * again.
     */
    public void updateKeyword(Keyword keyword) {
        try {
            Connection conn = getConnection();
            String sql = "update keyword set active=1 where id=?";
            PreparedStatement stmt = conn.prepareStatement(sql);
            stmt.setInt(1, keyword.getId());
            stmt.execute();
            conn.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void saveTag(Tag tag) {
        try {
            Connection conn = getConnection();
            String sql = "INSERT INTO tag  VALUES(?, ?)";
            PreparedStatement stmt = conn.prepareStatement(sql);
            stmt.setInt(1, 0);
            stmt.setString(2, tag.getName());
            stmt.execute();
            conn.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inserts with a new auto-increment id, which is set on the detail handed back; on failure the
     * detail keeps the id it came in with.
     */
    public PostDetail savePostDetail(PostDetail postDetail) {
        try {
            Connection conn = getConnection();
            String sql = "INSERT INTO post_detail  VALUES(?, ?, ?, ?, ?, ?, ?, ?)";
            // RETURN_GENERATED_KEYS lets getGeneratedKeys below read the id the database assigned.
            // The eight values must match the post_detail columns in order, with views and active
            // at positions 6 and 7.
            PreparedStatement stmt = conn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            stmt.setInt(1, 0);
            stmt.setString(2, postDetail.getUrl());
            stmt.setString(3, postDetail.getTitle());
            stmt.setString(4, postDetail.getDescription());
            stmt.setString(5, postDetail.getKeywords());
            stmt.setInt(6, postDetail.getViews());
            stmt.setInt(7, postDetail.getActive());
            stmt.setString(8, postDetail.getContent());
            stmt.execute();
            ResultSet rs = stmt.getGeneratedKeys();
            if (rs.next()) {
                postDetail.setId(rs.getInt(1));
            }
            conn.close();
            return postDetail;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return postDetail;
    }

    /**
     * Inserts using the detail's own id.
     */
    public PostDetail savePostDetailWithId(PostDetail postDetail) {
        // Errors are only printed, and the same object comes back either way, so the return value
        // does not show whether the row was written.
        try {
            Connection conn = getConnection();
            String sql = "INSERT INTO post_detail  VALUES(?, ?, ?, ?, ?, ?, ?, ?)";
            PreparedStatement stmt = conn.prepareStatement(sql);
            stmt.setInt(1, postDetail.getId());
            stmt.setString(2, postDetail.getUrl());
            stmt.setString(3, postDetail.getTitle());
            stmt.setString(4, postDetail.getDescription());
            stmt.setString(5, postDetail.getKeywords());
            stmt.setInt(6, postDetail.getViews());
            stmt.setInt(7, postDetail.getActive());
            stmt.setString(8, postDetail.getContent());
            stmt.execute();
            conn.close();
            return postDetail;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return postDetail;
    }

    public List<Keyword> getKeyword(int idKey) throws SQLException {
        List<Keyword> keywordList = new ArrayList<>();
        Connection conn = getConnection();
        Statement stmt = conn.createStatement();
        // Returns a list of at most one keyword: the one with the lowest id at or above idKey that
        // is still at active=0.
        ResultSet rs = stmt.executeQuery("SELECT * FROM keyword where active=0 and id>=" + idKey + " order by id asc  limit 1");
        while (rs.next()) {
            Keyword keyword = new Keyword();
            keyword.setId(rs.getInt(1));
            keyword.setKeyword(rs.getString(2));
            keyword.setCategory_id(rs.getInt(3));
            keyword.setCategory_name(rs.getString(4));
            keywordList.add(keyword);
        }
        conn.close();
        return keywordList;
    }

    /**
     * Runs the same search as Jdbc.getPostByUrl: posts whose image_content contains url, newest id
     * first, with active forced to 1 and null returned when nothing matches.
     */
    public Post getPostByUrl(String url) throws SQLException {
        Connection conn = getConnection();
        PreparedStatement stmt = conn.prepareStatement("SELECT * FROM post where image_content like ? order by id desc limit 1");
        stmt.setString(1, "%" + url + "%");
        ResultSet rs = stmt.executeQuery();
        List<Post> postList = new ArrayList<>();
        while (rs.next()) {
            Post post = new Post();
            post.setId(rs.getInt(1));
            post.setUrl(rs.getString(2));
            post.setTitle(rs.getString(3));
            post.setDescription(rs.getString(4));
            post.setKeywords(rs.getString(5));
            post.setImage_title_url(rs.getString(6));
            post.setDate_created(rs.getDate(7));
            post.setViews(rs.getInt(8));
            post.setActive(1);
            post.setChannel_id(rs.getInt(10));
            post.setContent(rs.getString(11));
            post.setCategory_id(rs.getInt(12));
            post.setImage_content(rs.getString(13));
            System.out.println(rs.getString(1));
            postList.add(post);
        }
        rs.close();
        conn.close();

        if (postList.size() > 0) {
            return postList.get(0);
        }
        return null;
    }
}
