/*
 * Tests the report form and its sub-report against the device's report table. KINDS holds, for
 * each kind of report, the query whose rows the list must match, and RANGE holds the date bounds
 * the runs use. run sets the dates and the kind and presses Run. listed reads the list as name,
 * code and weight; click fires a primary mouse click; sheet opens the first sheet of an .xls file.
 * The tests cover the date pickers, each kind, empty input and empty results, the Excel exports
 * and the row click.
 */
package bpr.desktop.rmac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import javafx.scene.control.DateCell;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;

class ReportTest extends FxTest {
	static final String RANGE = "`DT`>='2025-12-01' AND `DT`<='2025-12-05'";
	// what the device computes for each kind of report: name, code and net weight of each listed row
	static final String[] KINDS = {
			"SELECT materialname, materialcode, SUM(NetWeight) FROM report WHERE " + RANGE + " GROUP BY materialcode",
			"SELECT COUNT(id), materialcode, SUM(NetWeight) FROM report WHERE " + RANGE + " GROUP BY operator",
			"SELECT COUNT(id), materialcode, SUM(NetWeight) FROM report WHERE " + RANGE + " GROUP BY shift",
			"SELECT materialname, materialcode, NetWeight FROM report WHERE shiftdate>='2025-12-01' AND shiftdate<='2025-12-05' order by materialcode" };

	static void show() throws Exception {
		later(report_act::_show);
		until(() -> report_act._f1.getShowing());
	}

	/** Runs a kind of report over a range of dates, as if both were picked; null keeps the last run's dates. */
	static void run(int kind, String from, String to) throws Exception {
		fx(() -> {
			if (from != null) {
				report_act._dtaz = from;
				report_act._dtta = to;
			}
			report_act._b4xcombobox1._setselectedindex(kind);
		});
		press("Run");
	}

