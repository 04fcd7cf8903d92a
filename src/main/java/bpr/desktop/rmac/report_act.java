/*
 * Runs a report window in which the user picks a lower and an upper date and one of four
 * groupings, then fills the list _clv1 with rows fetched from a server and can export them to an
 * .xls workbook. _show builds the form, sets the global date format and blocks until the window
 * closes. The two date buttons store formatted dates in _dtaz and _dtta. _swiftbutton1_click
 * checks both dates and starts one of four resumable loaders; each sends an SQL string under the
 * "/SqlQuery" path and turns every JSON row into a report_rec_cls whose panel is added to _clv1.
 * _export2exel_click and _save2exel then read those records back out of _clv1 by index.
 */
package bpr.desktop.rmac;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class report_act {
public static report_act mostCurrent = new report_act();
public static BA ba;
static {
    // The BA is built once, when the class loads, and loadHtSubs registers this class's subs with
    // it before any event can reach them.
    ba = new FxBA("bpr.desktop.rmac", "bpr.desktop.rmac.report_act", null);
    ba.loadHtSubs(report_act.class);
    // The SHELL and CREATE events are raised only when the BA's class name ends with ShellBA;
    // under the plain FxBA nothing more happens here.
    if (ba.getClass().getName().endsWith("ShellBA")) {
        ba.raiseEvent2(null, true, "SHELL", false);
        ba.raiseEvent2(null, true, "CREATE", true, "bpr.desktop.rmac.report_act", ba);
    }
}
/**
 * The class object is handed to sendobject_cls and report_rec_cls in their _initialize calls as
 * this module's reference.
 */
public static Class<?> getObject() {
	return report_act.class;
}
	public static anywheresoftware.b4a.keywords.Common __c = null;
	public static anywheresoftware.b4j.objects.Form _f1 = null;
	/**
	 * Lower date bound spliced into every query with >=; it is set by the first date button and
	 * rewritten to dash form before each query.
	 */
	public static String _dtaz = "";
	/**
	 * Upper date bound spliced into every query with <=; it is set by the second date button and
	 * rewritten like _dtaz.
	 */
	public static String _dtta = "";
	public static bpr.desktop.rmac.b4xdialog _dialog = null;
	public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
	public static anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
	public static bpr.desktop.rmac.b4xdatetemplate _datetemplate = null;
	public static bpr.desktop.rmac.swiftbutton _btn_ofdate = null;
	public static bpr.desktop.rmac.swiftbutton _btn_todate = null;
	/**
	 * Shared result list: every loader clears it before fetching, and _save2exel reads each item's
	 * value back as a report_rec_cls.
	 */
	public static b4j.example.customlistview _clv1 = null;
	public static bpr.desktop.rmac.swiftbutton _export2pdf = null;
	public static bpr.desktop.rmac.swiftbutton _export2exel = null;
	public static bpr.desktop.rmac.b4xcombobox _b4xcombobox1 = null;
	public static bpr.desktop.rmac.b4xloadingindicator _b4xloadingindicator1 = null;
	public static b4j.example.dateutils _dateutils = null;
	public static b4j.example.cssutils _cssutils = null;
	public static bpr.desktop.rmac.main _main = null;
	public static bpr.desktop.rmac.adminmenu_act _adminmenu_act = null;
	public static bpr.desktop.rmac.mycode _mycode = null;
	public static bpr.desktop.rmac.addnewmaterial_act _addnewmaterial_act = null;
	public static bpr.desktop.rmac.changepw_act _changepw_act = null;
	public static bpr.desktop.rmac.devform_act _devform_act = null;
	public static bpr.desktop.rmac.editmaterial_act _editmaterial_act = null;
	public static bpr.desktop.rmac.login_act _login_act = null;
	public static bpr.desktop.rmac.materials_list_act _materials_list_act = null;
	public static bpr.desktop.rmac.selectoperator_act _selectoperator_act = null;
	public static bpr.desktop.rmac.setting_act _setting_act = null;
	public static bpr.desktop.rmac.subreport_act _subreport_act = null;
	public static bpr.desktop.rmac.xuiviewsutils _xuiviewsutils = null;
	public static bpr.desktop.rmac.httputils2service _httputils2service = null;
	public static anywheresoftware.b4j.objects.JFX _fx = null;
/**
 * Builds a new style on each call, with its own default font, double borders on all four sides,
 * centred text both ways, wrapping and no rotation. _save2exel makes one and gives it to every
 * data cell.
 */
public static anywheresoftware.b4j.objects.PoiCellStyleWrapper _createsecondrowstyle(anywheresoftware.b4j.objects.PoiWorkbookWrapper _mwb) throws Exception{
anywheresoftware.b4j.objects.PoiCellStyleWrapper _cs = null;
anywheresoftware.b4j.objects.PoiFontWrapper _font = null;
_cs = new anywheresoftware.b4j.objects.PoiCellStyleWrapper();
// A POI cell style belongs to the workbook it was created in, so the style returned here works
// only with cells of _mwb.
_cs.Initialize(_mwb);
_font = new anywheresoftware.b4j.objects.PoiFontWrapper();
_font.Initialize(_mwb);
_cs.SetFont(_font);
_cs.setBorderBottom(_cs.BORDER_DOUBLE);
_cs.setBorderLeft(_cs.BORDER_DOUBLE);
_cs.setBorderTop(_cs.BORDER_DOUBLE);
_cs.setBorderRight(_cs.BORDER_DOUBLE);
_cs.setHorizontalAlignment(_cs.HORIZONTAL_CENTER);
_cs.setVerticalAlignment(_cs.VERTICAL_CENTER);
_cs.setWrapText(anywheresoftware.b4a.keywords.Common.True);
_cs.setRotation((short) (0));
return _cs;
}
public static String  _export2exel_click() throws Exception{
// Export runs only when the list holds at least one row; an empty list gives a toast and no file
// is written.
if (_clv1._getsize()>0) { 
_save2exel();
 }else {
_mycode._toastmessageshow("Report as empty.");
 };
return "";
}
public static void  _gropbyoperator() throws Exception{
// The parent passed is null, and resume runs only up to the first WaitFor, so this method returns
// before any rows arrive.
ResumableSub_GropByOperator rsub = new ResumableSub_GropByOperator(null);
rsub.resume(ba, null);
}
/**
 * State machine for the operator grouping: each case is one step, state holds the next step, and
 * state -1 ends the run.
 */
public static class ResumableSub_GropByOperator extends BA.ResumableSub {
public ResumableSub_GropByOperator(bpr.desktop.rmac.report_act parent) {
this.parent = parent;
}
/**
 * Stays null; parent._clv1 and the other uses still work because Java resolves static members by
 * type, not through the reference.
 */
bpr.desktop.rmac.report_act parent;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _s1 = "";
int _i = 0;
bpr.desktop.rmac.sendobject_cls _seo = null;
boolean _res = false;
anywheresoftware.b4j.objects.collections.JSONParser _js = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
bpr.desktop.rmac.report_rec_cls _rec = null;
int step;
int limit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The list is cleared before sending, so old rows disappear even when the request later fails.
parent._clv1._clear();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
// Both dates are placed inside quotes as plain text, so they must already be in the same form as
// the DT column; the row count comes back under the key materialname.
_s1 = "SELECT SUM(EmptyWeight) as EmptyWeight,SUM(FullWeight) as FullWeight,SUM(NetWeight) as NetWeight,COUNT(id) as materialname,shift,materialcode,operaor FROM `report` WHERE `DT`>='"+parent._dtaz+"' AND `DT`<='"+parent._dtta+"' GROUP BY operator";
_m.Put((Object)("query"),(Object)(_s1));
// The indicator is shown before sending and hidden again in state 17, whatever the outcome.
parent._b4xloadingindicator1._show();
_seo = new bpr.desktop.rmac.sendobject_cls();
_seo._initialize(ba,report_act.getObject());
// WaitFor hooks this object to the sender's complete event; the return that follows gives control
// back, and resume is called again with the event's arguments.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_seo._sendobject(_m.getObject(),"/SqlQuery")));
// Setting state before returning makes the next resume continue at case 17.
this.state = 17;
return;
case 17:
this.state = 1;
// result[0] is the success flag from complete; on success _seo._message holds the JSON text, and
// on failure it holds the error text shown in case 15.
_res = (Boolean) result[0];
parent._b4xloadingindicator1._hide();
if (true) break;

case 1:
//if
this.state = 16;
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
// From here until case 12 runs, any exception sends the machine to case 12 and does not escape
// resume.
this.catchState = 12;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 12;
_js = new anywheresoftware.b4j.objects.collections.JSONParser();
// The reply must be a JSON array; any other text throws in NextArray and goes to the logging step
// in case 12.
_js.Initialize(_seo._message);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _js.NextArray();
if (true) break;

case 7:
//for
this.state = 10;
step = 1;
// An empty array gives limit -1, so the loop body never runs; with 3 rows limit is 2 and _i takes
// 0, 1 and 2.
limit = (int) (_lst.getSize()-1);
_i = (int) (0) ;
this.state = 18;
if (true) break;

case 18:
this.state = 10;
// Only the step > 0 half can hold, because step is fixed at 1.
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 9;
if (true) break;

case 19:
this.state = 18;
_i = ((int)(0 + _i + step)) ;
if (true) break;

case 9:
this.state = 19;
_m = new anywheresoftware.b4a.objects.collections.Map();
// Each array element is a raw java.util.Map, wrapped here so report_rec_cls gets a Map wrapper.
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_i)));
_rec = new bpr.desktop.rmac.report_rec_cls();
// The loop index is given to the record as its position in the list.
_rec._initialize(ba,_i,report_act.getObject(),_m);
// The record itself is stored as the item's value; _save2exel later reads it back with _getvalue.
parent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(),_rec._getpanel().getObject())),(Object)(_rec));
// Each item is resized to the height the record reports for its panel.
parent._clv1._resizeitem(_i,_rec._getheight());
if (true) break;

