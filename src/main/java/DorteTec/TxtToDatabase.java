/*
 * Reads a fixed text file and stores each line as an inactive Url row through the database helper,
 * logging a running count with the stored name. Lines are saved one at a time in file order, and a
 * file that can't be opened is reported with nothing saved.
 */
package DorteTec;

import Database.Url;

import Xnxx.JdbcXnxx;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Scanner;

public class TxtToDatabase {
    public static void main(String[] args) {
        String host = "localhost";
        String database = "phohen";
        String username = "root";
        String password = "YOUR_DB_PASSWORD";
        String file = "/root/how-indo-2.txt";

        JdbcXnxx jdbc = new JdbcXnxx(host,database,username,password);

        try
        {
            FileInputStream fis = new FileInputStream(file);
            Scanner sc = new Scanner(fis);    //file to be scanned
            int i=0;
            while (sc.hasNextLine()) {
                i++;
                Url url = new Url();
                url.setName(sc.nextLine());
                url.setActive(0);
                jdbc.saveUrl(url);
                System.out.println(i +" --- "+ url.getName());
            }
            sc.close();     //closes the scanner
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }
}
