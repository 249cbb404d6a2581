/*
 * Walks the post-detail table in batches and gives each post in a batch its own thread, which runs
 * SpinTagToOnePostDetail against one shared JdbcGobal connection object. main starts every thread
 * in a batch, waits for all of them to finish, then fetches the next batch after the last post it
 * started, and stops when a fetch comes back empty.
 */
package AldaTro;

import Database.JdbcGobal;

import Entities.PostDetail;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class SpinTagToMultiplePostDetail2 extends Thread {

    public PostDetail postDetail;
    public JdbcGobal jdbcGobal;
    public int numPost;

    /**
     * Arguments in order are the first post id, the batch size, the database name and the
     * password; the database user is fixed to root on localhost.
     */
    public static void main(String[] args) throws Exception {
        int id_begin = Integer.valueOf(args[0]);
        int numPostRunTogether = Integer.valueOf(args[1]);

        String dbName = args[2];
        String passWord = args[3];
        JdbcGobal jdbcGobal = new JdbcGobal("localhost", dbName, "root", passWord);
        List<PostDetail> postDetailList = jdbcGobal.getPostDetail(id_begin, numPostRunTogether);
        List<SpinTagToMultiplePostDetail2> spinTagToMultiplePostDetailList = new ArrayList<>();
        // Read once and passed to every thread as the upper bound for picking a random post index.
        int numPost = jdbcGobal.getNumPost();
        while (postDetailList.size() > 0) {
            for (PostDetail postDetail : postDetailList) {
                System.out.println(postDetail.getId());
                try {
                    SpinTagToMultiplePostDetail2 spinTagToMultiplePostDetail = new SpinTagToMultiplePostDetail2(postDetail, jdbcGobal, numPost);
                    spinTagToMultiplePostDetailList.add(spinTagToMultiplePostDetail);
                    spinTagToMultiplePostDetail.start();
                    // Moves the start id past each post whose thread was started, so the next
                    // query begins after the last one; if constructing or starting a thread
                    // throws, the start id stays where it was.
                    id_begin = postDetail.getId() + 1;
                } catch (Exception e) {
                    System.out.println(e);
                }
            }
            // Joining every thread before the next fetch keeps at most one batch of threads
            // running at a time.
            for (SpinTagToMultiplePostDetail2 spinTagToMultiplePostDetail : spinTagToMultiplePostDetailList) {
                spinTagToMultiplePostDetail.join();
            }
            spinTagToMultiplePostDetailList.clear();
            postDetailList.clear();
            postDetailList.addAll(jdbcGobal.getPostDetail(id_begin, numPostRunTogether));
        }
    }

    @Override
    public void run() {
        try {
            SpinTagToOnePostDetail spinTagToOnePostDetail = new SpinTagToOnePostDetail();
            spinTagToOnePostDetail.spinTagToPostDetail(postDetail, jdbcGobal, numPost);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    public SpinTagToMultiplePostDetail2(PostDetail postDetail, JdbcGobal jdbcGobal, int numPost) {
        this.postDetail = postDetail;
        this.jdbcGobal = jdbcGobal;
        this.numPost = numPost;
    }

}