case 10:
this.state = 13;
if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
// Rows added before the exception stay in the list; only the exception text is logged.
anywheresoftware.b4a.keywords.Common.LogImpl("52097178",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 13:
this.state = 16;
this.catchState = 0;
if (true) break;

case 15:
this.state = 16;
// On failure the server's message is logged and also shown in a message box over _f1.
anywheresoftware.b4a.keywords.Common.LogImpl("52097181",_seo._message,0);
parent._fx.Msgbox(parent._f1,_seo._message,"");
if (true) break;

case 16:
this.state = -1;
if (true) break;
}}catch (Exception e) {
				// A catchState of 0 means no handler is active, so the exception goes to the
				// caller; otherwise the machine jumps to the handler state with the exception
				// stored for LastException.
				if (catchState == 0)
					throw e;
				else {
					state = catchState;
					ba.setLastException(e);}
            }
        }
}
}
public static void  _gropbyshift() throws Exception{
ResumableSub_GropByShift rsub = new ResumableSub_GropByShift(null);
rsub.resume(ba, null);
}
public static class ResumableSub_GropByShift extends BA.ResumableSub {
public ResumableSub_GropByShift(bpr.desktop.rmac.report_act parent) {
this.parent = parent;
}
bpr.desktop.rmac.report_act parent;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _s1 = "";
int _i = 0;
bpr.desktop.rmac.sendobject_cls _seo = null;
boolean _res = false;
anywheresoftware.b4j.objects.collections.JSONParser _js = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
bpr.desktop.rmac.report_rec_cls _rec = null;
int step;
int limit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._clv1._clear();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
// Same request as the operator grouping, except that rows are grouped by shift.
_s1 = "SELECT SUM(EmptyWeight) as EmptyWeight,SUM(FullWeight) as FullWeight,SUM(NetWeight) as NetWeight,COUNT(id) as materialname,shift,materialcode,operaor FROM `report` WHERE `DT`>='"+parent._dtaz+"' AND `DT`<='"+parent._dtta+"' GROUP BY shift";
_m.Put((Object)("query"),(Object)(_s1));
parent._b4xloadingindicator1._show();
_seo = new bpr.desktop.rmac.sendobject_cls();
_seo._initialize(ba,report_act.getObject());
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_seo._sendobject(_m.getObject(),"/SqlQuery")));
this.state = 20;
return;
case 20:
this.state = 1;
_res = (Boolean) result[0];
parent._b4xloadingindicator1._hide();
if (true) break;

