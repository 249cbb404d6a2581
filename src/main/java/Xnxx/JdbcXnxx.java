package Xnxx;

import Database.Url;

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

public class JdbcXnxx {

    String DB_URL;
    String USER_NAME;
    String PASSWORD;

    public JdbcXnxx(String host, String dbName, String userName, String passWord) {
        this.DB_URL = "jdbc:mysql://" + host + ":3306/" + dbName + "?charset=utf8mb4&collation=utf8mb4_unicode_ci&parseTime=True&loc=Local&sslMode=REQUIRED";
        this.USER_NAME = userName;
        this.PASSWORD = passWord;

    }


    public List<Post> getPost(int idPost) throws SQLException {
        List<Post> postList = new ArrayList<Post>();
        Connection conn = getConnection();
        Statement stmt = conn.createStatement();
        ResultSet rs = stmt.executeQuery("SELECT * FROM post where id>=" + idPost + " order by id asc  limit 1000");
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


    public Connection getConnection() {
        Connection conn = null;
        try {

            Class.forName("com.mysql.jdbc.Driver");
            conn = DriverManager.getConnection(DB_URL, USER_NAME, PASSWORD);

        } catch (Exception ex) {
            System.out.println("connect failure!");
            ex.printStackTrace();
        }
        return conn;
    }

    public void updatePost(Post post) {
        try {

            Connection conn = getConnection();

            String sql = "update post set image_title_url=? where id=?";

            PreparedStatement stmt = conn.prepareStatement(sql);
            stmt.setString(1, post.getImage_title_url());
            stmt.setInt(2, post.getId());

            stmt.execute();
            conn.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public List<Tag> getTag(int idTag) throws SQLException {
        List<Tag> tagList = new ArrayList<Tag>();
        Connection conn = getConnection();
        Statement stmt = conn.createStatement();
        ResultSet rs = stmt.executeQuery("SELECT * FROM tag where  id>=" + idTag + " order by id asc  limit 100");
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


    public List<Url> getUrl(int idUrl) throws SQLException {
        List<Url> urlList = new ArrayList<Url>();
        Connection conn = getConnection();
        Statement stmt = conn.createStatement();
        ResultSet rs = stmt.executeQuery("SELECT * FROM url where active=0 and id>=" + idUrl + " order by id asc  limit 1");
        while (rs.next()) {

            Url url = new Url();
            url.setId(rs.getInt(1));
            url.setName(rs.getString(2));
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
        PreparedStatement stmt = conn.prepareStatement("SELECT * FROM post where image_content like ? order by id desc limit 1");

        stmt.setString(1, "%" + url + "%");
        ResultSet rs = stmt.executeQuery();
        List<Post> postList = new ArrayList<Post>();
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
        if (postList.size() > 0)
            return postList.get(0);
        else
            return null;

    }
}
