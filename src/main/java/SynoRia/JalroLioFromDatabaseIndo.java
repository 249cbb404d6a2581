package SynoRia;

import Database.JdbcKeyword;

import Entities.Keyword;

import java.sql.SQLException;
import java.util.List;

public class JalroLioFromDatabaseIndo {
	public static void main(String[] args) throws SQLException {		
		
		int id_begin = Integer.valueOf(args[0]);
		int id_close = Integer.valueOf(args[1]);
		String dbTo = args[2];
		String hostStr = args[3];
		String dbKeyword = args[4];
		
		String username = "dbuser";
        String password = "YOUR_DB_PASSWORD";
		
		System.out.println("id begin: " + id_begin);	
		
		JdbcKeyword jdbcKeyword = new JdbcKeyword(hostStr, dbKeyword, username, password);
		List<Keyword> keywordList = jdbcKeyword.getKeyword(id_begin);
		while(keywordList.size() > 0) {	
			try {
				for (Keyword keyword : keywordList) {	
					System.out.println("\n\n-------------"+keyword.getId()+"------------\n\n");
					CrawlOnePostOfGoogleIndo crawlOnePostOfGoogle = new CrawlOnePostOfGoogleIndo(hostStr, dbTo, username, password);
					crawlOnePostOfGoogle.dbKeyword = dbKeyword;
					crawlOnePostOfGoogle.crawlByKeyword(keyword.getKeyword(), keyword.getId());
					
					id_begin = keyword.getId() + 1;
				}// end for		
			}catch (Exception e) {
				System.out.println(e);
				break;
			}
			keywordList.clear();
			
			if(id_begin < id_close) {
				keywordList.addAll(jdbcKeyword.getKeyword(id_begin));
			}			
		}
		
	}// end main
}
