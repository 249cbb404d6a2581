/*
 * Builds 5618 seed queries by pairing a keyword with 2809 generated two-character affixes, then
 * expands each seed three levels deep through FindTagNonProxy and appends every suggestion to the
 * output file. getsubKeyList supplies the affixes, getListKeyword combines them with the keyword,
 * and getTagAndWriteToFile sends the requests with no delay between calls. main reads the
 * language, keyword and file path from the command line.
 */
package selleZa;

import java.util.ArrayList;
import java.util.List;

public class GetThailandKeyword {
	public List<String> getTagAndWriteToFile(String littleCountry, String keyword, String inputLocation) {

		List<String> keywordList = new ArrayList<String>();
		keywordList.addAll(this.getListKeyword(keyword));

		// Three nested levels: with five suggestions per query each seed costs 1 + 5 + 25 = 31
		// requests and appends 5 + 25 + 125 = 155 lines.
		for (String key : keywordList) {

			// first level
			FindTagNonProxy findTag = new FindTagNonProxy();

			List<String> keywordReturnList1 = findTag.getListTag(littleCountry, key);
			FileProcess fileProcess = new FileProcess();
			for (String keywordreturn1 : keywordReturnList1) {
				// No de-duplication is done, so repeated suggestions are written again each time
				// they are returned.
				fileProcess.writeToFile(keywordreturn1 + "\n", inputLocation);
				// second level
				List<String> keywordReturnList2 = findTag.getListTag(littleCountry, keywordreturn1);
				for (String keywordreturn2 : keywordReturnList2) {
					fileProcess.writeToFile(keywordreturn2 + "\n", inputLocation);
					// Third level
					List<String> keywordReturnList3 = findTag.getListTag(littleCountry, keywordreturn2);
					for (String keywordreturn3 : keywordReturnList3) {
						fileProcess.writeToFile(keywordreturn3 + "\n", inputLocation);
					}
				}
			}
		}

		// Always null; the output exists only in the file.
		return null;
	}

	public List<String> getListKeyword(String keyword) {

		List<String> keywordList = new ArrayList<String>();
		// creating list sub key
		List<String> subKeywordList = this.getsubKeyList();
		// Two queries per affix, before and after the keyword: 2809 affixes give 5618 seeds.
		for (String subKey : subKeywordList) {
			keywordList.add(subKey + " " + keyword);
			keywordList.add(keyword + " " + subKey);
		}

		return keywordList;
	}

	public List<String> getsubKeyList() {
		// 43 letters and 10 digits give 430 + 1849 + 430 + 100 = 2809 affixes, all two characters
		// long, since no single-character entries are added.
		String alphaArray[] = { "\u0E01","\u0E02","\u0E03","\u0E04","\u0E05","\u0E06","\u0E07","\u0E08","\u0E09","\u0E0A","\u0E0B","\u0E0C","\u0E0D","\u0E0E","\u0E0F","\u0E10","\u0E11","\u0E13","\u0E14","\u0E15","\u0E16","\u0E17","\u0E18","\u0E19","\u0E1A","\u0E1B","\u0E1C","\u0E1D","\u0E1E","\u0E1F","\u0E20","\u0E21","\u0E22","\u0E23","\u0E25","\u0E27","\u0E28","\u0E29","\u0E2A","\u0E2B","\u0E2C","\u0E2D","\u0E2E" };
		String numberList[] = { "\u0E50","\u0E51","\u0E52","\u0E53","\u0E54","\u0E55","\u0E56","\u0E57","\u0E58","\u0E59" };
		List<String> subKeyList = new ArrayList<String>();
		// 1 alpha and 1 number
		
		for (String alpha : alphaArray) {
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
		// 2 numbers
		for (String num : numberList) {
			for (String num2 : numberList) {
				String subKey = num + num2;
				subKeyList.add(subKey);
			}
		}
		return subKeyList;
	}

	public static void main(String[] args) {
		// args: language, keyword, output file
		String  lang = args[0];
		String word = args[1];
		// With fewer than three arguments this throws ArrayIndexOutOfBoundsException before any
		// request.
		String fileLocation = args[2];
	
		

		GetThailandKeyword getLongTailKeyword = new GetThailandKeyword();
		getLongTailKeyword.getTagAndWriteToFile(lang, word, fileLocation);
	}
}
