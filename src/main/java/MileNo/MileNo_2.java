package MileNo;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/**
 * One thread per line of the keyword file, with main keeping no more than numThread of these
 * threads alive at once.
 */
public class MileNo_2 extends Thread  {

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
			List<MileNo_2> crawlMuliplePostByThreadList = new ArrayList<>();
			while (sc.hasNextLine()) {
				i++;
				System.out.println(fileLink + "---------line: " + i);
				// returns the line that was skipped
				String keyword = sc.nextLine();

				MileNo_2 crawlMuliplePostByThreadOneFile = new MileNo_2(keyword, filePost,
						filePostDetail);
				crawlMuliplePostByThreadList.add(crawlMuliplePostByThreadOneFile);
				crawlMuliplePostByThreadOneFile.start();

				// At the limit, reading pauses until a thread ends. A limit of zero or below never
				// equals the size, which is at least 1, so nothing waits.
				if (crawlMuliplePostByThreadList.size() == numThread) {
					Boolean haveThreadTerminal = false;
					List<MileNo_2> crawlMuliplePostByThreadListFinished = new ArrayList<>();
					// Tra ve la co thread dc tat
					while (!haveThreadTerminal) {
						// Sleeps 100 ms between scans of the thread states.
						TimeUnit.MILLISECONDS.sleep(100);
						for (MileNo_2 crawler : crawlMuliplePostByThreadList) {
							if (crawler.getState() == State.TERMINATED) {
								crawlMuliplePostByThreadListFinished.add(crawler); // them vao list da hoan thanh de
																					// sau nay xoa
								haveThreadTerminal = true;
							}
						}
						// Removal waits until the for loop ends, since changing the list during
						// iteration throws ConcurrentModificationException.
						crawlMuliplePostByThreadList.removeAll(crawlMuliplePostByThreadListFinished); // xoa tat ca cac
																										// thread da
																										// hoan thanh
						crawlMuliplePostByThreadListFinished.clear();
					}
					System.out.println("-------------------------------------------- ");
					System.out.println("-------------------------------------------- ");

				}
			}
			// Threads still running keep the JVM alive after main returns.
			sc.close(); // closes the scanner

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void crawlAndWriteToFile() {
		
		// Each thread builds its own crawler instance.
		CrawlOnePostByThreadOneFileIndia crawlOnePostByThreadOneFileIndia = new CrawlOnePostByThreadOneFileIndia();
		crawlOnePostByThreadOneFileIndia.crawlByKeyword(keyword, filePost, filePostDetail);
	}

	public MileNo_2(String keyword, String filePost, String filePostDetail) {
		super();
		this.keyword = keyword;
		this.filePost = filePost;
		this.filePostDetail = filePostDetail;
	}
}
