/*
 * Runs SpinTagToOnePostDetail.spinTagToPostDetail over PostDetail rows in batches, with worker
 * threads. main opens a JdbcGobal on localhost, reads the post count once, then fetches batches of
 * numThread rows starting at the given id. It starts one worker per batch, and that worker
 * processes every entry of its own copy of the batch in order. Once numThread workers are alive,
 * it polls every 10 ms until one terminates, then fetches the next batch from one past the last
 * entry's id. The loop stops when a fetch returns no rows.
 */
package AldaTro;

import Database.JdbcGobal;

import Entities.PostDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SpinTagToMultiplePostDetail extends Thread {
    List<PostDetail> postDetailList=new ArrayList<>();
    public JdbcGobal jdbcGobal;
    public int numPost;

    public static void main(String[] args) throws Exception {
        // args[0] is the starting id, args[1] both the batch size and the worker cap, args[2] the
        // database name, and args[3] the root password.
        int id_begin= Integer.valueOf(args[0]);
        int numThread= Integer.valueOf(args[1]);
        String dbName=args[2];
        String passWord=args[3];
        JdbcGobal jdbcGobal =new JdbcGobal("localhost",dbName,"root",passWord);
        List<PostDetail> postDetailList=jdbcGobal.getPostDetail(id_begin,numThread);
        List<SpinTagToMultiplePostDetail> spinTagToMultiplePostDetailList=new ArrayList<>();
        int numPost=jdbcGobal.getNumPost();


            while (postDetailList.size() > 0) {


                    // One thread per batch, not per row; the constructor copies the list, so the
                    // clear below does not reach running workers.
                    SpinTagToMultiplePostDetail spinTagToMultiplePostDetailNew=new SpinTagToMultiplePostDetail(postDetailList,jdbcGobal,numPost);
                    spinTagToMultiplePostDetailList.add(spinTagToMultiplePostDetailNew);
                    spinTagToMultiplePostDetailNew.start();
                    // once the pool is full, wait until at least one thread has finished
                    if(spinTagToMultiplePostDetailList.size()==numThread){
                        Boolean haveThreadTerminal=false;
                        List<SpinTagToMultiplePostDetail> spinTagToMultiplePostDetailListFinished=new ArrayList<>();
                        while (haveThreadTerminal==false){
                            TimeUnit.MILLISECONDS.sleep(10);
                            for (SpinTagToMultiplePostDetail crawler:spinTagToMultiplePostDetailList){
                                if(crawler.getState()== Thread.State.TERMINATED) {
                                    spinTagToMultiplePostDetailListFinished.add(crawler);
                                    haveThreadTerminal=true;
                                }
                            }
                            spinTagToMultiplePostDetailList.removeAll(spinTagToMultiplePostDetailListFinished);
                            spinTagToMultiplePostDetailListFinished.clear();
                        }

                    }

                // For example, a batch whose last entry has id 40 makes the next fetch start at
                // 41.
                id_begin = postDetailList.get(postDetailList.size()-1).getId() + 1;
                postDetailList.clear();
                postDetailList.addAll(jdbcGobal.getPostDetail(id_begin,numThread));

            }
        }

    public SpinTagToMultiplePostDetail(List<PostDetail> postDetailList, JdbcGobal jdbcGobal, int numPost) {
        this.postDetailList.addAll(postDetailList);
        this.jdbcGobal = jdbcGobal;
        this.numPost = numPost;
    }

    @Override
    public void run() {
       // One helper instance serves all entries of this batch. Each entry's exception is printed
       // and the loop continues with the next.
       SpinTagToOnePostDetail spinTagToOnePostDetail=new SpinTagToOnePostDetail();
        for (PostDetail postDetail:postDetailList
             ) {
            System.out.println(postDetail.getId());
            try {
                spinTagToOnePostDetail.spinTagToPostDetail(postDetail,jdbcGobal,numPost);
            }catch (Exception e){
                System.out.println(e);
            }
        }
    }
}
