/*
 * Reads a keyword file line by line and starts one crawler thread per keyword, keeping at most the
 * given number alive at once. Every thread passes its keyword and both output paths to
 * crawlByKeyword on one static CrawlOnePostVi. When the list of running threads reaches the limit,
 * main polls until one has finished before reading the next line.
 */
package LanleTix;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class CrawlMuliplePostVi extends Thread  {
	public String keyword = "";
	public String filePost = "";
	public String filePostDetail = "";
	/**
	 * One instance is shared by every thread's run, so the crawlByKeyword calls from all threads
	 * go through this same object.
	 */
	public static CrawlOnePostVi crawlOnePostVi = new CrawlOnePostVi();


	@Override
	public void run() {
		crawlOnePostVi.crawlByKeyword(this.keyword, this.filePost, this.filePostDetail);
	}
	
	/**
	 * Arguments are the keyword file, the post output path, the post detail output path and the
	 * thread limit; a missing argument or a non-numeric limit throws before the file is opened.
	 */
	public static void main(String[] args) throws Exception {
		String fileLink = args[0];
		String filePost = args[1];
		String filePostDetail = args[2];
		int numThread = Integer.valueOf(args[3]);


		// List Thread Object
		List<CrawlMuliplePostVi> crawlMuliplePostViFinished = new ArrayList<CrawlMuliplePostVi>();
		List<CrawlMuliplePostVi> crawlMuliplePostViList = new ArrayList<CrawlMuliplePostVi>();

		try {
			// Instantiate Object file input
			FileInputStream fis = new FileInputStream(fileLink);
			// Instantiate scanner object
			Scanner sc = new Scanner(fis);
			int i = 0;
			while (sc.hasNextLine()) {
				// Increment line count
				i++;
				// Show current line number
				System.out.println(fileLink + "---------line: " + i);
				String keyword = sc.nextLine();
				CrawlMuliplePostVi crawlMuliplePostVi = new CrawlMuliplePostVi(
						keyword, filePost, filePostDetail);
				crawlMuliplePostViList.add(crawlMuliplePostVi);
				crawlMuliplePostVi.start(); // excute run();
				
				// check list thread size 
				if (crawlMuliplePostViList.size() == numThread) {
					
					// wait until at least one thread has terminated
					Boolean haveThreadTerminal = false;
					// This spins without sleeping. For example, with a limit of 4 the fourth start
					// fills the list; when any thread terminates it is removed, the size drops to
					// 3, and the next keyword is read.
					while(!haveThreadTerminal){
						for (CrawlMuliplePostVi crawler : crawlMuliplePostViList) {
							if (crawler.getState() == Thread.State.TERMINATED) {
								crawlMuliplePostViFinished.add(crawler);	
								haveThreadTerminal = true;
							}
						}
								
						// remove from crawlMuliplePostViFinished from crawlMuliplePostViList
						crawlMuliplePostViList.removeAll(crawlMuliplePostViFinished);
						// clear list temp
						crawlMuliplePostViFinished.clear();
					}	
				}
			}

			sc.close(); // closes the scanner
		} catch (IOException e) {
			throw e;
		}
	}

	public void crawlAndWriteToFile(){
		CrawlOnePostVi crawlOnePostVi  = new CrawlOnePostVi();
		crawlOnePostVi.crawlByKeyword(this.keyword, this.filePost, this.filePostDetail);
	}

	public CrawlMuliplePostVi(String keyword, String filePost,String  filePostDetail){
		this.keyword = keyword;
		this.filePost = filePost;
		this.filePostDetail = filePostDetail;

	}
}
