// Stand-in for the B4J runtime's FxBA: the BA of a module or class of a JavaFX program.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;
import javafx.application.Application;

public class FxBA extends BA {
	public static Application application;

	public FxBA(String packageName, String className, Object target) {
		super(className, target);
	}
}
