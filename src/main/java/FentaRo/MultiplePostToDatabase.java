/*
 * Reads a text file line by line and starts one thread per line. Each thread creates its own
 * OnePostToDatabase and calls crawlByKeyword with the line and the shared JdbcGobal. Whenever the
 * running list is full, main caps live threads at numThread by polling their states until one
 * terminates.
 */
package FentaRo;

import Database.JdbcGobal;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class MultiplePostToDatabase extends Thread {
    private String postString;
    private JdbcGobal jdbcGobal;

    public static void main(String[] args) throws Exception {
        String fileOrg = args[0];
        String dbTo = args[1];
        // Arguments are the input file path, the target database name and the maximum number of
        // concurrent threads; host, user and password are fixed here.
        int numThread = Integer.valueOf(args[2]);

        String hostStr = "localhost";
        String username = "root";
        String password = "YOUR_DB_PASSWORD";

        JdbcGobal jdbcGobal = new JdbcGobal(hostStr, dbTo, username, password);
        try {
            FileInputStream fis = new FileInputStream(fileOrg);

            Scanner sc = new Scanner(fis);
            int i =0;
            List<MultiplePostToDatabase> multiplePostToDatabaseList = new ArrayList<>();
            while (sc.hasNextLine()) {
                i++;
                System.out.println("line: ----------------"+i);
                String postString = sc.nextLine();
                MultiplePostToDatabase multiplePostToDatabase = new MultiplePostToDatabase(postString, jdbcGobal);
                multiplePostToDatabaseList.add(multiplePostToDatabase);
                multiplePostToDatabase.start();
                // With numThread 2, the second started thread fills the list and reading waits.
                // Values below 1 never match the size, which leaves the number of threads
                // unbounded.
                if(multiplePostToDatabaseList.size() == numThread){
                    Boolean haveThreadTerminal = false;
                    // Terminated threads are gathered here and removed after the for-each, because
                    // removing them inside it would throw ConcurrentModificationException.
                    List<MultiplePostToDatabase> multiplePostToDatabaseFinished = new ArrayList<>();
                    // wait until at least one running thread has finished
                    while(!haveThreadTerminal){
                        for (MultiplePostToDatabase crawler: multiplePostToDatabaseList){
                            if(crawler.getState() == State.TERMINATED){
                                multiplePostToDatabaseFinished.add(crawler);
                                haveThreadTerminal = true;
                            }
                        }
                        multiplePostToDatabaseList.removeAll(multiplePostToDatabaseFinished);
                        multiplePostToDatabaseFinished.clear();
                    }
                }
            }

            sc.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public MultiplePostToDatabase(String postString, JdbcGobal jdbcGobal) {
        this.postString = postString;
        this.jdbcGobal = jdbcGobal;
    }

    @Override
    public void run() {
        // Each thread works on its own OnePostToDatabase instance rather than a shared one.
        OnePostToDatabase onePostToDatabase = new OnePostToDatabase();
        onePostToDatabase.crawlByKeyword(postString, jdbcGobal);
    }
}
