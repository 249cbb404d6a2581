package Database;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: empties a database of the MariaDB stand-in, reads rows back, waits for the mains'
 * threads and reads what a main appends to its fixed file.
 */
public class TestDb {

	public static Connection connect(String db) throws Exception {
		// Connects as root with an empty password. An empty db connects without selecting a
		// database, which reset needs before CREATE DATABASE.
		return DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/" + db, "root", "");
	}

	/** Creates db when missing, with the schema, and empties its tables. */
	public static void reset(String db) throws Exception {
		try (Connection conn = connect(""); Statement stmt = conn.createStatement()) {
			stmt.execute("CREATE DATABASE IF NOT EXISTS `" + db + "` DEFAULT CHARSET utf8mb4");
			stmt.execute("USE `" + db + "`");
			// The schema is split on ';', so no statement may hold a semicolon in a literal. Only
			// pieces containing CREATE are run.
			for (String sql : Files.readString(Path.of("src/main/resources/schema.sql")).split(";")) {
				if (sql.contains("CREATE")) stmt.execute(sql);
			}
			for (String table : new String[] {"post", "post_detail", "keyword", "tag", "url"}) {
				// TRUNCATE also resets auto-increment, which the tests that expect ids 1, 2, 3
				// rely on.
				stmt.execute("TRUNCATE TABLE " + table);
			}
		}
	}

	/** Every row of the query, its columns joined by '|'. */
	public static List<String> rows(String db, String sql) throws Exception {
		List<String> rows = new ArrayList<>();
		try (Connection conn = connect(db); ResultSet rs = conn.createStatement().executeQuery(sql)) {
			int n = rs.getMetaData().getColumnCount();
			while (rs.next()) {
				StringBuilder row = new StringBuilder();
				// A SQL NULL comes out as the text "null".
				for (int i = 1; i <= n; i++) row.append(i > 1 ? "|" : "").append(rs.getString(i));
				rows.add(row.toString());
			}
		}
		return rows;
	}

	public static void exec(String db, String sql) throws Exception {
		try (Connection conn = connect(db)) {
			conn.createStatement().execute(sql);
		}
	}

	/** Waits for the threads of that class that a main started and left running. */
	public static void awaitThreads(Class<? extends Thread> type) throws InterruptedException {
		// Only threads alive at this moment are joined; a thread started later by one of them is
		// not waited for.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (type.isInstance(thread)) thread.join();
		}
	}

	public interface Main {
		void run() throws Exception;
	}

	/** Runs the code and returns what it printed to standard error. */
	public static String errorsOf(Main code) throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// System.err is process-wide, so errors printed by other threads during the run are
		// captured too.
		System.setErr(new PrintStream(printed, true));
		try {
			code.run();
		} finally {
			System.setErr(err);
		}
		return printed.toString();
	}

	/** Runs the main and returns the lines it appended to a fixed file, leaving the file as it was. */
	public static List<String> appendedBy(Main main, String fixedFile) throws Exception {
		// "rw" creates the file when missing. setLength(before) then trims only what the run
		// added, so a file that was absent is left behind empty.
		Files.createDirectories(Path.of(fixedFile).getParent());
		try (RandomAccessFile file = new RandomAccessFile(fixedFile, "rw")) {
			long before = file.length();
			main.run();
			// The cast limits one run's appended bytes to what fits in an int.
			byte[] added = new byte[(int) (file.length() - before)];
			file.seek(before);
			file.readFully(added);
			file.setLength(before);
			return new String(added, StandardCharsets.UTF_8).lines().toList();
		}
	}
}
