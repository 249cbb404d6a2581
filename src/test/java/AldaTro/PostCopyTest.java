package AldaTro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Database.TestDb;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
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
		TestDb.reset("j9src");
		TestDb.reset("j9dst");
		TestDb.exec("j9src", "INSERT INTO post VALUES (0, 'bai-mot', 'Bài một', 'd', 'k', NULL, '2021-01-01', 1, 1, 86, '<p>Một</p>', 22552, 's1'),"
				+ "(0, 'bai-hai', 'Bài hai', 'd', 'k', NULL, '2021-01-01', 1, 1, 86, '<p>Hai</p>', 22552, 's2'),"
				+ "(0, 'bai-ba', 'Bài ba', 'd', 'k', NULL, '2021-01-01', 1, 1, 86, '<p>Ba</p>', 22552, 's3')");
		ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "jpg", folder.resolve("default.jpg").toFile());
	}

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
		Class<? extends Thread> type = (Class<? extends Thread>) Class.forName(copier);
		type.getMethod("main", String[].class).invoke(null, (Object) new String[] {"j9src", "j9dst", folder + "/", "2"});
		TestDb.awaitThreads(type);

		List<String> rows = TestDb.rows("j9dst", "SELECT id, url, image_title_url, content FROM post ORDER BY id");
		assertEquals(3, rows.size());
		for (String row : rows) {
			String[] cols = row.split("\\|", 4);
			assertEquals("Image-title-" + cols[1] + ".jpg", cols[2]);
			assertTrue(cols[3].contains(heading), row);
			assertEquals(links, cols[3].matches("(?s).*href=['\"]/post/bai-(mot/1|hai/2|ba/3)['\"].*"), row);
		}
		assertStamped(List.of("bai-mot", "bai-hai", "bai-ba"));
	}

	@Test
	void editImageStampsEachPostsImageAgain() throws Exception {
		TestDb.exec("j9src", "UPDATE post SET image_title_url = CONCAT('Image-title-', url, '.jpg')");

		EditImage.main(new String[] {"j9src", folder + "/", "2", "2", "pw"});
		TestDb.awaitThreads(EditImage.class);

		assertFalse(Files.exists(folder.resolve("Image-title-bai-mot.jpg")));
		assertStamped(List.of("bai-hai", "bai-ba"));
	}
}
