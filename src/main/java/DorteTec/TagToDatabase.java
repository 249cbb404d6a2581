/*
 * Reads a fixed text file and saves each line as a Tag name through the database helper, printing
 * the line number before each save. Lines go in file order, including blank ones, and a file that
 * can't be opened is reported with nothing saved.
 */
package DorteTec;

import Entities.Tag;

import Xnxx.JdbcXnxx;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Scanner;

public class TagToDatabase {
    public static void main(String[] args) {
        String host = "localhost";
        String database = "xnxx";
        String username = "root";
        String password = "YOUR_DB_PASSWORD";
        String file = "/root/tag.txt";

        JdbcXnxx jdbc = new JdbcXnxx(host,database,username,password);

        try
        {
            FileInputStream fis = new FileInputStream(file);
            Scanner sc = new Scanner(fis);    //file to be scanned
            int i=0;
            while (sc.hasNextLine()) {
                i++;
                System.out.println(i);
                Tag tag = new Tag();
                tag.setName(sc.nextLine());
                jdbc.saveTag(tag);
            }
            sc.close();     //closes the scanner
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }
}
