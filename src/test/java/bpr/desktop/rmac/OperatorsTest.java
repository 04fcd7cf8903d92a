/*
 * Tests the operators form against the device's oprators table. show saves the given user as the
 * logged-in one, opens the form and waits until every operator is listed; row waits for a named
 * entry. The tests cover the active labels and the shift, who may add operators, and editing,
 * activating and removing a row.
 */
package bpr.desktop.rmac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import org.junit.jupiter.api.Test;

class OperatorsTest extends FxTest {
	/** Opens the operators form as this user and waits until it lists every operator of the device. */
	static void show(String user) throws Exception {
		mycode._setsetting("setting.dat", "username", user);
		int n = rows("select id from oprators").size();
		later(selectoperator_act::_show);
		until(() -> selectoperator_act._f1.getShowing() && selectoperator_act._clv1._getsize() == n);
	}

	static rec_oper_cls listed(String name) {
		for (int i = 0; i < selectoperator_act._clv1._getsize(); i++) {
			rec_oper_cls rec = (rec_oper_cls) selectoperator_act._clv1._getvalue(i);
			if (rec._opratorname.equals(name))
				return rec;
		}
		return null;
	}

	static rec_oper_cls row(String name) throws Exception {
		return until(() -> listed(name));
	}

	@Test
	void listShowsWhoIsActiveAndSetsTheShift() throws Exception {
		// Device shift B must preselect index 1; picking index 2 and pressing Set shift must
		// change the device shift to C.
		standIn.shift = "B";
		show("admin");
		List<String> active = rows("select opratorname from oprators where Active = 1");
		for (int i = 0; i < selectoperator_act._clv1._getsize(); i++) {
			rec_oper_cls rec = (rec_oper_cls) selectoperator_act._clv1._getvalue(i);
			assertEquals(active.contains(rec._opratorname) ? "Active" : "don't Active",
					rec._lbl_active.getObject().getText());
		}
		until(() -> selectoperator_act._cmb_shift._getselectedindex() == 1);
		fx(() -> selectoperator_act._cmb_shift._setselectedindex(2));
		press("Set shift");
		until(() -> shown("Set actice shift"));
		assertEquals("C", standIn.shift);
	}

	@Test
	void onlyTheAdminAddsOperators() throws Exception {
		show("admin");
		press("Add operator");
		// A backslash in the name is stored as typed, and the new operator gets shift A and is
		// inactive.
		type("Team A\\B");
		press("OK");
		row("Team A\\B");
		assertEquals(List.of("A|0"), rows("select shift, Active from oprators where opratorname = 'Team A\\B'"));
		// For user the add panel is hidden; for guest the button shows but answers with a denial.
		show("user");
		assertFalse(selectoperator_act._pnladd.getObject().isVisible());
		show("guest");
		press("Add operator");
		until(() -> shown("Access Denide."));
	}

	@Test
	void operatorRowEditsActivatesAndRemoves() throws Exception {
		exec("insert into oprators(opratorname, shift, Active) values ('Op One', 'A', 0), ('Op Two', 'B', 0)");
		show("admin");
		later(row("Op One")::_btnedit_click);
		// A two-letter name is refused with a message. A rename keeps the row, which is then found
		// by its new name.
		type("ab");
		press("OK");
		until(() -> shown("Please Enter Operator Name."));
		later(row("Op One")::_btnedit_click);
		type("Op\\First");
		press("OK");
		later(row("Op\\First")::_btnactive_click);
		until(() -> listed("Op\\First") != null && listed("Op\\First")._active == 1);
		assertEquals(List.of("Op\\First"), rows("select opratorname from oprators where Active = 1"));
		// The active operator cannot be removed; another one asks first and, after Yes, is gone
		// from both the list and the table.
		later(row("Op\\First")::_btnremove_click);
		until(() -> shown("Please change Active Oprator  ..."));
		later(row("Op Two")::_btnremove_click);
		assertEquals("Do you want to Deleted ?", answer("Yes"));
		until(() -> selectoperator_act._clv1._getsize() > 0 && listed("Op Two") == null);
		assertEquals(List.of(), rows("select id from oprators where opratorname = 'Op Two'"));
	}
}
