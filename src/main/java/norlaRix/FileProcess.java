package norlaRix;

import java.io.FileWriter;

public class FileProcess {

    public static void main(String[] args) {

	FileProcess fileProcess = new FileProcess();
	fileProcess.writeToFile("haha\n", "/home/user/text/keyword.txt");

    }

    /**
     * Appends to the file, creating it if absent; a write error is printed and the line dropped.
     */
    public void writeToFile(String lineContent, String location) {

	try {
	    FileWriter myWriter = new FileWriter(location, true);
	    myWriter.write(lineContent);
	    myWriter.flush();
	    myWriter.close();
	} catch (Exception e) {
	    e.printStackTrace();
	}

    }

}
