package PriteNix;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * One thread per keyword line, with main keeping no more than numThread of these threads alive at
 * once.
 */
public class CrawlMuliplePostPt extends Thread {

	// fileLink ~ keyword
	public String keyword = "";
	public String filePost = "";
	public String filePostDetail = "";

	/**
	 * This field is static, so every thread of this class calls crawlByKeyword on this one
	 * instance.
	 */
	public static CrawlOnePostPt crawlOnePostPt = new CrawlOnePostPt();

	public void run() {

		crawlOnePostPt.crawlByKeyword(keyword, filePost, filePostDetail);
	}

	// args: fileLink, filePost, filePostDetail, numThread
	public static void main(String[] args) throws Exception {

		// Arguments in order: keyword file, post output, post detail output, thread limit. A
		// non-numeric args[3] throws NumberFormatException.
		String fileLink = args[0];
		String filePost = args[1];
		String filePostDetail = args[2];
		int numThread = Integer.valueOf(args[3]);

		// Finished threads are gathered here and cleared after each scan, so every scan starts
		// from empty.
		List<CrawlMuliplePostPt> crawlMuliplePostPtFinished = new ArrayList<>();

		// Khai báo list Thread
		List<CrawlMuliplePostPt> crawlMuliplePostPtList = new ArrayList<>();

		try {
			FileInputStream fis = new FileInputStream(fileLink);

			int i = 0;

			Scanner sc = new Scanner(fis); // file to be scanned
			// returns true if there is another line to read
			while (sc.hasNextLine()) {
				i++;
				System.out.println(fileLink + "---------line: " + i);
				// returns the line that was skipped
				String keyword = sc.nextLine();

				CrawlMuliplePostPt crawlMuliplePostPt = new CrawlMuliplePostPt(keyword, filePost,
						filePostDetail);
				crawlMuliplePostPtList.add(crawlMuliplePostPt);
				crawlMuliplePostPt.start();

				// At the limit, reading pauses until a thread ends. A limit of zero or below never
				// equals the size, so nothing waits.
				if (crawlMuliplePostPtList.size() == numThread) {
					Boolean haveThreadTerminal = false;
					while (!haveThreadTerminal) {
						for (CrawlMuliplePostPt crawler : crawlMuliplePostPtList) {
							if (crawler.getState() == State.TERMINATED) {
								crawlMuliplePostPtFinished.add(crawler); // them vao list da hoan thanh de
																					// sau nay xoa
								haveThreadTerminal = true;
							}
						}
						// Removal follows the for loop, because removing during iteration throws
						// ConcurrentModificationException.
						crawlMuliplePostPtList.removeAll(crawlMuliplePostPtFinished); // xoa tat ca cac
																										// thread da
																										// hoan thanh
						crawlMuliplePostPtFinished.clear();
					}
				}
			}
			// Threads still running keep the JVM alive after main returns.
			sc.close(); // closes the scanner

		} catch (IOException e) {
			throw e;
		}
	}

	// nay tam ko dung
	public void crawlAndWriteToFile() {
		CrawlOnePostPt crawlOnePostPt = new CrawlOnePostPt();
		crawlOnePostPt.crawlByKeyword(keyword, filePost, filePostDetail);
	}

	public CrawlMuliplePostPt(String keyword, String filePost, String filePostDetail) {
		super();
		this.keyword = keyword;
		this.filePost = filePost;
		this.filePostDetail = filePostDetail;
	}

}
