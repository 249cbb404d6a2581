package JalroLio;

import Database.JdbcKeyword;

import Entities.Keyword;

import java.sql.SQLException;
import java.util.List;

public class JalroLioFromDatabase {
	/**
	 * The arguments are the first keyword id, the id limit, the target database, the host and the
	 * keyword database. Keywords are fetched in batches starting from id_begin.
	 */
	public static void main(String[] args) throws SQLException {
		int id_begin = Integer.valueOf(args[0]);
		int id_close = Integer.valueOf(args[1]);
		String dbTo = args[2];
		String hostStr = args[3];
		String dbKeyword = args[4];
		String username= "dbuser";
		String password="YOUR_DB_PASSWORD";
		System.out.println("id begin: "+ id_begin);
		JdbcKeyword jdbcKeyword = new JdbcKeyword(hostStr, dbKeyword, username, password);
		List<Keyword> keywordList = jdbcKeyword.getKeyword(id_begin);
		while(keywordList.size() > 0) {
			try {
				for(Keyword keyword : keywordList) {
					System.out.println("\n\n-------------"+keyword.getId()+"------------\n\n");
					CrawlOnePostOfGoogle crawlOnePostOfGoogle = new CrawlOnePostOfGoogle(hostStr,dbTo , username, password);
					crawlOnePostOfGoogle.crawlByKeyword(keyword.getKeyword(), keyword.getId());
					// The next batch starts after the last processed id.
					id_begin = keyword.getId()+1;
					
				}
			}catch (Exception e) {
				 System.out.println(e);
				 // Any failure ends the whole run instead of skipping that keyword.
				 return;
			}
			// kiểm tra có keyword tiếp theo không
			keywordList.clear();
			// id_close is only checked between batches, not for each keyword.
			if(id_begin < id_close) {
				keywordList.addAll( jdbcKeyword.getKeyword(id_begin) );
			}
			
		}
	}
}
