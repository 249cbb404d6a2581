/*
 * Turns search-result XML files into HTML snippets stored as keywords. main takes the database
 * name and the folder from the first two arguments and passes each regular file to saveKeywordPost
 * along with one shared JdbcGobal. For every item it builds an h1 from the item's term, then one
 * anchor per organicResults entry with escaped title, url and description. The whole string is
 * saved as an inactive Keyword in category 1. Exceptions are not caught, so a bad file ends the
 * run and later files are skipped.
 */
package DorteTec;

import Database.JdbcGobal;

import Entities.Keyword;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlToDatabase {
	public static void main(String[] args) throws Exception {
		String host = "localhost";
		String username = "root";
		String password = "YOUR_DB_PASSWORD";
		String database = args[0];
		String folderLink = args[1];

		JdbcGobal jdbcGobal = new JdbcGobal(host, database, username, password);

		XmlToDatabase xmlToDatabase = new XmlToDatabase();

		File folder = new File(folderLink);
		File[] listOfFiles = folder.listFiles();
		for (int i = 0; i < listOfFiles.length; i++) {
			if (listOfFiles[i].isFile()) {
				String fileLink = listOfFiles[i].getPath();
				// No try here, so a malformed file stops processing of all remaining files.
				xmlToDatabase.saveKeywordPost(fileLink, jdbcGobal);
			}
		}
	}

	public void saveKeywordPost(String fileLink, JdbcGobal jdbcGobal) throws Exception {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// External entities and external DTD loading are turned off, so only the file's own
		// content is parsed.
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		dbf.setExpandEntityReferences(false);
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document doc = db.parse(fileLink);
		doc.getDocumentElement().normalize();

		NodeList nodeList = doc.getElementsByTagName("item");

		for (int itr = 0; itr < nodeList.getLength(); itr++) {
			System.out.println(fileLink + " --- " + itr);
			Node node = nodeList.item(itr);

			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element eElement = (Element) node;
				NodeList nodeListResult = eElement.getElementsByTagName("organicResults");
				// Anchors are concatenated in document order with no separator.
				String contentTotal = "";
				for (int i = 0; i < nodeListResult.getLength(); i++) {
					Node nodeResult = nodeListResult.item(i);
					if (node.getNodeType() == Node.ELEMENT_NODE) {
						Element eElementResult = (Element) nodeResult;
						// Each result needs title, url and description children; if one is
						// missing, item(0) is null and this throws.
						String title = eElementResult.getElementsByTagName("title").item(0).getTextContent();
						String url = eElementResult.getElementsByTagName("url").item(0).getTextContent();
						String description = eElementResult.getElementsByTagName("description").item(0)
								.getTextContent();

						// Example: title A&B, url x?a=1&b=2 and description <b> give <a
						// title='A&amp;B' href='x?a=1&amp;b=2' >&lt;b&gt;</a>.
						String content = "<a title='" + escapeHtml(title) + "' href='" + escapeHtml(url) + "' >"
								+ escapeHtml(description) + "</a>";
						contentTotal += content;
					}
				}
				// The heading is prepended after the loop so it comes first; the item must have a
				// term child.
				String h1 = "<h1>" + escapeHtml(eElement.getElementsByTagName("term").item(0).getTextContent()) + "</h1>";
				contentTotal = h1 + contentTotal;
				Keyword keyword = new Keyword();
				keyword.setKeyword(contentTotal);
				keyword.setCategory_id(1);
				keyword.setCategory_name("google");
				keyword.setActive(0);
				jdbcGobal.saveKeyword(keyword);
			}
		}
	}

	/**
	 * The ampersand is replaced first, since doing it later would turn the & of &lt; into
	 * &amp;lt;. Single quotes are escaped because the attributes above are single-quoted.
	 */
	private static String escapeHtml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&#39;");
	}
}
