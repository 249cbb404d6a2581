/*
 * Collects keyword terms from every XML file in a fixed folder. For each item element it takes the
 * text of the first term child. It writes that text, one term per line, through FileProcess to
 * keyword.txt in the same folder.
 */
package SolmeNo;

import talteDor.FileProcess;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GetKeywordFromXml {

    public static void main(String[] args) {
        String folderLink = "/home/user/keyword/key-vi/xml/phim/";

        GetKeywordFromXml getKeywordFromXml = new GetKeywordFromXml();
        File folder = new File(folderLink);
        File[] listOfFiles = folder.listFiles();
        // listFiles does not guarantee an order, so keywords from different files may be written
        // in any file order.
        for (int i = 0; i < listOfFiles.length; i++) {
            System.out.println("--- " + i + " ---");
            if (listOfFiles[i].isFile()) {
                try {
                    String fileLink = folderLink + listOfFiles[i].getName();
                    // A failure in one file is printed, and the loop moves on to the next file.
                    getKeywordFromXml.saveKeyword(fileLink, folderLink);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void saveKeyword(String fileLink, String folderSave) throws Exception {

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // do not resolve external entities or DTDs
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        dbf.setExpandEntityReferences(false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        Document doc = db.parse(fileLink);
        doc.getDocumentElement().normalize();
        NodeList nodeList = doc.getElementsByTagName("item");
        for (int itr = 0; itr < nodeList.getLength(); itr++)
        {
            Node node = nodeList.item(itr);
            if (node.getNodeType() == Node.ELEMENT_NODE)
            {
                Element eElement = (Element) node;

                // Only the first term of an item is used. For an item with no term, item(0)
                // returns null and the call throws, which ends processing of this file at that
                // item.
                String keyString = eElement.getElementsByTagName("term").item(0).getTextContent();

                FileProcess fileProcess = new FileProcess();
                fileProcess.writeToFile(keyString + "\n", folderSave + "keyword.txt");
                System.out.println(keyString);
            }
        }
    }

}
