// Stand-in for the B4J runtime's ControlsUtils: notifications, handed on to ControlsFX.
package anywheresoftware.b4j.objects;

import javafx.application.Platform;
import javafx.util.Duration;
import org.controlsfx.control.Notifications;

public class ControlsUtils {
	/**
	 * Shown once the current event is done, over the window that has the focus then, so that the
	 * notification outlives a form that closes in the same event.
	 */
	public void ShowNotification(String title, String text, int seconds) {
		Platform.runLater(() -> Notifications.create().title(title).text(text).hideAfter(Duration.seconds(seconds)).show());
	}
}
