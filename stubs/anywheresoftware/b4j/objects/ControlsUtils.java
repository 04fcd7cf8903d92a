// Stand-in for the B4J runtime's ControlsUtils: notifications, handed on to ControlsFX.
package anywheresoftware.b4j.objects;

import javafx.util.Duration;
import org.controlsfx.control.Notifications;

public class ControlsUtils {
	public void ShowNotification(String title, String text, int seconds) {
		Notifications.create().title(title).text(text).hideAfter(Duration.seconds(seconds)).show();
	}
}
