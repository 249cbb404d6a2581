package VelnoVex;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Each instance crawls one keyword on its own thread, and main limits how many of these threads
 * are alive at once.
 */
public class CrawlMuliplePostViButton extends Thread {
	public String keyword ="";
	public String filePost ="";
	public String filePostDetail ="";
	
	/**
	 * This one instance is shared by every thread through run(), so all crawls go through the same
	 * CrawlOnePostViButton.
	 */
	public static CrawlOnePostViButton crawlOnePostViButton = new CrawlOnePostViButton();
	@Override
	public void run() {
		// Crawl một bài
		
		crawlOnePostViButton.crawlByKeyword(keyword, filePost, filePostDetail);
	}
	/**
	 * The arguments are the keyword file, the post output, the post-detail output and the maximum
	 * number of live threads. With fewer than four, this fails with an index error before any
	 * crawl starts.
	 */
	public static void main(String[] args) throws Exception {
		String fileLink= args[0];
		String filePost = args[1];
		String filePostDetail = args[2];
		// số thread đang chạy cùng lúc
		int numThread = Integer.valueOf(args[3]);
		
		// chứa danh sách các thread đã kết thúc
		List<CrawlMuliplePostViButton> crawlMuliplePostViButtonFinished = new ArrayList<>();
		// chứa danh sách các thread đang chạy
		List<CrawlMuliplePostViButton> crawlMuliplePostViButtonList = new ArrayList<>();
		try {
			FileInputStream fis = new FileInputStream(fileLink);
			Scanner sc = new Scanner(fis);
			int i=0;
			while (sc.hasNextLine()) {
				i+=1;
				System.out.println(fileLink+"---------line: "+ i);
				String keyword = sc.nextLine();
				CrawlMuliplePostViButton crawlMuliplePostViButton = new CrawlMuliplePostViButton(keyword, filePost,filePostDetail);
				crawlMuliplePostViButtonList.add(crawlMuliplePostViButton);
				crawlMuliplePostViButton.start();
				// nếu danh sách thread đang chạy bằng số thread cho trước thì chờ các thread kết thúc mới chạy tiếp
				if( crawlMuliplePostViButtonList.size() ==  numThread) {
					// This busy-waits without sleeping until at least one thread has terminated.
					// If numThread is 0 or negative, the size never equals it, so no limit
					// applies.
					Boolean haveThreadTerminal = false; 
					// vẫn đợi đến khi có ít nhất một thread kết thúc thì thoát
					while (haveThreadTerminal== false) {
						for(CrawlMuliplePostViButton crawler : crawlMuliplePostViButtonList) {
							// nếu có một đối tượng có trạng thái đã kết thúc thì thêm vào danh sách đã kết thúc
							if(crawler.getState() == Thread.State.TERMINATED) { 
								crawlMuliplePostViButtonFinished.add(crawler);	
								haveThreadTerminal = true; // chuyển trạng thái để thoát while
								
							}
						}
						
						// xóa các đối tượng đã kết thúc ra khỏi danh sách đang chạy 
						crawlMuliplePostViButtonList.removeAll(crawlMuliplePostViButtonFinished);
						// The list is emptied after each scan, so it only ever holds threads found
						// finished in that pass.
						crawlMuliplePostViButtonFinished.clear();
						// nếu chưa có thread nào kết thúc thì quay lại đợi 
					}
				}
			}
			// Threads that are still running are not joined here. The JVM stays up until they
			// finish because they are non-daemon threads.
			sc.close();
		} catch (IOException e) {
			throw e;
		}
	}
	
    /**
     * This does the same crawl as run(), but on the caller's thread and with a fresh
     * CrawlOnePostViButton.
     */
    public void crawlAndWriteToFile() {	
        // crawl a post
        CrawlOnePostViButton crawlOnePostViButton = new CrawlOnePostViButton();
        crawlOnePostViButton.crawlByKeyword(keyword, filePost, filePostDetail);
		
	}
    public CrawlMuliplePostViButton(String keyword, String filePost, String filePostDetail){
		this.keyword = keyword;
		this.filePost = filePost;
		this.filePostDetail = filePostDetail;
	}
}
