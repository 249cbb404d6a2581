/*
 * Reads the file named by the first argument and passes each line to one shared
 * CrawlOnePostFromViJsoupPostDetailFinal instance, together with a single JdbcGobal object for the
 * database named by the second argument on localhost.
 */
package NorleTix;

import Database.JdbcGobal;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Scanner;

public class CrawlMuliplePostFromViJsoupPostDetailFinal {

	public static void main(String[] args) throws Exception {
		String fileOrg = args[0];
		String dbTo = args[1];
		String hostStr = "localhost";
		String username = "root";
		String password = "PASSWORD_PLACEHOLDER";

		CrawlOnePostFromViJsoupPostDetailFinal crawlOnePostFromViJsoupPostDetailFinal = new CrawlOnePostFromViJsoupPostDetailFinal();
		JdbcGobal jdbcGobal = new JdbcGobal(hostStr, dbTo, username, password);

		try {
			FileInputStream fis = new FileInputStream(fileOrg);
			Scanner sc = new Scanner(fis);

			int i = 0;

			while (sc.hasNextLine()) {
				i++;
				System.out.println("line: " + i);

				String postString = sc.nextLine();
				// The same JdbcGobal object is reused for every line and is not rebuilt per line.
				crawlOnePostFromViJsoupPostDetailFinal.crawlByKeyword(postString, jdbcGobal);

			}
			sc.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
