/*
 * Feeds lists of page URLs, one per line in each of 23 fixed text files, to CrawlOnePost for
 * scraping and storage. A file's position in the list sets the channel id passed on, so order
 * matters: the first file maps to 101 and the last to 123. A failure on one URL is swallowed and
 * the next URL is tried.
 */
package DorteTec;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class CrawlMultiPost {
	
    public static void main(String[] args) {
    	List<String> listTxt = new ArrayList<>();
    	listTxt.add("/root/text/thuthuat/danhgia.txt");
    	listTxt.add("/root/text/thuthuat/kienthuccntt.txt");
    	listTxt.add("/root/text/thuthuat/loibaihat.txt");
    	
    	listTxt.add("/root/text/thuthuat/linux.txt");
    	listTxt.add("/root/text/thuthuat/thuthuatmac.txt");
    	
    	listTxt.add("/root/text/thuthuat/kienthucchung.txt");
    	listTxt.add("/root/text/thuthuat/hoidap.txt");
    	listTxt.add("/root/text/thuthuat/game.txt");
    	
    	listTxt.add("/root/text/thuthuat/chatnhantin.txt");
    	listTxt.add("/root/text/thuthuat/mobie.txt");
    	listTxt.add("/root/text/thuthuat/tincongnghe.txt");
    	
    	listTxt.add("/root/text/thuthuat/phancung.txt");
    	listTxt.add("/root/text/thuthuat/dulieufile.txt");
    	listTxt.add("/root/text/thuthuat/hoctap.txt");
    	
    	listTxt.add("/root/text/thuthuat/hethongmaytinh.txt");
    	listTxt.add("/root/text/thuthuat/thu-thuat-win-10.txt");
    	listTxt.add("/root/text/thuthuat/word-excel-powerpoint.txt");
    	
    	listTxt.add("/root/text/thuthuat/ungdungvanphong.txt");
    	listTxt.add("/root/text/thuthuat/baovemaytinh.txt");
    	listTxt.add("/root/text/thuthuat/anhdohoa.txt");
    	
    	listTxt.add("/root/text/thuthuat/thuthuatinternet.txt");
    	listTxt.add("/root/text/thuthuat/audiovideo.txt");
    	listTxt.add("/root/text/thuthuat/banquyenmienphi.txt");
    	
    	for(int i= 0 ; i< listTxt.size(); i++) {
    		CrawlMultiPost crawlMultiPost = new CrawlMultiPost();
        	// An unreadable file yields an empty list, so its channel is simply skipped.
        	List<String> urlList = crawlMultiPost.getUrlList(listTxt.get(i));
        	// One crawler serves the whole file; CrawlPost creates its own Jdbc object on every
        	// call.
        	CrawlOnePost crawlOnePost = new CrawlOnePost();
        	
        	for(int j = 0; j < urlList.size(); j++) {
        		try {
					// The channel id is the file index plus 101; the empty catch means a failed
					// URL leaves no trace.
					crawlOnePost.CrawlPost(urlList.get(j), i + 101);
				} catch (Exception e) {
				}
        	}
    	}
    }
    
    
    /**
     * Returns every line of the file in order, including blank and duplicate lines; if the file
     * can't be opened, the error is printed and an empty list is returned.
     */
    public List<String> getUrlList( String fileUrl) {
    	List<String> listUrl = new ArrayList<>();
    	try {
            FileInputStream fis = new FileInputStream(fileUrl);
            Scanner sc = new Scanner(fis);    // file to be scanned
            while (sc.hasNextLine()) {
                listUrl.add(sc.nextLine());
            }
            sc.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    	// Logs each file's URL count before its crawl starts.
    	System.out.println(listUrl.size());
    	return listUrl;
    }
    
}
