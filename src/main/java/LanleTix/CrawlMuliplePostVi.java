package LanleTix;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * One thread per keyword line; main keeps at most numThread of them running at once.
 */
public class CrawlMuliplePostVi extends Thread  {
	public String keyword = "";
	public String filePost = "";
	public String filePostDetail = "";
	/**
	 * Every thread calls crawlByKeyword on this one shared instance, so up to numThread calls run
	 * on it concurrently.
	 */
	public static CrawlOnePostVi crawlOnePostFromViJsoupPost = new CrawlOnePostVi();


	@Override
	public void run() {
		crawlOnePostFromViJsoupPost.crawlByKeyword(this.keyword, this.filePost, this.filePostDetail);
	}
	
	public static void main(String[] args) throws Exception {
		String fileLink = "";
		String filePost ="";
		String filePostDetail = "";
		int numThread = 1;
		
		fileLink = args[0].toString();
		filePost = args[1].toString();
		filePostDetail = args[2].toString();
		// The first four arguments are required, and args[3] must parse as an int.
		numThread = Integer.valueOf(args[3]).intValue();


		// List Thread Object
		List<CrawlMuliplePostVi> crawlMuliplePostByThreadListFinished = new ArrayList<CrawlMuliplePostVi>();
		List<CrawlMuliplePostVi> crawlMuliplePostByThreadList = new ArrayList<CrawlMuliplePostVi>();

		try {
			FileInputStream fis = null;
			// Instantiate Object file input
			fis = new FileInputStream(fileLink);
			// Instantiate scanner object
			Scanner sc = new Scanner(fis);
			int i = 0;
			while (sc.hasNextLine()) {
				// Increment line count
				i++;
				// Show current line number
				System.out.println(fileLink + "---------line: " + i);
				// Each line, empty ones included, becomes one keyword and one thread.
				String keyword = sc.nextLine();
				CrawlMuliplePostVi crawlMuliplePostByThreadOneFile = new CrawlMuliplePostVi(
						keyword, filePost, filePostDetail);
				crawlMuliplePostByThreadList.add(crawlMuliplePostByThreadOneFile);
				crawlMuliplePostByThreadOneFile.start(); // excute run();
				
				// check list thread size 
				if (crawlMuliplePostByThreadList.size() == numThread) {
					
					// wait until at least one thread has terminated
					Boolean haveThreadTerminal = false;
					while(!haveThreadTerminal){
						// Finished threads are collected here and removed after the for-each,
						// because removing inside it would throw ConcurrentModificationException.
						// One pass may free several slots.
						for (CrawlMuliplePostVi crawler : crawlMuliplePostByThreadList) {
							if (crawler.getState() == Thread.State.TERMINATED) {
								crawlMuliplePostByThreadListFinished.add(crawler);	
								haveThreadTerminal = true;
							}
						}
								
						// remove from crawlMuliplePostByThreadListFinished from crawlMuliplePostByThreadList
						crawlMuliplePostByThreadList.removeAll(crawlMuliplePostByThreadListFinished);
						// clear list temp
						crawlMuliplePostByThreadListFinished.clear();
					}	
				}
			}

			// Threads still running are not joined. As non-daemon threads, they keep the JVM alive
			// until they finish.
			sc.close(); // closes the scanner
		} catch (IOException e) {
			throw e;
		}
	}

	/**
	 * Not called by run(). Creates its own instance rather than using the shared one.
	 */
	public void crawlAndWriteToFile(){
		CrawlOnePostVi crawlOnePostFromViJsoupPost  = new CrawlOnePostVi();
		crawlOnePostFromViJsoupPost.crawlByKeyword(this.keyword, this.filePost, this.filePostDetail);
	}

	public CrawlMuliplePostVi(String keyword, String filePost,String  filePostDetail){
		this.keyword = keyword;
		this.filePost = filePost;
		this.filePostDetail = filePostDetail;

	}
}
