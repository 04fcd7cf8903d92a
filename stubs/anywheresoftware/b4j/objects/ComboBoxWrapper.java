// Stand-in for the B4J runtime's ComboBoxWrapper: its items as a List.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import javafx.scene.control.ComboBox;

public class ComboBoxWrapper extends AbsObjectWrapper<ComboBox<Object>> {
	public List getItems() {
		return AbsObjectWrapper.ConvertToWrapper(new List(), getObject().getItems());
	}
}
