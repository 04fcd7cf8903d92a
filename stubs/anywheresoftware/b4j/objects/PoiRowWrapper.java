// Stand-in for the B4J runtime's jPOI library: a row and its cells, handed on to Apache POI.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;

public class PoiRowWrapper extends AbsObjectWrapper<Row> {
	public PoiCellWrapper CreateCellString(int column, String value) {
		Cell cell = getObject().createCell(column);
		cell.setCellValue(value);
		return AbsObjectWrapper.ConvertToWrapper(new PoiCellWrapper(), cell);
	}

	/** The height is in points. */
	public void setHeight(int height) {
		getObject().setHeightInPoints(height);
	}

	public static class PoiCellWrapper extends AbsObjectWrapper<Cell> {
		public void setCellStyle(PoiCellStyleWrapper style) {
			getObject().setCellStyle(style.getObject());
		}
	}
}
