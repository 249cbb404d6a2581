/*
 * Merges the lines of one or more text files into a set, which drops exact duplicates, and appends
 * the distinct lines to an output file. readTxtFilePerLine loads a single file into a HashSet, and
 * main unions these sets, so a line found in two inputs is written once. Output order follows the
 * HashSet, not the input.
 */
package DorteTec;

import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

public class ReadTxtFilePerLine {
	public Set<String> readTxtFilePerLine(String location) {

		// Lines that differ only in case or trailing spaces stay separate entries.
		Set<String> listUrl = new HashSet<>();
		try {
			FileInputStream fis = new FileInputStream(location);
			Scanner sc = new Scanner(fis); // file to be scanned
			while (sc.hasNextLine()) {
				listUrl.add(sc.nextLine());
			}
			sc.close();
		} catch (IOException e) {
			// An unreadable file yields an empty set, so the merge adds nothing for it.
			e.printStackTrace();
		}
		System.out.println("so luong url: " + listUrl.size());
		return listUrl;
	}
	public static void main(String[] args) throws IOException {
		List<String> listFile = new ArrayList<>();
		listFile.add("/home/devuser/text/keyword/how.txt");

		ReadTxtFilePerLine readTxtFilePerLine = new ReadTxtFilePerLine();
		Set<String> listUrl = new HashSet<>();
		
		for(String location: listFile) {
			listUrl.addAll(readTxtFilePerLine.readTxtFilePerLine(location));
		}
		
		
		System.out.println(listUrl.size());
		// Append mode means a second run writes every line again after the first run's output.
		FileWriter myWriter = new FileWriter("/home/devuser/text/keyword/keyword2/how.txt",true);
		for(String url: listUrl) {
			myWriter.append(url + "\n");
			myWriter.flush();
		}
		myWriter.close();
	
	}
}
