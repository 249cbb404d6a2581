/*
 * Builds seed queries by placing short kana strings before and after a keyword, then expands each
 * seed through three levels of suggestions. Every suggestion is appended to one file as its own
 * line. getsubKeyList makes the kana strings, getListKeyword pairs them with the keyword, and
 * getTagAndWriteToFile walks the suggestion tree. Nothing is deduplicated, so a suggestion that
 * comes back again is written and expanded again.
 */
package ixneRex;

import java.util.ArrayList;
import java.util.List;

public class GetJapanTagggg {
	
	/**
	 * The depth is fixed. Suggestions for a seed, and suggestions for those, are written and then
	 * queried again; the third level is only written. If each call returns 10 suggestions, one
	 * seed costs 111 queries and writes 1110 lines, and every query first waits time milliseconds.
	 */
	public List<String> getTagAndWriteToFile(String lang, String keyword, String location, long time) {
		List<String> keywordList = new ArrayList<String>();
		keywordList.addAll(this.getListKeyword(keyword));
		for (String key:keywordList) {
			FindJapanTagNonProxy findTag = new FindJapanTagNonProxy();
			List<String> keywordReturnList1 = findTag.getListTag(lang, key, time);
			
			FileProcess fileProcess = new FileProcess();
			
			for(String keywordreturn1 : keywordReturnList1) {
				fileProcess.writeToFile(keywordreturn1+ '\n',location);
				List<String> keywordReturnList2 = findTag.getListTag(lang,keywordreturn1, time);
				
				for(String keywordreturn2 : keywordReturnList2) {
					fileProcess.writeToFile(keywordreturn2 + '\n', location);
					List<String> keywordReturnList3 = findTag.getListTag(lang,keywordreturn2, time);
					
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
			// Each sub key gives two seeds, one as a prefix and one as a suffix, each joined to
			// the keyword by a space. The seed list is therefore twice as long as the sub key
			// list.
			keywordList.add(subKey+" "+keyword);
			keywordList.add(keyword+" "+subKey);
		}
		return keywordList;
	}
	
	public List<String> getsubKeyList(){

		String[] alphaArray = {"あ","ぁ","か","さ","た","な","は","ま","や","ゃ","ら","わ","が","ざ","だ","ば","ぱ","ぴ","び","ぢ","じ","ぎ","ゐ","り","み","ひ","に","ち","し","き","ぃ","い","う","ぅ","く","す","つ","ぬ","ふ","む","ゆ","ゅ","る","ぐ","ず","づ","ぶ","ぷ","ぺ","べ","で","ぜ","げ","ゑ","れ","め","へ","ね","て","せ","け","ぇ","え","お","ぉ","こ","そ","と","の","ほ","も","よ","ょ","ろ","を","ご","ぞ","ど","ぼ","ぽ","ん","っ","ゔ"};
		// numberList is empty, so the three loops over it add nothing. The result is each kana
		// alone, followed by every ordered pair; for kana a and b this gives a, b, aa, ab, ba, bb.
		String numberList [] = {};
		
		List<String> subKeyList = new ArrayList<String>();
		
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
	
		System.out.println("Số kí tự: "+subKeyList.size());
		
		return subKeyList;
	}
	
	public static void main(String[] args) {
		String lang = "ja";
		String word = "どうやって";
		long time = 500;
		String location = "/home/user/japan_key.txt";
		GetJapanTagggg getLongTailKeyword = new GetJapanTagggg();
		getLongTailKeyword.getTagAndWriteToFile(lang, word, location, time);
	}
    
}
