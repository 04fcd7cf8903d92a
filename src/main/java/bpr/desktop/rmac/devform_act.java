/*
 * Opens a non-modal 600x600 window that loads the AdminMenu_lyr layout, then sets the global date
 * format. _process_globals must run before _show, because _show initialises the form object
 * created there.
 */
package bpr.desktop.rmac;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import b4j.example.cssutils;
import b4j.example.dateutils;

public class devform_act {
	public static devform_act mostCurrent = new devform_act();;
	public static BA ba = new FxBA("bpr.desktop.rmac", "bpr.desktop.rmac.devform_act", null);
    static {
        ba.loadHtSubs(devform_act.class);
        if (ba.getClass().getName().endsWith("ShellBA"))	
        {
            ba.raiseEvent2(null, true, "SHELL", false);
            ba.raiseEvent2(null, true, "CREATE", true, "bpr.desktop.rmac.devform_act", ba);
        }
    }
		public static Common __c = null;
		public static JFX _fx = null;
		public static Form _f1 = null;
		public static dateutils _dateutils = null;
		public static cssutils _cssutils = null;
		public static main _main = null;
		public static adminmenu_act _adminmenu_act = null;
		public static report_act _report_act = null;
		public static mycode _mycode = null;
		public static addnewmaterial_act _addnewmaterial_act = null;
		public static changepw_act _changepw_act = null;
		public static editmaterial_act _editmaterial_act = null;
		public static login_act _login_act = null;
		public static materials_list_act _materials_list_act = null;
		public static selectoperator_act _selectoperator_act = null;
		public static setting_act _setting_act = null;
		public static subreport_act _subreport_act = null;
		public static xuiviewsutils _xuiviewsutils = null;
		public static httputils2service _httputils2service = null;
public static Class<?> getObject() {
    return devform_act.class;
}
public static String  _process_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_f1 = new anywheresoftware.b4j.objects.Form();
return "";
}
public static String  _show() throws Exception{
// The form is given the event prefix "f1", so its events go to subs named with that prefix.
_f1.Initialize(ba,"f1",600.0,600.0);
_f1.getRootPane().LoadLayout(ba,"AdminMenu_lyr");
// Show returns at once, unlike ShowAndWait, so the date format below is set while the window is
// already open and the caller continues straight away.
_f1.Show();
// Sets the process-wide date pattern, so from this call on, DateTime formatting and parsing use a
// four-digit year, a two-digit month and a two-digit day separated by slashes.
DateTime.setDateFormat("yyyy/MM/dd");
return "";
}
}
