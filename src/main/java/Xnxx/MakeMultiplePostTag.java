package Xnxx;

import Entities.Post;
import Entities.Tag;

import java.util.ArrayList;
import java.util.List;

public class MakeMultiplePostTag {

    public static void main(String []args) throws Exception {

        int id_begin = Integer.valueOf(args[0]);
        int id_close = Integer.valueOf(args[1]);

        JdbcXnxx jdbcXnxx = new JdbcXnxx("localhost", "xnxx", "root", "<db-password>");
        JdbcXnxx jdbcXnxx2 = new JdbcXnxx("localhost", "xnxx2", "root", "<db-password>");

        List<Tag> tagList = new ArrayList<Tag>();
        tagList.addAll( jdbcXnxx.getTag(id_begin));

        MakePostTag makePostTag = new MakePostTag();

        while(tagList.size()>0) {



            for (Tag tag : tagList) {
                System.out.println(tag.getId() + " --- " + tag.getName());
                Post post = makePostTag.makePostTag(tag, jdbcXnxx);
                jdbcXnxx2.savePost(post);

                id_begin = tag.getId() + 1;
            }

            tagList.clear();
            if(id_begin<id_close)
                tagList.addAll( jdbcXnxx.getTag(id_begin));


        }

    }

}
