/*
 * Applies SpinTagToOnePostDetail.spinTagToPostDetail to each post, fetching posts from JdbcGobal
 * in batches from a starting id and handling each batch on its own thread. The arguments are the
 * first id, a count that is both the batch size and the limit on live threads, the database name
 * and the password. main keeps at most that many threads running and gives each the shared
 * JdbcGobal and the total post count read once at startup.
 */
package CallaNor;

import Database.JdbcGobal;

import Entities.PostDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SpinTagToMultiplePostDetail extends Thread {

    List<PostDetail> postDetailList = new ArrayList<PostDetail>();
    public JdbcGobal jdbcGobal;
    public int numPost;

    public static void main(String[] args) throws Exception {
        int id_begin = Integer.valueOf(args[0]);
        int numThread = Integer.valueOf(args[1]);
        String dbName = args[2];
        String passWord = args[3];
        JdbcGobal jdbcGobal = new JdbcGobal("localhost", dbName, "root", passWord);
        List<PostDetail> postDetailList = jdbcGobal.getPostDetail(id_begin, numThread);
        List<SpinTagToMultiplePostDetail> spinTagToMultiplePostDetailList = new ArrayList<>();
        int numPost = jdbcGobal.getNumPost();
        while (postDetailList.size() > 0) {
            SpinTagToMultiplePostDetail spinTagToMultiplePostDetailNew = new SpinTagToMultiplePostDetail(postDetailList, jdbcGobal, numPost);
            spinTagToMultiplePostDetailList.add(spinTagToMultiplePostDetailNew);
            spinTagToMultiplePostDetailNew.start();
            // At the limit, main checks every 10 ms for ended threads and removes them only after
            // the scan, because removing during the for-each would throw
            // ConcurrentModificationException.
            if(spinTagToMultiplePostDetailList.size() == numThread){
                // wait until at least one running thread has finished
                Boolean haveThreadTerminal = false;
                List<SpinTagToMultiplePostDetail> spinTagToMultiplePostDetailListFinished = new ArrayList<>();
                while(!haveThreadTerminal){
                    TimeUnit.MILLISECONDS.sleep(10);
                    for(SpinTagToMultiplePostDetail crawler: spinTagToMultiplePostDetailList){
                        if(crawler.getState() == Thread.State.TERMINATED){
                            spinTagToMultiplePostDetailListFinished.add(crawler);
                            haveThreadTerminal = true;
                        }
                    }
                    spinTagToMultiplePostDetailList.removeAll(spinTagToMultiplePostDetailListFinished);
                    spinTagToMultiplePostDetailListFinished.clear();
                }    
            }
            // Continues from one past the last id of the batch just handed out; the constructor
            // has already copied that batch, so clearing the list here leaves the running thread's
            // posts intact.
            id_begin = postDetailList.get(postDetailList.size() - 1).getId() + 1;
            postDetailList.clear();
            postDetailList.addAll(jdbcGobal.getPostDetail(id_begin, numThread));
        }
    }

    @Override
    public void run() {
        // One helper instance serves every post of this thread; a failure on one post is printed
        // and the loop goes on with the next.
        SpinTagToOnePostDetail spinTagToOnePostDetail = new SpinTagToOnePostDetail();
        for (PostDetail postDetail : postDetailList) {
            System.out.println(postDetail.getId());
            try{
                spinTagToOnePostDetail.spinTagToPostDetail(postDetail, jdbcGobal, numPost);
            } catch (Exception e) {
                System.out.println(e);
            }
        }

    }

    public SpinTagToMultiplePostDetail(List<PostDetail> postDetailList, JdbcGobal jdbcGobal, int numPost) {
        this.postDetailList.addAll(postDetailList);
        this.jdbcGobal = jdbcGobal;
        this.numPost = numPost;
    }

}
