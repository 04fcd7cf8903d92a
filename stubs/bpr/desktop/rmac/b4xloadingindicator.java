// Stand-in for the B4X B4XLoadingIndicator library: a spinning indicator that can be shown or hidden.
package bpr.desktop.rmac;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.PaneWrapper;
import javafx.scene.control.ProgressIndicator;
import javafx.scene.layout.Pane;

public class b4xloadingindicator implements PaneWrapper.CustomView {
	private final ProgressIndicator indicator = new ProgressIndicator();

	/**
	 * props is ignored; the library reads its indicator style from it.
	 */
	public void _designercreateview(BA ba, String eventName, Pane base, java.util.Map<Object, Object> props) {
		indicator.prefWidthProperty().bind(base.widthProperty());
		indicator.prefHeightProperty().bind(base.heightProperty());
		base.getChildren().add(indicator);
	}

	public String _show() {
		indicator.setVisible(true);
		return "";
	}

	public String _hide() {
		indicator.setVisible(false);
		return "";
	}
}
