/*
 * Provides a small transparent modal window with a busy bar and a message, centred over another
 * window. _initialize must run first to create the 300 by 100 form and load its layout. _show then
 * sets the text, centres the form and blocks in ShowAndWait until _hide closes it, so _hide has to
 * be called from code that runs while the dialog is open.
 */
package bpr.desktop.rmac;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.ProgressIndicatorWrapper;

import b4j.example.cssutils;
import b4j.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class progressdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    /**
     * Shared across instances so the reflective sub lookup is done once per class.
     */
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("bpr.desktop.rmac", "bpr.desktop.rmac.progressdialog", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", progressdialog.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public JFX _fx = null;
public ProgressIndicatorWrapper.ProgressBarWrapper _progressbar1 = null;
public LabelWrapper _label1 = null;
public Form _form = null;
public dateutils _dateutils = null;
public cssutils _cssutils = null;
public main _main = null;
public adminmenu_act _adminmenu_act = null;
public report_act _report_act = null;
public mycode _mycode = null;
public addnewmaterial_act _addnewmaterial_act = null;
public changepw_act _changepw_act = null;
public devform_act _devform_act = null;
public editmaterial_act _editmaterial_act = null;
public login_act _login_act = null;
public materials_list_act _materials_list_act = null;
public selectoperator_act _selectoperator_act = null;
public setting_act _setting_act = null;
public subreport_act _subreport_act = null;
public xuiviewsutils _xuiviewsutils = null;
public httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_fx = new JFX();
_progressbar1 = new ProgressIndicatorWrapper.ProgressBarWrapper();
_label1 = new LabelWrapper();
_form = new Form();
return "";
}
public String  _hide() throws Exception{
_form.Close();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// The size given here is what _show uses when it centres the window.
_form.Initialize(ba,"form",(double) (300),(double) (100));
_form.SetFormStyle("TRANSPARENT");
_form.getRootPane().LoadLayout(ba,"PDLayout");
// negative progress makes the bar indeterminate
_progressbar1.setProgress(-1);
return "";
}
public String  _show(Form _stage,String _text) throws Exception{
_label1.setText(_text);
// Centred over the caller's window: a window at top 100 with height 600 and this form at height
// 100 gives top = 100 + 250 = 350.
_form.setWindowTop(_stage.getWindowTop()+(_stage.getWindowHeight()-_form.getWindowHeight())/(double)2);
_form.setWindowLeft(_stage.getWindowLeft()+(_stage.getWindowWidth()-_form.getWindowWidth())/(double)2);
// Modal: this call returns only after the form is closed, normally by _hide.
_form.ShowAndWait();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// SHOW is the only sub that can be called by name; its arguments are cast as a Form followed by
// the message text.
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((Form) args[0], (String) args[1]);
return BA.SubDelegator.SubNotFound;
}
}
