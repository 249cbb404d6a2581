package Xnxx;

import Entities.Post;

import java.util.ArrayList;
import java.util.List;

public class MakeMultiVideoPost {

    public static void main(String[] args) throws Exception {

        int id_begin = Integer.valueOf(args[0]);
        int id_close = Integer.valueOf(args[1]);

        JdbcXnxx jdbcXnxx = new JdbcXnxx("localhost", "xnxx", "root", "<db-password>");
        JdbcXnxx jdbcXnxx2 = new JdbcXnxx("localhost", "xnxx2", "root", "<db-password>");

        List<Post> postList = new ArrayList<Post>();
        postList.addAll(jdbcXnxx.getPost(id_begin));

        System.out.println("size"+postList.size());

        MakeVideoPost makeVideoPost = new MakeVideoPost();

        while (postList.size() > 0) {

            for (Post post : postList) {

                System.out.println(post.getId() + " --- " + post.getTitle());
                Post post2 = makeVideoPost.makePostTag(post, jdbcXnxx2);
                jdbcXnxx2.savePost(post2);

                id_begin = post.getId() + 1;
            }
            postList.clear();
            if (id_begin < id_close)
                postList.addAll(jdbcXnxx.getPost(id_begin));

        }


    }


}
