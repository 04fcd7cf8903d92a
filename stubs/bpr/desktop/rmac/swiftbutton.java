// Stand-in for the B4X SwiftButton library: a button filling its base pane; raises <event>_Click.
package bpr.desktop.rmac;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import javafx.scene.control.Button;
import javafx.scene.layout.Pane;

public class swiftbutton implements PaneWrapper.CustomView {
	public LabelWrapper _xlbl = new LabelWrapper();

	public void _designercreateview(BA ba, String eventName, Pane base, java.util.Map<Object, Object> props) {
		Button button = new Button((String) props.getOrDefault("text", ""));
		button.prefWidthProperty().bind(base.widthProperty());
		button.prefHeightProperty().bind(base.heightProperty());
		// Only Click is raised; the library also raises LongClick.
		button.setOnAction(e -> ba.raiseEvent(this, eventName + "_click"));
		base.getChildren().add(button);
		_xlbl.setObject(button);
	}
}
