package GaldaVia;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/**
 * One thread per keyword line, with main keeping no more than numThread of these threads alive at
 * once.
 */
public class CrawlMutipleNo extends Thread {

	// fileLink ~ keyword
	public String keyword = "";
	public String filePost = "";
	public String filePostDetail = "";

	public void run() {
		crawlAndWriteToFile();

	}

	// args: fileLink, filePost, filePostDetail, numThread
	public static void main(String[] args) throws Exception {

		// Arguments in order: keyword file, post output, post detail output, thread limit. A
		// non-numeric args[3] throws NumberFormatException.
		String fileLink = args[0];
		String filePost = args[1];
		String filePostDetail = args[2];
		int numThread = Integer.valueOf(args[3]);

		try {
			FileInputStream fis = new FileInputStream(fileLink);

			int i = 0;

			Scanner sc = new Scanner(fis); // file to be scanned
			// returns true if there is another line to read
			List<CrawlMutipleNo> crawlMutipleNoList = new ArrayList<>();
			while (sc.hasNextLine()) {
				i++;
				System.out.println(fileLink + "---------line: " + i);
				// returns the line that was skipped
				String keyword = sc.nextLine();

				CrawlMutipleNo crawlMutipleNo = new CrawlMutipleNo(keyword, filePost,
						filePostDetail);
				crawlMutipleNoList.add(crawlMutipleNo);
				crawlMutipleNo.start();

				// At the limit, reading pauses until a thread ends. A limit of zero or below never
				// equals the size, so nothing waits.
				if (crawlMutipleNoList.size() == numThread) {
					Boolean haveThreadTerminal = false;
					List<CrawlMutipleNo> crawlMutipleNoFinished = new ArrayList<>();
					// Tra ve la co thread dc tat
					while (!haveThreadTerminal) {
						// Sleeps 100 ms between scans of the thread states.
						TimeUnit.MILLISECONDS.sleep(100);
						for (CrawlMutipleNo crawler : crawlMutipleNoList) {
							if (crawler.getState() == State.TERMINATED) {
								crawlMutipleNoFinished.add(crawler); // them vao list da hoan thanh de
																					// sau nay xoa
								haveThreadTerminal = true;
							}
						}
						// Removal follows the for loop, because removing during iteration throws
						// ConcurrentModificationException.
						crawlMutipleNoList.removeAll(crawlMutipleNoFinished); // xoa tat ca cac
																										// thread da
																										// hoan thanh
						crawlMutipleNoFinished.clear();
					}
				}
			}
			// Threads still running keep the JVM alive after main returns.
			sc.close(); // closes the scanner

		} catch (IOException e) {
			throw e;
		}
	}

	public void crawlAndWriteToFile() {

		// Each thread builds its own crawler instance.
		CrawlOneNo crawlOneNo = new CrawlOneNo();
		crawlOneNo.crawlByKeyword(keyword, filePost, filePostDetail);
	}

	public CrawlMutipleNo(String keyword, String filePost, String filePostDetail) {
		super();
		this.keyword = keyword;
		this.filePost = filePost;
		this.filePostDetail = filePostDetail;
	}
}
