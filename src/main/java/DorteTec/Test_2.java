/*
 * Ends the JVM with exit status zero as soon as it starts.
 */
package DorteTec;

public class Test_2 {
public static void main(String[] args) {
		System.exit(0);
		System.out.println("hi");
	}
}
