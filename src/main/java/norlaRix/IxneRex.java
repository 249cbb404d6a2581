/*
 * Builds Japanese seed queries by pairing a keyword with kana, digit and kanji-numeral fragments,
 * then expands each seed three levels deep through the suggestion lookup and appends every
 * suggestion found to one output file. getsubKeyList supplies the fragments, getListKeyword turns
 * them into seeds, and getTagAndWriteToFile drives the crawl, with FindTagNonProxy fetching
 * suggestions and FileProcess appending lines.
 */
package norlaRix;

import java.util.ArrayList;
import java.util.List;

public class IxneRex {

    /**
     * Each suggestion is written before it is queried in turn, so the file fills depth-first: a
     * level-one line, then its level-two lines, each followed by its level-three lines. Lines
     * repeat whenever branches return the same suggestion, and the method returns null, so results
     * exist only in the file.
     */
    public List<String> getTagAndWriteToFile(String lang, String keyword, String location) {
	List<String> keywordList = new ArrayList<String>();
	keywordList.addAll(getListKeyword(keyword));

	for (String key : keywordList) {
	    FindTagNonProxy findTag = new FindTagNonProxy();
	    List<String> keywordReturnList1 = findTag.getListTag(lang, key);
	    FileProcess fileProcess = new FileProcess();
	    for (String keywordreturn1 : keywordReturnList1) {
		fileProcess.writeToFile(keywordreturn1 + "\n", location);
		List<String> keywordReturnList2 = findTag.getListTag(lang, keywordreturn1);
		for (String keywordreturn2 : keywordReturnList2) {
		    fileProcess.writeToFile(keywordreturn2 + "\n", location);
		    List<String> keywordReturnList3 = findTag.getListTag(lang, keywordreturn2);
		    for (String keywordreturn3 : keywordReturnList3) {
			fileProcess.writeToFile(keywordreturn3 + "\n", location);
		    }
		}
	    }

	}
	return null;

    }

    public List<String> getListKeyword(String keyword) {
	List<String> keywordList = new ArrayList<String>();
	List<String> subKeywordList = getsubKeyList();
	for (String subKey : subKeywordList) {
	    // Each fragment yields two seeds, one before and one after the keyword, so "は" with "X"
	    // gives "は X" and "X は"; 17112 seeds in all.
	    keywordList.add(subKey + " " + keyword);
	    keywordList.add(keyword + " " + subKey);
	}
	return keywordList;
    }

    public List<String> getsubKeyList() {
	String[] alphaArray = { "あ", "か", "が", "さ", "ざ", "た", "だ", "な", "は", "ば", "ぱ", "ま", "や", "ら", "わ", "い", "き", "ぎ", "し", "じ", "ち", "ぢ", "に", "ひ", "び",
	    "ぴ", "み", "り", "を", "ん", "る", "ゆ", "む", "ぷ", "ぶ", "ふ", "ぬ", "づ", "つ", "ず", "す", "ぐ", "く", "う", "え", "け", "げ", "せ", "ぜ", "て", "で", "ね", "へ", "べ",
	    "ぺ", "め", "れ", "ろ", "よ", "も", "ぽ", "ぼ", "ほ", "の", "ど", "と", "ぞ", "そ", "ご", "こ", "お" };
	String[] numberList = { "〇", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };

	List<String> subKeyList = new ArrayList<String>();

	for (String alpha : alphaArray) {

	    subKeyList.add(alpha);

	    for (String num : numberList) {
		String subKey = alpha + num;
		subKeyList.add(subKey);
	    }
	}

	for (String alpha : alphaArray) {
	    for (String alpha2 : alphaArray) {
		String subKey = alpha + alpha2;
		subKeyList.add(subKey);
	    }
	}

	for (String num : numberList) {
	    for (String alpha : alphaArray) {
		String subKey = num + alpha;
		subKeyList.add(subKey);
	    }
	}

	for (String num : numberList) {
	    for (String num2 : numberList) {
		String subKey = num + num2;
		subKeyList.add(subKey);
	    }
	    subKeyList.add(num);
	}

	// Prints 8556, because 71 kana and 21 numerals give 71×22 + 71×71 + 21×71 + 21×22 = 1562 +
	// 5041 + 1491 + 462 fragments.
	System.out.println("Số kí tự: " + subKeyList.size());

	return subKeyList;
    }

    public static void main(String[] args) {
	String lang = args[0];
	String word = args[1];
	String location = args[2];

	IxneRex getLongTailKeyword = new IxneRex();
	getLongTailKeyword.getTagAndWriteToFile(lang, word, location);
    }

}
