/*
 * Reads a keyword file line by line and starts one thread per keyword, each crawling that keyword
 * into the two given output files, with at most the given number running at once. When the running
 * list reaches the limit, main checks thread states every 100 ms until at least one has
 * terminated, drops the finished threads and reads on.
 */
package ZenroRen;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

public class CrawlMutipleFi extends Thread {
	public String keyword = "";
	public String filePost = "";
	public String filePostDetail = "";

	@Override
	public void run() {
		crawlAndWriteToFile();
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

		try {
			// Instantiate Object file input
			FileInputStream fis = new FileInputStream(fileLink);
			// Instantiate scanner object
			Scanner sc = new Scanner(fis);
			// List Thread Object
			List<CrawlMutipleFi> crawlMutipleFiList = new ArrayList<CrawlMutipleFi>();

			int i = 0;
			while (sc.hasNextLine()) {
				// Increment line count
				i++;
				// Show current line number
				System.out.println(fileLink + "---------line: " + i);
				String keyword = sc.nextLine();

				CrawlMutipleFi crawlMutipleFi = new CrawlMutipleFi(
						keyword, filePost, filePostDetail);
				crawlMutipleFiList
						.add(crawlMutipleFi);
				crawlMutipleFi.start(); // excute run();

				// check list thread size
				if (crawlMutipleFiList.size() == numThread) {

					Boolean haveThreadTerminal = false;
					List<CrawlMutipleFi> crawlMutipleFiFinished = new ArrayList<CrawlMutipleFi>();
					// check have one more thread TERMINATED
					while (!haveThreadTerminal) {

						// Pausing between polls keeps this wait from spinning a core. For example,
						// with a limit of 2 and both threads still busy, the states are rechecked
						// every 100 ms.
						TimeUnit.MILLISECONDS.sleep(100L);
						for (CrawlMutipleFi crawler : crawlMutipleFiList) {
							if (crawler.getState() == Thread.State.TERMINATED) {
								crawlMutipleFiFinished
										.add(crawler);
								haveThreadTerminal = true;
							}
						}

						// remove from crawlMutipleFiFinished
						// from crawlMutipleFiList
						crawlMutipleFiList
								.removeAll(crawlMutipleFiFinished);
						// clear list temp
						crawlMutipleFiFinished.clear();
					}
				}
			}

			sc.close(); // closes the scanner
		} catch (IOException e) {
			throw e;
		}
	}

	public void crawlAndWriteToFile() {
		// Each thread builds its own CrawlOneFi, so no crawler object is shared between threads.
		CrawlOneFi crawlOneFi = new CrawlOneFi();
		crawlOneFi.crawlByKeyword(this.keyword,
				this.filePost, this.filePostDetail);
	}

	public CrawlMutipleFi(String keyword, String filePost, String filePostDetail) {
		this.keyword = keyword;
		this.filePost = filePost;
		this.filePostDetail = filePostDetail;
	}
}