case 1:
//if
this.state = 19;
if (_res) { 
this.state = 3;
}else {
this.state = 18;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//try
this.state = 16;
this.catchState = 15;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 15;
_js = new anywheresoftware.b4j.objects.collections.JSONParser();
_js.Initialize(_seo._message);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _js.NextArray();
if (true) break;

case 7:
//if
this.state = 10;
// An empty array shows "Record not found"; the loop after it then runs zero times.
if (_lst.getSize()<1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._fx.Msgbox(parent._f1,"Record not found","");
if (true) break;

case 10:
this.state = 13;
if (true) break;

case 13:
//for
this.state = 16;
step = 1;
limit = (int) (_lst.getSize()-1);
_i = (int) (0) ;
this.state = 21;
if (true) break;

case 21:
this.state = 16;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 12;
if (true) break;

case 22:
this.state = 21;
_i = ((int)(0 + _i + step)) ;
if (true) break;

case 12:
this.state = 22;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_i)));
_rec = new bpr.desktop.rmac.report_rec_cls();
_rec._initialize(ba,_i,report_act.getObject(),_m);
parent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(),_rec._getpanel().getObject())),(Object)(_rec));
parent._clv1._resizeitem(_i,_rec._getheight());
if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("52162718",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 16:
this.state = 19;
this.catchState = 0;
if (true) break;

case 18:
this.state = 19;
// Unlike the operator grouping, a failed request is only logged and no message box appears.
anywheresoftware.b4a.keywords.Common.LogImpl("52162721",_seo._message,0);
if (true) break;

case 19:
this.state = -1;
if (true) break;
}}catch (Exception e) {
				if (catchState == 0)
					throw e;
				else {
					state = catchState;
					ba.setLastException(e);}
            }
        }
}
}
public static boolean  _isvaliddate(String _dt) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_dt);
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			ba.setLastException(e);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static void  _load_listbymaterial() throws Exception{
ResumableSub_load_listByMaterial rsub = new ResumableSub_load_listByMaterial(null);
rsub.resume(ba, null);
}
public static class ResumableSub_load_listByMaterial extends BA.ResumableSub {
public ResumableSub_load_listByMaterial(bpr.desktop.rmac.report_act parent) {
this.parent = parent;
}
bpr.desktop.rmac.report_act parent;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _s1 = "";
int _i = 0;
bpr.desktop.rmac.sendobject_cls _seo = null;
boolean _res = false;
anywheresoftware.b4j.objects.collections.JSONParser _js = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
bpr.desktop.rmac.report_rec_cls _rec = null;
int step;
int limit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._clv1._clear();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
// Grouped by materialcode; here the row count comes back under cnt, and DT is selected as well.
_s1 = "SELECT SUM(EmptyWeight) as EmptyWeight,SUM(FullWeight) as FullWeight,SUM(NetWeight) as NetWeight,COUNT(id) as cnt, DT,shift,operaor, materialname,materialcode FROM `report` WHERE `DT`>='"+parent._dtaz+"' AND `DT`<='"+parent._dtta+"' GROUP BY materialcode";
// The finished query text is written to the log before sending.
anywheresoftware.b4a.keywords.Common.LogImpl("51769480",_s1,0);
_m.Put((Object)("query"),(Object)(_s1));
// This loader neither shows nor hides the loading indicator.
_seo = new bpr.desktop.rmac.sendobject_cls();
_seo._initialize(ba,report_act.getObject());
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_seo._sendobject(_m.getObject(),"/SqlQuery")));
this.state = 20;
return;
case 20:
this.state = 1;
_res = (Boolean) result[0];
if (true) break;

