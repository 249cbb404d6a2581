package Xnxx;

import Entities.Post;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MakeXNXXImage {
    public static void main(String args[]) throws Exception {
        int id_begin = Integer.valueOf(args[0]);
        int id_close = Integer.valueOf(args[1]);
        JdbcXnxx jdbcXnxx = new JdbcXnxx("localhost", "xnxx", "root", "DB_PASSWORD");
        List<Post> postList = new ArrayList<>();
        postList.addAll(jdbcXnxx.getPost(id_begin));
        System.out.println("size"+postList.size());
        while(postList.size() > 0){
            for (Post post: postList) {
                System.out.println(post.getId()+ " --- "+ post.getTitle());
                Random rand = new Random();
                int numPost = 2405183;
                int id = rand.nextInt(numPost) + 1;
                Post postRan = jdbcXnxx.getPost(id).get(0);
                post.setImage_title_url(postRan.getImage_title_url());
                jdbcXnxx.updatePost(post);
                id_begin = post.getId()+1;
            }
            postList.clear();
            if(id_begin < id_close) postList.addAll(jdbcXnxx.getPost(id_begin));
        }
    }
}
