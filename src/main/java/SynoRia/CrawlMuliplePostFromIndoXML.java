package SynoRia;

import Database.JdbcGobal;

import Entities.Keyword;

import java.util.List;

public class CrawlMuliplePostFromIndoXML {
	public static void main(String[] args) throws Exception {   
	    int id_begin = 1;
	    int id_close = 10000;

	    String dbTo = "googleDb";
	    String hostStr = "localhost";
	    String username = "root";
	    String password = "YOUR_DB_PASSWORD";
		
		System.out.println("id begin: " + id_begin);	
		
		JdbcGobal jdbcGobal = new JdbcGobal(hostStr, dbTo, username, password);
		List<Keyword> keywordList = jdbcGobal.getKeyword(id_begin);
		while(keywordList.size() > 0) {	
			try {
				for (Keyword keyword : keywordList) {	
					System.out.println("\n\n-------------"+keyword.getId()+"------------\n\n");
					CrawlOnePostFromXml crawlOnePostFromXml = new CrawlOnePostFromXml();
					crawlOnePostFromXml.crawlByKeyword(keyword, jdbcGobal);
					
					id_begin = keyword.getId() + 1;
				}
			}catch (Exception e) {
				System.out.println(e);
				break;
			}
			
			keywordList.clear();
			if(id_begin < id_close) {
				keywordList.addAll(jdbcGobal.getKeyword(id_begin));
			}
			
		}
	}// end main
}
