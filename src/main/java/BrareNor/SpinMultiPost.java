/*
 * Walks stored posts from a start id given as the first argument. Each post's links are rewritten
 * through SpinUrlOrgToUrlCopy against the how2 database, and the post is saved to the howSpinLink
 * database. Posts are fetched in rounds, and each round starts one past the last id handled.
 */
package BrareNor;

import Database.Jdbc;

import Entities.Post;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SpinMultiPost {
    public static void main(String[] args) throws SQLException {
        // args[0] must be present and parse as an int, otherwise main throws before any database
        // work.
        int id_begin = Integer.valueOf(args[0]);
        Jdbc jdbc = new Jdbc("203.0.113.10", "how2", "db_user", "<DB_PASSWORD>");

        List<Post> postList = new ArrayList<>();
        postList.addAll(jdbc.getPost(id_begin));
        while(postList.size()>0) {
            System.out.println(postList.size() + "\n\n");
            for (Post post : postList) {
                // Moves before the rewrite, so a post that fails is not fetched again.
                id_begin = post.getId() +1;
                try {
                    System.out.println(post.getId() + " - " + post.getTitle());
                    SpinUrlOrgToUrlCopy spinUrlOrgToUrlCopy = new SpinUrlOrgToUrlCopy();
                    String content = post.getContent();
                    content = spinUrlOrgToUrlCopy.spinUrl(content, "how2");
                    System.out.println(content);
                    post.setContent(content);
                    Jdbc jdbcSave = new Jdbc("203.0.113.10", "howSpinLink", "db_user", "<DB_PASSWORD>");
                    jdbcSave.savePost(post);
                } catch (Exception e) {
                    // A failure on one post is printed and the loop goes on with the next post of
                    // the round.
                    System.out.println(e);
                }
            }
            postList.clear();
            // stop once past the last id to process
            if(id_begin > 60000) break;
            // The next round starts at the id after the last post handled; an empty result ends
            // the while loop.
            postList.addAll(jdbc.getPost(id_begin));
        }
    }
}
