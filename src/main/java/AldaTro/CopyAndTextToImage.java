package AldaTro;

import Entities.Post;

import java.awt.image.BufferedImage;
import java.io.File;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class CopyAndTextToImage {
  public static void main(String[] args) {

    String DB_1 = "jdbc:mysql://localhost:3306/howSpinLink?charset=utf8mb4&collation=utf8mb4_unicode_ci&parseTime=True&loc=Local&sslMode=REQUIRED&sessionVariables=sql_mode='NO_ENGINE_SUBSTITUTION'&jdbcCompliantTruncation=false";

    String USER_NAME = "root";
    String PASSWORD = "DB_PASSWORD_PLACEHOLDER";

    try {
      CopyAndTextToImage spinContent = new CopyAndTextToImage();

      List<String> dbList = new ArrayList<>();

      dbList.add(DB_1);

      for (String db : dbList) {
        List<Post> postList = spinContent.getPost(0, db, USER_NAME, PASSWORD);
        int id_begin = 0;
        while (postList.size() > 0) {
          System.out.println(postList.size() + "\n\n");

          for (Post post : postList) {
            id_begin = post.getId() + 1;
            try {

              System.out.println(post.getId() + "----" + post.getTitle());

              String imageName = "Image-title-" + post.getUrl() + ".jpg";
              CopyImage copyImage = new CopyImage();
              copyImage.copyImage("/root/java_source/image_title/", imageName);

              String text = post.getTitle();
              File input = new File("/root/java_source/image_title/" + imageName);
              File output = new File("/root/java_source/image_title/" + imageName);
              try {
                BufferedImage image = ImageIO.read(input);
                if (image == null) {
                  continue;
                }
              } catch (Exception e1) {
                e1.printStackTrace();
                continue;

              }
              try {

                mainTextToImage mainTextToImage = new mainTextToImage();
                mainTextToImage.addTextWatermark(text, "jpg", input, output);
              } catch (Exception e) {
                e.printStackTrace();
                continue;
              }

              post.setImage_title_url(imageName);

              String content = post.getContent();
              Document document = Jsoup.parse(content);
              document.select("img").attr("referrerpolicy", "no-referrer");
              content = document.body().html();

              Random random = new Random();
              int ranInt = random.nextInt(postList.size());
              int ranInt2 = random.nextInt(postList.size());
              Post postRan = postList.get(ranInt);
              Post postRan2 = postList.get(ranInt2);

              String author = "  <p><strong>Tác giả: </strong> Example Movie Blog</p>";
              String update = "  <p><strong>Ngày chỉnh sửa cuối: </strong> " + getRandomDate() + " </p>";
              String rate = "  <p><strong>Đánh giá bài viết: </strong> " + getRandom(5) + " ⭐"+" ( "+getRandom(1000)+" reviews ) "+" </p>";
              String highest = "  <p><strong>Đánh giá cao nhất: </strong> 5 ⭐ </p>";
              String lowest = "  <p><strong>Đánh giá thấp nhất: </strong> " + getRandom(5) + " ⭐" + " </p>";
              String description = "  <p><strong>Tóm tắt Bài viết: </strong> " + post.getDescription() + " </p>";

              String startText = author + update + rate + highest + lowest + description;
              
              content = startText + content;

              String insertComment = "\n          <div class='comment'>\n"
                  + "    <h4>Bình luận về bài viết</h4>\n" + "    <div class='ele_comment'>\n"
                  + "    <img src='/image/user/admin-avatar.jpg' >\n" + "    <div class='comment_content'>\n"
                  + "    <p class='user_name' title='User&#39;s name'>Minh Anh</p>\n"
                  + "    <p title='User&#39;s comment' >Admin ơi, Mình muốn tìm hiểu về hTagInsert, admin có thể viết bài về chủ đề đó được không ạ?</p>\n"
                  + "   \n"
                  + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - hôm nay - -</span>\n"

                  + "\n" + "    \n" + "  \n" + "    </div>\n" + "    <div class='reply_content'>\n"
                  + "      <p class='user_reply'>Admin</p>\n"
                  + "      <p>Chào bạn nha, Mình đã viết một bài viết về hTagInsert cũng như một chủ đề khá gần giống titleInsert1, bạn có thể đọc hereInsert\n"
                  + "      </p>\n" + "    \n"
                  + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hôm nay - -</span>\n"
                  + "      </div>\n" + "      <div class='reply_content'>\n"
                  + "        <p class='user_reply'>Minh Anh</p>\n"
                  + "        <p>Thank you admin, Mình sẽ đọc ngay và luôn đây ạ, admin nhiệt tình quá\n"
                  + "        </p>\n"

                  + "\n"
                  + "        <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hôm nay - -</span>\n"
                  + "        </div>\n" + "    </div>\n" + "    <!-- ele2 -->\n" + "    \n"
                  + "        <div class='ele_comment'>\n" + "    <img src='/image/user/admin-avatar.jpg' >\n"
                  + "    <div class='comment_content'>\n"
                  + "    <p class='user_name' title='User&#39;s name'>Quang Nguyễn</p>\n"
                  + "    <p title='User&#39;s comment' >Mình có đọc một bài viết về keywordInsert2 hôm qua nhưng mình quên mất link bài viết. Admin biết link bài đó không ạ?</p>\n"
                  + "   \n"
                  + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - hôm nay - -</span>\n"

                  + "\n" + "    \n" + "  \n" + "    </div>\n" + "    <div class='reply_content'>\n"
                  + "      <p class='user_reply'>Admin</p>\n" + "      <p>Có phải bạn đang nói đến titleInsert2 ?\n"
                  + "      </p>\n" + "    \n"
                  + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hôm nay - -</span>\n"
                  + "      </div>\n" + "      <div class='reply_content'>\n"
                  + "        <p class='user_reply'>Quang Nguyễn</p>\n"
                  + "        <p>Bài viết bổ ích quá, cám ơn admin nhiều ạ...\n" + "        </p>\n" + "\n"
                  + "        <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hôm nay - -</span>\n"
                  + "        </div>\n" + "    </div>\n"

                  + "      <div class='ele_comment'>\n" + "    <img src='/image/user/admin-avatar.jpg' >\n"
                  + "    <div class='comment_content'>\n"
                  + "    <p class='user_name' title='User&#39;s name'>Thu Nga</p>\n"
                  + "    <p title='User&#39;s comment' >Lâu rồi mình mới đọc được bài viết hay như này, đúng kiến thức mình đang tìm</p>\n"
                  + "   \n"
                  + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - hôm nay - -</span>\n"

                  + "\n" + "    \n" + "  \n" + "    </div>\n" + "    <div class='reply_content'>\n"
                  + "      <p class='user_reply'>Alan</p>\n" + "      <p>Được, mình sẽ vote 5 sao cho bài viết này\n"
                  + "      </p>\n" + "    \n"
                  + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'>- - hôm nay - -</span>\n"
                  + "      </div>\n" + "  \n" + "    </div>\n" + "    \n"

                  + "          <div class='ele_comment'>\n" + "    <img src='/image/user/admin-avatar.jpg' >\n"
                  + "    <div class='comment_content'>\n"
                  + "    <p class='user_name' title='User&#39;s name'>Donnal Trump</p>\n"
                  + "    <p title='User&#39;s comment' >Bài viết chất lượng, có vẻ như khá đầu tư chất xám</p>\n"
                  + "   \n"
                  + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - hôm nay - -</span>\n"

                  + "\n" + "    \n" + "  \n" + "    </div>\n" + "\n" + "  \n" + "    </div>\n"

                  + "        <div class='ele_comment'>\n" + "    <img src='/image/user/admin-avatar.jpg' >\n"
                  + "    <div class='comment_content'>\n"
                  + "    <p class='user_name' title='User&#39;s name'>Mickeyy</p>\n"
                  + "    <p title='User&#39;s comment' >Mình sẽ áp dụng những kiến thức học được từ bài viết vào cuộc sống</p>\n"
                  + "   \n"
                  + "      <span style='color: gray;font-size: 14px;padding-left: 20px;' title='Time of comment' class='relativetime-clean'> - - today - -</span>\n"

                  + "\n" + "    \n" + "  \n" + "    </div>\n" + "\n" + "  \n" + "    </div>\n" + "    \n" + "   \n"
                  + "     <div class='ele_comment'>\n" + "     \n" + "\n"
                  + "   <img src='/image/user/admin-avatar.jpg ' alt=''> \n" + "      \n" + " \n"
                  + "   <form class='input_box' action='#' method='post'>\n" + "   \n"
                  + "    <div class='input'><textarea id='editor' placeholder=' write comment...' name='comment_Text'></textarea></div>\n"
                  + "   <div class='send'><input type='submit' value='Gửi'></div>\n" + "</form> \n" + "</div>\n"
                  + "    </div>\n" + "\n" + "\n";

              insertComment = insertComment.replace("hTagInsert", postRan.getKeywords().split(",")[0]);
              insertComment = insertComment.replace("titleInsert1", postRan.getTitle());

              insertComment = insertComment.replace("hereInsert", "<a href='/post/"+postRan.getUrl()+"/"+postRan.getId()+"' >tại đây</a>");

              insertComment = insertComment.replace("keywordInsert2", postRan2.getKeywords().split(",")[0]);
              insertComment = insertComment.replace("titleInsert2", "<a href='/post/"+postRan2.getUrl()+"/"+postRan2.getId()+"' >"+postRan2.getTitle()+"</a>");

              content = content + insertComment;

              post.setContent(content);

              spinContent.savePost(post);

            } catch (Exception e) {
              System.out.println(e);
            }
          }
          postList.clear();
          if (id_begin <= 100000) {
            postList.addAll(spinContent.getPost(id_begin, DB_1, USER_NAME, PASSWORD));
          }
        }
      }
    } catch (Exception e) {
      System.out.println(e);
    }

  }

  public List<Post> getPost(int idPost, String DB_URL1, String USER_NAME1, String PASSWORD1) throws SQLException {
    List<Post> postList = new ArrayList<>();
    Connection conn = getConnection(DB_URL1, USER_NAME1, PASSWORD1);
    Statement stmt = conn.createStatement();
    ResultSet rs = stmt.executeQuery(
        "SELECT * FROM post where active=1 and id>=" + idPost + " order by id asc  limit 100");
    while (rs.next()) {
      Post post = new Post();
      post.setId(rs.getInt(1));
      post.setUrl(rs.getString(2));
      post.setTitle(rs.getString(3));
      post.setDescription(rs.getString(4));
      post.setKeywords(rs.getString(5));
      post.setImage_title_url(rs.getString(6));

      post.setDate_created(setDate_created());
      post.setViews(rs.getInt(8));
      post.setActive(rs.getInt(9));
      post.setChannel_id(rs.getInt(10));
      post.setContent(rs.getString(11));
      post.setCategory_id(rs.getInt(12));
      post.setImage_content(rs.getString(13));
      postList.add(post);
    }
    conn.close();
    return postList;

  }

  public void savePost(Post post) {
    String DB_URL1 = "jdbc:mysql://localhost:3306/howSpinImage?charset=utf8mb4&collation=utf8mb4_unicode_ci&parseTime=True&loc=Local&sslMode=REQUIRED&sessionVariables=sql_mode='NO_ENGINE_SUBSTITUTION'&jdbcCompliantTruncation=false";
    String USER_NAME1 = "root";
    String PASSWORD1 = "DB_PASSWORD_PLACEHOLDER";
    try (Connection conn = getConnection(DB_URL1, USER_NAME1, PASSWORD1)) {
      String sql = "INSERT INTO post  VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
      PreparedStatement stmt = conn.prepareStatement(sql);
      stmt.setInt(1, post.getId());
      stmt.setString(2, post.getUrl());
      stmt.setString(3, post.getTitle());
      stmt.setString(4, post.getDescription());
      stmt.setString(5, post.getKeywords());
      stmt.setString(6, post.getImage_title_url());
      stmt.setDate(7, post.getDate_created());
      Random random = new Random();
      post.setViews(random.nextInt(50000));
      stmt.setInt(8, post.getViews());
      stmt.setInt(9, post.getActive());
      stmt.setInt(10, post.getChannel_id());
      stmt.setString(11, post.getContent());
      stmt.setInt(12, post.getCategory_id());
      stmt.setString(13, post.getImage_content());
      stmt.execute();
      conn.close();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public static Connection getConnection(String dbURL, String userName, String password) {
    Connection conn = null;
    try {
      Class.forName("com.mysql.jdbc.Driver");
      conn = DriverManager.getConnection(dbURL, userName, password);
      System.out.println("connect successfully!");
    } catch (Exception ex) {
      System.out.println("connect failure!");
      ex.printStackTrace();
    }
    return conn;
  }

  public Date setDate_created() {
    long millis = System.currentTimeMillis();
    java.sql.Date date = new java.sql.Date(millis);
    return date;
  }

  // Wraps runs of consecutive capitalized words in <strong> tags.
  public String boldUpcase(String text) {

    String[] arr = text.split(" ");
    List<String> wordList = Arrays.asList(arr);
    String UpString = "";
    for (int i = 0; i < wordList.size(); i++) {
      try {
        if (Character.isUpperCase(wordList.get(i).charAt(0)) == true) {
          String[] words = wordList.get(i).split("");
          int num_special_char = 0;
          for (String w : words) {
            if (w.equals(".") || w.equals("!") || w.equals(",") || w.equals(";") || w.equals("&") || w.equals("*")
                || w.equals("^") || w.equals("$") || w.equals("#") || w.equals("@") || w.equals(":") || w.equals("?")
                || w.equals("\"") || w.equals("'")) {
              num_special_char = 1;
              break;
            }
          }
          if (num_special_char == 1) {
            continue;
          } else {
            if ((i - 1 < 0 || Character.isUpperCase(wordList.get(i - 1).charAt(0)) != true)
                && (i - 1 < 0 || Character.isUpperCase(wordList.get(i - 1).charAt(0)) != true)) {
              if (i + 1 < wordList.size() && Character.isUpperCase(wordList.get(i + 1).charAt(0)) == true) {
                UpString = wordList.get(i) + " " + wordList.get(i + 1);
                String[] words3 = wordList.get(i + 1).split("");
                num_special_char = 0;
                for (String w : words3) {
                  if (w.equals(".") || w.equals("!") || w.equals(",") || w.equals(";") || w.equals("&") || w.equals("*")
                      || w.equals("^") || w.equals("$") || w.equals("#") || w.equals("@") || w.equals(":")
                      || w.equals("?") || w.equals("\"") || w.equals("'")) {
                    num_special_char = 1;
                    break;
                  }
                }
                if (num_special_char == 1) {
                  text = text.replace(UpString, "<strong>" + UpString + "</strong>");
                  continue;
                } else {
                  if (i + 2 < wordList.size() && Character.isUpperCase(wordList.get(i + 2).charAt(0)) == true) {
                    UpString = UpString + " " + wordList.get(i + 2);
                    String[] words4 = wordList.get(i + 2).split("");
                    num_special_char = 0;
                    for (String w : words4) {
                      if (w.equals(".") || w.equals("!") || w.equals(",") || w.equals(";") || w.equals("&")
                          || w.equals("*") || w.equals("^") || w.equals("$") || w.equals("#") || w.equals("@")
                          || w.equals(":") || w.equals("?") || w.equals("\"") || w.equals("'")) {
                        num_special_char = 1;
                        break;
                      }
                    }
                    if (num_special_char == 1) {
                      text = text.replace(UpString, "<strong>" + UpString + "</strong>");
                      continue;
                    } else {
                      if (i + 3 < wordList.size() && Character.isUpperCase(wordList.get(i + 3).charAt(0)) == true) {
                        UpString = UpString + " " + wordList.get(i + 3);
                        continue;
                      } else {
                        text = text.replace(UpString, "<strong>" + UpString + "</strong>");
                        continue;
                      }
                    }
                  } else {
                    text = text.replace(UpString, "<strong>" + UpString + "</strong>");
                    continue;
                  }
                }
              } else {
                UpString = "";
              }
            }
          }
        }
      } catch (Exception e) {
        System.out.println(e);
      }
    }
    return text;
  }

  public static String getRandomDate(){
    Random random = new Random();
    int day = random.nextInt(30)+1;
    int month = random.nextInt(8)+1;
    String date = day+"/"+month+"/2021";
    return date;
  }
  public static int getRandom(int max){
    Random random = new Random();
    int num = random.nextInt(max)+1;
    return num;
  }
}
