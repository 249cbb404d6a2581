/*
 * Reads a text file line by line and saves each line as an inactive Keyword in category 1 through
 * JdbcKeyword, printing a running count. The file path comes from the third command-line argument,
 * so at least three arguments must be given; the first two are not read here.
 */
package DorteTec;

import Database.JdbcKeyword;

import Entities.Keyword;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Scanner;

public class KeywordToDatabase {

    public static void main(String[] args) {
        String host = "localhost";
        String database = "keyword";
        String username = "root";
        String password = "YOUR_DB_PASSWORD";
        // With fewer than three arguments this throws ArrayIndexOutOfBoundsException before
        // anything is saved.
        String file = args[2];

        JdbcKeyword jdbcKeyword = new JdbcKeyword(host,database,username,password);

        try
        {
            FileInputStream fis = new FileInputStream(file);
            Scanner sc = new Scanner(fis);    //file to be scanned
            int i=0;
            while (sc.hasNextLine()) {
                i++;
                Keyword keyword = new Keyword();
                // Every line, blank or repeated, is passed on as its own keyword, in file order.
                keyword.setKeyword(sc.nextLine());
                keyword.setActive(0);
                keyword.setCategory_id(1);
                keyword.setCategory_name("how-indo");
                jdbcKeyword.saveKeyword(keyword);
                System.out.println(i +" --- "+keyword.getKeyword());
            }
            sc.close();     //closes the scanner
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }
}
