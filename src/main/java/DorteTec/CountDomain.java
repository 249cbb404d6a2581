/*
 * Counts, across every regular file in a fixed folder, how many XML item elements have at least
 * one organicResults entry whose url text contains either of two domain substrings. main hands
 * each file path to saveKeywordPost, which parses the file and adds to the shared static numLine
 * counter. The printed total covers every file that was processed. A file that fails is reported
 * with a stack trace and skipped, but any counts already added from it remain.
 */
package DorteTec;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CountDomain {
	public static int numFile = 1;
	/**
	 * Running total shared by every saveKeywordPost call; the code only ever increments it.
	 */
	public static int numLine = 0;
	public static int id_begin = 578937;

	public static void main(String[] args) throws Exception {
		String folderLink = "/home/devuser/keyword/key-vi/xml/";

		CountDomain countDomain = new CountDomain();
		File folder = new File(folderLink);
		File[] listOfFiles = folder.listFiles();
		for (int i = 0; i < listOfFiles.length; i++) {
			System.out.println("--- " + i + " ---");
			if (listOfFiles[i].isFile()) {
				try {
					// The path is built by plain concatenation, so folderLink must end with a
					// separator.
					String fileLink = folderLink + listOfFiles[i].getName();

					countDomain.saveKeywordPost(fileLink);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		System.out.println(numLine);
	}

	public void saveKeywordPost(String fileLink) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// These settings stop the parser from fetching external entities or an external DTD, so it
		// reads only the file itself.
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		dbf.setExpandEntityReferences(false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(fileLink);
		doc.getDocumentElement().normalize();

		NodeList nodeList = doc.getElementsByTagName("item");

		for (int itr = 0; itr < nodeList.getLength(); itr++) {
			Node node = nodeList.item(itr);

			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element eElement = (Element) node;
				NodeList nodeListResult = eElement.getElementsByTagName("organicResults");
				// count each item whose results contain one of the tracked domains
				for (int i = 0; i < nodeListResult.getLength(); i++) {
					Node nodeResult = nodeListResult.item(i);
					if (node.getNodeType() == Node.ELEMENT_NODE) {
						Element eElementResult = (Element) nodeResult;

						// Takes the first url child; if a result has none, item(0) is null and the
						// exception ends this file in main's catch.
						String url = eElementResult.getElementsByTagName("url").item(0).getTextContent();
						if (url.contains("site-one.example") || url.contains("site-two.example")) {
							// Stops at the first match so an item counts once: an item whose
							// second of three results matches adds 1, and the third is never
							// checked.
							numLine++;
							break;
						}
					}
				}
			}
		}
	}

}
