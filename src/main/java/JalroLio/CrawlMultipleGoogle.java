package JalroLio;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Scanner;

public class CrawlMultipleGoogle {
	public static void main(String[] args) {
		
		String location ="/root/text/how.txt";
		CrawlOnePostOfGoogle crawlOnePostOfGoogle = new CrawlOnePostOfGoogle("localhost", "how2", "root", "YOUR_DB_PASSWORD");
		try {
			FileInputStream fis = new FileInputStream(location);
			Scanner sc = new Scanner(fis);
			int i=0;
			// Each line is one keyword, and its 1-based line number becomes the post id.
			while (sc.hasNextLine()) {
				i+=1;
				System.out.println("keyword line: "+ i);
				String keyword = sc.nextLine();
				crawlOnePostOfGoogle.crawlByKeyword(keyword, i);
			}
			sc.close();
		} catch (IOException e) { 
			e.printStackTrace();
		}
	}

}
