/*
 * Tests the material screens against the device's materials table. The helpers fill the add form,
 * count rows, open the list and wait for it, find a row by name and insert rows straight into the
 * table. The tests cover the add form's checks, the active colouring, the refresh after an add,
 * editing, deleting with its question, and activation.
 */
package bpr.desktop.rmac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import javafx.scene.paint.Color;
import org.junit.jupiter.api.Test;

class MaterialsTest extends FxTest {
	static void fill(String name, String code) throws Exception {
		fx(() -> {
			addnewmaterial_act._txt_name._settext(name);
			addnewmaterial_act._txt_itemcode._settext(code);
		});
	}

	/**
	 * count(*) gives one row holding one number, such as 12.
	 */
	static int count() throws Exception {
		return Integer.parseInt(rows("select count(*) from materials").get(0));
	}

	/** Opens the list and waits until it holds every material of the device. */
	static void list() throws Exception {
		int n = count();
		later(materials_list_act::_show);
		until(() -> materials_list_act._f1.getShowing() && materials_list_act._clv1._getsize() == n);
	}

	/** The list's row of this material, once it is listed. */
	static materials_list_rec_cls row(String name) throws Exception {
		return until(() -> listed(name));
	}

	static materials_list_rec_cls listed(String name) {
		// Returns null while the name is not listed yet, which until reads as a reason to keep
		// waiting.
		for (int i = 0; i < materials_list_act._clv1._getsize(); i++) {
			materials_list_rec_cls rec = (materials_list_rec_cls) materials_list_act._clv1._getvalue(i);
			if (rec._mat.name.equals(name))
				return rec;
		}
		return null;
	}

	static void insert(String name, String code) throws Exception {
		// Rows are inserted inactive, so only activation can turn them green.
		exec("insert into materials(name, code, active) values ('" + name + "', '" + code + "', 0)");
	}

	@Test
	void addMaterialChecksTheEntriesAndStoresThemAsTyped() throws Exception {
		later(addnewmaterial_act::_show);
		until(() -> addnewmaterial_act._f1.getShowing());
		// A two-letter name gets the name message and an empty code gets the code message. Quotes
		// in both fields are then stored as typed, which the query matches with a doubled quote.
		fill("ab", "X-1");
		press("Save");
		until(() -> shown("Please Enter material Name."));
		fill("Mortar's mix", "");
		press("Save");
		until(() -> shown("Please Enter MAterial Code ."));
		fill("Mortar's mix", "M-'1");
		press("Save");
		assertEquals("Add New Material...", answer("OK"));
		until(() -> !addnewmaterial_act._f1.getShowing());
		assertEquals(List.of("Mortar's mix|M-'1|0"), rows("select name, code, active from materials where code = 'M-''1'"));
	}

	@Test
	void listShowsTheActiveMaterialGreenAndRefreshesAfterAdd() throws Exception {
		list();
		List<String> active = rows("select name from materials where active = 1");
		// Each label must be green exactly when its material has active = 1, and black otherwise.
		for (int i = 0; i < materials_list_act._clv1._getsize(); i++) {
			materials_list_rec_cls rec = (materials_list_rec_cls) materials_list_act._clv1._getvalue(i);
			assertEquals(active.contains(rec._mat.name) ? Color.GREEN : Color.BLACK,
					rec._lbl_name.getObject().getTextFill(), rec._mat.name);
		}
		int before = count();
		press("Add");
		until(() -> addnewmaterial_act._f1.getShowing());
		fill("Fly ash", "F-9");
		press("Save");
		answer("OK");
		// Adding from the list's Add button must grow the list by one and list the new name.
		until(() -> materials_list_act._clv1._getsize() == before + 1);
		row("Fly ash");
	}

	@Test
	void editMaterialOpensFilledAndSavesTheRow() throws Exception {
		insert("Clay", "K-1");
		list();
		materials_list_rec_cls rec = row("Clay");
		later(rec::_btnedit_click);
		until(() -> editmaterial_act._f1.getShowing());
		assertEquals("Clay", editmaterial_act._txt_name._gettext());
		assertEquals("K-1", editmaterial_act._txt_itemcode._gettext());
		fx(() -> editmaterial_act._txt_name._settext("Red clay"));
		press("Save");
		until(() -> shown("Save change..."));
		until(() -> !editmaterial_act._f1.getShowing());
		// The save keeps the row's id and code and changes only the name.
		assertEquals(List.of("Red clay|K-1"), rows("select name, code from materials where id = " + rec._mat.id));
		row("Red clay");
	}

	@Test
	void deleteMaterialAsksFirst() throws Exception {
		insert("Chalk", "H-1");
		list();
		materials_list_rec_cls rec = row("Chalk");
		later(rec::_btndelete_click);
		assertEquals("Do you want to Deleted ?", answer("No"));
		// After No, the pause gives any delete time to happen before the row is counted.
		Thread.sleep(500);
		assertEquals(1, rows("select id from materials where name = 'Chalk'").size());
		int left = count() - 1;
		later(rec::_btndelete_click);
		answer("Yes");
		until(() -> materials_list_act._clv1._getsize() == left && listed("Chalk") == null);
		assertEquals(0, rows("select id from materials where name = 'Chalk'").size());
	}

	@Test
	void activateMaterialMakesOnlyItActiveAndRestartsTheDevice() throws Exception {
		insert("Slag", "S-5");
		list();
		later(row("Slag")::_btnactive_click);
		until(() -> shown("Device restarting..."));
		// Activation leaves exactly one active row, turns its label green and keeps the list form
		// open.
		assertEquals(List.of("Slag"), rows("select name from materials where active = 1"));
		until(() -> listed("Slag") != null && listed("Slag")._lbl_name.getObject().getTextFill().equals(Color.GREEN));
		assertTrue(materials_list_act._f1.getShowing());
	}
}
