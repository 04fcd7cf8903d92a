/*
 * start opens the splash on a fresh stage by raising appstart with it, then waits for its Refresh
 * and Select buttons. listed counts the MS-7 entries in the device combo box.
 */
package bpr.desktop.rmac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import anywheresoftware.b4j.objects.Form;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;

/** The device search asks every address of the namespace's /24 network. */
class MainTest extends FxTest {
	static Form start() throws Exception {
		Form form = new Form();
		later(() -> {
			form.initWithStage(main.ba, new Stage(), 600, 600);
			main.ba.raiseEvent(null, "appstart", form, new String[0]);
		});
		until(() -> shown("Refresh") && shown("Select"));
		return form;
	}

	static int listed() {
		return Collections.frequency(main._devicelist._cmbbox.getObject().getItems(), "MS-7");
	}

	@Test
	void startFindsTheDeviceAndSelectOpensTheLogin() throws Exception {
		Files.deleteIfExists(Path.of("setting.dat"));
		Form splash = start();
		press("Select");
		// Select with nothing chosen gives this message. The found device's link is saved under
		// its name MS-7 and, once the device is selected, under link as well.
		assertEquals("Select Device from list", answer("OK"));
		until(() -> listed() == 1);
		assertEquals("Http://10.77.0.1:51044", mycode._getsetting("setting.dat", "MS-7", ""));
		fx(() -> main._devicelist._setselectedindex(0));
		press("Select");
		until(() -> login_act._f1.getShowing());
		assertFalse(splash.getShowing());
		assertEquals("Http://10.77.0.1:51044", mycode._getsetting("setting.dat", "link", ""));
	}

	@Test
	void refreshSearchesAgain() throws Exception {
		start();
		until(() -> listed() == 1);
		press("Refresh");
		// A second search appends to the list, so MS-7 is then listed twice, and no message box
		// appears.
		until(() -> listed() == 2);
		assertFalse(nodes().stream().anyMatch(n -> n instanceof javafx.scene.control.DialogPane));
	}
}
