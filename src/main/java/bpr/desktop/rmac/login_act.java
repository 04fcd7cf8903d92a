/*
 * Runs the login form: _show loads the layout into f1, and a click on the login button starts a
 * resumable sub. That sub checks both fields, then sends them as arguments of an SQL query through
 * sendobject_cls to the device's /SqlQuery path, and waits for its Complete result. If the reply
 * array holds any row, the sub saves the username, opens the admin menu and closes f1. An empty
 * array or a failed request shows a message box and leaves f1 open. _process_globals must create
 * the static form and views before _show or the click runs.
 */
package bpr.desktop.rmac;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class login_act {
	public static login_act mostCurrent = new login_act();
	public static BA ba = new FxBA("bpr.desktop.rmac", "bpr.desktop.rmac.login_act", null);
	static {
		ba.loadHtSubs(login_act.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "bpr.desktop.rmac.login_act", ba);
		}
	}
	public static Class<?> getObject() {
		return login_act.class;
	}
	public static anywheresoftware.b4a.keywords.Common __c = null;
	public static anywheresoftware.b4j.objects.JFX _fx = null;
	public static anywheresoftware.b4j.objects.Form _f1 = null;
	public static bpr.desktop.rmac.b4xfloattextfield _txt_username = null;
	public static bpr.desktop.rmac.b4xfloattextfield _txt_password = null;
	public static bpr.desktop.rmac.swiftbutton _btn_login = null;
	public static bpr.desktop.rmac.mycode _mycode = null;
	public static bpr.desktop.rmac.adminmenu_act _adminmenu_act = null;
public static void  _btn_login_click() throws Exception{
// The sub runs on the caller's thread up to its first Wait For and then returns, so the click
// handler comes back before the device answers. The parent is null: every parent._x read below is
// a static field access and needs no instance.
ResumableSub_btn_Login_Click rsub = new ResumableSub_btn_Login_Click(null);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_Login_Click extends BA.ResumableSub {
public ResumableSub_btn_Login_Click(bpr.desktop.rmac.login_act parent) {
this.parent = parent;
}
bpr.desktop.rmac.login_act parent;
String _usr = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
bpr.desktop.rmac.sendobject_cls _seo = null;
boolean _res = false;
anywheresoftware.b4j.objects.collections.JSONParser _js = null;
anywheresoftware.b4a.objects.collections.List _lst = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and either breaks back into the loop or returns, to pause at a
    // Wait For or to stop; state -1 means done.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Only the username is trimmed, so a username of spaces counts as empty, but a password of spaces
// passes the check and is sent as typed.
_usr = parent._txt_username._gettext().trim();
if (true) break;

case 1:
//if
this.state = 4;
if (_usr.length()==0 || parent._txt_password._gettext().length()==0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The return ends this run before any request is built, so the form stays open for another try.
parent._fx.Msgbox(parent._f1,"Please Enter user name and password.","");
return;

case 4:
this.state = 5;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
_m.Put((Object)("query"),(Object)("SELECT `id` FROM `users` WHERE `username`=? AND `pw`=?"));
// The two ? placeholders take these args in order, username first and then password.
_m.Put((Object)("args"),(Object)(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_usr),(Object)(parent._txt_password._gettext())}).getObject()));
_seo = new bpr.desktop.rmac.sendobject_cls();
_seo._initialize(ba,getObject());
// _sendobject runs up to its own wait for the HTTP job. When that sub returns its Boolean, the
// Complete event resumes this one at state 13.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_seo._sendobject((Object)(_m.getObject()),"/SqlQuery")));
this.state = 13;
return;
case 13:
this.state = 5;
_res = (Boolean) result[0];
;
if (true) break;

case 5:
//if
this.state = 12;
if (_res) { 
this.state = 7;
}else {
this.state = 11;
}if (true) break;

case 7:
this.state = 8;
_js = new anywheresoftware.b4j.objects.collections.JSONParser();
// On success _message holds the device's JSON reply, read as an array of rows; any row means the
// pair matched.
_js.Initialize(_seo._message);
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _js.NextArray();
if (true) break;

case 8:
//if
this.state = 12;
if (_lst.getSize()>0) { 
this.state = 9;
}else {
this.state = 10;
}if (true) break;

case 9:
this.state = 12;
// the other screens read the logged-in user from this setting
parent._mycode._setsetting("setting.dat","username",_usr);
parent._adminmenu_act._show();
parent._f1.Close();
 if (true) break;

case 10:
this.state = 12;
parent._fx.Msgbox(parent._f1,"Wrong user name or password.","");
 if (true) break;

case 11:
this.state = 12;
// Here the request itself failed, so _message holds the HTTP job's error text, shown as it is.
parent._fx.Msgbox(parent._f1,_seo._message,"");
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Creates the form and view wrappers once; _show and the click sub only use them.
 */
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_f1 = new anywheresoftware.b4j.objects.Form();
_txt_username = new bpr.desktop.rmac.b4xfloattextfield();
_txt_password = new bpr.desktop.rmac.b4xfloattextfield();
_btn_login = new bpr.desktop.rmac.swiftbutton();
return "";
}
public static String  _show() throws Exception{
_f1.Initialize(ba,"f1",400.0,300.0);
_f1.getRootPane().LoadLayout(ba,"login_lyr");
_f1.Show();
return "";
}
}
