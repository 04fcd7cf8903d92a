/*
 * Runs the administrator menu window. It opens other forms and sends device commands through
 * `sendobject_cls`. `_show` opens a non-modal 600×600 form, starts a 500 ms timer, and prepares a
 * dialog with date and input templates. Each command button builds a map with an api key and a
 * query name ("restart", "setdate", "clearjobs"), posts it to "/Commands", and resumes in a state
 * machine when the helper raises "complete". The timer polls "weight" the same way and writes the
 * reply into the current-weight field. It does this only while the form has focus and is showing.
 */
package bpr.desktop.rmac;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import b4j.example.cssutils;
import b4j.example.dateutils;

public class adminmenu_act {
	public static adminmenu_act mostCurrent = new adminmenu_act();
	public static BA ba = new FxBA("bpr.desktop.rmac", "bpr.desktop.rmac.adminmenu_act", null);
	static {
		ba.loadHtSubs(adminmenu_act.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "bpr.desktop.rmac.adminmenu_act", ba);
		}
	}
	public static Class<?> getObject() {
		return adminmenu_act.class;
	}
	public static Common __c = null;
	public static JFX _fx = null;
	public static Form _f1 = null;
	public static Timer _tmr = null;
	public static swiftbutton _btnresetapp = null;
	public static b4xfloattextfield _txt_currentweight = null;
	public static B4XViewWrapper.XUI _xui = null;
	public static b4xdialog _dialog = null;
	public static b4xdatetemplate _datetemplate = null;
	public static b4xinputtemplate _inputtemplate = null;
	public static dateutils _dateutils = null;
	public static cssutils _cssutils = null;
	public static main _main = null;
	public static report_act _report_act = null;
	public static mycode _mycode = null;
	public static addnewmaterial_act _addnewmaterial_act = null;
	public static changepw_act _changepw_act = null;
	public static devform_act _devform_act = null;
	public static editmaterial_act _editmaterial_act = null;
	public static login_act _login_act = null;
	public static materials_list_act _materials_list_act = null;
	public static selectoperator_act _selectoperator_act = null;
	public static setting_act _setting_act = null;
	public static subreport_act _subreport_act = null;
	public static xuiviewsutils _xuiviewsutils = null;
	public static httputils2service _httputils2service = null;
	/**
	 * `addnewmaterial_act._show` uses `ShowAndWait`, so this handler does not return until the add
	 * form closes.
	 */
	public static String  _btn_addmaterial_click() throws Exception{
addnewmaterial_act._show();
return "";
}
public static String  _btn_changepw_click() throws Exception{
changepw_act._show();
return "";
}
public static String  _btn_formulalist_click() throws Exception{
materials_list_act._show();
return "";
}
public static String  _btn_report_click() throws Exception{
report_act._show();
return "";
}
public static String  _btneditoperator_click() throws Exception{
selectoperator_act._show();
return "";
}
/**
 * Any exception from opening the link, such as a malformed link, is logged and swallowed, so the
 * menu stays usable.
 */
