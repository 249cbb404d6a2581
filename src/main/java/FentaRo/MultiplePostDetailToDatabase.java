/*
 * Reads a text file line by line and gives each line to its own thread, which passes it with a
 * shared JdbcGobal to one static OnePostDetailToDatabase through crawlByKeyword. main keeps at
 * most numThread threads in the static running list. Once that list is full, main polls thread
 * states until at least one thread has terminated, then continues reading. Every thread uses the
 * same connection helper and the same detail processor, so both are used at the same time.
 */
package FentaRo;

import Database.JdbcGobal;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class MultiplePostDetailToDatabase extends Thread {
    private String postString;
    private JdbcGobal jdbcGobal;
    /**
     * Holds threads that were started and not yet seen as terminated; main adds each new thread
     * and prunes the finished ones.
     */
    public static List<MultiplePostDetailToDatabase> multiplePostDetailToDatabaseList = new ArrayList<>();
    /**
     * Collects terminated threads during one pass so they can be removed from the running list
     * after the for-each. Removing them inside the loop would throw
     * ConcurrentModificationException.
     */
    public static List<MultiplePostDetailToDatabase> multiplePostDetailToDatabaseFinished = new ArrayList<>();
    public static OnePostDetailToDatabase onePostDetailToDatabase = new OnePostDetailToDatabase();
    public static MultiplePostDetailToDatabase multiplePostDetailToDatabase = new MultiplePostDetailToDatabase();
    public static void main(String[] args) throws Exception {
        // Arguments in order are the input file path, the target database name, the maximum number
        // of concurrent threads and the database password; host and user are fixed below.
        String fileOrg = args[0];
        String dbTo = args[1];
        int numThread = Integer.valueOf(args[2]);
        String password = args[3];

        String hostStr = "localhost";
        String username = "root";

        JdbcGobal jdbcGobal = new JdbcGobal(hostStr, dbTo, username, password);
        try {
            FileInputStream fis = new FileInputStream(fileOrg);

            Scanner sc = new Scanner(fis);
            int i =0;
            while (sc.hasNextLine()) {
                i++;
                System.out.println("line---------------------: " + i);
                String postString = sc.nextLine();
                multiplePostDetailToDatabase = new MultiplePostDetailToDatabase();
                multiplePostDetailToDatabase.setPostString(postString);
                multiplePostDetailToDatabase.setJdbcGobal(jdbcGobal);
                multiplePostDetailToDatabaseList.add(multiplePostDetailToDatabase);
                multiplePostDetailToDatabase.start();
                // This is the throttle point. With numThread 3, the third started thread fills the
                // list, so reading pauses until a poll finds a terminated thread. A value of 0 or
                // less never equals the size, so no limit applies.
                if(multiplePostDetailToDatabaseList.size() == numThread){
                    Boolean haveThreadTerminal = false;
                    // wait until at least one running thread has finished
                    while(!haveThreadTerminal){
                        for (MultiplePostDetailToDatabase crawler: multiplePostDetailToDatabaseList){
                            if(crawler.getState() == State.TERMINATED){
                                multiplePostDetailToDatabaseFinished.add(crawler);
                                haveThreadTerminal = true;
                            }
                        }
                        multiplePostDetailToDatabaseList.removeAll(multiplePostDetailToDatabaseFinished);
                        multiplePostDetailToDatabaseFinished.clear();
                    }
                }
            }

            // Closing the scanner also closes fis. Threads still running go on, and as non-daemon
            // threads they keep the JVM alive after main returns.
            sc.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public MultiplePostDetailToDatabase(String postString, JdbcGobal jdbcGobal) {
        this.postString = postString;
        this.jdbcGobal = jdbcGobal;
    }


    public MultiplePostDetailToDatabase() {
    }

    @Override
    public void run() {
        // postString and jdbcGobal must be set before start().
        onePostDetailToDatabase.crawlByKeyword(postString, jdbcGobal);
    }

    public String getPostString() {
        return postString;
    }

    public void setPostString(String postString) {
        this.postString = postString;
    }

    public JdbcGobal getJdbcGobal() {
        return jdbcGobal;
    }

    public void setJdbcGobal(JdbcGobal jdbcGobal) {
        this.jdbcGobal = jdbcGobal;
    }

    public static List<MultiplePostDetailToDatabase> getMultiplePostDetailToDatabaseList() {
        return multiplePostDetailToDatabaseList;
    }

    public static void setMultiplePostDetailToDatabaseList(List<MultiplePostDetailToDatabase> multiplePostDetailToDatabaseList) {
        MultiplePostDetailToDatabase.multiplePostDetailToDatabaseList = multiplePostDetailToDatabaseList;
    }

    public static List<MultiplePostDetailToDatabase> getMultiplePostDetailToDatabaseFinished() {
        return multiplePostDetailToDatabaseFinished;
    }

    public static void setMultiplePostDetailToDatabaseFinished(List<MultiplePostDetailToDatabase> multiplePostDetailToDatabaseFinished) {
        MultiplePostDetailToDatabase.multiplePostDetailToDatabaseFinished = multiplePostDetailToDatabaseFinished;
    }

    public static OnePostDetailToDatabase getOnePostDetailToDatabase() {
        return onePostDetailToDatabase;
    }

    public static void setOnePostDetailToDatabase(OnePostDetailToDatabase onePostDetailToDatabase) {
        MultiplePostDetailToDatabase.onePostDetailToDatabase = onePostDetailToDatabase;
    }

}
