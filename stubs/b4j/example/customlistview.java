// Stand-in for the B4X CustomListView library: a scrolling list of panels, each with a value.
package b4j.example;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;
import java.util.ArrayList;
import javafx.scene.Node;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;

public class customlistview implements PaneWrapper.CustomView {
	private final VBox items = new VBox();
	private final ArrayList<Object> values = new ArrayList<Object>();

	/**
	 * eventName and props are ignored, so clicking an item raises nothing, unlike the library,
	 * which raises ItemClick.
	 */
	public void _designercreateview(BA ba, String eventName, Pane base, java.util.Map<Object, Object> props) {
		ScrollPane scroll = new ScrollPane(items);
		scroll.setFitToWidth(true);
		scroll.prefWidthProperty().bind(base.widthProperty());
		scroll.prefHeightProperty().bind(base.heightProperty());
		base.getChildren().add(scroll);
	}

	public String _clear() {
		items.getChildren().clear();
		values.clear();
		return "";
	}

	public String _add(B4XViewWrapper panel, Object value) {
		items.getChildren().add(new Pane((Node) panel.getObject()));
		values.add(value);
		return "";
	}

	public String _resizeitem(int index, int height) {
		Region item = (Region) items.getChildren().get(index);
		item.setMinHeight(height);
		item.setPrefHeight(height);
		return "";
	}

	public int _getsize() {
		return values.size();
	}

	public Object _getvalue(int index) {
		return values.get(index);
	}
}
