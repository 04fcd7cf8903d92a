// Stand-in for the B4J runtime's LabelWrapper: the text of a label (or of a button's label).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.scene.control.Labeled;
import javafx.scene.paint.Paint;

public class LabelWrapper extends AbsObjectWrapper<Labeled> {
	public void setText(String text) {
		getObject().setText(text);
	}

	public void setTextColor(Paint color) {
		getObject().setTextFill(color);
	}
}
