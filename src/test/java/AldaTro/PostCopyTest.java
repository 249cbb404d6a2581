/*
 * Exercises the jobs that copy posts from one database into another, stamp a title image for each
 * copied post and add a comment block, along with two helpers they share. Each copy test resets
 * two databases, seeds three posts and writes a blank 400×200 JPEG named default.jpg into a
 * temporary folder that is passed to the job. A stamped image therefore has to differ from that
 * file byte for byte. The jobs run as Thread subclasses started from main, so each test waits on
 * those threads with TestDb.awaitThreads before it reads rows or files.
 */
package AldaTro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Database.TestDb;
import Entities.Post;

import java.awt.image.BufferedImage;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class PostCopyTest {
	@TempDir
	Path folder;

	@BeforeEach
	void sourcePostsAndBlankImage() throws Exception {
		// Both databases start empty, so the row counts and generated ids below begin from a known
		// state.
		TestDb.reset("j9src");
		TestDb.reset("j9dst");
		// Id 0 lets the table assign ids, so the three posts get 1, 2 and 3 in insert order. The
		// link pattern in the copy test depends on these ids, and image_title_url starts as NULL.
		TestDb.exec("j9src", "INSERT INTO post VALUES (0, 'bai-mot', 'Bài một', 'd', 'k $1', NULL, '2021-01-01', 1, 1, 86, '<p>Một</p>', 22552, 's1'),"
				+ "(0, 'bai-hai', 'Bài hai', 'd', 'k $1', NULL, '2021-01-01', 1, 1, 86, '<p>Hai</p>', 22552, 's2'),"
				+ "(0, 'bai-ba', 'Bài ba', 'd', 'k $1', NULL, '2021-01-01', 1, 1, 86, '<p>Ba</p>', 22552, 's3')");
		// This is the template the jobs stamp; assertStamped compares every output against exactly
		// these bytes.
		ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "jpg", folder.resolve("default.jpg").toFile());
	}

	/**
	 * Fails for any url whose Image-title-<url>.jpg has the same bytes as the blank template. It
	 * throws if that file does not exist.
	 */
	void assertStamped(List<String> urls) throws Exception {
		byte[] blank = Files.readAllBytes(folder.resolve("default.jpg"));
		for (String url : urls) {
			assertFalse(Arrays.equals(blank, Files.readAllBytes(folder.resolve("Image-title-" + url + ".jpg"))), url);
		}
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {"AldaTro.AldaTroDe|Kommentiere den Beitrag|true", "AldaTro.AldaTroEn|Comment on the post|true",
			"AldaTro.AldaTroEs|Comenta en la publicación|true", "AldaTro.AldaTroFr|Commenter la publication|true",
			"AldaTro.AldaTroId|Comment on the post|true", "AldaTro.AldaTroIt|Commenta il post|true",
			"AldaTro.AldaTroPt|Comente na postagem|true", "AldaTro.SpinContentGoogleVi1|Bình luận về bài viết|true",
			// its comment block holds the reply form alone, no links to other posts
			"CalnoLix.SpinContentVi|Bình luận về bài viết|false"})
	@SuppressWarnings("unchecked")
	void copiesEveryPostWithTitleImageAndCommentBlock(String copier, String heading, boolean links) throws Exception {
		// The copier is loaded by name and cast to a Thread subclass so its leftover threads can
		// be awaited. It is given the source database, the target database, the image folder with
		// a trailing slash, and "2".
		Class<? extends Thread> type = (Class<? extends Thread>) Class.forName(copier);
		type.getMethod("main", String[].class).invoke(null, (Object) new String[] {"j9src", "j9dst", folder + "/", "2"});
		TestDb.awaitThreads(type);

		List<String> rows = TestDb.rows("j9dst", "SELECT id, url, image_title_url, content FROM post ORDER BY id");
		// Each of the three seeded posts must be copied exactly once.
		assertEquals(3, rows.size());
		for (String row : rows) {
			// The limit of 4 keeps any '|' inside the content in the last column; the columns are
			// id, url, image_title_url and content.
			String[] cols = row.split("\\|", 4);
			assertEquals("Image-title-" + cols[1] + ".jpg", cols[2]);
			assertTrue(cols[3].contains(heading), row);
			// The (?s) flag lets .* run across newlines. links is true when the comment block must
			// also point at one of the three posts as /post/<url>/<id>, for example
			// /post/bai-hai/2.
			assertEquals(links, cols[3].matches("(?s).*href=['\"]/post/bai-(mot/1|hai/2|ba/3)['\"].*"), row);
		}
		assertStamped(List.of("bai-mot", "bai-hai", "bai-ba"));
	}

	@Test
	void editImageStampsEachPostsImageAgain() throws Exception {
		// Gives every source post an image name, so EditImage has a file to stamp for each one.
		TestDb.exec("j9src", "UPDATE post SET image_title_url = CONCAT('Image-title-', url, '.jpg')");

		EditImage.main(new String[] {"j9src", folder + "/", "2", "2", "pw"});
		TestDb.awaitThreads(EditImage.class);

		// With these arguments no image is written for the first post, bai-mot, while the other
		// two are stamped.
		assertFalse(Files.exists(folder.resolve("Image-title-bai-mot.jpg")));
		assertStamped(List.of("bai-hai", "bai-ba"));
	}

	@ParameterizedTest
	@CsvSource({"AldaTro.EditImage", "CalnoLix.SpinContentVi"})
	void everyCapitalisedRunIsBolded(String type) throws Exception {
		// Both tools are built through their no-argument constructors and boldUpcase is called by
		// reflection, so the two classes need not share a type.
		Object tool = Class.forName(type).getDeclaredConstructor().newInstance();

		// Each run of capitalised words is wrapped once as a whole: "Ha Noi" and "Sai Gon" each
		// become one strong element, and the lower-case words stay bare.
		assertEquals("<strong>Ha Noi</strong> and <strong>Sai Gon</strong> today",
				tool.getClass().getMethod("boldUpcase", String.class).invoke(tool, "Ha Noi and Sai Gon today"));
	}

	@Test
	void watermarkKeepsTheImageFormat() throws Exception {
		// mainTextToImage takes no arguments and works on a fixed image directory, so the test
		// places its PNG there and deletes it in the finally block.
		Path dir = Path.of("/home/alex/Desktop/Auto Blog/newalex/image_post/");
		Files.createDirectories(dir);
		Path png = dir.resolve("test-stamp.png");
		// The PNG has an alpha channel, so the format name tells whether the job wrote the file
		// back in a different format.
		ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_ARGB), "png", png.toFile());
		try {
			mainTextToImage.main(new String[0]);

			// The format is read from the file's bytes, not from its name, using the first ImageIO
			// reader that accepts the stream.
			assertEquals("png", ImageIO.getImageReaders(ImageIO.createImageInputStream(png.toFile())).next().getFormatName().toLowerCase());
		} finally {
			Files.delete(png);
		}
	}

	@ParameterizedTest
	@CsvSource({"AldaTro.AldaTroDe", "AldaTro.AldaTroEs", "AldaTro.AldaTroId", "AldaTro.SpinContentGoogleVi1"})
	void failedInsertClosesItsConnection(String copier) throws Exception {
		// savePost takes a post and a JDBC url. The first call stores id 1, so the second call,
		// with the same id, is the insert expected to fail.
		Object tool = Class.forName(copier).getDeclaredConstructor().newInstance();
		Method savePost = tool.getClass().getMethod("savePost", Post.class, String.class);
		Post post = new Post();
		post.setId(1);
		String db = "jdbc:mysql://127.0.0.1:3306/j9dst";
		savePost.invoke(tool, post, db);
		// The processes on the server are counted before and after the failing call. Equal counts
		// show that the call closed the connection it opened.
		String count = "SELECT COUNT(*) FROM information_schema.PROCESSLIST";
		List<String> before = TestDb.rows("j9dst", count);

		savePost.invoke(tool, post, db);

		assertEquals(before, TestDb.rows("j9dst", count));
	}

	@Test
	void copyAndTextToImageStampsTheLinkedPostsAndGoesPastOnesItCannotStamp() throws Exception {
		// This job takes no arguments and uses fixed database names and a fixed image folder, so
		// the test seeds howSpinLink and empties howSpinImage itself.
		TestDb.reset("howSpinLink");
		TestDb.reset("howSpinImage");
		TestDb.exec("howSpinLink", "INSERT INTO post VALUES (0, 'bai-mot', 'Bài một', 'd', 'k', NULL, '2021-01-01', 1, 1, 86, '<p>Một</p>', 22552, 's1')");
		Path dir = Path.of("/root/java_source/image_title/");
		Path blank = dir.resolve("default.jpg");
		// Remembers whether the template already existed, so the finally block removes only the
		// files this test created.
		boolean hadBlank = Files.exists(blank);
		Path stamped = dir.resolve("Image-title-bai-mot.jpg");
		try {
			if (!hadBlank) {
				// Without a template the job must return within 60 seconds and copy no post. The
				// test's blank JPEG is then put in place for the second run.
				assertTimeoutPreemptively(Duration.ofSeconds(60), () -> CopyAndTextToImage.main(new String[0]));
				assertEquals(List.of(), TestDb.rows("howSpinImage", "SELECT id FROM post"));
				Files.copy(folder.resolve("default.jpg"), blank);
			}
			// With the template present, the single post is copied and given its image name.
			CopyAndTextToImage.main(new String[0]);

			assertEquals(List.of("bai-mot|Image-title-bai-mot.jpg"), TestDb.rows("howSpinImage", "SELECT url, image_title_url FROM post"));
		} finally {
			Files.deleteIfExists(stamped);
			if (!hadBlank) Files.deleteIfExists(blank);
		}
	}
}
