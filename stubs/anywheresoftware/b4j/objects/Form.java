// Stand-in for the B4J runtime's Form: a JavaFX stage whose scene root is an AnchorPane.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import javafx.scene.Scene;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class Form {
	private Stage stage;

	public void initWithStage(BA ba, Stage stage, int width, int height) {
		init(ba, null, stage, width, height);
	}

	/** Raises <eventName>_FocusChanged (HasFocus As Boolean). */
	public void Initialize(BA ba, String eventName, double width, double height) {
		init(ba, eventName, new Stage(), width, height);
	}

	private void init(BA ba, String eventName, Stage stage, double width, double height) {
		this.stage = stage;
		stage.setScene(new Scene(new AnchorPane()));
		stage.setWidth(width);
		stage.setHeight(height);
		// Only FocusChanged is wired in this stub, whereas the B4J Form also raises events such as
		// CloseRequest and Resize.
		if (eventName != null)
			stage.focusedProperty().addListener((o, was, now) -> ba.raiseEvent(this, eventName + "_focuschanged", now));
	}

	public Stage getStage() {
		return stage;
	}

	public boolean IsInitialized() {
		return stage != null;
	}

	public PaneWrapper.ConcretePaneWrapper getRootPane() {
		return AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), stage.getScene().getRoot());
	}

	public void SetFormStyle(String style) {
		stage.initStyle(StageStyle.valueOf(style));
		if (stage.getStyle() == StageStyle.TRANSPARENT)
			stage.getScene().setFill(Color.TRANSPARENT);
	}

	public void Show() {
		stage.show();
	}

	/** Blocks in a nested event loop until the form closes. */
	public void ShowAndWait() {
		stage.showAndWait();
	}

	public void Close() {
		stage.close();
	}

	public boolean getShowing() {
		return stage.isShowing();
	}

	public double getWindowTop() {
		return stage.getY();
	}

	public double getWindowLeft() {
		return stage.getX();
	}

	public double getWindowWidth() {
		return stage.getWidth();
	}

	public double getWindowHeight() {
		return stage.getHeight();
	}

	public void setWindowTop(double top) {
		stage.setY(top);
	}

	public void setWindowLeft(double left) {
		stage.setX(left);
	}
}
