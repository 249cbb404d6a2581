package norlaRix;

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

    /**
     * Always waits a fixed 500 ms before each lookup; gl and hl both take language.
     */
    public List<String> getListTag(String language, String keyword) {
	try {
	    // add delay
	    TimeUnit.MILLISECONDS.sleep(500);
	} catch (Exception e) {
	}

	String lang = language;
	String q = keyword;
	String urlString = "http://suggestqueries.google.co.jp/complete/search?output=chrome&client=chrome&ie=UTF-8&oe=UTF-8" + "&gl=" + lang + "&hl=" + lang + "&q=" + q;
	List<String> returnKeywords = new ArrayList<String>();
	int code = 0;
	int tries = 0;
	// retry until the server answers with HTTP 200 and the response parses, at most three tries
	// a second longer apart each time; then the empty list is returned
	while (code != 200 && tries++ < 3) {
	    System.out.println("--- " + keyword);
	    try {
		TimeUnit.SECONDS.sleep(tries - 1);
		// A fresh client with 30-second timeouts is built on every attempt.
		OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
		    .readTimeout(30, TimeUnit.SECONDS).build();

		MediaType mediaType = MediaType.parse("text/plain");
		RequestBody body = RequestBody.create(mediaType, "");

		Request request = new Request.Builder().url(urlString)
		    .addHeader("User-Agent", "AndroidTranslate/5.3.0.RC02.130475354-53000263 5.1 phone TRANSLATE_OPM5_TEST_1").build();

		Response response = client.newCall(request).execute();

		code = response.code();
		if (code != 200) continue;
		System.out.println(code);

		String jsonRes = response.body().string();

		System.out.println(jsonRes);

		// the suggestions are the second array in the response
		String first = jsonRes.split("\\[|\\]")[2];
		// Example: ["は",["は a","は b"]] splits so index 2 holds "\"は a\",\"は b\""; an empty list
		// leaves one empty entry.
		first = first.replace("\"", "");

		String[] keywordList = first.split(",");

		for (String key : keywordList) {
		    boolean checkValid = key.matches(".*[a-zA-Z].*");
		}

		returnKeywords.addAll(Arrays.asList(keywordList));
		List<String> strRemoveList = new ArrayList<>();
		// Only entries containing an ASCII letter survive, so kana-only suggestions are dropped
		// here.
		for (String key : returnKeywords) {
		    if (!key.matches(".*[a-zA-Z].*")) {
			strRemoveList.add(key);
		    }
		}

		returnKeywords.removeAll(strRemoveList);
		List<String> returnKeywordWithValid = new ArrayList<String>();
		for (String key : returnKeywords) {
		    key = StringEscapeUtils.unescapeJava(key);
		    returnKeywordWithValid.add(key);
		}

		return returnKeywordWithValid;

	    } catch (Exception e) {
		// Any failure, parsing included, resets code so the loop tries again.
		System.out.println(e);
		code = 0;
	    }

	}
	return returnKeywords;

    }

    // test 
    public static void main(String[] args) {
	FindTagNonProxy findTag = new FindTagNonProxy();

	// A kana-plus-digit query, the same shape as the seeds IxneRex builds.
	List<String> keywordList = findTag.getListTag("ja", "は 1");
	System.out.println(keywordList);
    }

}
