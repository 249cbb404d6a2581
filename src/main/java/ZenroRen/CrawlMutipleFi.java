package ZenroRen;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/**
 * One thread per keyword line; main keeps at most numThread of them running at once.
 */
public class CrawlMutipleFi extends Thread {
	public String keyword = "";
	public String filePost = "";
	public String filePostDetail = "";

	@Override
	public void run() {
		// Each thread builds its own CrawlOneFi, so no crawler instance is shared between threads.
		crawlAndWriteToFile();
	}

	public static void main(String[] args) throws Exception {
		String fileLink = "";
		String filePost = "";
		String filePostDetail = "";
		int numThread = 1;

		fileLink = args[0].toString();
		filePost = args[1].toString();
		filePostDetail = args[2].toString();
		// The first four arguments are required, and args[3] must parse as an int.
		numThread = Integer.valueOf(args[3]).intValue();

		try {
			FileInputStream fis = null;
			// Instantiate Object file input
			fis = new FileInputStream(fileLink);
			// Instantiate scanner object
			Scanner sc = new Scanner(fis);
			// List Thread Object
			List<CrawlMutipleFi> crawlMuliplePostByThreadList = new ArrayList<CrawlMutipleFi>();

			int i = 0;
			while (sc.hasNextLine()) {
				// Increment line count
				i++;
				// Show current line number
				System.out.println(fileLink + "---------line: " + i);
				// Each line, empty ones included, becomes one keyword and one thread.
				String keyword = sc.nextLine();

				CrawlMutipleFi crawlMuliplePostByThreadOneFile = new CrawlMutipleFi(
						keyword, filePost, filePostDetail);
				crawlMuliplePostByThreadList
						.add(crawlMuliplePostByThreadOneFile);
				crawlMuliplePostByThreadOneFile.start(); // excute run();

				// check list thread size
				if (crawlMuliplePostByThreadList.size() == numThread) {

					Boolean haveThreadTerminal = false;
					List<CrawlMutipleFi> crawlMuliplePostByThreadListFinished = new ArrayList<CrawlMutipleFi>();
					// check have one more thread TERMINATED
					while (!haveThreadTerminal) {

						// Polls every 100 ms until at least one thread has terminated.
						TimeUnit.MILLISECONDS.sleep(100L);
						// Finished threads are collected here and removed after the for-each,
						// because removing inside it would throw ConcurrentModificationException.
						for (CrawlMutipleFi crawler : crawlMuliplePostByThreadList) {
							if (crawler.getState() == Thread.State.TERMINATED) {
								crawlMuliplePostByThreadListFinished
										.add(crawler);
								haveThreadTerminal = true;
							}
						}

						// remove from crawlMuliplePostByThreadListFinished
						// from crawlMuliplePostByThreadList
						crawlMuliplePostByThreadList
								.removeAll(crawlMuliplePostByThreadListFinished);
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

	public void crawlAndWriteToFile() {
		CrawlOneFi crawlOnePostFromViJsoupPost = new CrawlOneFi();
		crawlOnePostFromViJsoupPost.crawlByKeyword(this.keyword,
				this.filePost, this.filePostDetail);
	}

	public CrawlMutipleFi(String keyword, String filePost, String filePostDetail) {
		this.keyword = keyword;
		this.filePost = filePost;
		this.filePostDetail = filePostDetail;
	}
}
