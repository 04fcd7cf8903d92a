// Stand-in for the B4J runtime's jPOI library: a workbook, handed on to Apache POI.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class PoiWorkbookWrapper extends AbsObjectWrapper<Workbook> {
	/** False makes an .xls (HSSF) workbook. */
	public void InitializeNew(boolean xlsx) throws IOException {
		setObject(WorkbookFactory.create(xlsx));
	}

	public PoiSheetWrapper AddSheet(String name, int index) {
		getObject().createSheet(name);
		getObject().setSheetOrder(name, index);
		return GetSheet(index);
	}

	public PoiSheetWrapper GetSheet(int index) {
		return AbsObjectWrapper.ConvertToWrapper(new PoiSheetWrapper(), getObject().getSheetAt(index));
	}

	public void Save(String dir, String fileName) throws IOException {
		try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
			getObject().write(out);
		}
	}

	public void Close() throws IOException {
		getObject().close();
	}
}
