/*
 * Drives the login form, the admin menu and the screens it opens, on the JavaFX thread and against
 * the device that FxTest starts. login posts _show without waiting, fills both fields and presses
 * Login. menu logs in as admin and waits for the menu form. The tests cover both outcomes of the
 * send path, both login outcomes, the live weight read, the device commands, links handed to the
 * desktop, the password change and each menu button.
 */
package bpr.desktop.rmac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.Form;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javafx.stage.Stage;
import org.junit.jupiter.api.Test;

class AdminMenuTest extends FxTest {
	static void login(String user, String password) throws Exception {
		later(login_act::_show);
		until(() -> login_act._f1.getShowing());
		fx(() -> {
			login_act._txt_username._settext(user);
			login_act._txt_password._settext(password);
		});
		press("Login");
	}

	static void menu() throws Exception {
		login("admin", "admin");
		until(() -> adminmenu_act._f1.getShowing());
	}

	@Test
	void sendObjectCompletesWithTheReplyOrTheDeviceError() throws Exception {
		// The valid query must succeed with the Cement row in the reply; the misspelt one must
		// fail with the device's syntax error in _message.
		for (String query : new String[] { "select name from materials where id=1", "selec name" }) {
			sendobject_cls seo = new sendobject_cls();
			Map m = new Map();
			CompletableFuture<Object> result = new CompletableFuture<Object>();
			fx(() -> {
				m.Initialize();
				m.Put("apikey", "YOUR_API_KEY");
				m.Put("query", query);
				seo._initialize(adminmenu_act.ba, adminmenu_act.getObject());
				BA.ResumableSub sending = seo._sendobject(m.getObject(), "/SqlQuery");
				// the wait is set after the call, as the generated code does
				Common.WaitFor("complete", adminmenu_act.ba, new BA.ResumableSub() {
					public void resume(BA ba, Object[] r) {
						result.complete(r[0]);
					}
				}, sending);
			});
			boolean success = (Boolean) result.get(10, TimeUnit.SECONDS);
			assertEquals(query.startsWith("select"), success);
			assertTrue(seo._message.contains(success ? "{\"name\":\"Cement\"}" : "syntax error"), seo._message);
		}
	}

	@Test
	void loginRightOpensTheMenuAndKeepsTheUser() throws Exception {
		// Clearing the saved user first shows that the login itself wrote admin.
		mycode._setsetting("setting.dat", "username", "");
		menu();
		assertFalse(login_act._f1.getShowing());
		assertEquals("admin", mycode._getsetting("setting.dat", "username", ""));
	}

	@Test
	void loginWrongOrEmptyGivesAMessage() throws Exception {
		// A wrong password gets the reply message. An empty one is stopped before any request is
		// sent. Neither case closes the login form or opens the menu.
		login("admin", "wrong");
		assertEquals("Wrong user name or password.", answer("OK"));
		fx(() -> login_act._txt_password._settext(""));
		press("Login");
		assertEquals("Please Enter user name and password.", answer("OK"));
		assertTrue(login_act._f1.getShowing());
		assertFalse(adminmenu_act._f1.getShowing());
	}

	@Test
	void liveWeightFollowsTheScaleWhileTheMenuHasFocus() throws Exception {
		menu();
		// 1250.5 is the weight standIn starts with; the field follows each change while the menu
		// stage has focus.
		standIn.weight = "1250.5";
		fx(() -> adminmenu_act._f1.getStage().requestFocus());
		until(() -> adminmenu_act._txt_currentweight._gettext().equals("1250.5"));
		standIn.weight = "777.25";
		until(() -> adminmenu_act._txt_currentweight._gettext().equals("777.25"));
		fx(() -> {
			Stage other = new Stage();
			other.show();
			other.requestFocus();
		});
		until(() -> !adminmenu_act._f1.getStage().isFocused());
		// The first pause lets a read already under way finish before the weight changes. The
		// second gives time for a read that must not happen while focus is elsewhere.
		Thread.sleep(700);
		standIn.weight = "5";
		Thread.sleep(1500);
		assertEquals("777.25", adminmenu_act._txt_currentweight._gettext());
	}

	@Test
	void deviceCommandsShowTheirToasts() throws Exception {
		menu();
		// An offset of 1,000,000,000 ms puts the device clock about 11.6 days off; after Set date
		// and time it must be within a minute of the desktop's clock.
		standIn.clockOffset = 1000000000L;
		press("Set date and time");
		until(() -> shown("Set Date & Time"));
		assertTrue(Math.abs(standIn.clockOffset) < 60000);
		press("Reset app");
		until(() -> shown("Device restarting..."));
		press("Clean printer memory");
		until(() -> shown("Wait 5 seconds ..."));
	}

	@Test
	void browserAndUpdateHandTheLinkToTheDesktop() throws Exception {
		// Deleting opened.txt first means the two expected lines, the menu link and then the
		// Update link, can only come from this test.
		Files.deleteIfExists(Path.of("opened.txt"));
		menu();
		press("Open in browser");
		press("Update");
		assertEquals(List.of("http://127.0.0.1:51044", "http://127.0.0.1:51045"),
				until(() -> linesOf("opened.txt", 2)));
	}

	static List<String> linesOf(String file, int count) {
		// Gives null until the file exists with exactly count lines, so until keeps polling
		// instead of failing on a file that is not finished yet.
		try {
			List<String> lines = Files.readAllLines(Path.of(file));
			return lines.size() == count ? lines : null;
		} catch (java.io.IOException e) {
			return null;
		}
	}

	@Test
	void changePasswordSavesOnlyTwoEqualEntries() throws Exception {
		// After two different entries the stored password must still be the old one; only equal
		// entries save, and the new password then logs in.
		mycode._setsetting("setting.dat", "username", "user");
		later(changepw_act::_show);
		until(() -> changepw_act._f1.getShowing());
		fx(() -> {
			changepw_act._txt_pw1._settext("first");
			changepw_act._txt_pw2._settext("second");
		});
		press("Save");
		Thread.sleep(1000);
		assertEquals(List.of("user"), rows("select pw from users where username='user'"));
		fx(() -> changepw_act._txt_pw1._settext("second"));
		press("Save");
		assertEquals("Save Changes...", answer("OK"));
		assertEquals(List.of("second"), rows("select pw from users where username='user'"));
		login("user", "second");
		until(() -> adminmenu_act._f1.getShowing());
	}

	@Test
	void devFormHoldsTheAdminMenuLayout() throws Exception {
		later(devform_act::_show);
		until(() -> devform_act._f1.getShowing() && shown("Reset app") && shown("Materials list"));
	}

	@Test
	void eachMenuButtonOpensItsScreen() throws Exception {
		menu();
		// Materials list and Edit materials both open the materials list form; each form is closed
		// before the next button is pressed.
		Object[][] screens = { { "Materials list", materials_list_act._f1 }, { "Edit materials", materials_list_act._f1 },
				{ "Add material", addnewmaterial_act._f1 }, { "Change password", changepw_act._f1 },
				{ "Operators", selectoperator_act._f1 }, { "Report", report_act._f1 } };
		for (Object[] screen : screens) {
			press((String) screen[0]);
			Form form = (Form) screen[1];
			until(form::getShowing);
			fx(form::Close);
		}
		// a view event with no sub is no error
		assertNull(adminmenu_act.ba.raiseEvent(null, "nosuchview_click"));
	}
}
