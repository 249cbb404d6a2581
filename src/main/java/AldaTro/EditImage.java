/*
 * Pages through rows of the post table in ascending id order and starts one thread per post, with
 * no more than numThread running at once. Each thread has CopyImage copy the post's image into
 * linkFolder, then passes the post title to mainTextToImage.addTextWatermark with the same file as
 * input and output. The other helpers stand apart from that flow: savePost inserts a full post row
 * with a random view count, and boldUpcase wraps short runs of capitalised words in strong tags.
 */
package AldaTro;

import Entities.Post;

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
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

public class EditImage extends Thread{
	String linkFolder;
	Post post;
	public static void main(String[] args){
		String host =  "localhost";		
		String db_from  =  args[0];
		String linkFolder =  args[1];
		int id_begin  =  Integer.valueOf(args[2]);
		int numThread  =  Integer.valueOf(args[3]);
		String PASSWORD = args[4];
		// Only the database name comes from the arguments; the user name and password are passed
		// to getConnection separately.
		String DB_1 =  "jdbc:mysql://" + host + ":3306/"+ db_from + "?charset=utf8mb4&collation=utf8mb4_unicode_ci&parseTime=True&loc=Local&sslMode=REQUIRED&sessionVariables=sql_mode='NO_ENGINE_SUBSTITUTION'&jdbcCompliantTruncation=false&autoReconnect=true&failOverReadOnly=false&maxReconnects=10&useJDBCCompliantTimezoneShift=true&useLegacyDatetimeCode=false&serverTimezone=UTC";
		String USER_NAME = "root";
		
		try {
			

			EditImage spinContent  =  new EditImage();
			List<Post> postList  =  spinContent.getPost(id_begin,DB_1,USER_NAME, PASSWORD,numThread);
			List<EditImage> editImageList  =  new ArrayList<EditImage>();
			// Each page holds at most numThread posts. An empty page ends the loop, and any
			// exception ends the whole run after it is printed by the outer catch.
			while (postList.size() > 0) {
				for (Post post : postList) {
						
					EditImage spinContentThread   =  new EditImage(linkFolder,post);
					editImageList.add(spinContentThread);
					spinContentThread.start();
						
					// Once numThread threads are tracked, main sleeps in 10 ms steps until at
					// least one has terminated, so the next post waits for a free slot.
					if (editImageList.size() == numThread ) {
						Boolean haveThreadTerminal =  false;
						List<EditImage> editImageFinished  =  new ArrayList<EditImage>();
						while (!haveThreadTerminal) {
							TimeUnit.MILLISECONDS.sleep(10);
							for (EditImage spinner : editImageList) {
								if (spinner.getState() == Thread.State.TERMINATED) {
									editImageFinished.add(spinner);
									haveThreadTerminal  =  true;
								}
							}
							editImageList.removeAll(editImageFinished);
							editImageFinished.clear();
						}
					}
				}
				// getPost orders by id ascending, so the last element has the highest id. A page
				// 5, 7, 9 is followed by a query for id >= 10.
				id_begin  =  postList.get(postList.size() - 1).getId() + 1;
				postList.clear();
				postList.addAll(spinContent.getPost(id_begin,DB_1,USER_NAME,PASSWORD,numThread));
			}
		} catch (Exception e) {
			System.out.println(e);
		}
	}
	public void run(){
		try{		
				
            String imageName =  post.getImage_title_url();
            System.out.println(post.getId() + "----" + imageName);
            CopyImage copyImage  =  new CopyImage();
            copyImage.copyImage(linkFolder, imageName);	
            String  text=post.getTitle();
            
            // The path is plain string concatenation, so linkFolder must end with a separator.
            // Because output equals input, the watermarked image replaces the copied file.
            final File input = new File(linkFolder+imageName);
            final File output = new File(linkFolder+imageName);
            // A failed read is only printed, and the watermark step is still attempted.
            try {
                ImageIO.read(input);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                mainTextToImage mainTextToImage = new mainTextToImage();
                mainTextToImage.addTextWatermark(text, "jpg", input, output);
            } catch (Exception e) {
                e.printStackTrace();
            }
              
        } catch (Exception e) {
            System.out.println(e);
        }	
	}
	/**
	 * The result falls in 0 to size-1, and Random.nextInt throws IllegalArgumentException when
	 * size is not positive.
	 */
	public int getRandom(int size){		
		Random random  =  new Random();
		return random.nextInt(size);
	}
	/**
	 * Fetches up to numThread rows with id >= idPost, filling only id, title and image_title_url.
	 * If getConnection returned null, createStatement throws and the caller's catch handles it.
	 */
	public List<Post> getPost(int idPost,String DB_URL1,String USER_NAME1,String  PASSWORD1,int numThread) throws SQLException{
	    List<Post> postList =  new ArrayList<>();	    
		Connection conn = getConnection(DB_URL1, USER_NAME1, PASSWORD1);
		Statement stmt = conn.createStatement();
		ResultSet rs =  stmt.executeQuery("SELECT id,title,image_title_url FROM post where id>="+idPost + " order by id asc  limit " + numThread);		
	    while (rs.next()) {
	    	Post post  =  new Post();
	  	    post.setId(rs.getInt(1));
	  	    post.setTitle(rs.getString(2));
	  	    post.setImage_title_url(rs.getString(3));
	  	    postList.add(post);
	    }	
	    conn.close();
	    return  postList;
	}
		