case 1:
//if
this.state = 19;
if (_res) { 
this.state = 3;
}else {
this.state = 18;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
//try
this.state = 16;
this.catchState = 15;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 15;
_js = new anywheresoftware.b4j.objects.collections.JSONParser();
_js.Initialize(_seo._message);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _js.NextArray();
if (true) break;

case 7:
//if
this.state = 10;
// An empty array shows "Record not found"; the loop after it then runs zero times.
if (_lst.getSize()<1) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._fx.Msgbox(parent._f1,"Record not found","");
if (true) break;

case 10:
this.state = 13;
if (true) break;

case 13:
//for
this.state = 16;
step = 1;
limit = (int) (_lst.getSize()-1);
_i = (int) (0) ;
this.state = 21;
if (true) break;

case 21:
this.state = 16;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 12;
if (true) break;

case 22:
this.state = 21;
_i = ((int)(0 + _i + step)) ;
if (true) break;

case 12:
this.state = 22;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_i)));
_rec = new bpr.desktop.rmac.report_rec_cls();
_rec._initialize(ba,_i,report_act.getObject(),_m);
// No _resizeitem follows, so these items keep the size they were added with.
parent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(),_rec._getpanel().getObject())),(Object)(_rec));
if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("51769501",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 16:
this.state = 19;
this.catchState = 0;
if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.LogImpl("51769504",_seo._message,0);
parent._fx.Msgbox(parent._f1,_seo._message,"");
if (true) break;

case 19:
this.state = -1;
if (true) break;
}}catch (Exception e) {
				if (catchState == 0)
					throw e;
				else {
					state = catchState;
					ba.setLastException(e);}
            }
        }
}
}
public static void  _load_materialdetail() throws Exception{
ResumableSub_load_MaterialDetail rsub = new ResumableSub_load_MaterialDetail(null);
rsub.resume(ba, null);
}
public static class ResumableSub_load_MaterialDetail extends BA.ResumableSub {
public ResumableSub_load_MaterialDetail(bpr.desktop.rmac.report_act parent) {
this.parent = parent;
}
bpr.desktop.rmac.report_act parent;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _s1 = "";
int _i = 0;
bpr.desktop.rmac.sendobject_cls _seo = null;
boolean _res = false;
anywheresoftware.b4j.objects.collections.JSONParser _js = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
bpr.desktop.rmac.report_rec_cls _rec = null;
int step;
int limit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._clv1._clear();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
// Returns every single record with no grouping, ordered by materialcode; this query filters on
// shiftdate rather than on DT.
_s1 = "SELECT * FROM `report` WHERE `shiftdate`>='"+parent._dtaz+"' AND `shiftdate`<='"+parent._dtta+"' order by materialcode ";
_m.Put((Object)("query"),(Object)(_s1));
_seo = new bpr.desktop.rmac.sendobject_cls();
_seo._initialize(ba,report_act.getObject());
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_seo._sendobject(_m.getObject(),"/SqlQuery")));
this.state = 17;
return;
case 17:
this.state = 1;
_res = (Boolean) result[0];
if (true) break;

