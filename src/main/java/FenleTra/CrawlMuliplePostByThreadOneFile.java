/*
 * Crawls one keyword per line of an input file, each on its own thread, which hands the keyword
 * and the two output file paths to CrawlOnePostByThreadOneFile.crawlByKeyword. main caps the
 * number of live threads at the given count by polling. It returns once the file is read, without
 * waiting for threads still running. Every thread shares the same two output paths.
 */
package FenleTra;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

public class CrawlMuliplePostByThreadOneFile extends Thread {

	/**
	 * Set by the constructor before start, and Thread.start makes these values visible to run on
	 * the new thread.
	 */
	public String keyword = "";
	public String filePost = "";
	public String filePostDetail = "";

	@Override
	public void run() {

		crawlAndWriteToFile();
	}

	/**
	 * Takes its arguments in this order: the keyword file, the post output file, the post detail
	 * output file and the thread count.
	 */
	public static void main(String[] args) throws Exception {
		FileInputStream fis = null;
		Scanner sc = null;
		String fileLink = args[0];
		String filePost = args[1];
		String filePostDetail = args[2];
		int numThread = Integer.valueOf(args[3]);
		try {
			fis = new FileInputStream(fileLink);

			sc = new Scanner(fis);

			// Danh sach luu cac thread chay
			List<CrawlMuliplePostByThreadOneFile> crawlMuliplePostByThreadList = new ArrayList<>();

			int i = 0;
			while (sc.hasNextLine()) {
				i++;
				System.out.println(fileLink + "---------line: " + i);
				String keyword = sc.nextLine();
				CrawlMuliplePostByThreadOneFile crawlMuliplePostByThreadOneFile = new CrawlMuliplePostByThreadOneFile(
						keyword, filePost, filePostDetail);
				crawlMuliplePostByThreadList.add(crawlMuliplePostByThreadOneFile);

				crawlMuliplePostByThreadOneFile.start();

				if (crawlMuliplePostByThreadList.size() == numThread) {
					Boolean haveThreadTerminal = false;
					List<CrawlMuliplePostByThreadOneFile> crawlMuliplePostByThreadListFinished = new ArrayList<>();
					while (!haveThreadTerminal) {
						TimeUnit.MILLISECONDS.sleep(100);
						// Check xem khong co thread nao da ket thuc
						for (CrawlMuliplePostByThreadOneFile crawler : crawlMuliplePostByThreadList) {
							if (crawler.getState() == State.TERMINATED) {
								crawlMuliplePostByThreadListFinished.add(crawler);
								haveThreadTerminal = true;
							}
						}
						// Xoa cac thread hoan thanh da ket thuc
						crawlMuliplePostByThreadList.removeAll(crawlMuliplePostByThreadListFinished);

						// Xoa danh sach thread ket thuc
						crawlMuliplePostByThreadListFinished.clear();

					}
				}

			}
			sc.close();
		} catch (IOException e) {
			throw e;
		}
	}

	public void crawlAndWriteToFile() {
		CrawlOnePostByThreadOneFile crawlOnePostByThreadOneFile = new CrawlOnePostByThreadOneFile();
		crawlOnePostByThreadOneFile.crawlByKeyword(keyword, filePost, filePostDetail);
	}

	public CrawlMuliplePostByThreadOneFile(String keyword, String filePost, String filePostDetail) {
		this.keyword = keyword;
		this.filePost = filePost;
		this.filePostDetail = filePostDetail;

	}
}
