/*
 * Works through Keyword rows in batches fetched from a shared JdbcGobal. Each Keyword goes to a
 * new CrawlOnePostFromViXml, and the next batch is fetched from one past the last handled id while
 * that id is below the second argument.
 */
package NorleTix;

import Database.JdbcGobal;

import Entities.Keyword;

import java.util.List;

public class CrawlMuliplePostFromViXML {

	public static void main(String[] args) throws Exception {
		int id_begin = Integer.valueOf(args[0]);
		int id_close = Integer.valueOf(args[1]);
		String dbTo = args[2];
		String hostStr = args[3];
		String username = "crawler";
		String password = "PASSWORD_PLACEHOLDER";
		System.out.println("id begin: " + id_begin);
		JdbcGobal jdbcGobal = new JdbcGobal(hostStr, dbTo, username, password);
		List<Keyword> keywordList = jdbcGobal.getKeyword(id_begin);
		while (keywordList.size() > 0) {
			try {
				for (Keyword keyword : keywordList) {
					System.out.println("\n\n-------------" + keyword.getId() + "------------\n\n");
					CrawlOnePostFromViXml crawlOnePostFromViXml = new CrawlOnePostFromViXml();
					crawlOnePostFromViXml.crawlByKeyword(keyword, jdbcGobal);
					// For example, a batch with ids 5, 6 and 9 leaves id_begin at 10 for the next
					// fetch.
					id_begin = keyword.getId() + 1;
				}
			} catch (Exception e) {
				System.out.println(e);
				return;
			}
			keywordList.clear();
			if (id_begin < id_close) {
				keywordList.addAll(jdbcGobal.getKeyword(id_begin));
			}
		}
	}

}
