/*
 * Fetches a word-list web page and appends the text of the second cell of every table row to a
 * fixed text file, one per line, echoing each word to the console.
 */
package DorteTec;

import java.io.File;
import java.io.FileWriter;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GetCommonKeyword {
	public static void main(String[] args) {
		try {
			Document document = Jsoup
					.connect("https://1000mostcommonwords.com/1000-most-common-indonesian-words/").get();
			Elements elements = document.select("tr");
			for (Element ele : elements) {
				// A row with fewer than two td cells throws here, and the outer catch then ends
				// the whole run.
				System.out.println(ele.select("td").get(1).text());
				writeToFile("/home/devuser/keyword/key-id/keyword/key.txt", ele.select("td").get(1).text());
			}

		} catch (Exception e) {
			System.out.println(e);
		}
	}

	/**
	 * Opens the file in append mode for each word, so repeated runs add to earlier output;
	 * createNewFile only ensures the file exists.
	 */
	public static void writeToFile(String filenamePost, String postString) throws Exception {
		File file = new File(filenamePost);
		file.createNewFile();

		FileWriter myWriter = new FileWriter(filenamePost, true);

		myWriter.write(postString + "\n");
		myWriter.flush();
		myWriter.close();
	}
}
