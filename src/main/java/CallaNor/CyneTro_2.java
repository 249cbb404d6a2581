/*
 * Deletes every post whose content is shorter than 400 characters, walking the posts batch by
 * batch from a starting id through JdbcGobal. The arguments are the first id, a count used both as
 * batch size and as the cap on live threads, the database name and its password. main starts one
 * thread per batch and keeps at most that many alive. Each thread copies its batch and checks the
 * posts one at a time, and all threads share one JdbcGobal.
 */
package CallaNor;

import Database.JdbcGobal;

import Entities.PostDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CyneTro_2 extends Thread {

    List<PostDetail> postDetailList = new ArrayList<PostDetail>();
    public JdbcGobal jdbcGobal;
    public int numPost;

    public static void main(String[] args) throws Exception {
        int id_begin = Integer.valueOf(args[0]);
        int numPostRunTogether = Integer.valueOf(args[1]);
        String dbName = args[2];
        String passWord = args[3];
        JdbcGobal jdbcGobal = new JdbcGobal("localhost", dbName, "root", passWord);
        List<PostDetail> postDetailList = jdbcGobal.getPostDetail(id_begin, numPostRunTogether);
        List<CyneTro_2> cyneTroList = new ArrayList<>();
        int numPost = jdbcGobal.getNumPost();
        while (postDetailList.size() > 0) {
            CyneTro_2 cyneTroNew = new CyneTro_2(postDetailList, jdbcGobal, numPost);
            cyneTroList.add(cyneTroNew);
            cyneTroNew.start();
            // Once the cap is reached, main polls every millisecond until at least one thread has
            // ended, dropping all ended threads so the count falls below the cap again.
            if (cyneTroList.size() == numPostRunTogether) {
                // wait until at least one running thread has finished
                Boolean haveThreadTerminal = false;
                List<CyneTro_2> cyneTroFinished = new ArrayList<>();
                while (!haveThreadTerminal) {
                    TimeUnit.MILLISECONDS.sleep(1);
                    for (CyneTro_2 crawler : cyneTroList) {
                        if (crawler.getState() == Thread.State.TERMINATED) {
                            cyneTroFinished.add(crawler);
                            haveThreadTerminal = true;
                        }
                    }
                    cyneTroList.removeAll(cyneTroFinished);
                    cyneTroFinished.clear();
                }
            }
            // The next batch starts one past the last post's id; an empty result ends the outer
            // loop.
            id_begin = postDetailList.get(postDetailList.size() - 1).getId() + 1;
            postDetailList.clear();
            postDetailList.addAll(jdbcGobal.getPostDetail(id_begin, numPostRunTogether));
        }
    }

    @Override
    public void run() {
        for (PostDetail postDetail : postDetailList) {
            System.out.println(postDetail.getId());
            try {
                // A null content throws here, and the exception is printed and the loop moves on
                // to the next post.
                if (postDetail.getContent().length() < 400) {
                    jdbcGobal.deletePostDetail(postDetail.getId());
                    System.out.println(postDetail.getId() + " --- Delete");
                }
            } catch (Exception e) {
                System.out.println(e);
            }
        }
    }

    public CyneTro_2(List<PostDetail> postDetailList, JdbcGobal jdbcGobal, int numPost) {
        // Copying the batch lets main clear and refill its own list while this thread is still
        // iterating.
        this.postDetailList.addAll(postDetailList);
        this.jdbcGobal = jdbcGobal;
        this.numPost = numPost;
    }

}
