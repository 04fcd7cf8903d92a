/*
 * Shows a form that lists materials from a server and lets the user add a material, delete one or
 * make one the active material. Each server call puts an apikey and an SQL string into a Map and
 * sends it through sendobject_cls to /SqlQuery or /SqlNonQuery. The caller then waits for the
 * "complete" event, whose boolean says whether the call succeeded; the response text or error is
 * read from _seo._message. The ResumableSub classes are state machines: resume runs cases until it
 * reaches a WaitFor, returns, and is called again with the result, continuing from the saved
 * state. Each change calls _fill_list, which rebuilds the list from the server.
 */
package bpr.desktop.rmac;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.collections.JSONParser;

import b4j.example.cssutils;
import b4j.example.customlistview;
import b4j.example.dateutils;

public class materials_list_act {

public static materials_list_act mostCurrent = new materials_list_act();
public static BA ba = new FxBA("bpr.desktop.rmac", "bpr.desktop.rmac.materials_list_act", null);

 
public static Common __c = null;
public static JFX _fx = null;
public static Form _f1 = null;
public static b4xdialog _dialog = null;
public static B4XViewWrapper.XUI _xui = null;
public static b4xinputtemplate _inputtemplate = null;
public static customlistview _clv1 = null;
public static dateutils _dateutils = null;
public static cssutils _cssutils = null;
public static main _main = null;
public static adminmenu_act _adminmenu_act = null;
public static report_act _report_act = null;
public static mycode _mycode = null;
public static addnewmaterial_act _addnewmaterial_act = null;
public static changepw_act _changepw_act = null;
public static devform_act _devform_act = null;
public static editmaterial_act _editmaterial_act = null;
public static login_act _login_act = null;
public static selectoperator_act _selectoperator_act = null;
public static setting_act _setting_act = null;
public static subreport_act _subreport_act = null;
public static xuiviewsutils _xuiviewsutils = null;
public static httputils2service _httputils2service = null;

static {
ba.loadHtSubs(materials_list_act.class);
if (ba.getClass().getName().endsWith("ShellBA")) {
ba.raiseEvent2(null, true, "SHELL", false);
ba.raiseEvent2(null, true, "CREATE", true, "bpr.desktop.rmac.materials_list_act", ba);
}
}

public static Class<?> getObject() {
return materials_list_act.class;
}

/**
 * resume runs straight away on the caller's thread, only up to the first WaitFor, so this method
 * returns before the server answers.
 */
public static void _active_formula(int _idm) throws Exception{
ResumableSub_Active_formula rsub = new ResumableSub_Active_formula(null,_idm);
rsub.resume(ba, null);
}
/**
 * state selects the case to run next and -1 ends the routine; on each resume after a WaitFor,
 * result[0] holds the boolean from the "complete" event.
 */
public static class ResumableSub_Active_formula extends BA.ResumableSub {
public ResumableSub_Active_formula(materials_list_act parent,int _idm) {
this.parent = parent;
this._idm = _idm;
}
materials_list_act parent;
int _idm;
Map _m = null;
String _s = "";
sendobject_cls _seo = null;
boolean _res = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._mycode._toastmessageshow("Please Wait...");
_m = new Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
// First clears active on every row, then sets it for _idm, so when both updates succeed only that
// material is active.
_s = "UPDATE `materials` SET `active`=0";
_m.Put((Object)("query"),(Object)(_s));
_seo = new sendobject_cls();
_seo._initialize(ba,materials_list_act.getObject());
// Suspends here; the next resume enters state 13, which reads the result.
Common.WaitFor("complete", ba, this, _seo._sendobject(_m.getObject(),"/SqlNonQuery"));
this.state = 13;
return;
case 13:
this.state = 1;
_res = (Boolean) result[0];
;
if (true) break;

case 1:
//if
this.state = 6;
// If the clearing update fails, the path goes through state 5 to 12: the second update is skipped,
// but the list is still reloaded.
if (_res!=Common.True) { 
this.state = 5;
}else {
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
;
 if (true) break;

case 5:
this.state = 12;
Common.LogImpl("55111822",_seo._message,0);
 if (true) break;

case 6:
this.state = 7;
;
_m = new Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
// Example: _idm = 7 produces "UPDATE `materials` SET `active`=1 WHERE id=7".
_s = "UPDATE `materials` SET `active`=1 WHERE id="+BA.NumberToString(_idm);
_m.Put((Object)("query"),(Object)(_s));
_seo = new sendobject_cls();
_seo._initialize(ba,materials_list_act.getObject());
Common.WaitFor("complete", ba, this, _seo._sendobject(_m.getObject(),"/SqlNonQuery"));
this.state = 14;
return;
case 14:
this.state = 7;
_res = (Boolean) result[0];
;
if (true) break;

case 7:
//if
this.state = 12;
if (_res!=Common.True) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
Common.LogImpl("55111836",_seo._message,0);
 if (true) break;

case 11:
this.state = 12;
// Runs adminmenu_act's reset-app click handler only after both updates have succeeded.
parent.mostCurrent._adminmenu_act._btnresetapp_click();
 if (true) break;

case 12:
this.state = -1;
;
// Reached on every path, so the list reloads whether or not the updates succeeded.
_fill_list();
if (true) break;

            }
        }
    }
}
/**
 * Named target of the "complete" event that the WaitFor calls wait on; its body is empty.
 */
