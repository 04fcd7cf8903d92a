// Stand-in for the B4J runtime's NodeWrapper: only the mouse event that views raise.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.scene.input.MouseEvent;

public class NodeWrapper {
	public static class MouseEventWrapper extends AbsObjectWrapper<MouseEvent> {
	}
}
