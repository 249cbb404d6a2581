package TelnoTro;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * One thread per line of the keyword file, with main keeping no more than numThread of these
 * threads alive at once.
 */
public class CrawlMuliplePostId extends Thread  {

   // fileLink ~ keyword 
    public String keyword ="";
    public String filePost="";
    public String filePostDetail="";
  
    /**
     * This field is static, so every thread of this class calls crawlByKeyword on this one
     * instance.
     */
    public static CrawlOnePostId crawlOnePostId =new   CrawlOnePostId();

    public void run() 
    {
        	    	
        crawlOnePostId.crawlByKeyword(keyword, filePost, filePostDetail);

    }
    
    
    //args: fileLink, filePost, filePostDetail, numThread
    public static void main(String[] args) throws Exception {

    	
    	// Arguments in order: keyword file, post output, post detail output, thread limit.
    	// Integer.valueOf throws NumberFormatException unless args[3] is a whole number.
    	String fileLink=args[0];
    	String filePost=args[1];
    	String filePostDetail=args[2];
    	int numThread =Integer.valueOf(args[3]);
		
    	List<CrawlMuliplePostId> crawlMuliplePostIdFinished=new  ArrayList<>();

    	//Khai báo list Thread
    	List<CrawlMuliplePostId> crawlMuliplePostIdList=new  ArrayList<>();

    	

        try {
            FileInputStream fis = new FileInputStream(fileLink);

            int i=0;

            Scanner sc = new Scanner(fis);    //file to be scanned  
            //returns true if there is another line to read  
            while(sc.hasNextLine())  
            { 
            i++;
            System.out.println(fileLink+"---------line: " +i);
            //returns the line that was skipped 
            String keyword=sc.nextLine();   

         
            CrawlMuliplePostId crawlMuliplePostId=new CrawlMuliplePostId(keyword, filePost, filePostDetail);      		            	      
        	crawlMuliplePostIdList.add(crawlMuliplePostId);
        	crawlMuliplePostId.start();

        	// At the limit, reading pauses until a thread ends. The size is at least 1 here, so a
        	// limit of zero or below never matches and nothing waits.
        	if (crawlMuliplePostIdList.size()==numThread) 
        	{
        		Boolean haveThreadTerminal=false;
        		// Rescans until some thread is TERMINATED. Every finished thread is dropped, so
        		// the list is below numThread before the next line.
        		while (!haveThreadTerminal) {        			
	        		for (CrawlMuliplePostId crawler : crawlMuliplePostIdList) 
	            	{
	            		if (crawler.getState()==State.TERMINATED) 
	            		{
	            		crawlMuliplePostIdFinished.add(crawler); //them vao list da hoan thanh de sau nay xoa 
	            		haveThreadTerminal=true;
	            		}            		
	            	}        			
					// Removal happens after the for loop because changing the list inside it would
					// throw ConcurrentModificationException.
					crawlMuliplePostIdList.removeAll(crawlMuliplePostIdFinished); //xoa tat ca cac thread da hoan thanh
					crawlMuliplePostIdFinished.clear();					
				}
			}
            } 
            // Threads still running keep the JVM alive after main returns.
            sc.close();  //closes the scanner  

        } catch (IOException e) {
            throw e;
        }
    }


//nay tam ko dung
	public void crawlAndWriteToFile() {
		CrawlOnePostId crawlOnePostId=new CrawlOnePostId();
		crawlOnePostId.crawlByKeyword(keyword, filePost,filePostDetail);  
	}
    
	
	public CrawlMuliplePostId(String keyword, String filePost, String filePostDetail) {
		super();
		this.keyword = keyword;
		this.filePost = filePost;
		this.filePostDetail = filePostDetail;
	}
    
   
}
