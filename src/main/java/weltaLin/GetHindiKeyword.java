/*
 * Generates seed queries by joining Devanagari letters and digits to a keyword, then expands each
 * seed through three levels of suggestions and appends each suggestion to a file. getsubKeyList
 * makes the sub keys and getListKeyword places each one before and after the keyword.
 * getTagAndWriteToFile calls FindTagNonProxy.getListTag and FileProcess.writeToFile for every
 * node. Repeated suggestions are written and queried again.
 */
package weltaLin;

import java.util.ArrayList;
import java.util.List;

public class GetHindiKeyword {
	
	/**
	 * Only suggestions at the first two levels are queried again; the third level is just written.
	 * Calls run back to back, with no delay except the waits inside the retry loop.
	 */
	public List<String> getTagAndWriteToFile(String lang, String keyword, String location) {
		List<String> keywordList = new ArrayList<String>();
		keywordList.addAll(this.getListKeyword(keyword));
		for (String key:keywordList) {
			FindTagNonProxy findTag = new FindTagNonProxy();
			List<String> keywordReturnList1 = findTag.getListTag(lang, key);
			
			FileProcess fileProcess = new FileProcess();
			
			for(String keywordreturn1 : keywordReturnList1) {
				fileProcess.writeToFile(keywordreturn1+ '\n',location);
				List<String> keywordReturnList2 = findTag.getListTag(lang,keywordreturn1);
				
				for(String keywordreturn2 : keywordReturnList2) {
					fileProcess.writeToFile(keywordreturn2 + '\n', location);
					List<String> keywordReturnList3 = findTag.getListTag(lang,keywordreturn2);
					
					for(String keywordreturn3 : keywordReturnList3) {
						fileProcess.writeToFile(keywordreturn3 + '\n', location);
					}
				}
			}
		}
		
		return null;
 	}
	
	public List<String> getListKeyword(String keyword){
		List<String> keywordList = new ArrayList<String>();
		List<String> subKeywordList = this.getsubKeyList();
		for (String subKey:subKeywordList) {
			keywordList.add(subKey+" "+keyword);
			keywordList.add(keyword+" "+subKey);
		}
		return keywordList;
	}
	
	public List<String> getsubKeyList(){

		String[] alphaArray = {"अ","आ","इ","ई","उ","ऊ","ए","ऐ","ओ","औ","अं","अः","ऋ","ॠ","क","ख","ग","घ","ङ","च","छ","ज","झ","ञ","ट","ठ","ड","ढ","ण","त","थ","द","ध","न","प","फ","ब","भ","म","य","र","ल","व","श","ष","स","ह","क्ष","त्र","ज्ञ"};
		String[] numberList = {"०" ,"१", "२", "३" , "४", "५", "६","७","८","९"};
		
		List<String> subKeyList = new ArrayList<String>();
		
		// The list is built in a fixed order. With 50 letters and 10 digits, it gets 550 letter
		// and letter-digit entries, then 2500 letter pairs, then 500 digit-letter pairs, then 110
		// digit pairs and single digits. That is 3660 sub keys, which become 7320 seeds.
		for (String alpha : alphaArray) {
			
			subKeyList.add(alpha);
			for (String num : numberList) {
				String subKey = alpha +num;
				subKeyList.add(subKey);
			}
			
		}
		
		for (String alpha : alphaArray) {
			for (String alpha2: alphaArray) {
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
	
		
		return subKeyList;
	}
	
	public static void main(String[] args) {
		// The language code, keyword and output path must be the first three arguments. With fewer
		// arguments, this access throws ArrayIndexOutOfBoundsException.
		String lang = args[0];
		String word = args[1];
		String location = args[2];
		GetHindiKeyword getLongTailKeyword = new GetHindiKeyword();
		getLongTailKeyword.getTagAndWriteToFile(lang, word, location);
	}
    
}
