/*
 * Reads a keyword file line by line and starts one crawler thread per keyword, keeping at most the
 * given number alive at once. Every thread hands its keyword and both output paths to
 * crawlByKeyword on one static CrawlOnePostDe. Once the list of running threads reaches the limit,
 * main polls until one finishes before reading the next line.
 */
package DaldaRex;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class CrawlMuliplePostDe extends Thread  {
	public String keyword = "";
	public String filePost = "";
	public String filePostDetail = "";
	/**
	 * One instance is shared by every thread's run, so the crawlByKeyword calls from all threads
	 * go through the same object.
	 */
	public static CrawlOnePostDe crawlOnePostDe = new CrawlOnePostDe();


	@Override
	public void run() {
		crawlOnePostDe.crawlByKeyword(this.keyword, this.filePost, this.filePostDetail);
	}
	
	/**
	 * Arguments are the keyword file, the post output path, the post detail output path and the
	 * thread limit; a missing argument or a non-numeric limit throws before any file is opened.
	 */
	public static void main(String[] args) throws Exception {
		String fileLink = args[0];
		String filePost = args[1];
		String filePostDetail = args[2];
		int numThread = Integer.valueOf(args[3]);


		// List Thread Object
		List<CrawlMuliplePostDe> crawlMuliplePostDeFinished = new ArrayList<CrawlMuliplePostDe>();
		List<CrawlMuliplePostDe> crawlMuliplePostDeList = new ArrayList<CrawlMuliplePostDe>();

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
				CrawlMuliplePostDe crawlMuliplePostDe = new CrawlMuliplePostDe(
						keyword, filePost, filePostDetail);
				crawlMuliplePostDeList.add(crawlMuliplePostDe);
				crawlMuliplePostDe.start(); // excute run();
				
				// check list thread size 
				if (crawlMuliplePostDeList.size() == numThread) {
					
					// wait until at least one thread has terminated
					Boolean haveThreadTerminal = false;
					// This busy-waits with no pause. For example, with a limit of 3 the third
					// start fills the list; once any thread terminates it is removed, leaving 2,
					// and the outer loop resumes reading.
					while(!haveThreadTerminal){
						for (CrawlMuliplePostDe crawler : crawlMuliplePostDeList) {
							if (crawler.getState() == Thread.State.TERMINATED) {
								crawlMuliplePostDeFinished.add(crawler);	
								haveThreadTerminal = true;
							}
						}
								
						// remove from crawlMuliplePostDeFinished from crawlMuliplePostDeList
						crawlMuliplePostDeList.removeAll(crawlMuliplePostDeFinished);
						// clear list temp
						crawlMuliplePostDeFinished.clear();
					}	
				}
			}

			sc.close(); // closes the scanner
		} catch (IOException e) {
			throw e;
		}
	}

	public void crawlAndWriteToFile(){
		CrawlOnePostDe crawlOnePostDe  = new CrawlOnePostDe();
		crawlOnePostDe.crawlByKeyword(this.keyword, this.filePost, this.filePostDetail);
	}

	public CrawlMuliplePostDe(String keyword, String filePost,String  filePostDetail){
		this.keyword = keyword;
		this.filePost = filePost;
		this.filePostDetail = filePostDetail;

	}
}
