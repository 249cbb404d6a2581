/*
 * Builds 3784 seed queries by pairing a keyword with generated one- and two-character affixes,
 * then expands each seed three levels deep through FindTagNonProxy and appends every suggestion to
 * the output file. getsubKeyList supplies the affixes, getListKeyword combines them with the
 * keyword, and getTagAndWriteToFile drives the requests. Results reach the caller only through the
 * file. main reads the language, keyword, delay and file path from the command line.
 */
package pelviVel;

import java.util.ArrayList;
import java.util.List;

public class GetRussiaTag {
	public List<String> getTagAndWriteToFile(String littleCountry, String keyword, String fileLocation, long sleepTime) {

		List<String> keywordList = new ArrayList<String>();
		keywordList.addAll(this.getListKeyword(keyword));

		// Each seed's suggestions are written and each is queried again, and each of those results
		// is queried once more; with five suggestions per query a seed costs 1 + 5 + 25 = 31
		// requests and writes 5 + 25 + 125 = 155 lines.
		for (String key : keywordList) {

			// first level
			FindTagNonProxy findTag = new FindTagNonProxy();

			List<String> keywordReturnList1 = findTag.getListTag(littleCountry, key, sleepTime);
			FileProcess fileProcess = new FileProcess();
			for (String keywordreturn1 : keywordReturnList1) {
				// Lines are appended without de-duplication, so the same suggestion can appear
				// many times in the file.
				fileProcess.writeToFile(keywordreturn1 + "\n", fileLocation);
				// second level
				List<String> keywordReturnList2 = findTag.getListTag(littleCountry, keywordreturn1, sleepTime);
				for (String keywordreturn2 : keywordReturnList2) {
					fileProcess.writeToFile(keywordreturn2 + "\n", fileLocation);
					// Third level
					List<String> keywordReturnList3 = findTag.getListTag(littleCountry, keywordreturn2, sleepTime);
					for (String keywordreturn3 : keywordReturnList3) {
						fileProcess.writeToFile(keywordreturn3 + "\n", fileLocation);
					}
				}
			}
		}

		// The method always returns null; the suggestions are only in the file.
		return null;
	}

	//creating list key word from basic key
	public List<String> getListKeyword(String keyword) {

		List<String> keywordList = new ArrayList<String>();
		// creating list sub key
		List<String> subKeywordList = this.getsubKeyList();
		// Each affix yields two queries, one before and one after the keyword, so 1892 affixes
		// give 3784 seeds.
		for (String subKey : subKeywordList) {
			keywordList.add(subKey + " " + keyword);
			keywordList.add(keyword + " " + subKey);
		}
		return keywordList;
	}

	public List<String> getsubKeyList() {
		// The 33 letters and 10 digits give 33 × 11 = 363, 33 × 33 = 1089, 10 × 33 = 330 and 10 ×
		// 11 = 110 affixes from the four loops, 1892 in all.
		String alphaArray[] = { "а", "б", "в", "г", "д", "е", "ё", "ж", "з", "и", "й", "к", "л", "м", "н", "о", "п", "р", "с", "т", "у", "ф",
				"х", "ц", "ч", "ш", "щ", "ъ", "ы", "ь", "э", "ю", "я" };
		String[] numberList = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
		List<String> subKeyList = new ArrayList<String>();
		// 1 alpha, and 1 alpha and 1 number
		for (String alpha : alphaArray) {
			subKeyList.add(alpha);
			for (String num : numberList) {
				String subKey = alpha + num;
				subKeyList.add(subKey);
			}
		}
		// 2 alpha
		for (String alpha : alphaArray) {
			for (String alpha2 : alphaArray) {
				String subKey = alpha + alpha2;
				subKeyList.add(subKey);
			}
		}
		// 1 number and 1 alpha
		for (String num : numberList) {
			for (String alpha : alphaArray) {
				String subKey = num + alpha;
				subKeyList.add(subKey);
			}
		}
		// 2 numbers and 1 number
		for (String num : numberList) {
			for (String num2 : numberList) {
				String subKey = num + num2;
				subKeyList.add(subKey);
			}
			subKeyList.add(num);
		}
		// Prints the affix count, 1892 with these arrays.
		System.out.println("Số kí tự: " + subKeyList.size());
		return subKeyList;
	}

	public static void main(String[] args) {
		// args: language, keyword, delay in milliseconds, output file
		String  lang = args[0];
		String word = args[1];
		// A non-numeric delay throws NumberFormatException, and fewer than four arguments throw
		// ArrayIndexOutOfBoundsException, before any request is made.
		long time = Long.parseLong(args[2]);
		String fileLocation = args[3];
	
		

		GetRussiaTag getLongTailKeyword = new GetRussiaTag();
		getLongTailKeyword.getTagAndWriteToFile(lang, word, fileLocation, time);
	}
}