case 1:
//if
this.state = 16;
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
this.catchState = 12;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 12;
_js = new anywheresoftware.b4j.objects.collections.JSONParser();
_js.Initialize(_seo._message);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _js.NextArray();
if (true) break;

case 7:
// This state only moves on to the loop; there is no empty-result message in this loader.
this.state = 10;
if (true) break;

case 10:
//for
this.state = 13;
step = 1;
limit = (int) (_lst.getSize()-1);
_i = (int) (0) ;
this.state = 18;
if (true) break;

case 18:
this.state = 13;
if ((step > 0 && _i <= limit) || (step < 0 && _i >= limit)) this.state = 9;
if (true) break;

case 19:
this.state = 18;
_i = ((int)(0 + _i + step)) ;
if (true) break;

case 9:
this.state = 19;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_i)));
_rec = new bpr.desktop.rmac.report_rec_cls();
_rec._initialize(ba,_i,report_act.getObject(),_m);
parent._clv1._add((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(),_rec._getpanel().getObject())),(Object)(_rec));
parent._clv1._resizeitem(_i,_rec._getheight());
if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("52293785",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 13:
this.state = 16;
this.catchState = 0;
if (true) break;

case 15:
this.state = 16;
// A failed request is only logged here; no message box appears.
anywheresoftware.b4a.keywords.Common.LogImpl("52293788",_seo._message,0);
if (true) break;

case 16:
this.state = -1;
if (true) break;
}}catch (Exception e) {
				if (catchState == 0)
					throw e;
				else {
					state = catchState;
					ba.setLastException(e);}
            }
        }
}
}
/**
 * Creates fresh instances of the form, the controls and the helpers; _show calls _initialize on
 * them, so this must run first.
 */
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_f1 = new anywheresoftware.b4j.objects.Form();
_dtaz = "";
_dtta = "";
_dialog = new bpr.desktop.rmac.b4xdialog();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_base = new anywheresoftware.b4a.objects.B4XViewWrapper();
_datetemplate = new bpr.desktop.rmac.b4xdatetemplate();
_btn_ofdate = new bpr.desktop.rmac.swiftbutton();
_btn_todate = new bpr.desktop.rmac.swiftbutton();
_clv1 = new b4j.example.customlistview();
_export2pdf = new bpr.desktop.rmac.swiftbutton();
_export2exel = new bpr.desktop.rmac.swiftbutton();
_b4xcombobox1 = new bpr.desktop.rmac.b4xcombobox();
_b4xloadingindicator1 = new bpr.desktop.rmac.b4xloadingindicator();
return "";
}
public static void  _btn_ofdate_click() throws Exception{
ResumableSub_btn_ofDate_Click rsub = new ResumableSub_btn_ofDate_Click(null);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_ofDate_Click extends BA.ResumableSub {
public ResumableSub_btn_ofDate_Click(bpr.desktop.rmac.report_act parent) {
this.parent = parent;
}
bpr.desktop.rmac.report_act parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Opens the date template in the dialog with a CANCEL button and waits for the dialog's result
// code.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(parent._datetemplate,"","","CANCEL")));
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 4;
// Only a positive response changes anything; cancelling leaves the label and _dtaz as they were.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The label and the field get the same text, formatted with the yyyy/MM/dd pattern set in _show.
parent._btn_ofdate._xlbl.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(parent._datetemplate._getdate()));
parent._dtaz = anywheresoftware.b4a.keywords.Common.DateTime.Date(parent._datetemplate._getdate());
if (true) break;

case 4:
this.state = -1;
if (true) break;
}}
}
}
public static void  _complete(int _result) throws Exception{
}
public static void  _btn_todate_click() throws Exception{
ResumableSub_btn_toDate_Click rsub = new ResumableSub_btn_toDate_Click(null);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_toDate_Click extends BA.ResumableSub {
public ResumableSub_btn_toDate_Click(bpr.desktop.rmac.report_act parent) {
this.parent = parent;
}
bpr.desktop.rmac.report_act parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Same dialog as the first button; only the target label and field differ.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate(parent._datetemplate,"","","CANCEL")));
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
//if
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._btn_todate._xlbl.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(parent._datetemplate._getdate()));
// Like _dtaz, this is stored in slash form and only becomes dash form in _swiftbutton1_click.
parent._dtta = anywheresoftware.b4a.keywords.Common.DateTime.Date(parent._datetemplate._getdate());
if (true) break;

