/*
 * Reads the file named by the first argument line by line and hands each line, together with the
 * other two argument paths, to one shared CrawlOnePostVi instance.
 */
package NorleTix;

import LanleTix.CrawlOnePostVi;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Scanner;

public class CrawlMuliplePostFromViJsoupPost {

	public static void main(String[] args) throws Exception {
		String fileOrg = args[0];
		String filePost = args[1];
		String filePostDetail = args[2];

		CrawlOnePostVi crawlOnePostVi = new CrawlOnePostVi();

		try {
			FileInputStream fis = new FileInputStream(fileOrg);
			Scanner sc = new Scanner(fis);

			int i = 0;

			while (sc.hasNextLine()) {
				i++;
				// The counter starts at 1 and is printed before each line is handled, so the
				// output shows progress.
				System.out.println("---------line: " + i);

				String keyword = sc.nextLine();
				crawlOnePostVi.crawlByKeyword(keyword, filePost, filePostDetail);

			}
			sc.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
