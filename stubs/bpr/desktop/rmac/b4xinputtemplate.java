// Stand-in for the B4X XUI Views input template: a title and a text field; Enter closes the dialog
// with the positive response, which keeps the text in _text.
package bpr.desktop.rmac;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.LabelWrapper;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.VBox;

public class b4xinputtemplate implements b4xdialog.Template {
	public LabelWrapper _lbltitle = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), new Label());
	public String _text = "";
	private final TextField field = new TextField();

	public String _initialize(BA ba) {
		return "";
	}

	public Node _getpanel(b4xdialog dialog) {
		field.setText(_text);
		field.setOnAction(e -> dialog._close(B4XViewWrapper.XUI.DialogResponse_Positive));
		return new VBox(5, _lbltitle.getObject(), field);
	}

	public void _dialogclosed(int result) {
		if (result == B4XViewWrapper.XUI.DialogResponse_Positive)
			_text = field.getText();
	}
}
