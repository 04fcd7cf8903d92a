// Stand-in for the B4J runtime's JFX: message boxes, colors and the desktop's documents.
package anywheresoftware.b4j.objects;

import java.util.ArrayList;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar.ButtonData;
import javafx.scene.control.ButtonType;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

public class JFX {
	public static final Alert.AlertType MSGBOX_CONFIRMATION = Alert.AlertType.CONFIRMATION;
	public static final Paints Colors = new Paints();
	public static final Responses DialogResponse = new Responses();

	public static class Paints {
		public static final Paint Green = Color.GREEN;
		public static final Paint Black = Color.BLACK;
		public static final Paint Transparent = Color.TRANSPARENT;
	}

	public static class Responses {
		public static final int POSITIVE = -1;
		public static final int NEGATIVE = -2;
		public static final int CANCEL = -3;
	}

	/** Blocks until the user closes the message box. */
	public static void Msgbox(Form owner, String message, String title) {
		show(owner, new Alert(Alert.AlertType.NONE, message, ButtonType.OK), title);
	}

	/** Returns DialogResponse.POSITIVE, NEGATIVE or CANCEL; an empty text leaves that button out. */
	public int Msgbox2(Form owner, String message, String title, String positive, String cancel, String negative,
			Alert.AlertType icon) {
		ArrayList<ButtonType> buttons = new ArrayList<ButtonType>();
		ButtonType yes = new ButtonType(positive, ButtonData.YES);
		ButtonType no = new ButtonType(negative, ButtonData.NO);
		for (ButtonType b : new ButtonType[] { yes, new ButtonType(cancel, ButtonData.CANCEL_CLOSE), no })
			if (b.getText().length() > 0)
				buttons.add(b);
		ButtonType answer = show(owner, new Alert(icon, message, buttons.toArray(new ButtonType[0])), title);
		return answer == yes ? DialogResponse.POSITIVE : answer == no ? DialogResponse.NEGATIVE : DialogResponse.CANCEL;
	}

	private static ButtonType show(Form owner, Alert alert, String title) {
		alert.setTitle(title);
		alert.setHeaderText(null);
		if (owner.IsInitialized() && owner.getShowing())
			alert.initOwner(owner.getStage());
		return alert.showAndWait().orElse(null);
	}

	/** Hands the document or address to the desktop, which opens it with its default program. */
	public void ShowExternalDocument(String uri) {
		FxBA.application.getHostServices().showDocument(uri);
	}
}
