package talteDor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Database.TestDb;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.MethodSource;

class SuggestHarvestTest {

	/**
	 * Each case wraps one client call in a Supplier, because the call signatures differ by
	 * package, and the same cases feed both parameterized tests.
	 */
	static Stream<Arguments> lookups() {
		return Stream.of(
				Arguments.of((Supplier<List<String>>) () -> new ixneRex.FindJapanTagNonProxy().getListTag("ja", "方 ag", 0),
						List.of("方 ag 意味", "方 ag 使い方")),
				Arguments.of((Supplier<List<String>>) () -> new norlaRix.FindTagNonProxy().getListTag("ja", "は 1"),
						List.of("は 1 日", "は 1 回目")),
				Arguments.of((Supplier<List<String>>) () -> new pelviVel.FindTagNonProxy().getListTag("ru", "погода в москве", 0),
						List.of("погода в москве завтра", "погода в москве завтра утром")),
				Arguments.of((Supplier<List<String>>) () -> new selleZa.FindTagNonProxy().getListTag("hi", "कैसे  v"),
						List.of("कैसे  video बनाएं", "कैसे  vpn चलाएं")),
				Arguments.of((Supplier<List<String>>) () -> new weltaLin.FindTagNonProxy().getListTag("th", "อาหาร กลางวัน"),
						List.of("อาหาร กลางวัน ง่ายๆ", "อาหาร กลางวัน ง่ายๆ ที่บ้าน")),
				Arguments.of((Supplier<List<String>>) () -> new FindTagNonProxy().getListTag("vi", "cách làm", 0, "cách"),
						List.of("cách làm bánh", "cách làm bánh mì", "cách làm bánh mì ngon")));
	}

	@ParameterizedTest
	@MethodSource("lookups")
	void lookupReturnsTheDecodedSuggestions(Supplier<List<String>> lookup, List<String> expected) {
		assertEquals(expected, lookup.get());
	}

	@ParameterizedTest
	@MethodSource("lookups")
	void lookupGivesUpWhenTheServiceKeepsFailing(Supplier<List<String>> lookup, List<String> expected) throws Exception {
		// Without its word list the suggest stand-in answers every request with an error.
		Path words = Path.of("stubs/web/suggest.txt");
		// Files.move throws if target/suggest.txt already exists, so a copy left over from an
		// interrupted run makes this test fail until the file is moved back.
		Path away = Path.of("target/suggest.txt");
		Files.move(words, away);
		try {
			// assertTimeoutPreemptively runs the lookup on another thread and fails it after 20
			// seconds, so the client's retries must end in an empty list instead of looping.
			assertEquals(List.of(), assertTimeoutPreemptively(Duration.ofSeconds(20), lookup::get));
		} finally {
			Files.move(away, words);
		}
	}

	@ParameterizedTest
	@CsvSource({"norlaRix.FileProcess", "pelviVel.FileProcess", "weltaLin.FileProcess"})
	void failedWriteIsReported(String type, @TempDir Path dir) throws Exception {
		// The class is loaded by name because all three packages use the name FileProcess; each
		// one needs a no-argument constructor and writeToFile(String, String).
		Object files = Class.forName(type).getDeclaredConstructor().newInstance();
		String printed = TestDb.errorsOf(() -> files.getClass().getMethod("writeToFile", String.class, String.class)
				.invoke(files, "tag\n", dir + "/none/tags.txt"));

		assertTrue(printed.contains("FileNotFoundException"), printed);
	}

	@Test
	void suggestionsWithoutLettersAreDropped() {
		assertEquals(List.of("2024 calendar"), new FindTagNonProxy().getListTag("en", "2024", 0, "2024"));
	}

	@Test
	void driverWritesThreeLevelsOfSuggestions(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("tags.txt");

		new GetLatinTagg().getTagAndWriteToFile("en", "recipe", file.toString(), 0);

		// Seeds "recipe b" and "recipe br" each find the three entries; every entry is expanded
		// two levels further.
		List<String> block = List.of("recipe bread", "recipe bread easy", "recipe bread easy quick", "recipe bread easy quick",
				"recipe bread easy", "recipe bread easy quick", "recipe bread easy quick");
		// Trace for one seed: recipe bread is written, then its longer entries recipe bread easy
		// (with its own recipe bread easy quick) and recipe bread easy quick; next comes recipe
		// bread easy with its one entry, then recipe bread easy quick, which has none. That makes
		// seven lines, with duplicates kept, and the second seed repeats them.
		List<String> expected = new ArrayList<>(block);
		expected.addAll(block);
		assertEquals(expected, Files.readAllLines(file));
	}
}
