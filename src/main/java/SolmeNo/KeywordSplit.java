/*
 * Reads keyword1.txt from a fixed folder and takes the third pipe-separated field of each line. It
 * splits that field on commas and writes each piece on its own line to keyword2.txt.
 */
package SolmeNo;

import talteDor.FileProcess;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public class KeywordSplit {
    public static void main(String[] args){
        String folderLocation = "/home/user/keyword/key-vi/txt/phim/";
        String keyword_1_Location = folderLocation + "keyword1.txt";
        String keyword_2_Location = folderLocation + "keyword2.txt";
        FileProcess fileProcess = new FileProcess();
        try {
            FileInputStream fis = new FileInputStream(keyword_1_Location);

            Scanner sc = new Scanner(fis);
            while (sc.hasNextLine()) {
                String keyString = sc.nextLine();
                System.out.println(keyString);
                // The pipe is escaped because split takes a regex; for "a|b|x,y" the field is
                // "x,y", which gives x and y. A line with fewer than three fields throws
                // ArrayIndexOutOfBoundsException, which the IOException catch does not handle.
                String keyString_2 = keyString.split("\\|")[2];
                List<String> keyString2List = Arrays.asList(keyString_2.split(","));
                for(String key: keyString2List){
                    System.out.println(key);
                    fileProcess.writeToFile(key + "\n", keyword_2_Location);
                }

            }

            sc.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
