package FentaRo;

import Database.JdbcGobal;

import Entities.Post;

import java.sql.Date;
import java.util.Random;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * Loads one post record line, as the listicle builders write it to their post file, into the post
 * table; the twin of OnePostDetailToDatabase.
 */
public class OnePostToDatabase {
  /**
   * Always returns null. A failed line shows only as a printed stack trace, so callers cannot tell
   * saved lines from skipped ones.
   */
  public String crawlByKeyword(String postString, JdbcGobal jdbcGobal) {
    try {
      Document document = Jsoup.parse(postString);

      // A missing tag or a non-numeric id throws; the catch below prints it and nothing is saved.
      int id = Integer.valueOf(document.select("id").first().text());
      String url = document.select("url").first().text();
      String title = document.select("title").first().text();
      String keyword = document.select("keyword").first().text();
      String description = document.select("description").first().text();
      // html() keeps the listicle's markup as stored content.
      String content = document.select("content").first().html();

      Post post = new Post();
      post.setId(id);
      post.setUrl(url);
      post.setTitle(title);
      post.setKeywords(keyword);
      post.setDescription(description);
      post.setContent(content);
      post.setDate_created(new Date(System.currentTimeMillis()));
      // Views start at a random value from 1 to 1,000,000: nextInt gives 0..999999, and 1 is
      // added.
      post.setViews(new Random().nextInt(1000000) + 1);
      post.setActive(1);
      // Every loaded post gets the same channel and category; RecordLoadTest expects 86 and 22552.
      post.setChannel_id(86);
      post.setCategory_id(22552);
      jdbcGobal.savePost(post);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}
