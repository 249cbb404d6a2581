package weltaLin;

import java.io.FileWriter;

public class FileProcess {	
	
	public static void main(String[] args) {
		FileProcess fileProcess = new FileProcess();
		fileProcess.writeToFile("haha\n","/home/user/text/keyword.txt");
	}
	
	/**
	 * Opens the file in append mode on every call, so earlier lines are kept. Any I/O error is
	 * printed and the line is dropped.
	 */
	public void writeToFile(String lineContent, String location) {
		try {
			FileWriter myWriter = new FileWriter(location,true); 
			myWriter.write(lineContent);
            myWriter.flush();
            myWriter.close();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
