/*
 * Checks that KeywordToDatabase loads each line of a text file as one keyword row in database
 * keyword.
 */
package DorteTec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Database.TestDb;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeywordToDatabaseTest {

	@Test
	void loadsEveryLineAsPendingHowIndoKeyword(@TempDir Path dir) throws Exception {
		TestDb.reset("keyword");
		Path file = dir.resolve("keys.txt");
		Files.writeString(file, "cara membuat kopi\nresep nasi goreng\n");

		// Only the third argument, the file, is meant to matter. Each row is expected to get
		// category 1, category name how-indo and active 0.
		KeywordToDatabase.main(new String[] {"unused", "unused", file.toString()});

		assertEquals(List.of("cara membuat kopi|1|how-indo|0", "resep nasi goreng|1|how-indo|0"),
				TestDb.rows("keyword", "SELECT keyword, category_id, category_name, active FROM keyword ORDER BY id"));
	}
}
