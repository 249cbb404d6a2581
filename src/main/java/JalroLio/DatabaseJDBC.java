package JalroLio;

import Entities.Post;
import Entities.PostDetail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * A new connection is opened for each call; nothing is pooled or kept open between calls.
 */
public class DatabaseJDBC {
    String DB_URL;
    String USER_NAME;
    String PASSWORD;
    public DatabaseJDBC(String host, String dbName, String userName, String passWord){
        // The port is fixed at 3306. The settings ask for utf8mb4 and turn off JDBC truncation
        // errors under a non-strict sql_mode, so overlong strings are cut instead of rejected.
        this.DB_URL = "jdbc:mysql://"+host+":3306/" + dbName+ "?charset=utf8mb4&collation=utf8mb4_unicode_ci&parseTime=True&loc=Local&sslMode=REQUIRED&sessionVariables=sql_mode='NO_ENGINE_SUBSTITUTION'&jdbcCompliantTruncation=false";
        this.USER_NAME = userName;
        this.PASSWORD = passWord;
    }
    /**
     * This returns the first column of the highest-id post plus one, or 1 when the table is empty.
     */
    public int getId() throws SQLException {
    	Connection conn = getConnection();
    	Statement stmt = conn.createStatement(); 
    	String sql = "SELECT * FROM post order by id desc limit 1";
    	int id=0;
         ResultSet rs=stmt.executeQuery(sql);
         while(rs.next()){
        	 System.out.println("lastest id: "+ rs.getInt(1));
        	 id = rs.getInt(1);
         }
         conn.close();
         return id+1;
    }
    /**
     * This returns null when loading the driver or connecting fails. Callers then hit a
     * NullPointerException on first use, which savePost and savePostDetail catch.
     */
    public Connection getConnection()  {
        Connection conn = null;
        try {
            Class.forName("com.mysql.jdbc.Driver");
            conn = DriverManager.getConnection(DB_URL, USER_NAME, PASSWORD);
            System.out.println("connect successfully!");
        } catch (Exception ex) {
            System.out.println("connect failure!");
            ex.printStackTrace();
        }
 
        return conn;
    }
    public  Post savePost(Post post) {
    	try (Connection conn = getConnection()) {
            // This is a positional insert with no column list, so the 13 parameters must match the
            // post table's column order and count exactly.
            String sql = "INSERT INTO post "+" VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            PreparedStatement stmt = conn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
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
            ResultSet rs = stmt.getGeneratedKeys();  // lấy khóa chính của dòng tương ứng với câu truy vấn 
            if (rs.next()) {
                post.setId(rs.getInt(1));
            }
            conn.close();
            return post;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Errors are only printed, and the post comes back with its id unchanged.
            return post;
        }
    }
    
    public  PostDetail savePostDetail(PostDetail postDetail) {
    	try {
    		Connection conn = getConnection();
            String sql = "INSERT INTO post_detail "+" VALUES(?, ?, ?, ?, ?, ?, ?, ?)";
            PreparedStatement stmt = conn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            // A 0 in the key column lets MySQL assign the auto-increment id, since the session
            // sql_mode does not include NO_AUTO_VALUE_ON_ZERO.
            stmt.setInt(1, 0); 
           
            stmt.setString(2, postDetail.getUrl());
            stmt.setString(3, postDetail.getTitle());
            stmt.setString(4, postDetail.getDescription());
            stmt.setString(5, postDetail.getKeywords());
            stmt.setInt(6, postDetail.getViews()); 
            stmt.setInt(7, postDetail.getActive());
            stmt.setString(8, postDetail.getContent());
            
            
            stmt.execute();
            ResultSet rs = stmt.getGeneratedKeys();  // lấy khóa chính của dòng tương ứng với câu truy vấn 
            if (rs.next()) {
                postDetail.setId(rs.getInt(1));
            }
            conn.close();
            return postDetail;
        }catch (Exception ex) {
            ex.printStackTrace();
            // On failure the detail keeps the id it came in with, which callers read as not saved
            // when it is 0.
            return postDetail;
        }
    }
    
}
