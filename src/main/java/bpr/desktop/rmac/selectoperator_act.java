/*
 * Shows a form for listing and managing operators and for choosing the active shift, with every
 * database action sent through sendobject_cls as a map of apikey, query and optional args to a
 * remote endpoint. _show builds the form, fills the shift combobox with A, B and C and calls
 * _load_list, which fills the list and then calls _getshift to select the shift the server
 * reports. Adding (admin only) and deleting both end by calling _load_list again, so the list and
 * the shift selection are refreshed together. Each network call runs as a resumable sub: it
 * returns to its caller at the first wait and carries on when the "complete" result arrives. All
 * state is held in static fields shared by every method.
 */
package bpr.desktop.rmac;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class selectoperator_act {
	/**
	 * Single shared instance; the other fields are static, so this object holds no state of its
	 * own.
	 */
	public static selectoperator_act mostCurrent = new selectoperator_act();
	/**
	 * Bound to this module's class name and used as the context for WaitFor, events and resumable
	 * subs below.
	 */
	public static BA ba = new FxBA("bpr.desktop.rmac", "bpr.desktop.rmac.selectoperator_act", null);
	public static anywheresoftware.b4a.keywords.Common __c = null;
	public static anywheresoftware.b4j.objects.JFX _fx = null;
	public static anywheresoftware.b4j.objects.Form _f1 = null;
	public static bpr.desktop.rmac.b4xcombobox _cmb_shift = null;
	public static b4j.example.customlistview _clv1 = null;
	public static anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnladd = null;
	public static bpr.desktop.rmac.b4xdialog _dialog = null;
	public static bpr.desktop.rmac.b4xinputtemplate _inputtemplate = null;
	public static anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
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
	public static bpr.desktop.rmac.setting_act _setting_act = null;
	public static bpr.desktop.rmac.subreport_act _subreport_act = null;
	public static bpr.desktop.rmac.xuiviewsutils _xuiviewsutils = null;
	public static bpr.desktop.rmac.httputils2service _httputils2service = null;

	static {
		ba.loadHtSubs(selectoperator_act.class);
		// Only under a ShellBA are the SHELL and CREATE events raised here.
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "bpr.desktop.rmac.selectoperator_act", ba);
		}
	}

	public static Class<?> getObject() {
		return selectoperator_act.class;
	}
	/**
	 * Returns as soon as the insert request is sent; the result is handled later inside the
	 * resumable sub, so the caller cannot wait for it.
	 */
	public static void  _add_operatorname(String _name) throws Exception{
ResumableSub_Add_OPERATORName rsub = new ResumableSub_Add_OPERATORName(null,_name);
rsub.resume(ba, null);
}
/**
 * parent is passed as null, but every parent._ member used is static, so Java resolves it without
 * dereferencing the null.
 */
public static class ResumableSub_Add_OPERATORName extends BA.ResumableSub {
public ResumableSub_Add_OPERATORName(bpr.desktop.rmac.selectoperator_act parent,String _name) {
this.parent = parent;
this._name = _name;
}
bpr.desktop.rmac.selectoperator_act parent;
String _name;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _s = "";
bpr.desktop.rmac.sendobject_cls _seo = null;
boolean _res = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop; a return suspends the sub
    // until resume is called again with the awaited result.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
// the name goes to the device as a parameter, never inside the SQL text
_s = "INSERT INTO `oprators`(`opratorname`, `shift`, `Active`) VALUES (?,'A',0)";
_m.Put((Object)("query"),(Object)(_s));
// The single-element args list fills the one ? placeholder; shift is always 'A' and Active always
// 0 for a new operator.
_m.Put((Object)("args"),(Object)(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_name)}).getObject()));
_seo = new bpr.desktop.rmac.sendobject_cls();
_seo._initialize /*String*/ (ba,getObject());
// State 7 is set before returning so the resume carrying the "complete" result enters case 7.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_seo._sendobject /*anywheresoftware.b4a.BA.ResumableSub*/ ((java.util.Map)(_m.getObject()),"/SqlNonQuery")));
this.state = 7;
return;
case 7:
//C
this.state = 1;
// result[0] is the Boolean success flag that sendobject_cls reports.
_res = (Boolean) result[0];
;
if (true) break;

case 1:
//if
this.state = 6;
if (_res) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 6;
parent._mycode._toastmessageshow("Save New Item...");
// Reloading also re-reads the active shift, because _load_list ends by calling _getshift.
parent._load_list();
 if (true) break;

