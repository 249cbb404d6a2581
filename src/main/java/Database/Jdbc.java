/*
 * Reads and writes rows of the MySQL post, url and tag tables over plain JDBC. The constructor
 * only builds the connection URL. Each data method then calls getConnection for a fresh
 * connection, runs one statement and closes it. Rows map to Post by column position 1 to 13, so
 * the table's column order must match those indexes. The readers declare SQLException, while the
 * save methods catch every exception and only print it.
 */
package Database;

import Entities.Post;
import Entities.Tag;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class Jdbc {
	/**
	 * Set once by the constructor and read by getConnection on each call.
	 */
	String DB_URL;
	String USER_NAME; 
	String PASSWORD;
	/**
	 * No connection is opened here, so a bad host or bad credentials show up only when
	 * getConnection runs.
	 */
	public  Jdbc(String host,String dbName, String userName,String passWord) {
		// Port is fixed at 3306; the db.host setting, when set, takes the place of host.
		host = System.getProperty("db.host", host);
		this.DB_URL = "jdbc:mysql://"+host+":3306/"+dbName+"?charset=utf8mb4&collation=utf8mb4_unicode_ci&parseTime=True&loc=Local&sslMode=REQUIRED";
		this.USER_NAME = userName;
		this.PASSWORD = passWord;
	}
	/**
	 * Returns a list holding at most one post, the one with the lowest id at or above idPost. For
	 * ids 3, 7 and 9 and an idPost of 5 it holds post 7, and it is empty when no id qualifies.
	 */
	public List<Post> getPost(int idPost) throws SQLException {
		List<Post> postList = new ArrayList<>();
		Connection conn = getConnection();
		Statement stmt = conn.createStatement();
		    ResultSet rs = stmt.executeQuery("SELECT * FROM post where id>="+idPost+" order by id asc  limit 1" );
		    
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
		    conn.close();
		    return postList;
	}
	/**
	 * Loads the driver class and opens a new connection on every call, printing a line either way.
	 * On any failure the exception is printed and null is returned, so callers never get an
	 * exception from here.
	 */
	public Connection getConnection() {
		Connection conn = null;
		try {
			Class.forName("com.mysql.jdbc.Driver");
	        conn = DriverManager
	        		.getConnection(DB_URL, USER_NAME, PASSWORD);
	        
			System.out.println("connect successfully!");
		} catch (Exception ex) {
			System.out.println("connect failure!");
			ex.printStackTrace();
		}
		return conn;
    }
	/**
	 * The id is bound to 0 rather than read from the post. The VALUES list has no column names, so
	 * the 13 values must line up with the table's columns in order.
	 */
	public void savePost(Post post) {
		try (Connection conn = getConnection()) {
			String sql = "INSERT INTO post  VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			PreparedStatement stmt = conn.prepareStatement(sql);
			stmt.setInt(1, 0);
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
		}
	}
	public void saveUrl(Url url) {
		try {
			Connection conn = getConnection();
			String sql = "INSERT INTO url  VALUES(?, ?)";
			PreparedStatement stmt = conn.prepareStatement(sql);
			stmt.setInt(1, 0);
			stmt.setString(2, url.getName());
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
	public Post getPostByUrl(String url) throws SQLException {
		Connection conn = getConnection();
		// Matches posts whose image_content contains url anywhere, newest id first. Any % or _
		// inside url also acts as a LIKE wildcard.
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
		    	// The active flag is forced to 1 instead of being read from column 9.
		    	post.setActive(1);
		    	post.setChannel_id(rs.getInt(10));
		    	post.setContent(rs.getString(11));
		    	post.setCategory_id(rs.getInt(12));
		    	post.setImage_content(rs.getString(13));
		    	System.out.println(rs.getString(1));
		    	postList.add(post);
		    }
		    conn.close();
		    
		    // Returns null when no post matched, otherwise the single row the limit allowed.
		    if (postList.size() > 0) {
				return postList.get(0);
			}
		return null;
	}
}