public static String  _btnopenbrowser_click() throws Exception{
try {
Common.LogImpl("51376258",mycode._link,0);
_fx.ShowExternalDocument(mycode._link);
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
Common.LogImpl("51376261",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
public static void  _btnresetapp_click() throws Exception{
ResumableSub_BtnResetApp_Click rsub = new ResumableSub_BtnResetApp_Click(null);
rsub.resume(ba, null);
}
/**
 * The states run in this order: 0 (send), 5 (read the reply), 1 (branch), 3 (toast), then 4 and -1
 * (done).
 */
public static class ResumableSub_BtnResetApp_Click extends BA.ResumableSub {
public ResumableSub_BtnResetApp_Click(adminmenu_act parent) {
this.parent = parent;
}
adminmenu_act parent;
Map _m = null;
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
_m = new Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
_m.Put((Object)("query"),(Object)("restart"));
_seo = new sendobject_cls();
_seo._initialize(ba,adminmenu_act.getObject());
// The state is set to 5 before returning, so the resumed call lands in case 5.
Common.WaitFor("complete", ba, this, _seo._sendobject(_m.getObject(),"/Commands"));
this.state = 5;
return;
case 5:
this.state = 1;
_res = (Boolean) result[0];
if (true) break;

case 1:
this.state = 4;
// A failed request shows nothing; the routine just ends.
if (_res) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mycode._toastmessageshow(_seo._message);
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Left empty: each command routine receives the "complete" result through `WaitFor` instead.
 */
public static void  _complete(boolean _success) throws Exception{
}
public static void  _btnsetdate_click() throws Exception{
ResumableSub_BtnSetDate_Click rsub = new ResumableSub_BtnSetDate_Click(null);
rsub.resume(ba, null);
}
public static class ResumableSub_BtnSetDate_Click extends BA.ResumableSub {
public ResumableSub_BtnSetDate_Click(adminmenu_act parent) {
this.parent = parent;
}
adminmenu_act parent;
String _str = "";
Map _m = null;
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
// These `DateTime` formats are global, so they also change how other forms render dates and times
// afterwards.
DateTime.setDateFormat("yyyy/MM/dd");
DateTime.setTimeFormat("HH:mm:ss");
// The string has the shape "yyyy/MM/dd HH:mm:ss" in local time, which is sent under the "date"
// key.
_str = DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow());
Common.LogImpl("51245188",_str,0);
_m = new Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
_m.Put((Object)("query"),(Object)("setdate"));
_m.Put((Object)("date"),(Object)(_str));
_seo = new sendobject_cls();
_seo._initialize(ba,adminmenu_act.getObject());
Common.WaitFor("complete", ba, this, _seo._sendobject(_m.getObject(),"/Commands"));
this.state = 5;
return;
case 5:
this.state = 1;
_res = (Boolean) result[0];
if (true) break;

case 1:
this.state = 4;
if (_res) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The toast text is fixed on success, and a failure stays silent.
mycode._toastmessageshow("Set Date & Time");
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static void  _cleanprintermem_click() throws Exception{
ResumableSub_CleanPrinterMem_Click rsub = new ResumableSub_CleanPrinterMem_Click(null);
rsub.resume(ba, null);
}
public static class ResumableSub_CleanPrinterMem_Click extends BA.ResumableSub {
public ResumableSub_CleanPrinterMem_Click(adminmenu_act parent) {
this.parent = parent;
}
adminmenu_act parent;
Map _m = null;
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
_m = new Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
// "clearjobs" uses the same request shape, and success only tells the operator to wait.
_m.Put((Object)("query"),(Object)("clearjobs"));
_seo = new sendobject_cls();
_seo._initialize(ba,adminmenu_act.getObject());
Common.WaitFor("complete", ba, this, _seo._sendobject(_m.getObject(),"/Commands"));
this.state = 5;
return;
case 5:
this.state = 1;
_res = (Boolean) result[0];
if (true) break;

case 1:
this.state = 4;
if (_res) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mycode._toastmessageshow("Wait 5 seconds ...");
 if (true) break;

case 4:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * This opens the same list form as `_btn_formulalist_click`.
 */
public static String  _editmaterial_click() throws Exception{
materials_list_act._show();
return "";
}
/**
 * Polling runs only while the form is focused. Losing focus stops the timer, and regaining focus
 * restarts it.
 */
public static String  _f1_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_tmr.setEnabled(Common.True);
 }else {
_tmr.setEnabled(Common.False);
 };
return "";
}
public static String  _process_globals() throws Exception{
_fx = new JFX();
_f1 = new Form();
// The timer is only created here; `_show` initializes it with its interval and event name.
_tmr = new Timer();
_btnresetapp = new swiftbutton();
_txt_currentweight = new b4xfloattextfield();
_xui = new B4XViewWrapper.XUI();
_dialog = new b4xdialog();
_datetemplate = new b4xdatetemplate();
_inputtemplate = new b4xinputtemplate();
return "";
}
public static String  _show() throws Exception{
_f1.Initialize(ba,"f1",(double)(600),(double)(600));
_f1.getRootPane().LoadLayout(ba,"AdminMenu_lyr");
// At 500 ms, a focused form sends up to two weight requests per second. Each tick starts its own
// routine, so a slow reply can overlap the next tick.
_tmr.Initialize(ba,"tmr",(long)(500));
_tmr.setEnabled(Common.True);
// `Show` does not block, so the dialog and template setup below runs after the window appears.
_f1.Show();
DateTime.setDateFormat("yyyy/MM/dd");
// The dialog is attached to this form's root pane, so it draws inside the admin window.
_dialog._initialize(ba,(B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (_f1.getRootPane().getObject()))));
_dialog._title = "XUI Views";
_datetemplate._initialize(ba);
// The date template offers years 2016 to 2030 inclusive.
_datetemplate._minyear = (int) (2016);
_datetemplate._maxyear = (int) (2030);
_inputtemplate._initialize(ba);
return "";
}
public static void  _tmr_tick() throws Exception{
ResumableSub_tmr_Tick rsub = new ResumableSub_tmr_Tick(null);
rsub.resume(ba, null);
}
public static class ResumableSub_tmr_Tick extends BA.ResumableSub {
public ResumableSub_tmr_Tick(adminmenu_act parent) {
this.parent = parent;
}
adminmenu_act parent;
Map _m = null;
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
if (true) break;

case 1:
this.state = 8;
// No request is sent when the form is not showing, for example after it is closed while the timer
// is still enabled.
if (adminmenu_act._f1.getShowing()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_m = new Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
_m.Put((Object)("query"),(Object)("weight"));
_seo = new sendobject_cls();
_seo._initialize(ba,adminmenu_act.getObject());
Common.WaitFor("complete", ba, this, _seo._sendobject(_m.getObject(),"/Commands"));
this.state = 9;
return;
case 9:
this.state = 4;
_res = (Boolean) result[0];
if (true) break;

case 4:
this.state = 7;
if (_res) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The helper's message is written directly as the weight text. A failed request leaves the
// previous value in place.
adminmenu_act._txt_currentweight._settext(_seo._message);
 if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static String  _update_click() throws Exception{
String _s = "";
// An empty link makes `substring(0, -1)` throw. That exception, like a null link, is caught and
// only logged.
try {
// The update page is the base link with its last character replaced by "5"
_s = mycode._link.substring((int) (0),mycode._link.length()-1)+"5";
Common.LogImpl("51310724",_s,0);
_fx.ShowExternalDocument(_s);
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
Common.LogImpl("51310727",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
}
