// Stand-in for the B4J runtime's jPOI library: a sheet, handed on to Apache POI.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import org.apache.poi.ss.usermodel.Sheet;

public class PoiSheetWrapper extends AbsObjectWrapper<Sheet> {
	public void setRightToLeft(boolean value) {
		getObject().setRightToLeft(value);
	}

	public PoiRowWrapper CreateRow(int index) {
		return AbsObjectWrapper.ConvertToWrapper(new PoiRowWrapper(), getObject().createRow(index));
	}

	/** The width is in 1/256 of a character. */
	public void SetColumnWidth(int column, int width) {
		getObject().setColumnWidth(column, width);
	}
}