case 4:
this.state = -1;
if (true) break;
}}
}
}
public static String  _save2exel() throws Exception{
anywheresoftware.b4j.objects.PoiWorkbookWrapper _mwb = null;
anywheresoftware.b4j.objects.PoiSheetWrapper _s = null;
anywheresoftware.b4j.objects.PoiRowWrapper _r = null;
bpr.desktop.rmac.report_rec_cls _rec = null;
bpr.desktop.rmac.mycode._report_ _data = null;
String _filename = "";
anywheresoftware.b4j.objects.PoiCellStyleWrapper _cs = null;
_mwb = new anywheresoftware.b4j.objects.PoiWorkbookWrapper();
// False asks for the older binary .xls format, which matches the file name used below.
_mwb.InitializeNew(anywheresoftware.b4a.keywords.Common.False);
_mwb.AddSheet("report",(int) (0));
_s = new anywheresoftware.b4j.objects.PoiSheetWrapper();
_s = _mwb.GetSheet((int) (0));
// The sheet is laid out right to left, so column 0 appears at the right edge.
_s.setRightToLeft(anywheresoftware.b4a.keywords.Common.True);
_r = new anywheresoftware.b4j.objects.PoiRowWrapper();
_r = _s.CreateRow((int) (0));
// Row 0 holds nine header cells written without a cell style; data rows start at row 1.
_r.CreateCellString((int) (0),"\u0631\u062f\u06cc\u0641");
_r.CreateCellString((int) (1),"\u06a9\u062f\u06a9\u0627\u0644\u0627");
_r.CreateCellString((int) (2),"\u0646\u0627\u0645 \u0645\u062a\u0631\u06cc\u0627\u0644");
_r.CreateCellString((int) (3),"\u062c\u0645\u0639 \u062a\u0648\u0632\u06cc\u0646");
_r.CreateCellString((int) (4),"\u062a\u0627\u0631\u06cc\u062e");
_r.CreateCellString((int) (5),"\u062a\u0639\u062f\u0627\u062f \u062a\u0648\u0632\u06cc\u0646");
_r.CreateCellString((int) (6),"\u0634\u06cc\u0641\u062a");
_r.CreateCellString((int) (7),"\u0641\u0631\u0645\u0648\u0644");
_r.CreateCellString((int) (8),"\u0627\u067e\u0631\u0627\u062a\u0648\u0631");
// The row height goes through DipToCurrent, so it scales with the current display density.
_r.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(25));
// One style serves every cell: an .xls workbook holds at most 4000 styles.
_cs = _createsecondrowstyle(_mwb);
{
final int step = 1;
// The size comes from the list at export time; for 5 items, limit is 4 and sheet rows 1 to 5 are
// written.
final int limit = (int) (_clv1._getsize()-1);
for (int _i = (int) (0); (step > 0 && _i <= limit) || (step < 0 && _i >= limit); _i = ((int)(0 + _i + step))) {
_rec = (bpr.desktop.rmac.report_rec_cls)(_clv1._getvalue(_i));
_data = _rec._getdata();
_r = new anywheresoftware.b4j.objects.PoiRowWrapper();
// Sheet row _i+1 leaves row 0 for the header, so list item 0 lands in row 1.
_r = _s.CreateRow((int) (_i+1));
_r.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent(25));
// Column 0 holds a 1-based running number, not a value from the record.
_r.CreateCellString((int) (0),BA.NumberToString(_i+1)).setCellStyle(_cs);
// Widths are reset on every row with the same values; POI counts width in 1/256 of a character, so
// 4000 is about 15.6 characters.
_s.SetColumnWidth((int) (0),(int) (2000));
_r.CreateCellString((int) (1),_data.materialcode).setCellStyle(_cs);
_s.SetColumnWidth((int) (1),(int) (4000));
_r.CreateCellString((int) (2),_data.materialName).setCellStyle(_cs);
_s.SetColumnWidth((int) (2),(int) (4000));
// The numbers are written through NumberToString, so the cells hold text, not numeric values.
_r.CreateCellString((int) (3),BA.NumberToString(_data.EmptyWeight)).setCellStyle(_cs);
_s.SetColumnWidth((int) (3),(int) (4000));
_r.CreateCellString((int) (4),BA.NumberToString(_data.FullWeight)).setCellStyle(_cs);
_s.SetColumnWidth((int) (4),(int) (4000));
_r.CreateCellString((int) (5),BA.NumberToString(_data.NetWeight)).setCellStyle(_cs);
_s.SetColumnWidth((int) (5),(int) (4000));
_r.CreateCellString((int) (6),_data.operaor).setCellStyle(_cs);
_s.SetColumnWidth((int) (6),(int) (4000));
_r.CreateCellString((int) (7),BA.NumberToString(_data.idm)).setCellStyle(_cs);
_s.SetColumnWidth((int) (7),(int) (4000));
_r.CreateCellString((int) (8),_data.DT).setCellStyle(_cs);
_s.SetColumnWidth((int) (8),(int) (4000));
 }
};
_filename = "BPR_Report.xls";
// Any existing file of that name in the app folder is deleted first, so each export replaces the
// last one.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_filename)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_filename);
 };
