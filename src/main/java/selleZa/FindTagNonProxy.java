/*
 * Fetches autocomplete suggestions for one keyword from Google's suggest endpoint and returns only
 * those containing a Latin letter, unescaped. getListTag makes up to three GET attempts with no
 * delay before the first, cuts the suggestion array out of the raw body by splitting on brackets,
 * then filters and unescapes the entries. GetThailandKeyword calls it back to back for every seed
 * and suggestion.
 */
package selleZa;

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

public class FindTagNonProxy {
	public List<String> getListTag(String littleCountry, String keyword) {

		String gl = littleCountry;
		String q = keyword;
		// The country code is used as both gl and hl, and the keyword is appended as given.
		String urlString = "http://suggestqueries.google.com/complete/search?output=chrome&client=chrome&ie=UTF-8&oe=UTF-8&gl=" + gl + "&hl="
				+ gl + "&q=" + q;

		List<String> returnKeywords = new ArrayList<String>();
		int code = 0;
		int tries = 0;
		// retry until a request succeeds, at most three tries a second longer apart each time;
		// then the empty list is returned
		while (code != 200 && tries++ < 3) {
			System.out.println("--- " + keyword);
			try {
				// Because tries was already incremented, the waits are 0, 1 and 2 seconds.
				TimeUnit.SECONDS.sleep(tries - 1);

				OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
						.writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
				MediaType mediaType = MediaType.parse("text/plain");
				RequestBody.create(mediaType, "");
				Request request = new Request.Builder().url(urlString).addHeader("User-Agent",
						"AndroidTranslate/5.3.0.RC02.130475354-53000263 5.1 phone TRANSLATE_OPM5_TEST_1").build();

				Response response = client.newCall(request).execute();
				code = response.code();
				// code keeps its non-200 value, so the loop makes another attempt while any
				// remain.
				if (code != 200) continue;
				System.out.println(code);
				String jsonRes = response.body().string();
				System.out.println(jsonRes);
				// the suggestion list is the second bracketed array of the response
				String[] resJson = jsonRes.split("\\[|\\]");
				// For a body like ["q",["a","b"],...] the bracket split gives an empty piece, "q",
				// then "a","b", so index 2 holds the suggestions.
				String listKeyword = resJson[2];
				listKeyword = listKeyword.replace("\"", "");
				String[] keywordList = listKeyword.split(",");
				for (String key : keywordList) {
					key.matches(".*[a-zA-Z].*");
				}
				returnKeywords.addAll(Arrays.asList(keywordList));
				List<String> strRemoveList = new ArrayList<String>();
				// remove all keywords without a Latin letter
				for (String key : returnKeywords) {
					// Suggestions with no ASCII letter at all, for example only digits, are
					// dropped.
					if (key.matches(".*[a-zA-Z].*") == false) {
						strRemoveList.add(key);
					}

				}

				returnKeywords.removeAll(strRemoveList);

				List<String> returnKeywordWithValid = new ArrayList<String>();
				for (String key : returnKeywords) {
					// Backslash escapes left in the raw body are decoded here, since no JSON
					// parser was used.
					key = StringEscapeUtils.unescapeJava(key);
					returnKeywordWithValid.add(key);
				}

				return returnKeywordWithValid;

			} catch (Exception e) {
				System.out.println(e);
				// Setting code to 0 forces a retry when the status was 200 but parsing threw, such
				// as when the split yields fewer than three pieces.
				code = 0;
			}

		}
		return returnKeywords;

	}

	public static void main(String[] args) {
		FindTagNonProxy findTag = new FindTagNonProxy();
		// Sample query with the two-letter code hi.
		List<String> keywordList = findTag.getListTag("hi", "कैसे  v");
		System.out.println(keywordList);
	}
}
