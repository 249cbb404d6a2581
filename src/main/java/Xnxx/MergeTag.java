package Xnxx;

import Entities.Tag;

import java.sql.SQLException;
import java.util.List;

public class MergeTag {
    public static void main(String args[]) throws SQLException {
        JdbcXnxx jdbcXnxx = new JdbcXnxx("localhost", "xnxx", "root", "DB_PASSWORD");
        JdbcXnxx jdbcXnxx2 = new JdbcXnxx("localhost", "xnxx2", "root", "DB_PASSWORD");
        int id_begin = 0;
        List<Tag> tagList = jdbcXnxx.getTag(id_begin);
        while(tagList.size() > 0){
            for (Tag tag: tagList) {
                System.out.println(tag.getId()+ " --- "+tag.getName());
                jdbcXnxx2.saveTag(tag);
                id_begin = tag.getId()+1;
            }
            tagList.clear();
            tagList.addAll(jdbcXnxx.getTag(id_begin));
        }
    }
}
