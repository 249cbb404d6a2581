/*
 * Builds an HTML tag block of links to posts fetched at a random index and stores it on a post
 * detail through JdbcGobal. escapeHtml keeps URLs and keywords from breaking the single-quoted
 * href markup.
 */
package CyneTro;

import Database.JdbcGobal;

import Entities.Post;
import Entities.PostDetail;

import java.sql.SQLException;
import java.util.List;
import java.util.Random;

public class DeleteOneThinContent {
    public void spinTagToPostDetail(PostDetail postDetail, JdbcGobal jdbcGobal, int numPost) throws SQLException {
        String tagHtmlContent = "";
        String openTag = "<div class='tags'>\n" +
                "  <p><b>Từ Khóa: </b>";
        String endTag = "</p>\n" +
                "  \n" +
                "  \n" +
                "</div>";
        tagHtmlContent = tagHtmlContent+openTag;
        // numPost must be positive, because Random.nextInt throws IllegalArgumentException for a
        // zero or negative bound. With numPost 10 the index is 0 to 9.
        int indPost = getRandom(numPost);
        List<Post> postList = jdbcGobal.getPostByInd(indPost);
        for (Post post: postList){
            String url = "/post/" + post.getUrl() + "/" + post.getId();
            // Only the first comma-separated keyword becomes the link text; a value without commas
            // is used whole.
            String keyword = post.getKeywords().split(",")[0];
            // Every link, the last one included, ends in " ,", so the closing tag follows a
            // trailing comma.
            String aTag = " <a href='"+escapeHtml(url)+"'>"+escapeHtml(keyword)+"</a> ,";
            tagHtmlContent = tagHtmlContent+aTag;
        }
        tagHtmlContent = tagHtmlContent+endTag;
        jdbcGobal.updatePostDetail(postDetail,tagHtmlContent);
    }

    public int getRandom(int size) {
        Random r = new Random();
        int randomNumber = r.nextInt(size);
        return randomNumber;
    }

    /**
     * Escapes both quote kinds because the href is single-quoted; "a'b" becomes "a&#39;b".
     */
    private static String escapeHtml(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

}