	static List<String> listed() {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < report_act._clv1._getsize(); i++) {
			mycode._report_ r = ((report_rec_cls) report_act._clv1._getvalue(i))._material;
			// Weights are compared in tenths: 1000.04 gives round(10000.4) = 10000, so differences
			// below a twentieth do not fail the match.
			rows.add(r.materialName + "|" + r.materialcode + "|" + Math.round(r.NetWeight * 10));
		}
		return rows;
	}

	static void click(javafx.scene.Node node) throws Exception {
		// A single synthesized primary-button click, fired with later so that a handler which
		// opens a form cannot block the test thread.
		later(() -> node.fireEvent(new MouseEvent(MouseEvent.MOUSE_CLICKED, 0, 0, 0, 0, MouseButton.PRIMARY, 1, false,
				false, false, false, true, false, false, true, false, false, null)));
	}

	static Sheet sheet(String file) throws Exception {
		try (FileInputStream in = new FileInputStream(file)) {
			return new HSSFWorkbook(in).getSheetAt(0);
		}
	}

	@Test
	void fromAndToShowThePickedDates() throws Exception {
		show();
		// Day 15 of the current month in yyyy/MM/dd form, as the buttons show it; the filter keeps
		// only a cell for 15 that is not styled previous-month.
		String day = LocalDate.now().withDayOfMonth(15).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
		for (swiftbutton button : new swiftbutton[] { report_act._btn_ofdate, report_act._btn_todate }) {
			later(((javafx.scene.control.Button) button._xlbl.getObject())::fire);
			click(until(() -> nodes().stream().filter(n -> n instanceof DateCell && "15".equals(((DateCell) n).getText())
					&& !n.getStyleClass().contains("previous-month")).findFirst().orElse(null)));
			until(() -> button._xlbl.getObject().getText().equals(day));
		}
		assertEquals(day, report_act._dtaz);
		assertEquals(day, report_act._dtta);
	}

	@Test
	void eachKindListsWhatTheDeviceComputes() throws Exception {
		show();
		for (int kind = 0; kind < 4; kind++) {
			List<String> expected = new ArrayList<String>();
			for (String row : rows(KINDS[kind])) {
				String[] c = row.split("\\|");
				// The expected rows use the same name|code|tenths form as listed, built from the
				// device's own query result.
				expected.add(c[0] + "|" + c[1] + "|" + Math.round(Double.parseDouble(c[2]) * 10));
			}
			// after the first run, Run again needs no new dates
			run(kind, kind == 0 ? "2025/12/01" : null, "2025/12/05");
			until(() -> listed().equals(expected));
		}
	}

	@Test
	void runWithoutDatesOrRows() throws Exception {
		show();
		// An empty from date is refused, and a valid range with no weighings gives Record not
		// found.
		run(0, "", "2025/12/05");
		assertEquals("Please Select Valid date", answer("OK"));
		run(0, "2030/01/01", "2030/01/02");
		assertEquals("Record not found", answer("OK"));
	}

	@Test
	void exportWritesEveryListedRow() throws Exception {
		Files.deleteIfExists(Path.of("opened.txt"));
		show();
		// Before any run the list is empty, so Excel only shows a notice.
		press("Excel");
		until(() -> shown("Report as empty."));
		run(0, "2025/12/01", "2025/12/05");
		int n = rows(KINDS[0]).size();
		until(() -> report_act._clv1._getsize() == n);
		press("Excel");
		until(() -> AdminMenuTest.linesOf("opened.txt", 1));
		Sheet s = sheet("BPR_Report.xls");
		// Data rows sit at indexes 1 to n, so the last row index equals n; cells 1, 2 and 5 hold
		// code, name and net weight.
		assertEquals(n, s.getLastRowNum());
		for (int i = 1; i <= n; i++) {
			Row r = s.getRow(i);
			String[] item = listed().get(i - 1).split("\\|");
			assertEquals(item[1] + "|" + item[0], r.getCell(1).getStringCellValue() + "|" + r.getCell(2).getStringCellValue());
			assertEquals(Long.parseLong(item[2]), Math.round(Double.parseDouble(r.getCell(5).getStringCellValue()) * 10));
		}
		// opened.txt must name the workbook, which shows the file was handed on to be opened.
		assertTrue(Files.readString(Path.of("opened.txt")).contains("BPR_Report.xls"));
	}

	@Test
	void exportsKeepEveryRowOfALongList() throws Exception {
		// a thousand weighings of one day: more cells than an .xls workbook has styles
		StringBuilder weighings = new StringBuilder();
		for (int i = 0; i < 1000; i++)
			weighings.append(i > 0 ? "," : "").append("(1,'Cement','C-100',1,'Ali Karimi','A','2025-11-20 08:00:00','2025-11-20',200,1200,1000)");
		exec("insert into report(idm, materialname, materialcode, operator, operaor, shift, DT, shiftdate, EmptyWeight,"
				+ " FullWeight, NetWeight) values " + weighings);
		Files.deleteIfExists(Path.of("BPR_Report.xls"));
		Files.deleteIfExists(Path.of("BPR_SubReport.xls"));
		show();
		run(3, "2025/11/20", "2025/11/20");
		until(() -> report_act._clv1._getsize() == 1000);
		press("Excel");
		until(() -> Files.exists(Path.of("BPR_Report.xls")));
		assertEquals(1000, sheet("BPR_Report.xls").getLastRowNum());
		// Both workbooks must keep all 1000 rows: the main one, and the one from the sub-report
		// opened for row 0.
		later(() -> report_act._showdetails(0));
		until(() -> subreport_act._f1.getShowing() && subreport_act._clv1._getsize() == 1000);
		press("Export to Excel");
		until(() -> Files.exists(Path.of("BPR_SubReport.xls")));
		assertEquals(1000, sheet("BPR_SubReport.xls").getLastRowNum());
	}

	@Test
	void rowClickOpensTheSubReportAndItsExport() throws Exception {
		show();
		run(0, "2025/12/01", "2025/12/05");
		until(() -> report_act._clv1._getsize() > 0);
		report_rec_cls first = (report_rec_cls) report_act._clv1._getvalue(0);
		// Clicking the first row's background opens the sub-report titled with that row's id. It
		// lists every weighing whose shift date is in the range, ordered by code, not only the
		// clicked material.
		click(first._pnl_bk.getObject());
		until(() -> subreport_act._f1.getShowing());
		assertEquals("Report Row No:" + first._material.id, subreport_act._lbl_title.getObject().getText());
		List<String> rows = rows("SELECT id, materialname, materialcode, DT, NetWeight FROM report"
				+ " WHERE shiftdate>='2025-12-01' AND shiftdate<='2025-12-05' order by materialcode");
		until(() -> subreport_act._clv1._getsize() == rows.size());
		String[] top = rows.get(0).split("\\|");
		subreport_rec_cls rec = (subreport_rec_cls) subreport_act._clv1._getvalue(0);
		assertEquals(top[0], rec._lbl_row.getObject().getText());
		assertEquals("Material name : " + top[1] + "  Material Code : " + top[2], rec._lblmaterial.getObject().getText());
		// The record splits DT into a date label and a time label; joined with a space they give
		// DT back.
		assertEquals(top[3], rec._lbldate.getObject().getText() + " " + rec._lbltime.getObject().getText());
		assertTrue(rec._lbl_target.getObject().getText().endsWith("NetWeight : " + number(top[4])));
		Files.deleteIfExists(Path.of("BPR_SubReport.xls"));
		press("Export to Excel");
		until(() -> Files.exists(Path.of("BPR_SubReport.xls")));
		Sheet s = sheet("BPR_SubReport.xls");
		assertEquals(rows.size(), s.getLastRowNum());
		// The sub-report export puts code, name and id in cells 1 to 3.
		assertEquals(top[2] + "|" + top[1] + "|" + top[0], s.getRow(1).getCell(1).getStringCellValue() + "|"
				+ s.getRow(1).getCell(2).getStringCellValue() + "|" + s.getRow(1).getCell(3).getStringCellValue());
		fx(subreport_act._f1::Close);
		// A from date with no weighings leaves the sub-report empty. The pause lets its load
		// finish, and Export then shows the empty notice.
		fx(() -> report_act._dtaz = "2030-01-01");
		later(() -> report_act._showdetails(0));
		until(() -> subreport_act._f1.getShowing());
		Thread.sleep(1500);
		press("Export to Excel");
		until(() -> shown("Report as empty."));
	}

	/** A number as the program shows it. */
	static String number(String value) {
		// Formats the number with the runtime's NumberToString, the form the record's labels use.
		return anywheresoftware.b4a.BA.NumberToString(Double.parseDouble(value));
	}
}
