/*
 * Checks mycode's helpers directly: the settings files, the Gregorian to Jalali conversion, the
 * progress dialog and the toast.
 */
package bpr.desktop.rmac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import anywheresoftware.b4j.objects.Form;
import java.nio.file.Files;
import java.nio.file.Path;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.Test;

class MycodeTest extends FxTest {
	@Test
	void settingsKeepUtf8ValuesAndGiveTheDefaultOnlyWithoutTheFile() throws Exception {
		Files.deleteIfExists(Path.of("rules.dat"));
		// Without the file the default comes back. Once the file exists, a missing or removed key
		// gives an empty string instead, while a non-ASCII value reads back unchanged.
		assertEquals("none", mycode._getsetting("rules.dat", "name", "none"));
		mycode._setsetting("rules.dat", "name", "\u0627\u067e\u0631\u0627\u062a\u0648\u0631 \u00e9");
		mycode._setsetting("rules.dat", "other", "x");
		assertEquals("\u0627\u067e\u0631\u0627\u062a\u0648\u0631 \u00e9", mycode._getsetting("rules.dat", "name", "none"));
		assertEquals("", mycode._getsetting("rules.dat", "missing", "none"));
		mycode._removesetting("rules.dat", "name");
		assertEquals("", mycode._getsetting("rules.dat", "name", "none"));
		assertEquals("x", mycode._getsetting("rules.dat", "other", "none"));
	}

	@Test
	void gregorianToJalali() throws Exception {
		assertEquals("1378/10/11", mycode._gregorian_to_jalali("2000/1/1"));
		// March of a leap year: the Jalali year starts on 20 March 2024
		assertEquals("1402/12/29", mycode._gregorian_to_jalali("2024/3/19"));
		assertEquals("1403/1/1", mycode._gregorian_to_jalali("2024/3/20"));
	}

	@Test
	void progressDialogShowsCentredOverTheFormUntilHidden() throws Exception {
		Form form = new Form();
		fx(() -> {
			mycode._pd._initialize(main.ba);
			form.Initialize(main.ba, "f", 600, 500);
			form.setWindowLeft(100);
			form.setWindowTop(50);
			form.Show();
		});
		later(() -> mycode._progressdialogshow(form, "Loading..."));
		Window dialog = until(() -> shown("Loading...") ? mycode._pd._form.getStage() : null);
		// If the dialog is centred, its left edge is 100 + (600 − width) / 2 and its top is 50 +
		// (500 − height) / 2, so 250 and 250 fit a dialog 300 wide and 100 high.
		assertEquals(250, dialog.getX());
		assertEquals(250, dialog.getY());
		fx(mycode::_progressdialoghide);
		assertFalse(dialog.isShowing());
	}

	@Test
	void toastShowsANotificationForThreeSeconds() throws Exception {
		fx(() -> {
			Stage owner = new Stage();
			owner.show();
			mycode._toastmessageshow("Toast for three seconds");
		});
		until(() -> shown("Toast for three seconds"));
		// 4.5 seconds covers the three-second toast with time to spare before the check that it is
		// gone.
		Thread.sleep(4500);
		until(() -> !shown("Toast for three seconds"));
	}
}
