/*
 * Declares a runnable class whose main method does nothing.
 */
package DorteTec;

public class KeywordDatabaseToTXT {
	public static void main(String[] args) {
	}
}
