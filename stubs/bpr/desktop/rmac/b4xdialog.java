// Stand-in for the B4X XUI Views dialog: shows a template over its parent pane, with up to three
// buttons; the resumable sub that _ShowTemplate returns completes with the XUI DialogResponse.
package bpr.desktop.rmac;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.StackPane;
import javafx.scene.layout.VBox;

public class b4xdialog {
	/** What a template gives the dialog, and what it keeps when the dialog closes. */
	public interface Template {
		Node _getpanel(b4xdialog dialog);

		void _dialogclosed(int result);
	}

	public String _title = "";
	private Pane parent;
	private StackPane overlay;
	private Template template;
	private BA.ResumableSub shown;

	public String _initialize(BA ba, B4XViewWrapper parent) {
		this.parent = (Pane) parent.getObject();
		return "";
	}

	public BA.ResumableSub _showtemplate(Object template, String yes, String no, String cancel) {
		this.template = (Template) template;
		HBox buttons = new HBox(8);
		buttons.setAlignment(Pos.CENTER_RIGHT);
		String[] texts = { yes, no, cancel };
		int[] results = { B4XViewWrapper.XUI.DialogResponse_Positive, B4XViewWrapper.XUI.DialogResponse_Negative,
				B4XViewWrapper.XUI.DialogResponse_Cancel };
		for (int i = 0; i < 3; i++) {
			if (texts[i].length() == 0)
				continue;
			int result = results[i];
			Button b = new Button(texts[i]);
			b.setOnAction(e -> _close(result));
			buttons.getChildren().add(b);
		}
		VBox box = new VBox(10, new Label(_title), this.template._getpanel(this), buttons);
		box.setMaxSize(Pane.USE_PREF_SIZE, Pane.USE_PREF_SIZE);
		box.setStyle("-fx-background-color: white; -fx-padding: 12; -fx-border-color: gray;");
		overlay = new StackPane(box);
		overlay.setStyle("-fx-background-color: rgba(0,0,0,0.3);");
		overlay.prefWidthProperty().bind(parent.widthProperty());
		overlay.prefHeightProperty().bind(parent.heightProperty());
		parent.getChildren().add(overlay);
		shown = new BA.ResumableSub() {
			public void resume(BA ba, Object[] result) {
			}
		};
		return shown;
	}

	/** Closes the dialog with this response. */
	public void _close(int result) {
		parent.getChildren().remove(overlay);
		template._dialogclosed(result);
		Common.ReturnFromResumableSub(shown, result);
	}
}
