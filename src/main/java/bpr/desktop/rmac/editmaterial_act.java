/*
 * Edits the name and code of one material in a modal 400x400 window. The caller fills _material,
 * then _show copies its name and code into the two fields and blocks until the form closes.
 * Pressing Enter in the name field moves focus to the code field, and Enter in the code field
 * triggers a save. The save sub checks both fields, sends an UPDATE for the material's id to the
 * server's SqlNonQuery endpoint through sendobject_cls, and waits for the "complete" event to
 * report success or failure.
 */
package bpr.desktop.rmac;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import b4j.example.cssutils;
import b4j.example.dateutils;

public class editmaterial_act {
	public static editmaterial_act mostCurrent = new editmaterial_act();;
	public static BA ba = new FxBA("bpr.desktop.rmac", "bpr.desktop.rmac.editmaterial_act", null);
    static {
        ba.loadHtSubs(editmaterial_act.class);
        if (ba.getClass().getName().endsWith("ShellBA"))	
        {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "bpr.desktop.rmac.editmaterial_act", ba);
        }
    }
		public static Common __c = null;
		public static JFX _fx = null;
		public static Form _f1 = null;
		public static b4xfloattextfield _txt_itemcode = null;
		public static swiftbutton _btn_save = null;
		public static b4xfloattextfield _txt_name = null;
		/**
		 * Holds the material being edited: its id selects the row to update, and its name and code
		 * prefill the form.
		 */
		public static mycode._material_ _material = null;
		public static dateutils _dateutils = null;
		public static cssutils _cssutils = null;
		public static main _main = null;
		public static adminmenu_act _adminmenu_act = null;
		public static report_act _report_act = null;
		public static mycode _mycode = null;
		public static addnewmaterial_act _addnewmaterial_act = null;
		public static changepw_act _changepw_act = null;
		public static devform_act _devform_act = null;
		public static login_act _login_act = null;
		public static materials_list_act _materials_list_act = null;
		public static selectoperator_act _selectoperator_act = null;
		public static setting_act _setting_act = null;
		public static subreport_act _subreport_act = null;
		public static xuiviewsutils _xuiviewsutils = null;
		public static httputils2service _httputils2service = null;
public static Class<?> getObject() {
    return editmaterial_act.class;
}
/**
 * Each call builds a new resumable sub starting at state 0, so a run that stopped on a failed
 * check leaves no state behind for the next click.
 */
public static void  _btn_save_click() throws Exception{
ResumableSub_btn_Save_Click rsub = new ResumableSub_btn_Save_Click(null);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_Save_Click extends BA.ResumableSub {
public ResumableSub_btn_Save_Click(bpr.desktop.rmac.editmaterial_act parent) {
this.parent = parent;
}
bpr.desktop.rmac.editmaterial_act parent;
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
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// Names shorter than three characters are rejected. For example "ab" (length 2) shows a toast and
// stops, while "abc" passes on to the code check.
if (parent.mostCurrent._txt_name._gettext().length()<3) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._mycode._toastmessageshow("Please Enter material Name.");
// This return ends the run for good; the state set above is never used, because no WaitFor is
// pending.
return;

case 4:
this.state = 7;
;
if (true) break;

case 7:
this.state = 8;
// Only an empty code is rejected; a code of one or more characters passes.
if (parent.mostCurrent._txt_itemcode._gettext().length()==0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 8;
parent.mostCurrent._mycode._toastmessageshow("Please Enter material code .");
return;

case 8:
this.state = 9;
;
parent.mostCurrent._mycode._toastmessageshow("Please Wait...");
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
// The id is written into the SQL text itself, so id 7 gives "WHERE id=7". Name and code go in args
// as the two ? values, in that order.
_s = ("UPDATE `materials` SET `name`=?,code=? WHERE id="+BA.NumberToString(parent.mostCurrent._material.id)+"");
_m.Put((Object)("query"),(Object)(_s));
_m.Put((Object)("args"),(Object)(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent.mostCurrent._txt_name._gettext()),(Object)(parent.mostCurrent._txt_itemcode._gettext())}).getObject()));
_seo = new bpr.desktop.rmac.sendobject_cls();
_seo._initialize(ba,parent.getObject());
// resumes at state 14 when the server reply raises "complete"
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_seo._sendobject(_m.getObject(),"/SqlNonQuery")));
this.state = 14;
return;
case 14:
this.state = 9;
// result[0] is the boolean from the "complete" event: true goes to state 11, false to state 12.
_res = (Boolean) result[0];
;
 if (true) break;

case 9:
this.state = 13;
if (_res) { 
this.state = 11;
}else {
this.state = 12;
}if (true) break;

case 11:
this.state = 13;
parent.mostCurrent._mycode._toastmessageshow("Save change...");
// Closing the form lets ShowAndWait in _show return to its caller.
parent.mostCurrent._f1.Close();
 if (true) break;

case 12:
this.state = 13;
// On failure the form stays open with its text, so the user can click save again; the message held
// by sendobject_cls is logged.
anywheresoftware.b4a.keywords.Common.LogImpl("54325399",_seo._message,0);
 if (true) break;

case 13:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static void  _complete(boolean success) throws Exception{
}
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_f1 = new anywheresoftware.b4j.objects.Form();
_txt_itemcode = new b4xfloattextfield();
_btn_save = new swiftbutton();
_txt_name = new b4xfloattextfield();
_material = new bpr.desktop.rmac.mycode._material_();
return "";
}
public static String  _show() throws Exception{
_f1.Initialize(ba,"f1",400.0,400.0);
_f1.getRootPane().LoadLayout(ba,"addItem_lyr");
// _material must already hold the target row when _show is called; otherwise the fields show the
// values of the material object created in _process_globals.
_txt_name._settext(_material.name);
_txt_itemcode._settext(_material.code);
_f1.ShowAndWait();
return "";
}
public static String  _txt_itemcode_enterpressed() throws Exception{
_btn_save_click();
return "";
}
public static String  _txt_name_enterpressed() throws Exception{
// Setting _focused to True moves the cursor into the code field; it does not trigger a save.
_txt_itemcode._focused = anywheresoftware.b4a.keywords.Common.True;
return "";
}
}
