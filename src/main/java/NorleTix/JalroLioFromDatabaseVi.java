/*
 * Reads Keyword rows in batches through a JdbcKeyword on the database named by the fifth argument.
 * Each row's text and id go to a new CrawlOnePostOfGoogleVi bound to the database named by the
 * third argument, and further batches start one past the last handled id while that id is below
 * the second argument.
 */
package NorleTix;

import Database.JdbcKeyword;

import Entities.Keyword;

import java.sql.SQLException;
import java.util.List;

public class JalroLioFromDatabaseVi {

	public static void main(String[] args) throws SQLException {
		int id_begin = Integer.valueOf(args[0]);
		int id_close = Integer.valueOf(args[1]);
		String dbTo = args[2];
		String hostStr = args[3];
		String dbKeyword = args[4];
		String username = "crawler";
		String password = "PASSWORD_PLACEHOLDER";
		System.out.println("id begin: "+id_begin);
		JdbcKeyword jdbcKeyword = new JdbcKeyword(hostStr, dbKeyword, username, password);
		List<Keyword> keywordList = jdbcKeyword.getKeyword(id_begin);
		
		while (keywordList.size() > 0) {
			try {
				for (Keyword keyword : keywordList) {
					System.out.println("\n\n-------------"+keyword.getId()+"------------\n\n");
					CrawlOnePostOfGoogleVi crawlOnePostOfGoogle = new CrawlOnePostOfGoogleVi(hostStr, dbTo, username, password);
					// The keyword database name is set on the instance before crawlByKeyword is
					// called.
					crawlOnePostOfGoogle.dbKeyword = dbKeyword;
					crawlOnePostOfGoogle.crawlByKeyword(keyword.getKeyword(), keyword.getId());
					id_begin = keyword.getId() + 1;
				}
			} catch (Exception e) {
				System.out.println(e);
				return;
			}
			keywordList.clear();
			if(id_begin < id_close)
				keywordList.addAll(jdbcKeyword.getKeyword(id_begin));
		}
		
	}

}
