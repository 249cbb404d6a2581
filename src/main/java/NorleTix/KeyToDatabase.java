package NorleTix;

import Database.JdbcGobal;

import Entities.Keyword;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Scanner;

/*
 * lấy từ khóa từ file đổ vào db
 */

public class KeyToDatabase {
	public static void main(String[] args) {
		String host = "localhost";
		String database = "keyword";
		String username = "root";
		String password = "YOUR_DB_PASSWORD";
		String file = "/root/keyword/cach_2.txt";
		
		JdbcGobal jdbcGobal = new JdbcGobal(host, database, username, password);
		
		try {
			FileInputStream fis = new FileInputStream(file);
			Scanner sc = new Scanner(fis);
			int i=0;
			while(sc.hasNextLine()){
				i+=1;
				Keyword keyword = new Keyword();
				
				keyword.setKeyword(sc.nextLine());
				keyword.setCategory_id(1);
				keyword.setCategory_name("cach");
				keyword.setActive(0);
				System.out.println(i+" --- "+keyword.getKeyword());
				
				jdbcGobal.saveKeyword(keyword);
			}
			sc.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
