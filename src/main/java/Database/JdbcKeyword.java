/*
 * Handles the keyword table as a work queue. getKeyword returns the next row still at active=0
 * from a given id, updateKeyword sets that row to 1 so it is not returned again, and saveKeyword
 * adds rows. Each method opens its own connection through getConnection and closes it after one
 * statement.
 */
package Database;

import Entities.Keyword;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class JdbcKeyword {
	String DB_URL;
	String USER_NAME; 
	String PASSWORD;
	
	/**
	 * Prints a success or failure line on each call, and returns null when the driver cannot be
	 * loaded or the connection fails.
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
	public JdbcKeyword(String host,String dbName, String userName,String passWord) {
		this.DB_URL = "jdbc:mysql://"+host+":3306/"+dbName+"?charset=utf8mb4&collation=utf8mb4_unicode_ci&parseTime=True&loc=Local&sslMode=REQUIRED";
		this.USER_NAME = userName;
		this.PASSWORD = passWord;
	}
	
	/**
	 * Yields one keyword or none. To get the next one, a caller either marks this one with
	 * updateKeyword or passes a larger idKey.
	 */
	public List<Keyword> getKeyword(int idKey) throws SQLException {
		List<Keyword> keywordList = new ArrayList<>();
		Connection conn = getConnection();
		Statement stmt = conn.createStatement();
		    ResultSet rs = stmt.executeQuery("SELECT * FROM keyword where active=0 and id>="+idKey+" order by id asc  limit 1" );
		    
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
	
	/**
	 * Unlike JdbcGobal.saveKeyword, the fifth value comes from keyword.getActive() instead of a
	 * fixed 0.
	 */
	public void saveKeyword(Keyword keyword) {
		try {
			Connection conn = getConnection();
			String sql = "INSERT INTO keyword  VALUES(?, ?, ?, ?,?)";
			PreparedStatement stmt = conn.prepareStatement(sql);
			stmt.setInt(1,0);
			stmt.setString(2, keyword.getKeyword());
			stmt.setInt(3, keyword.getCategory_id());
			stmt.setString(4, keyword.getCategory_name());
			stmt.setInt(5, keyword.getActive());
			stmt.execute();
			conn.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
