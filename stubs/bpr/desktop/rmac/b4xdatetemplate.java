// Stand-in for the B4X XUI Views date template: a calendar limited to its years; picking a day
// closes the dialog with the positive response.
package bpr.desktop.rmac;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import java.time.LocalDate;
import java.time.ZoneId;
import javafx.scene.Node;
import javafx.scene.control.DateCell;
import javafx.scene.control.DatePicker;
import javafx.scene.control.skin.DatePickerSkin;

public class b4xdatetemplate implements b4xdialog.Template {
	public int _minyear;
	public int _maxyear;
	private long date = System.currentTimeMillis();

	public String _initialize(BA ba) {
		return "";
	}

	/** The picked day, at its start, in ticks. */
	public long _getdate() {
		return date;
	}

	public Node _getpanel(b4xdialog dialog) {
		DatePicker picker = new DatePicker();
		picker.setDayCellFactory(p -> new DateCell() {
			public void updateItem(LocalDate day, boolean empty) {
				super.updateItem(day, empty);
				setDisable(empty || day.getYear() < _minyear || day.getYear() > _maxyear);
			}
		});
		picker.valueProperty().addListener((o, was, day) -> {
			date = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
			dialog._close(B4XViewWrapper.XUI.DialogResponse_Positive);
		});
		return new DatePickerSkin(picker).getPopupContent();
	}

	public void _dialogclosed(int result) {
	}
}
