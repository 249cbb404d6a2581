/*
 * Appends text to a file, creating the file when it is absent; main writes one sample line.
 */
package talteDor;

import java.io.FileWriter;

public class FileProcess {

	public static void main(String[] args) {
		FileProcess fileProcess = new FileProcess();
		fileProcess.writeToFile("haha\n", "/home/user/text/keyword.txt");

	}

	public void writeToFile(String lineContent, String location) {

		try {
			// A failed open or write only prints the stack trace, so callers never learn that the
			// line was lost.
			FileWriter myWriter = new FileWriter(location, true);
			myWriter.write(lineContent);
			myWriter.flush();
			myWriter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