public static void _complete(boolean _res) throws Exception{
}
public static String  _btnadd_click() throws Exception{
mostCurrent._addnewmaterial_act._show();
// The list is reloaded once the add-material form's _show returns.
_fill_list();
return "";
}
public static void _deletematerial(String _idm) throws Exception{
ResumableSub_DeleteMaterial rsub = new ResumableSub_DeleteMaterial(null,_idm);
rsub.resume(ba, null);
}
public static class ResumableSub_DeleteMaterial extends BA.ResumableSub {
public ResumableSub_DeleteMaterial(materials_list_act parent,String _idm) {
this.parent = parent;
this._idm = _idm;
}
materials_list_act parent;
String _idm;
Map _m = null;
String _s = "";
sendobject_cls _seo = null;
boolean _res = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
;
if (true) break;

case 1:
//if
this.state = 4;
// Answering "No" leaves the material in place
if (parent.mostCurrent._fx.Msgbox2(parent.mostCurrent._f1,"Do you want to Deleted ?","Warning","Yes","","No",JFX.MSGBOX_CONFIRMATION)==parent.mostCurrent._fx.DialogResponse.NEGATIVE) { 
// State 3 returns without setting state to -1; nothing resumes this routine again, so the delete
// query is never sent.
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
return;

case 4:
this.state = 5;
;
_m = new Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
// _idm is appended as given, so the caller's text becomes the WHERE value.
_s = "delete from `materials` WHERE id="+_idm;
_m.Put((Object)("query"),(Object)(_s));
_seo = new sendobject_cls();
_seo._initialize(ba,materials_list_act.getObject());
Common.WaitFor("complete", ba, this, _seo._sendobject(_m.getObject(),"/SqlNonQuery"));
this.state = 11;
return;
case 11:
this.state = 5;
_res = (Boolean) result[0];
;
if (true) break;

case 5:
//if
this.state = 10;
if (_res!=Common.True) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
Common.LogImpl("55177361",_seo._message,0);
 if (true) break;

case 9:
this.state = 10;
Common.LogImpl("55177358","deleted formul",0);
// Only a successful delete reloads the list; a failure is just logged.
_fill_list();
 if (true) break;

case 10:
this.state = -1;
;
 if (true) break;

}
}
}
}
public static void _fill_list() throws Exception{
ResumableSub_fill_list rsub = new ResumableSub_fill_list(null);
rsub.resume(ba, null);
}
public static class ResumableSub_fill_list extends BA.ResumableSub {
public ResumableSub_fill_list(materials_list_act parent) {
this.parent = parent;
}
materials_list_act parent;
Map _m = null;
sendobject_cls _seo = null;
boolean _res = false;
JSONParser _js = null;
List _lst = null;
int _i = 0;
materials_list_rec_cls _rec = null;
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
this.state = 1;
// The list is cleared before the request, so it stays empty if the query fails.
parent.mostCurrent._clv1._clear();
_m = new Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
_m.Put((Object)("query"),(Object)("select * from materials"));
_seo = new sendobject_cls();
_seo._initialize(ba,materials_list_act.getObject());
// The result arrives in state 17, which goes on to the success check in state 1.
Common.WaitFor("complete", ba, this, _seo._sendobject(_m.getObject(),"/SqlQuery"));
this.state = 17;
return;
case 17:
this.state = 1;
_res = (Boolean) result[0];
;
if (true) break;

case 1:
//if
this.state = 16;
if (_res==Common.True) { 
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
// From here, any exception inside states 6 through 9 (JSON parsing, building records) is sent by
// the catch block to state 12, which logs the server message.
this.catchState = 12;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 12;
_js = new JSONParser();
_js.Initialize(_seo._message);
_lst = new List();
// The response must be a JSON array of objects, one object per table row.
_lst = _js.NextArray();
 if (true) break;

case 7:
//for
this.state = 10;
step14 = 1;
// With an empty array the limit is -1, so the state 18 check fails at once and no rows are added.
limit14 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
this.state = 18;
if (true) break;

case 18:
this.state = 10;
// State 18 tests the loop, state 9 adds a row and state 19 advances _i; this replaces a plain for
// loop across resumes.
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 9;
if (true) break;

case 19:
this.state = 18;
_i = ((int)(0 + _i + step14)) ;
if (true) break;

case 9:
this.state = 19;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_lst.Get(_i)));
_rec = new materials_list_rec_cls();
// Each record gets its row index and its row map; below, its panel becomes the list item and the
// record itself is kept as the item's value.
_rec._initialize(ba,_i,_m);
parent.mostCurrent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _rec._getpanel().getObject())),(Object)(_rec));
// Resizes the item to the height the record reports, so its height matches the panel.
parent.mostCurrent._clv1._resizeitem(_i,_rec._getheight());
 if (true) break;

case 10:
this.state = 13;
;
 if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
Common.LogImpl("54980758",_seo._message,0);
 if (true) break;

case 13:
this.state = 16;
this.catchState = 0;
;
if (true) break;

case 15:
this.state = 16;
Common.LogImpl("54980761",_seo._message,0);
 if (true) break;

case 16:
this.state = -1;
;
if (true) break;

            }
        } catch (Exception e) {
            // catchState 0 means the failure happened outside the try region, so it is rethrown to
            // the caller.
            if (catchState == 0) {
                throw e;
            }
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
public static String  _process_globals() throws Exception{
_fx = new JFX();
_f1 = new Form();
_dialog = new b4xdialog();
_xui = new B4XViewWrapper.XUI();
_inputtemplate = new b4xinputtemplate();
_clv1 = new customlistview();
return "";
}
public static String  _show() throws Exception{
// The layout is loaded only the first time; later calls reuse the same form.
if (_f1.IsInitialized()==__c.False) { 
_f1.Initialize(ba,"f1",600,600);
_f1.getRootPane().LoadLayout(ba,"formul_list_lyr");
 };
// The dialog is set up again on each call, with the form's root pane as its parent.
_dialog._initialize(ba,(B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _f1.getRootPane().getObject())));
_inputtemplate._initialize(ba);
_fill_list();
// Blocks until the user closes the form.
_f1.ShowAndWait();
return "";
}
}