_mwb.Save(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_filename);
// The saved file is handed to the system to open with its default program before the workbook is
// closed.
_fx.ShowExternalDocument(anywheresoftware.b4a.keywords.Common.File.GetUri(anywheresoftware.b4a.keywords.Common.File.getDirApp(),_filename));
_mwb.Close();
return "";
}
public static String  _show() throws Exception{
// The form is created at 600 by 600 and then takes its controls from the Report_lyr layout.
_f1.Initialize(ba,"f1",(double) (600),(double) (600));
_f1.getRootPane().LoadLayout(ba,"Report_lyr");
// The root pane, wrapped as a B4XView, becomes the base that the dialog draws over.
_base = (anywheresoftware.b4a.objects.B4XViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _f1.getRootPane().getObject()));
_dialog._initialize(ba,_base);
_dialog._title = "XUI Views";
_datetemplate._initialize(ba);
// These bounds limit the years the date template offers.
_datetemplate._minyear = (int) (2016);
_datetemplate._maxyear = (int) (2030);
// This date format is global, so DateTime.Date and DateParse elsewhere in the app also use
// yyyy/MM/dd from now on.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy/MM/dd");
// The order of these four entries gives the indices 0 to 3 used in _swiftbutton1_click's switch.
_b4xcombobox1._cmbbox.getItems().Add((Object)("GROUP BY Material"));
_b4xcombobox1._cmbbox.getItems().Add((Object)("GROUP By Operator"));
_b4xcombobox1._cmbbox.getItems().Add((Object)("GROUP By shift"));
_b4xcombobox1._cmbbox.getItems().Add((Object)("By Material Detail"));
_b4xcombobox1._setselectedindex(0);
_b4xloadingindicator1._hide();
// ShowAndWait blocks until the form closes, so _show returns only after the report window is gone.
_f1.ShowAndWait();
return "";
}
public static String  _showdetails(int _idx) throws Exception{
// The row index is passed as a string, and the current date range is copied before the sub-report
// opens.
_subreport_act._row = BA.NumberToString(_idx);
_subreport_act._dtaz = _dtaz;
_subreport_act._dtta = _dtta;
_subreport_act._show();
return "";
}
public static String  _swiftbutton1_click() throws Exception{
// Both dates must parse as yyyy/MM/dd (set in _show), or as the yyyy-MM-dd that an earlier run
// stored; otherwise a message box is shown and no query is sent.
if (_isvaliddate(_dtaz.replace("-","/")) && _isvaliddate(_dtta.replace("-","/"))) { 
// re-format the parsed dates so that only the date itself ends up in the query text
_dtaz = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_dtaz.replace("-","/"))).replace("/","-");
_dtta = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_dtta.replace("-","/"))).replace("/","-");
// Index 0 is the material grouping, 1 the operator grouping, 2 the shift grouping and 3 the
// material detail. An index outside 0 to 3 matches no case, so nothing runs.
switch (BA.switchObjectToInt(_b4xcombobox1._getselectedindex(),(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
// Each loader returns at its first WaitFor, so this handler finishes before any rows arrive.
_load_listbymaterial();
 break; }
case 1: {
_gropbyoperator();
 break; }
case 2: {
_gropbyshift();
 break; }
case 3: {
_load_materialdetail();
 break; }
}
;
 }else {
// Shown when either date fails to parse, for example when a date button was never used or its
// dialog was cancelled.
_fx.Msgbox(_f1,"Please Select Valid date","");
 };
return "";
}
}
