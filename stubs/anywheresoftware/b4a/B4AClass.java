// Stand-in for the B4J runtime's B4AClass: the base of the program's class modules.
package anywheresoftware.b4a;

public class B4AClass {
	public static class ImplB4AClass {
		public BA ba;
	}
}
