/*
 * Reads post details from the database in batches through JdbcGobal and gives each batch its own
 * worker thread, with at most numPostRunTogether workers running at once. Each worker calls
 * deletePostDetail for every post in its batch whose content is shorter than 400 characters. The
 * loop ends when a batch comes back empty.
 */
package AldaTro;

import Database.JdbcGobal;

import Entities.PostDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CyneTro_2 extends Thread{
	List<PostDetail> postDetailList =  new ArrayList<PostDetail>();
	public JdbcGobal jdbcGobal;
	public int numPost;
	public static void main(String[] args) throws Exception{
		
		int id_begin =  Integer.valueOf(args[0]);
		int numPostRunTogether =  Integer.valueOf(args[1]);
		String dbName =  args[2];
		String passWord = args[3];
		JdbcGobal jdbcGobal =  new JdbcGobal("localhost", dbName, "root",passWord);
		List<PostDetail> postDetailList  =  jdbcGobal.getPostDetail(id_begin, numPostRunTogether);
		List<CyneTro_2> cyneTroList  =  new ArrayList<CyneTro_2>();
		int numPost  =  jdbcGobal.getNumPost();
		// Each pass starts one thread for the whole batch. At the cap, main polls every
		// millisecond until at least one thread has terminated, then drops the finished ones.
		while (postDetailList.size() > 0) {
			CyneTro_2 cyneTroNew  =  new CyneTro_2(postDetailList, jdbcGobal, numPost);
			cyneTroList.add(cyneTroNew);
			cyneTroNew.start();
			if (cyneTroList.size() == numPostRunTogether) {
				Boolean haveThreadTerminal =  false;
				List<CyneTro_2> cyneTroFinished  =  new ArrayList<CyneTro_2>();
				while (!haveThreadTerminal) {
					TimeUnit.MILLISECONDS.sleep(1);
					for (CyneTro_2 crawler : cyneTroList) {
						if (crawler.getState() == Thread.State.TERMINATED) {
							cyneTroFinished.add(crawler);
							haveThreadTerminal  =  true;
						}
					}
					cyneTroList.removeAll(cyneTroFinished);
					cyneTroFinished.clear();
				}
			}
			// The next batch starts one past the id of the last element, so a batch ending at id
			// 120 continues from 121.
			id_begin  =  postDetailList.get(postDetailList.size() - 1).getId() + 1;
			postDetailList.clear();
			postDetailList.addAll(jdbcGobal.getPostDetail(id_begin, numPostRunTogether));
		}
	}
	public void run() {
		for (PostDetail postDetail : postDetailList ) {
            System.out.println(postDetail.getId());
            try{	
	            if(postDetail.getContent().length() <  400){
	            	jdbcGobal.deletePostDetail(postDetail.getId());
	            	System.out.println(postDetail.getId() + " --- Delete");
	            }
            } catch (Exception e) {
		        System.out.println(e);
	        }
		}
	}
	
	public CyneTro_2(List<PostDetail> postDetailList,JdbcGobal jdbcGobal,int numPost) {
		// The batch is copied into the thread's own list because main clears and refills the batch
		// list right after start.
		this.postDetailList.addAll(postDetailList);
		this.jdbcGobal    =  jdbcGobal;
		this.numPost =  numPost;
	}  
	
}
