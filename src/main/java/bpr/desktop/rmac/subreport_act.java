/*
 * Shows a modal 600 by 600 form that lists the report rows whose shiftdate lies between the _dtaz
 * and _dtta fields, and can export that list to an Excel sheet. _show loads the layout, sets the
 * title from _row and starts _load_list. _load_list is a resumable state machine: it waits
 * briefly, posts a SELECT query through sendobject_cls, waits for the boolean result and turns
 * each JSON object of the reply into a subreport_rec_cls item in _clv1. _save2exel reads those
 * items back in list order and writes them to BPR_SubReport.xls in the app folder, then opens that
 * file. All of the module's state is held in static fields, so every caller shares it.
 */
package bpr.desktop.rmac;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class subreport_act {
	public static subreport_act mostCurrent = new subreport_act();
	/**
	 * ba carries this module's subs and is the context passed to the Sleep, WaitFor and LoadLayout
	 * calls below.
	 */
	public static BA ba = new FxBA("bpr.desktop.rmac","bpr.desktop.rmac.subreport_act", null);
	static {
		ba.loadHtSubs(subreport_act.class);
        // The SHELL and CREATE events are raised only when ba is a ShellBA; otherwise class
        // loading does nothing more here.
        if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
	        ba.raiseEvent2(null, true, "CREATE", true, "bpr.desktop.rmac.subreport_act", ba);
        }
        
	}

	public static anywheresoftware.b4a.keywords.Common __c = null;
	public static String _row = "";
	public static String _dtaz = "";
	public static String _dtta = "";
	public static anywheresoftware.b4j.objects.JFX _fx = null;
	public static anywheresoftware.b4j.objects.Form _f1 = null;
	public static b4j.example.customlistview _clv1 = null;
	public static anywheresoftware.b4j.objects.LabelWrapper _lbl_title = null;
	public static bpr.desktop.rmac.b4xloadingindicator _b4xloadingindicator1 = null;
	public static b4j.example.dateutils _dateutils = null;
	public static b4j.example.cssutils _cssutils = null;
	public static bpr.desktop.rmac.main _main = null;
	public static bpr.desktop.rmac.adminmenu_act _adminmenu_act = null;
	public static bpr.desktop.rmac.report_act _report_act = null;
	public static bpr.desktop.rmac.mycode _mycode = null;
	public static bpr.desktop.rmac.addnewmaterial_act _addnewmaterial_act = null;
	public static bpr.desktop.rmac.changepw_act _changepw_act = null;
	public static bpr.desktop.rmac.devform_act _devform_act = null;
	public static bpr.desktop.rmac.editmaterial_act _editmaterial_act = null;
	public static bpr.desktop.rmac.login_act _login_act = null;
	public static bpr.desktop.rmac.materials_list_act _materials_list_act = null;
	public static bpr.desktop.rmac.selectoperator_act _selectoperator_act = null;
	public static bpr.desktop.rmac.setting_act _setting_act = null;
	public static bpr.desktop.rmac.xuiviewsutils _xuiviewsutils = null;
	public static bpr.desktop.rmac.httputils2service _httputils2service = null;
/**
 * Returns the class object itself, which _load_list passes as the second argument of
 * sendobject_cls._initialize.
 */
public static Class<?> getObject() {
return subreport_act.class;
}
/**
 * Builds one cell style owned by _workbook: double borders on all four sides, text centered both
 * ways and wrapped, and no rotation. The font is created from the same workbook before it is set
 * on the style.
 */
public static anywheresoftware.b4j.objects.PoiCellStyleWrapper  _createsecondrowstyle(anywheresoftware.b4j.objects.PoiWorkbookWrapper _workbook) throws Exception{
anywheresoftware.b4j.objects.PoiCellStyleWrapper _cellstyle = null;
anywheresoftware.b4j.objects.PoiFontWrapper _cellfont = null;
_cellstyle = new anywheresoftware.b4j.objects.PoiCellStyleWrapper();
_cellfont = new anywheresoftware.b4j.objects.PoiFontWrapper();
_cellfont.Initialize(_workbook);
_cellstyle.Initialize(_workbook);
_cellstyle.SetFont(_cellfont);
_cellstyle.setBorderBottom(_cellstyle.BORDER_DOUBLE);
_cellstyle.setBorderLeft(_cellstyle.BORDER_DOUBLE);
_cellstyle.setBorderTop(_cellstyle.BORDER_DOUBLE);
_cellstyle.setBorderRight(_cellstyle.BORDER_DOUBLE);
_cellstyle.setHorizontalAlignment(_cellstyle.HORIZONTAL_CENTER);
_cellstyle.setVerticalAlignment(_cellstyle.VERTICAL_CENTER);
_cellstyle.setWrapText(anywheresoftware.b4a.keywords.Common.True);
_cellstyle.setRotation((short) (0));
return _cellstyle;
}
/**
 * Exporting needs at least one list item; with an empty list only a toast appears and no file is
 * written.
 */
