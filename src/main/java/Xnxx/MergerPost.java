package Xnxx;

import Entities.Post;

import java.sql.SQLException;
import java.util.List;

public class MergerPost {
    public static void main(String args[]) throws SQLException {
        JdbcXnxx jdbcXnxx = new JdbcXnxx("localhost", "xnxx", "root", "DB_PASSWORD");
        JdbcXnxx jdbcXnxx2 = new JdbcXnxx("localhost", "xnxx2", "root", "DB_PASSWORD");
        int id_begin = 0;
        List<Post> postList = jdbcXnxx.getPost(id_begin);
        while(postList.size() > 0){
            for (Post post: postList) {
                System.out.println(post.getId()+ " --- "+post.getTitle());
                jdbcXnxx2.savePost(post);
                id_begin = post.getId()+1;
            }
            postList.clear();
            postList.addAll(jdbcXnxx.getPost(id_begin));
        }
    }
}
