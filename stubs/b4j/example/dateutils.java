// Stand-in for the B4X DateUtils library: the program only starts its process globals.
package b4j.example;

public class dateutils {
	public static String _process_globals() {
		return "";
	}
}