public static String  _export2exel_click() throws Exception{
if (_clv1._getsize()>0) {
_save2exel();
}else {
_mycode._toastmessageshow("Report as empty.");
};
return "";
}
/**
 * Starts the resumable sub, which returns at its first Sleep, so the caller carries on while the
 * query runs later.
 */
public static void  _load_list(String _az,String _ta) throws Exception{
ResumableSub_load_list rsub = new ResumableSub_load_list(null,_az,_ta);
rsub.resume(ba, null);
}
// Queries the report rows of the selected date range and fills the list with them.
public static class ResumableSub_load_list extends BA.ResumableSub {
public ResumableSub_load_list(bpr.desktop.rmac.subreport_act parent,String _az,String _ta) {
this.parent = parent;
this._az = _az;
this._ta = _ta;
}
bpr.desktop.rmac.subreport_act parent;
String _az;
String _ta;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _s1 = "";
bpr.desktop.rmac.sendobject_cls _seo = null;
boolean _res = false;
anywheresoftware.b4j.objects.collections.JSONParser _js = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
bpr.desktop.rmac.subreport_rec_cls _rec = null;
/**
 * step19 and limit19 keep the loop bounds as fields, because locals would be lost each time resume
 * returns.
 */
int step19;
int limit19;

/**
 * Each call runs states until one returns or the state reaches -1. state records where to continue
 * after Sleep or WaitFor, and catchState names the state that handles an exception, with 0 meaning
 * none.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{


  while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Waits 500 ms; resume returns here and is called again in state 17.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,500);
this.state = 17;
return;
case 17:
this.state = 1;
;
// Clearing _clv1 makes each list index equal its JSON array index, which the _resizeitem call
// below depends on.
parent._mycode._toastmessageshow("Please Wait...");
parent._clv1._clear();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
// Both bounds are inclusive and come from the module fields _dtaz and _dtta; the rows are ordered
// by materialcode.
_s1 = ("SELECT * FROM `report` WHERE `shiftdate`>='"+parent._dtaz+"' AND `shiftdate`<='"+parent._dtta+"' order by materialcode ");
_m.Put((Object)("query"),(Object)(_s1));
// The indicator stays visible until the reply arrives and is hidden in state 18 whatever the
// outcome.
parent._b4xloadingindicator1._show();
_seo = new bpr.desktop.rmac.sendobject_cls();
_seo._initialize(ba,bpr.desktop.rmac.subreport_act.getObject());
// WaitFor suspends until a complete event arrives; its boolean comes back in result[0] in state
// 18.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_seo._sendobject((Object)(_m.getObject()),"/SqlQuery")));
this.state = 18;
return;
case 18:
this.state = 1;
_res = (Boolean) result[0];
;
parent._b4xloadingindicator1._hide();
if (true) break;

case 1:
//if
this.state = 16;
// True leads to the JSON parsing branch; false only logs _seo._message.
if (_res) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//try
this.state = 13;
// From here on, an exception raised while the reply is parsed or items are added jumps to state 12
// instead of leaving resume.
this.catchState = 12;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 12;
_js = new anywheresoftware.b4j.objects.collections.JSONParser();
// The reply text must be a JSON array of objects; anything else throws and is logged by state 12.
_js.Initialize(_seo._message);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _js.NextArray();
if (true) break;

case 7:
//for
this.state = 10;
step19 = 1;
// With 3 objects, limit19 is 2 and _i takes 0, 1 and 2; an empty array gives -1, so state 19 goes
// straight to 10.
limit19 = (int)(_lst.getSize()-1);
_i = (int) (0) ;
this.state = 19;
if (true) break;

case 19:
this.state = 10;
if ((step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19)) this.state = 9;
if (true) break;

case 20:
this.state = 19;
_i = ((int)(0 + _i + step19)) ;
if (true) break;

case 9:
// Each element of the JSON array becomes one list item
this.state = 20;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_i)));
_rec = new bpr.desktop.rmac.subreport_rec_cls();
// The record loads its own layout from the map's fields, and the record itself is kept as the
// item's value so _save2exel can read it back.
_rec._initialize(ba,_i,_m);
parent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_rec._getpanel().getObject())),(Object)(_rec));
// Item _i is resized to the height that subreport_rec_cls._getheight computes from the loaded
// panel.
parent._clv1._resizeitem(_i,_rec._getheight());
 if (true) break;

case 10:
this.state = 13;
;
if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
// An exception is only logged; items already added stay in the list.
anywheresoftware.b4a.keywords.Common.LogImpl("58323104",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 13:
this.state = 16;
// catchState goes back to 0 so that later exceptions leave resume.
this.catchState = 0;
;
if (true) break;

case 15:
this.state = 16;
anywheresoftware.b4a.keywords.Common.LogImpl("58323107",_seo._message,0);
if (true) break;

case 16:
this.state = -1;
;
if (true) break;

            }
        }
       catch (Exception e) {
			// With no handler active the exception leaves resume; otherwise it is stored for
			// LastException and the loop continues at the handler state.
			if (this.catchState == 0)
			    throw e;
			this.state = this.catchState;
			ba.setLastException(e);
       }
    }
}
}
public static void  _complete(boolean _completed) throws Exception{
}
public static String  _process_globals() throws Exception{
// _row, _dtaz and _dtta restart as empty strings.
_fx = new anywheresoftware.b4j.objects.JFX();
_f1 = new anywheresoftware.b4j.objects.Form();
_clv1 = new b4j.example.customlistview();
_lbl_title = new anywheresoftware.b4j.objects.LabelWrapper();
_b4xloadingindicator1 = new bpr.desktop.rmac.b4xloadingindicator();
_row = "";
_dtaz = "";
_dtta = "";
return "";
}
public static String  _save2exel() throws Exception{
anywheresoftware.b4j.objects.PoiWorkbookWrapper _mwb = null;
anywheresoftware.b4j.objects.PoiSheetWrapper _s = null;
anywheresoftware.b4j.objects.PoiRowWrapper _r = null;
bpr.desktop.rmac.subreport_rec_cls _rec = null;
bpr.desktop.rmac.mycode._material_ _data = null;
String _filename = "";
anywheresoftware.b4j.objects.PoiCellStyleWrapper _cs = null;
_mwb = new anywheresoftware.b4j.objects.PoiWorkbookWrapper();
// False creates an .xls workbook, matching the file name used below.
_mwb.InitializeNew(anywheresoftware.b4a.keywords.Common.False);
_mwb.AddSheet("subreport",(int) (0));
_s = new anywheresoftware.b4j.objects.PoiSheetWrapper();
_s = _mwb.GetSheet((int) (0));
_s.setRightToLeft(anywheresoftware.b4a.keywords.Common.True);
_r = new anywheresoftware.b4j.objects.PoiRowWrapper();
// Row 0 is the header, so list item i is written to sheet row i+1.
_r = _s.CreateRow((int) (0));
_r.CreateCellString((int) (0),"\u0631\u062f\u06cc\u0641");
_r.CreateCellString((int) (1),"\u06a9\u062f\u06a9\u0627\u0644\u0627");
_r.CreateCellString((int) (2),"\u0646\u0627\u0645 \u0645\u062a\u0631\u06cc\u0627\u0644");
_r.CreateCellString((int) (3),"\u0634\u0646\u0627\u0633\u0647");
// The header row gets the same 25 dip height as the data rows but no cell style.
_r.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(25));
// One style serves every cell: an .xls workbook holds at most 4000 styles.
_cs = _createsecondrowstyle(_mwb);
{
final int step = 1;
// Items are read in list order, so the sheet keeps the materialcode order of the query.
final int limit = (int) (_clv1._getsize()-1);
for (int _i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
_rec = (bpr.desktop.rmac.subreport_rec_cls)(_clv1._getvalue(_i));
_data = _rec._getdata();
_r = new anywheresoftware.b4j.objects.PoiRowWrapper();
_r = _s.CreateRow((int) (_i+1));
_r.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(25));
// Column 0 numbers the data rows from 1, whatever the material id in column 3.
_r.CreateCellString((int) (0),BA.NumberToString(_i+1)).setCellStyle(_cs);
// POI widths are in 1/256 of a character, so 2000 is about 7.8 characters and 4000 about 15.6;
// every row sets them again with the same values.
_s.SetColumnWidth((int) (0),(int) (2000));
_r.CreateCellString((int) (1),_data.code).setCellStyle(_cs);
_s.SetColumnWidth((int) (1),(int) (4000));
_r.CreateCellString((int) (2),_data.name).setCellStyle(_cs);
_s.SetColumnWidth((int) (2),(int) (4000));
_r.CreateCellString((int) (3),BA.NumberToString(_data.id)).setCellStyle(_cs);
_s.SetColumnWidth((int) (3),(int) (4000));
 }
};
_filename = "BPR_SubReport.xls";
// Any earlier file with this name is deleted before saving, so each export replaces the last one.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_filename)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_filename);
 };
_mwb.Save(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_filename);
// Opens the saved file with the system's default handler, and only then closes the workbook.
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_filename));
_mwb.Close();
return "";
}
public static String  _show() throws Exception{
// _row, _dtaz and _dtta must be set before this call, because they feed the title and the query.
_f1.Initialize(ba,"f1",600,600);
_f1.getRootPane().LoadLayout(ba,"subReport_lyr");
// The format is set on DateTime itself, so it applies to all later date formatting in the process.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
_lbl_title.setText("Report Row No:"+_row);
_load_list(_dtaz,_dtta);
// ShowAndWait blocks until the form closes, while the loading started above goes on after its 500
// ms sleep.
_f1.ShowAndWait();
return "";
}
}
