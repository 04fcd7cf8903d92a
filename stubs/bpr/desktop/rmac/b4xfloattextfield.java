// Stand-in for the B4X B4XFloatTextField library: a text field with its hint; raises
// <event>_EnterPressed. The property password="true" hides what is typed.
package bpr.desktop.rmac;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.PaneWrapper;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;

public class b4xfloattextfield implements PaneWrapper.CustomView {
	public boolean _focused;
	private TextField field = new TextField();

	public void _designercreateview(BA ba, String eventName, Pane base, java.util.Map<Object, Object> props) {
		if ("true".equals(props.get("password")))
			field = new PasswordField();
		field.setPromptText((String) props.getOrDefault("text", ""));
		field.prefWidthProperty().bind(base.widthProperty());
		field.setOnAction(e -> ba.raiseEvent(this, eventName + "_enterpressed"));
		base.getChildren().add(field);
	}

	public String _gettext() {
		return field.getText();
	}

	public String _settext(String text) {
		field.setText(text);
		return "";
	}
}
