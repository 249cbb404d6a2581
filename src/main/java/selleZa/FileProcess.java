/*
 * Appends text to a file, reopening it on every call, so the keyword expander can write one
 * suggestion at a time; main writes a sample line.
 */
package selleZa;

import java.io.FileWriter;

public class FileProcess {

	public static void main(String[] args) {
		FileProcess fileProcess = new FileProcess();
		fileProcess.writeToFile("haha\n", "/home/user/text/keyword.txt");
	}

	// appends the line to the file; write errors are printed
	public void writeToFile(String lineContent, String inputLocation) {
		try {
			// Append mode keeps lines from earlier calls and runs, and a missing file is created.
			FileWriter myWriter = new FileWriter(inputLocation, true);
			myWriter.write(lineContent);
			myWriter.flush();
			myWriter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
