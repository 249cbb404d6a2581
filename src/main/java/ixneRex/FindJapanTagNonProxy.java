/*
 * Fetches autocomplete suggestions for one keyword from Google's suggest endpoint. It keeps only
 * the suggestions that contain a Latin letter and turns their Java-style escapes back into
 * characters. getListTag first pauses for the caller's delay, then builds a query with the region
 * fixed to Japan and the language taken from the caller, and runs the retry loop. main runs a
 * single sample query.
 */
package ixneRex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang3.StringEscapeUtils;

public class FindJapanTagNonProxy {
	
	/**
	 * time is a pause in milliseconds, taken once before the first request. If the pause is
	 * interrupted, the exception is ignored and the request still goes ahead.
	 */
	public List<String> getListTag(String language, String keyword, long time){
		try {
			TimeUnit.MILLISECONDS.sleep(time);
		}
		catch (Exception e) {
		}

		String lang = language;
		String q = keyword;
		String urlString = "http://suggestqueries.google.com/complete/search?output=chrome&client=chrome&ie=UTF-8&oe=UTF-8&gl=jp&hl="+lang+"&q="+q;
		List<String> returnKeywords = new ArrayList<String>();
		int code = 0;
		int tries = 0;
		// Tries up to three times, waiting a second longer before each retry, until a 200 response
		// is parsed. Any exception, including a parse failure, resets code to 0 and tries again;
		// after the third failure the empty list is returned.
		while(code != 200 && tries++ < 3) {
			System.out.println("--- "+keyword);
			try{
				// tries has already been incremented at this point, so the waits before the three
				// attempts are 0, 1 and 2 seconds.
				TimeUnit.SECONDS.sleep(tries - 1);
				OkHttpClient client = new OkHttpClient.Builder()
						.connectTimeout(30, TimeUnit.SECONDS)
						.writeTimeout(30, TimeUnit.SECONDS)
						.readTimeout(30, TimeUnit.SECONDS)
						.build();
				
				MediaType mediaType = MediaType.parse("text/plain");
				RequestBody body = RequestBody.create(mediaType, "");
				Request request = new Request.Builder()
						.url(urlString)
						.addHeader("User-Agent", "AndroidTranslate/5.3.0.RC02.130475354-53000263 5.1 phone TRANSLATE_OPM5_TEST_1")
						.build();

				Response response = client.newCall(request).execute();
				code = response.code();
				if (code != 200) continue;
				System.out.println(code);
				String jsonRes = response.body().string();
				System.out.println(jsonRes);
				// Splitting on every square bracket makes element 2 the text inside the first
				// nested array. For example, ["q",["a","b"]] splits into "", "\"q\"," and
				// "\"a\",\"b\"", which gives a and b once the quotes are stripped and the text is
				// split on commas.
				String first = jsonRes.split("\\[|\\]")[2];
				first = first.replace("\"", "");
				String[] keywordList = first.split(",");
				returnKeywords.addAll(Arrays.asList(keywordList));
				List<String> strRemoveList = new ArrayList<String>();
				for (String key:returnKeywords) {
					// An entry with no ASCII letter is dropped, so a suggestion written only in
					// kana or kanji is never returned.
					if (!key.matches(".*[a-zA-Z].*")) {
						strRemoveList.add(key);
					}
				}
				returnKeywords.removeAll(strRemoveList);
				List<String> returnKeywordWithValid = new ArrayList<String>();
				for (String key:returnKeywords) {
					key = StringEscapeUtils.unescapeJava(key);
					returnKeywordWithValid.add(key);
				}
				return returnKeywordWithValid;
			}
			catch (Exception e){
				System.out.println(e);
				code = 0;
			}		
		}
		return returnKeywords;
	}
	
	public static void main(String[] args) {
		FindJapanTagNonProxy findTag = new FindJapanTagNonProxy();
		List<String> keywordList = findTag.getListTag("ja", "方 ag",300);
		System.out.println(keywordList);
	}  
}
