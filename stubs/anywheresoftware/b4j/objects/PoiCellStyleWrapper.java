// Stand-in for the B4J runtime's jPOI library: a cell style, handed on to Apache POI.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;

public class PoiCellStyleWrapper extends AbsObjectWrapper<CellStyle> {
	/**
	 * Only three of the library's border and alignment constants exist in this stub; jPOI defines
	 * many more.
	 */
	public final BorderStyle BORDER_DOUBLE = BorderStyle.DOUBLE;
	public final HorizontalAlignment HORIZONTAL_CENTER = HorizontalAlignment.CENTER;
	public final VerticalAlignment VERTICAL_CENTER = VerticalAlignment.CENTER;

	public void Initialize(PoiWorkbookWrapper workbook) {
		setObject(workbook.getObject().createCellStyle());
	}

	public void SetFont(PoiFontWrapper font) {
		getObject().setFont(font.getObject());
	}

	public void setBorderBottom(BorderStyle border) {
		getObject().setBorderBottom(border);
	}

	public void setBorderLeft(BorderStyle border) {
		getObject().setBorderLeft(border);
	}

	public void setBorderTop(BorderStyle border) {
		getObject().setBorderTop(border);
	}

	public void setBorderRight(BorderStyle border) {
		getObject().setBorderRight(border);
	}

	public void setHorizontalAlignment(HorizontalAlignment alignment) {
		getObject().setAlignment(alignment);
	}

	public void setVerticalAlignment(VerticalAlignment alignment) {
		getObject().setVerticalAlignment(alignment);
	}

	public void setWrapText(boolean wrap) {
		getObject().setWrapText(wrap);
	}

	public void setRotation(short degrees) {
		getObject().setRotation(degrees);
	}
}
