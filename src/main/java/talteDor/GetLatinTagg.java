/*
 * Expands a keyword into Latin-script seed queries, placing it before and after each letter, digit
 * and two-character combination, and crawls suggestions three levels deep, appending each one to a
 * single output file. getsubKeyList feeds getListKeyword, whose seeds getTagAndWriteToFile sends
 * through FindTagNonProxy, and the results are written with FileProcess.
 */
package talteDor;

import java.util.ArrayList;
import java.util.List;

public class GetLatinTagg {

	/**
	 * Level-one, level-two and level-three suggestions are all appended, but only the first two
	 * levels are queried again, so one seed with N suggestions per lookup costs 1 + N + N²
	 * lookups, each waiting time milliseconds first. Duplicates are written as found, and null is
	 * returned.
	 */
	public List<String> getTagAndWriteToFile(String lang, String keyword, String location, long time) {
		List<String> keywordList = new ArrayList<String>();
		keywordList.addAll(getListKeyword(keyword));

		for (String key : keywordList) {
			FindTagNonProxy findTag = new FindTagNonProxy();
			List<String> keywordReturnList1 = findTag.getListTag(lang, key, time, keyword);
			FileProcess fileProcess = new FileProcess();
			for (String keywordreturn1 : keywordReturnList1) {
				fileProcess.writeToFile(keywordreturn1 + "\n", location);
				List<String> keywordReturnList2 = findTag.getListTag(lang, keywordreturn1, time, keyword);
				for (String keywordreturn2 : keywordReturnList2) {
					fileProcess.writeToFile(keywordreturn2 + "\n", location);
					List<String> keywordReturnList3 = findTag.getListTag(lang, keywordreturn2, time, keyword);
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
			// Each fragment gives two seeds, so "q" with "tea" becomes "q tea" and "tea q".
			keywordList.add(subKey + " " + keyword);
			keywordList.add(keyword + " " + subKey);
		}
		return keywordList;
	}

	public List<String> getsubKeyList() {
		String[] alphaArray = { "a", "b", "c", "d", "e", "f", "g", "h", "i",
				"j", "k", "l", "m",
				"n", "o", "p", "q", "r", "s", "t",
				"u", "v", "w", "x", "y", "z" };
		String[] numberList = { "0", "1", "2", "3", "4", "5", "6", "7", "8",
				"9" };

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

		// Prints 1332: 286 letter and letter-digit fragments, 676 letter pairs, 260 digit-letter
		// pairs and 110 digit pairs and single digits.
		System.out.println("Số kí tự: " + subKeyList.size());

		return subKeyList;
	}

	public static void main(String[] args) {
		
		String lang = args[0];
		String word = args[1];
		// The arguments are language, keyword, pause in milliseconds and output path, and all four
		// are required.
		long time = Long.parseLong(args[2]);
		String location = args[3];

		GetLatinTagg getLongTailKeyword = new GetLatinTagg();
		getLongTailKeyword.getTagAndWriteToFile(lang, word, location,time);
	}

}
