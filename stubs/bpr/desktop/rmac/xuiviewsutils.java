// Stand-in for the B4X XUI Views library's utilities: the program only starts its process globals.
package bpr.desktop.rmac;

public class xuiviewsutils {
	public static String _process_globals() {
		return "";
	}
}
