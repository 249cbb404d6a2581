package Xnxx;

import Database.Url;

import java.io.FileInputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class CrawlMultiXnxx {

    public static void main(String[] args) throws SQLException {

        int id_begin = Integer.valueOf(args[0]);
        int id_close= Integer.valueOf(args[1]);
        String dbTo = args[2];
        String hostStr = args[3];
        String username = "root";
        String password = "<db-password>";

        CrawlXnxx crawlOnePost = new CrawlXnxx();

        JdbcXnxx jdbc = new JdbcXnxx(hostStr, dbTo, username, password);

        List<Url> urlList = new ArrayList<Url>();


        urlList.addAll(jdbc.getUrl(id_begin));


        while (urlList.size() > 0) {
            for (Url url : urlList) {

                System.out.println(url.getId() + " --- " + url.getName());
                crawlOnePost.CrawlPost(url.getId(), url.getName(), 1, jdbc);
                id_begin = url.getId() + 1;
            }

            urlList.clear();

            if (id_begin < id_close)
                urlList.addAll(jdbc.getUrl(id_begin));

        }

    }


    public List<String> getUrlList(String fileUrl) {
        List<String> listUrl = new ArrayList<String>();
        try {
            FileInputStream fis = new FileInputStream(fileUrl);
            Scanner sc = new Scanner(fis);
            int i = 0;
            while (sc.hasNextLine()) {
                i++;
                listUrl.add(sc.nextLine());


            }
            sc.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println(listUrl.size());
        return listUrl;
    }


}
