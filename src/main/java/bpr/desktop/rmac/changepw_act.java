/*
 * Changes the logged-in user's password in a modal 400x600 window. _process_globals creates the
 * form, the two text fields and the save button, and _show loads the layout and blocks until the
 * form closes. A save click runs ResumableSub_btn_Save_Click, which reads the stored username and
 * compares the two entered passwords. On a match it sends an UPDATE, with the new password and the
 * username as arguments, to the server's SqlNonQuery endpoint through sendobject_cls, then waits
 * for the "complete" event to learn the outcome.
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

public class changepw_act {
	public static changepw_act mostCurrent = new changepw_act();;
	public static BA ba = new FxBA("bpr.desktop.rmac", "bpr.desktop.rmac.changepw_act", null);
    static {
        ba.loadHtSubs(changepw_act.class);
        if (ba.getClass().getName().endsWith("ShellBA"))	
        {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "bpr.desktop.rmac.changepw_act", ba);
        }
    }
		public static Common __c = null;
		public static JFX _fx = null;
		public static Form _f1 = null;
		public static b4xfloattextfield _txt_pw1 = null;
		public static b4xfloattextfield _txt_pw2 = null;
		public static swiftbutton _btn_save = null;
		public static dateutils _dateutils = null;
		public static cssutils _cssutils = null;
		public static main _main = null;
		public static adminmenu_act _adminmenu_act = null;
		public static report_act _report_act = null;
		public static mycode _mycode = null;
		public static addnewmaterial_act _addnewmaterial_act = null;
		public static devform_act _devform_act = null;
		public static editmaterial_act _editmaterial_act = null;
		public static login_act _login_act = null;
		public static materials_list_act _materials_list_act = null;
		public static selectoperator_act _selectoperator_act = null;
		public static setting_act _setting_act = null;
		public static subreport_act _subreport_act = null;
		public static xuiviewsutils _xuiviewsutils = null;
		public static httputils2service _httputils2service = null;
public static Class<?> getObject() {
    return changepw_act.class;
}
/**
 * Each click starts a fresh resumable sub at state 0. resume returns at the first wait, so this
 * method returns before the server replies.
 */
public static void  _btn_save_click() throws Exception{
ResumableSub_btn_Save_Click rsub = new ResumableSub_btn_Save_Click(null);
rsub.resume(ba, null);
}
public static class ResumableSub_btn_Save_Click extends BA.ResumableSub {
public ResumableSub_btn_Save_Click(bpr.desktop.rmac.changepw_act parent) {
this.parent = parent;
}
bpr.desktop.rmac.changepw_act parent;
String _usr = "";
anywheresoftware.b4a.objects.collections.Map _m = null;
String _s = "";
bpr.desktop.rmac.sendobject_cls _seo = null;
boolean _res = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks to loop again. A return leaves the sub parked until
    // WaitFor calls resume again with the event's arguments in result.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The username is read from the "username" key of setting.dat, with "" as the default when the key
// is absent; this value is bound in the WHERE clause.
_usr = parent.mostCurrent._mycode._getsetting("setting.dat","username","");
 if (true) break;

case 1:
this.state = 10;
// Control goes to state 3 only when both fields hold exactly the same text; otherwise it jumps to
// state 10 and ends with no message and no request. For example "abc" and "abc" proceed, while
// "abc" and "abC" do not.
if ((parent.mostCurrent._txt_pw1._gettext().equals(parent.mostCurrent._txt_pw2._gettext()))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
// Both values are passed as ? placeholders in args, in this order: new password, then username.
_s = ("UPDATE `users` SET `pw`=? WHERE username=?");
_m.Put((Object)("query"),(Object)(_s));
_m.Put((Object)("args"),(Object)(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(parent.mostCurrent._txt_pw2._gettext()),(Object)(_usr)}).getObject()));
_seo = new bpr.desktop.rmac.sendobject_cls();
_seo._initialize(ba,parent.getObject());
// resumes at state 11 when the server reply raises "complete"
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(_seo._sendobject(_m.getObject(),"/SqlNonQuery")));
this.state = 11;
return;
case 11:
this.state = 4;
// result[0] is the boolean delivered with the "complete" event; true leads to state 6 and false to
// state 8.
_res = (Boolean) result[0];
;
 if (true) break;

case 4:
this.state = 9;
if (_res) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// On success a message box is shown over the form, then the form closes, which lets ShowAndWait in
// _show return.
parent.mostCurrent._fx.Msgbox(parent.mostCurrent._f1,"Save Changes...","");
parent.mostCurrent._f1.Close();
 if (true) break;

case 8:
this.state = 9;
// On failure the form stays open, and only the message held by sendobject_cls is logged.
anywheresoftware.b4a.keywords.Common.LogImpl("53997712",_seo._message,0);
 if (true) break;

case 9:
this.state = 10;
;
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Empty handler for the "complete" event; the resumable sub receives that event through WaitFor.
 */
public static void  _complete(boolean success) throws Exception{
}
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_f1 = new anywheresoftware.b4j.objects.Form();
_txt_pw1 = new b4xfloattextfield();
_txt_pw2 = new b4xfloattextfield();
_btn_save = new swiftbutton();
return "";
}
public static String  _show() throws Exception{
// _process_globals must have created _f1 first. Loading changPW_lyr binds the fields and the
// button this class uses.
_f1.Initialize(ba,"f1",400.0,600.0);
_f1.getRootPane().LoadLayout(ba,"changPW_lyr");
_f1.ShowAndWait();
return "";
}
}
