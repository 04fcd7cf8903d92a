// Stand-in for the B4X CSSUtils library: the program only starts its process globals.
package b4j.example;

public class cssutils {
	public static String _process_globals() {
		return "";
	}
}