case 5:
//C
this.state = 6;
// On failure only a log entry with the server message is written; the user sees nothing.
anywheresoftware.b4a.keywords.Common.LogImpl("57274510",_seo._message /*String*/ ,0);
 if (true) break;

case 6:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static void  _complete(boolean _res) throws Exception{
}
public static void  _btn_addoperator_click() throws Exception{
ResumableSub_Btn_AddOperator_Click rsub = new ResumableSub_Btn_AddOperator_Click(null);
rsub.resume(ba, null);
}
public static class ResumableSub_Btn_AddOperator_Click extends BA.ResumableSub {
public ResumableSub_Btn_AddOperator_Click(bpr.desktop.rmac.selectoperator_act parent) {
this.parent = parent;
}
bpr.desktop.rmac.selectoperator_act parent;
String _username = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// Empty default means a missing setting is treated as a non-admin.
_username = parent._mycode._getsetting /*String*/ ("setting.dat","username","");
if (true) break;

case 1:
//if
this.state = 10;
// Exact, case-sensitive match with no trim, so a stored value such as " admin" is denied.
if ((_username).equals("admin")) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
//C
this.state = 4;
parent._dialog._title /*String*/  = "New";
parent._inputtemplate._lbltitle /*anywheresoftware.b4j.objects.LabelWrapper*/ .setText("Operator name :");
// Resumes in state 11 with the dialog's response code once the user closes the input dialog.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._dialog._showtemplate /*anywheresoftware.b4a.BA.ResumableSub*/ (parent._inputtemplate,"OK","","CANCEL")));
this.state = 11;
return;
case 11:
//C
this.state = 4;
_result = (Integer) result[0];
;
if (true) break;

case 4:
//if
this.state = 7;
// Only the positive response adds an operator; cancel and any other response go to state 7 and
// end.
if (_result==parent._xui.DialogResponse_Positive /*int*/ ) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
// Not awaited: this sub finishes while the insert is still in flight.
_add_operatorname(parent._inputtemplate._text /*String*/ );
 if (true) break;

case 7:
//C
this.state = 10;
;
 if (true) break;

case 9:
//C
this.state = 10;
parent._mycode._toastmessageshow("Access Denide.");
 if (true) break;

case 10:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static String  _btnadd_click() throws Exception{
// Sends the text of the currently selected combobox item, e.g. index 1 gives "B" because _show
// adds A, B, C in that order.
_setshift(_cmb_shift._getitem(_cmb_shift._getselectedindex()));
return "";
}
public static void  _deloperator(int _id) throws Exception{
ResumableSub_DelOperator rsub = new ResumableSub_DelOperator(null,_id);
rsub.resume(ba, null);
}
public static class ResumableSub_DelOperator extends BA.ResumableSub {
public ResumableSub_DelOperator(bpr.desktop.rmac.selectoperator_act parent,int _id) {
this.parent = parent;
this._id = _id;
}
bpr.desktop.rmac.selectoperator_act parent;
int _id;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _s = "";
bpr.desktop.rmac.sendobject_cls _seo = null;
boolean _res = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 4;
// Msgbox2 blocks until the user chooses; any response other than NEGATIVE continues to the delete.
if (parent._fx.Msgbox2(parent._f1,"Do you want to Deleted ?","Warning","Yes","","No",parent._fx.MSGBOX_CONFIRMATION)==parent._fx.DialogResponse.NEGATIVE) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// Leaving here with no pending wait abandons the sub, so the delete never runs.
if (true) return;
 if (true) break;

case 4:
//C
this.state = 5;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
// The id is appended as its number text, e.g. 12 gives "delete from `oprators` where id=12".
_s = "delete from `oprators` where id="+BA.NumberToString(_id);
_m.Put((Object)("query"),(Object)(_s));
_seo = new bpr.desktop.rmac.sendobject_cls();
_seo._initialize /*String*/ (ba,getObject());
// No args entry is sent here, unlike the insert.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_seo._sendobject /*anywheresoftware.b4a.BA.ResumableSub*/ ((java.util.Map)(_m.getObject()),"/SqlNonQuery")));
this.state = 11;
return;
case 11:
//C
this.state = 5;
_res = (Boolean) result[0];
;
if (true) break;

case 5:
//if
this.state = 10;
if (_res) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
//C
this.state = 10;
parent._mycode._toastmessageshow("Save New Item...");
// Reloading the list drops the deleted row and re-reads the shift.
parent._load_list();
 if (true) break;

case 9:
//C
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("57340049",_seo._message /*String*/ ,0);
 if (true) break;

case 10:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static void  _getshift() throws Exception{
ResumableSub_GetShift rsub = new ResumableSub_GetShift(null);
rsub.resume(ba, null);
}
public static class ResumableSub_GetShift extends BA.ResumableSub {
public ResumableSub_GetShift(bpr.desktop.rmac.selectoperator_act parent) {
this.parent = parent;
}
bpr.desktop.rmac.selectoperator_act parent;
anywheresoftware.b4a.objects.collections.Map _m = null;
bpr.desktop.rmac.sendobject_cls _seo = null;
boolean _res = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
_m.Put((Object)("query"),(Object)("getshift"));
_seo = new bpr.desktop.rmac.sendobject_cls();
_seo._initialize /*String*/ (ba,getObject());
// The "getshift" command returns the active shift letter in _seo._message.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_seo._sendobject /*anywheresoftware.b4a.BA.ResumableSub*/ ((java.util.Map)(_m.getObject()),"/Commands")));
this.state = 13;
return;
case 13:
//C
this.state = 1;
_res = (Boolean) result[0];
;
if (true) break;

case 1:
//if
this.state = 12;
if (_res) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
if (true) break;

case 4:
//select
this.state = 11;
// switchObjectToInt gives the position of the trimmed message among "A", "B", "C"; e.g. "B\n"
// trims to "B" and gives 1. A value matching none leaves the selection unchanged.
switch (BA.switchObjectToInt(_seo._message /*String*/ .trim(),"A","B","C")) {
case 0: {
this.state = 6;
;
 break; }
case 1: {
this.state = 8;
;
 break; }
case 2: {
this.state = 10;
;
 break; }
}
if (true) break;

case 6:
//C
this.state = 11;
// Indices 0, 1 and 2 match the A, B, C order added in _show.
parent._cmb_shift._setselectedindex(0 /*int*/ );
 if (true) break;

case 8:
//C
this.state = 11;
parent._cmb_shift._setselectedindex(1 /*int*/ );
 if (true) break;

case 10:
//C
this.state = 11;
parent._cmb_shift._setselectedindex(2 /*int*/ );
 if (true) break;

case 11:
//C
this.state = 12;
;
 if (true) break;

case 12:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Clears the list, fetches all operator rows and adds one list item per row, then always refreshes
 * the shift selection.
 */
public static void  _load_list() throws Exception{
ResumableSub_load_list rsub = new ResumableSub_load_list(null);
rsub.resume(ba, null);
}
public static class ResumableSub_load_list extends BA.ResumableSub {
public ResumableSub_load_list(bpr.desktop.rmac.selectoperator_act parent) {
this.parent = parent;
}
bpr.desktop.rmac.selectoperator_act parent;
anywheresoftware.b4a.objects.collections.Map _m = null;
bpr.desktop.rmac.sendobject_cls _seo = null;
boolean _res = false;
anywheresoftware.b4j.objects.collections.JSONParser _js = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
bpr.desktop.rmac.rec_oper_cls _rec = null;
int step14;
int limit14;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// Clearing first keeps reloads from duplicating rows and keeps item indices equal to the loop
// index used in _resizeitem.
parent._clv1._clear /*String*/ ();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
_m.Put((Object)("query"),(Object)("select * from oprators"));
_seo = new bpr.desktop.rmac.sendobject_cls();
_seo._initialize /*String*/ (ba,getObject());
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_seo._sendobject /*anywheresoftware.b4a.BA.ResumableSub*/ ((java.util.Map)(_m.getObject()),"/SqlQuery")));
this.state = 15;
return;
case 15:
//C
this.state = 1;
_res = (Boolean) result[0];
;
if (true) break;

case 1:
//if
this.state = 14;
if (_res) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
if (true) break;

case 4:
//try
this.state = 13;
// From here any exception while parsing or building rows jumps to case 12 instead of propagating.
this.catchState = 12;
this.state = 6;
if (true) break;

case 6:
//C
this.state = 7;
this.catchState = 12;
_js = new anywheresoftware.b4j.objects.collections.JSONParser();
_js.Initialize(_seo._message /*String*/ );
_lst = new anywheresoftware.b4a.objects.collections.List();
// Expects the response to be a JSON array of row objects; anything else throws and is logged in
// case 12.
_lst = _js.NextArray();
 if (true) break;

case 7:
//for
this.state = 10;
step14 = 1;
// For an empty array limit is -1, so the loop body never runs.
limit14 = (int) (_lst.getSize()-1);
_i = (int) (0);
this.state = 16;
if (true) break;

case 16:
//C
this.state = 10;
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 9;
if (true) break;

case 17:
//C
this.state = 16;
_i = ((int)(0 + _i + step14));
if (true) break;

case 9:
//C
this.state = 17;
_m = new anywheresoftware.b4a.objects.collections.Map();
// Wraps the raw row map so rec_oper_cls can read columns through the Map wrapper.
_m = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_i)));
_rec = new bpr.desktop.rmac.rec_oper_cls();
// Each record builds its own panel from the row, using the form's root pane as its base view.
_rec._initialize /*String*/ (ba,getObject(),_m,(anywheresoftware.b4a.objects.B4XViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), parent._f1.getRootPane().getObject())));
parent._clv1._add /*String*/ (_rec._getpanel(),_rec);
// Item _i is the one just added, since the list was cleared and rows are added in order.
parent._clv1._resizeitem /*String*/ (_i,_rec._getheight());
 if (true) break;

