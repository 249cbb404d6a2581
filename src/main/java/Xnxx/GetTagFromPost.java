package Xnxx;

import Entities.Post;

import java.io.FileWriter;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class GetTagFromPost {

    public static void main(String[] args) throws SQLException, IOException {

        String hostStr = "localhost";
        String username = "root";
        String password = "<db-password>";
        int id_begin = 0;
        String dbTo = args[0];
        String location = args[1];
        JdbcXnxx jdbc = new JdbcXnxx(hostStr, dbTo, username, password);
        List<Post> postList = new ArrayList<Post>();
        FileWriter myWriter = new FileWriter(location, true);

        postList.addAll(jdbc.getPost(id_begin));


        while (postList.size() > 0) {



            for (Post post : postList) {
                try {
                    System.out.println(post.getId() + " --- " + post.getTitle());


                    String tagStr = post.getKeywords().split(",")[0];
                    myWriter.write(tagStr + "\n");
                    myWriter.flush();

                    id_begin = post.getId() + 1;

                } catch (Exception e) {
                    System.out.println(e);

                }
            }

            postList.clear();


            postList.addAll(jdbc.getPost(id_begin));

        }


        myWriter.close();

    }


}
