// Stand-in for the B4J runtime's jPOI library: a font, handed on to Apache POI.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import org.apache.poi.ss.usermodel.Font;

public class PoiFontWrapper extends AbsObjectWrapper<Font> {
	public void Initialize(PoiWorkbookWrapper workbook) {
		setObject(workbook.getObject().createFont());
	}
}
