// Stand-in for the B4X B4XComboBox library: a combo box filling its base pane.
package bpr.desktop.rmac;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.ComboBoxWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import javafx.scene.control.ComboBox;
import javafx.scene.layout.Pane;

public class b4xcombobox implements PaneWrapper.CustomView {
	public ComboBoxWrapper _cmbbox = AbsObjectWrapper.ConvertToWrapper(new ComboBoxWrapper(), new ComboBox<Object>());

	/**
	 * eventName is ignored, so changing the choice raises nothing, unlike the library, which
	 * raises SelectedIndexChanged.
	 */
	public void _designercreateview(BA ba, String eventName, Pane base, java.util.Map<Object, Object> props) {
		_cmbbox.getObject().prefWidthProperty().bind(base.widthProperty());
		base.getChildren().add(_cmbbox.getObject());
	}

	/** -1 when nothing is chosen. */
	public int _getselectedindex() {
		return _cmbbox.getObject().getSelectionModel().getSelectedIndex();
	}

	public String _setselectedindex(int index) {
		_cmbbox.getObject().getSelectionModel().select(index);
		return "";
	}

	public String _getitem(int index) {
		return String.valueOf(_cmbbox.getObject().getItems().get(index));
	}
}