	public EditImage(){

	}
	public EditImage(Runnable target, String name) {
		super(target, name);
	}
	public EditImage(Runnable target) {
		super(target);
	}
	public EditImage(String name) {
		super(name);
	}
	public EditImage(ThreadGroup group, Runnable target, String name,long stackSize, boolean inheritThreadLocals) {
		super(group, target, name, stackSize, inheritThreadLocals);
	}
	public EditImage(ThreadGroup group, Runnable target, String name,long stackSize) {
		super(group, target, name, stackSize);
	}
	public EditImage(ThreadGroup group, Runnable target, String name) {
		super(group, target, name);
	}
    public EditImage(ThreadGroup group, Runnable target) {
		super(group, target);
	}
    public EditImage(ThreadGroup group, String name) {
		super(group, name);
	}
    public EditImage(String  linkFolder,Post post) {
		this.linkFolder     =  linkFolder;  
		this.post           =  post;  
	}
    /**
     * The thirteen positional values must match the post table's column order. The view count is
     * drawn at random from 0 to 49999 and also written back into the given Post object.
     */
    public void savePost(Post post, String DB_2){
        try {		
    	    String USER_NAME1 = "root";
    	    String PASSWORD1 = "<DB_PASSWORD>";
    		Connection conn = getConnection(DB_2, USER_NAME1, PASSWORD1);
    		String sql = "INSERT INTO "
    				+ "post "
    				+ " VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    		PreparedStatement stmt = conn.prepareStatement(sql);
    		stmt.setInt(1, post.getId() );
    		stmt.setString(2,post.getUrl());
    		stmt.setString(3, post.getTitle());
    		stmt.setString(4, post.getDescription());
    		stmt.setString(5, post.getKeywords());
    		stmt.setString(6, post.getImage_title_url());
    		stmt.setDate(7,post.getDate_created());
    		Random random  =  new Random();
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
    /**
     * Any failure, whether driver loading or connecting, is printed and turns into a null return,
     * so callers get null rather than an exception.
     */
    public static Connection getConnection(String dbURL, String userName, String password) {
    	Connection conn = null;
        try {
            Class.forName("com.mysql.jdbc.Driver");
            conn = DriverManager.getConnection(dbURL, userName, password);
        } catch (Exception ex) {
        	System.out.println("connect failure!");
            ex.printStackTrace();
        }
        return conn;
    }
    /**
     * Returns the current time as a java.sql.Date.
     */
    public java.sql.Date setDate_created(){
	    long millis=System.currentTimeMillis();  
	    java.sql.Date date=new Date(millis);  
	    return date;
	}
    /**
     * Splits on single spaces and looks for a capitalised word that starts a run of two or more
     * capitalised words, then tags that run with replace. For "visit New York today", at "New" the
     * next word "York" is capitalised and the third word is not, so the result is "visit
     * <strong>New York</strong> today". A capitalised word standing alone is left as it is. Two
     * spaces in a row give an empty token, so charAt(0) throws; the catch prints the error and
     * moves to the next index.
     */
    public String boldUpcase(String text){
    	String arr[] = text.split(" ");
    	List<String> wordList = Arrays.asList(arr);
    	String UpString  =  "";
    	for (int i  =  0; i < wordList.size(); i++) {
			try {
				if (Character.isUpperCase(wordList.get(i).charAt(0))) {
					String []words  =  wordList.get(i).split("");
					int num_special_char  =  0;
					
					for (String w : words) {
						if (w.equals(".")||w.equals("!")||w.equals(",")||w.equals(";")||w.equals("&")||w.equals("*")||w.equals("^")||w.equals("$")||w.equals("#")||w.equals("@")||w.equals(":")||w.equals("?")||w.equals("\"")||w.equals("'")) {
							num_special_char  =  1;
							break;
						}
					}
					// A run is only handled from its first word. A word with punctuation, or one
					// whose previous word is capitalised, is skipped.
					if (num_special_char == 1||(i - 1 >= 0 && Character.isUpperCase(wordList.get(i - 1).charAt(0)))||(i - 1 >= 0 && !Character.isUpperCase(wordList.get(i - 1).charAt(0)) && i - 1 < 0) )
						continue;
					if (i + 1 < wordList.size() && Character.isUpperCase(wordList.get(i + 1).charAt(0))) {
						UpString  =  wordList.get(i)+" " + wordList.get(i + 1);	
					}
					else {
						UpString  =  "";
						continue;
					}
					num_special_char =  0;
					String []nextWord  =  wordList.get(i + 1).split("");
					for (String w : nextWord) {
						if (w.equals(".")||w.equals("!")||w.equals(",")||w.equals(";")||w.equals("&")||w.equals("*")||w.equals("^")||w.equals("$")||w.equals("#")||w.equals("@")||w.equals(":")||w.equals("?")||w.equals("\"")||w.equals("'")) {
							num_special_char  =  1;
							break;
						}
					}
					// Punctuation in the second word, as in "New York.", closes the run there, and
					// the pair is tagged together with that punctuation.
					if (num_special_char == 1) {
						// replace takes the run as plain text and tags every occurrence in
						// text, not only the one at this position.
						text  =  text.replace(UpString, "<strong>" + UpString + "</strong>");
						continue;
					}
					// A third capitalised word extends the run. If it has punctuation, or no
					// capitalised fourth word follows, the three-word run is tagged.
					if (i + 2 < wordList.size() && Character.isUpperCase(wordList.get(i + 2).charAt(0))) {
						UpString  =  UpString +" " + wordList.get(i + 2);
						String []nextNextWord = wordList.get(i + 2).split("");
						num_special_char  =  0;
						for (String w : nextNextWord) {
							if (w.equals(".")||w.equals("!")||w.equals(",")||w.equals(";")||w.equals("&")||w.equals("*")||w.equals("^")||w.equals("$")||w.equals("#")||w.equals("@")||w.equals(":")||w.equals("?")||w.equals("\"")||w.equals("'")) {
								num_special_char  =  1;
								break;
							}
						}
						if (num_special_char  ==  1) {
							text  =  text.replace(UpString, "<strong>" + UpString + "</strong>");
							continue;
						}

						if (i + 3 < wordList.size() && Character.isUpperCase(wordList.get(i + 3).charAt(0))) {
							UpString  =  UpString +" "+ wordList.get(i + 3);
						}
						else {
							text  =  text.replace(UpString, "<strong>" + UpString + "</strong>");
							continue;
						}
					}
					else {
						text  =  text.replace(UpString, "<strong>" + UpString + "</strong>");
						continue;
					}
				}
			} 
			
			catch(Exception e){
				System.out.println(e);
			}
		}
		return text;
    }
}