case 10:
//C
this.state = 13;
;
 if (true) break;

case 12:
//C
this.state = 13;
// Resetting catchState means later errors propagate instead of looping back to this handler.
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("57012374",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (true) break;

case 13:
//C
this.state = 14;
this.catchState = 0;
;
if (true) break;

case 14:
//C
this.state = -1;
;
// Reached on success, on a failed request and after a caught exception, so the shift selection is
// refreshed in every case.
_getshift();
if (true) break;

            }
        }
        catch (Exception e) {
			// inside the Try block the error resumes at the catch state
			if (catchState == 0) { throw e;} 
            // Jumps to the handler state and stores the exception so LastException can log it.
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Must run before _show, which calls Initialize and Show on these objects.
 */
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_f1 = new anywheresoftware.b4j.objects.Form();
_cmb_shift = new bpr.desktop.rmac.b4xcombobox();
_clv1 = new b4j.example.customlistview();
_pnladd = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_dialog = new bpr.desktop.rmac.b4xdialog();
_inputtemplate = new bpr.desktop.rmac.b4xinputtemplate();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
public static void  _setshift(String _shift) throws Exception{
ResumableSub_SetShift rsub = new ResumableSub_SetShift(null,_shift);
rsub.resume(ba, null);
}
public static class ResumableSub_SetShift extends BA.ResumableSub {
public ResumableSub_SetShift(bpr.desktop.rmac.selectoperator_act parent,String _shift) {
this.parent = parent;
this._shift = _shift;
}
bpr.desktop.rmac.selectoperator_act parent;
String _shift;
anywheresoftware.b4a.objects.collections.Map _m = null;
bpr.desktop.rmac.sendobject_cls _seo = null;
boolean _res = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
_m.Put((Object)("query"),(Object)("setshift"));
// The shift letter travels as its own key alongside the "setshift" command.
_m.Put((Object)("shift"),(Object)(_shift));
_seo = new bpr.desktop.rmac.sendobject_cls();
_seo._initialize /*String*/ (ba,getObject());
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_seo._sendobject /*anywheresoftware.b4a.BA.ResumableSub*/ ((java.util.Map)(_m.getObject()),"/Commands")));
this.state = 5;
return;
case 5:
//C
this.state = 1;
_res = (Boolean) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
if (_res) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// Only success is reported; a failed request ends silently.
parent._mycode._toastmessageshow("Set actice shift");
 if (true) break;

case 4:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static String  _show() throws Exception{
String _username = "";
// Form is 600 by 600 and raises events under the "f1" prefix.
_f1.Initialize(ba,"f1",600,600);
// Loaded before the combobox and list below are used.
_f1.getRootPane().LoadLayout(ba,"Operator_lyr");
// This order fixes the index-to-letter mapping that _getshift and _btnadd_click rely on.
_cmb_shift._cmbbox.getItems().AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"A","B","C"}));
// Returns at its first wait, so the dialog setup below runs before the list is filled.
_load_list();
_dialog._initialize /*String*/ (ba,(anywheresoftware.b4a.objects.B4XViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _f1.getRootPane().getObject())));
_inputtemplate._initialize /*String*/ (ba);
_username = _mycode._getsetting /*String*/ ("setting.dat","username","");
// plain users cannot add operators
if ((_username.trim()).equals("user")) { 
// Only the exact trimmed value "user" hides the panel; other non-admin names still see it, and the
// add button then denies them.
_pnladd.setVisible(anywheresoftware.b4a.keywords.Common.False);};
// Blocks until the form is closed, so _show returns only after the user closes it.
_f1.ShowAndWait();
return "";
}
}
