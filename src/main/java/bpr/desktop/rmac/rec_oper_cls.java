/*
 * Builds one operator row from a map holding id, opratorname and active. It loads the rec_oper_lyr
 * layout into a panel sized like the target pane and shows the id, name and active state in
 * labels. Button handlers add, rename, activate or ask to delete an operator. Add, rename and
 * activate send SQL text and arguments through a sendobject_cls to /SqlNonQuery, wait for its
 * complete event, then call load_list on the object passed as _ret_mdlp so the list is rebuilt.
 * _initialize must run before any handler, because it sets up the runtime, the dialog, the input
 * template and the shown fields.
 */
package bpr.desktop.rmac;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class rec_oper_cls extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; it is loaded on the first initialization and
     * reused after that.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the runtime context only when none exists, but always runs class_globals, so calling
     * it again resets every field declared there to new objects and zeros.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("bpr.desktop.rmac", "bpr.desktop.rmac.rec_oper_cls", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through the runtime.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", rec_oper_cls.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.objects.JFX _fx = null;
public bpr.desktop.rmac.b4xdialog _dialog = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public bpr.desktop.rmac.b4xinputtemplate _inputtemplate = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public PaneWrapper.ConcretePaneWrapper _pnl_bk = null;
/**
 * Database id of the operator in this row, read in _initialize and appended to the WHERE clause of
 * the update queries.
 */
public int _id = 0;
/**
 * Holds 1 when this operator is the active one; _btnremove_click refuses to delete while it is 1.
 */
public int _active = 0;
public String _opratorname = "";
public LabelWrapper _lbl_id = null;
public LabelWrapper _lbl_name = null;
public LabelWrapper _lbl_active = null;
public b4j.example.dateutils _dateutils = null;
public b4j.example.cssutils _cssutils = null;
public bpr.desktop.rmac.main _main = null;
public bpr.desktop.rmac.adminmenu_act _adminmenu_act = null;
public bpr.desktop.rmac.report_act _report_act = null;
public bpr.desktop.rmac.mycode _mycode = null;
public bpr.desktop.rmac.addnewmaterial_act _addnewmaterial_act = null;
public bpr.desktop.rmac.changepw_act _changepw_act = null;
public bpr.desktop.rmac.devform_act _devform_act = null;
public bpr.desktop.rmac.editmaterial_act _editmaterial_act = null;
public bpr.desktop.rmac.login_act _login_act = null;
public bpr.desktop.rmac.materials_list_act _materials_list_act = null;
public bpr.desktop.rmac.selectoperator_act _selectoperator_act = null;
public bpr.desktop.rmac.setting_act _setting_act = null;
public bpr.desktop.rmac.subreport_act _subreport_act = null;
public bpr.desktop.rmac.xuiviewsutils _xuiviewsutils = null;
public bpr.desktop.rmac.httputils2service _httputils2service = null;
/**
 * Owner of this row; it receives load_list after a successful save and DelOperator on removal.
 */
public Object _ret_mdl = null;
public rec_oper_cls() {
}
/**
 * Only GETPANEL is dispatched here; any other name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    if (BA.fastSubCompare(sub, "GETPANEL"))
        return _getpanel();
    return BA.SubDelegator.SubNotFound;
}
/**
 * Makes this row's operator the only active one in two awaited steps, run in order: first every
 * row in oprators gets Active=0, then the row whose id is _id gets Active=1. If the first update
 * reports false, its message is logged and the second update is skipped. The list is reloaded only
 * when both updates succeed.
 */
public void _active_operator() throws Exception{
ResumableSub_ACTIVE_OPERATOR rsub = new ResumableSub_ACTIVE_OPERATOR(this);
rsub.resume(ba, null);
}
public static class ResumableSub_ACTIVE_OPERATOR extends BA.ResumableSub {
public ResumableSub_ACTIVE_OPERATOR(bpr.desktop.rmac.rec_oper_cls parent) {
this.parent = parent;
}
bpr.desktop.rmac.rec_oper_cls parent;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _s = "";
bpr.desktop.rmac.sendobject_cls _seo = null;
boolean _res = false;

public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one step; states 13 and 14 are where the coroutine re-enters with the result of
    // an awaited request, and -1 marks it finished.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._mycode._toastmessageshow("Please Wait...");
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
_s = "UPDATE `oprators` SET `Active`=0";
_m.Put((Object)("query"),(Object)(_s));
_seo = new bpr.desktop.rmac.sendobject_cls();
_seo._initialize(ba,parent);
// Suspends until sendobject_cls raises complete; result[0] then holds the boolean success flag
// that state 13 reads.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _seo._sendobject(_m.getObject(),"/SqlNonQuery"));
this.state = 13;
return;
case 13:
this.state = 1;
_res = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_res==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
;}
else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
;
 if (true) break;

case 5:
this.state = 12;
anywheresoftware.b4a.keywords.Common.LogImpl("56357006",_seo._message,0);
 if (true) break;

case 6:
this.state = 7;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
// The id is appended as text, so an _id of 7 gives UPDATE `oprators` SET `Active`=1 WHERE id=7.
_s = "UPDATE `oprators` SET `Active`=1 WHERE id="+BA.NumberToString(parent._id);
_m.Put((Object)("query"),(Object)(_s));
_seo = new bpr.desktop.rmac.sendobject_cls();
_seo._initialize(ba,parent);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _seo._sendobject(_m.getObject(),"/SqlNonQuery"));
this.state = 14;
return;
case 14:
this.state = 7;
_res = (Boolean) result[0];
;
if (true) break;

case 7:
this.state = 12;
if (_res==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 9;
;}
else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,parent._ret_mdl,"load_list");
 if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.LogImpl("56357020",_seo._message,0);
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Empty body; it matches the complete event name that the awaited calls wait for.
 */
public void  _complete(boolean _res) throws Exception{
}
/**
 * Inserts a new operator with the given name bound to the ? placeholder, shift 'A' and Active 0.
 * On success it shows a toast and asks _ret_mdl to reload its list; otherwise it logs the sender's
 * message.
 */
public void  _add_operatorname(String _name) throws Exception{
ResumableSub_Add_OPERATORName rsub = new ResumableSub_Add_OPERATORName(this,_name);
rsub.resume(ba, null);
}
public static class ResumableSub_Add_OPERATORName extends BA.ResumableSub {
public ResumableSub_Add_OPERATORName(bpr.desktop.rmac.rec_oper_cls parent,String _name) {
this.parent = parent;
this._name = _name;
}
bpr.desktop.rmac.rec_oper_cls parent;
String _name;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _s = "";
bpr.desktop.rmac.sendobject_cls _seo = null;
boolean _res = false;

public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
_s = "INSERT INTO `oprators`(`opratorname`, `shift`, `Active`) VALUES (?,'A',0)";
_m.Put((Object)("query"),(Object)(_s));
_m.Put((Object)("args"),(Object)(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_name)}).getObject()));
_seo = new bpr.desktop.rmac.sendobject_cls();
_seo._initialize(ba,parent);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _seo._sendobject(_m.getObject(),"/SqlNonQuery"));
this.state = 7;
return;
case 7:
this.state = 1;
_res = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_res==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
;}
else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._mycode._toastmessageshow("Save New Item...");
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,parent._ret_mdl,"load_list");
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("56488078",_seo._message,0);
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Starts the activation coroutine and returns at once, before its requests finish.
 */
public String  _btnactive_click() throws Exception{
_active_operator();
return "";
}
/**
 * Opens the input dialog only when the stored username setting equals admin exactly; any other
 * value shows the Access Denide toast. An operator is added only when the dialog closes with the
 * positive response, using the entered text.
 */
public void  _btnadd_click() throws Exception{
ResumableSub_BtnAdd_Click rsub = new ResumableSub_BtnAdd_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_BtnAdd_Click extends BA.ResumableSub {
public ResumableSub_BtnAdd_Click(bpr.desktop.rmac.rec_oper_cls parent) {
this.parent = parent;
}
bpr.desktop.rmac.rec_oper_cls parent;
String _username = "";
int _result = 0;

public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_username = parent._mycode._getsetting("setting.dat","username","");
if (true) break;

case 1:
this.state = 10;
if ((_username).equals("admin")) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
parent._dialog._title = "New";
parent._inputtemplate._lbltitle.setText("Operator name :");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate,"OK","","CANCEL"));
this.state = 11;
return;
case 11:
this.state = 4;
_result = (Integer) result[0];
;
if (true) break;

case 4:
this.state = 7;
if (_result==parent._xui.DialogResponse_Positive /*int*/ ) { 
this.state = 6;
;}
if (true) break;

case 6:
this.state = 7;
parent._add_operatorname(parent._inputtemplate._text);
 if (true) break;

case 7:
this.state = 10;
;
 if (true) break;

case 9:
this.state = 10;
parent._mycode._toastmessageshow("Access Denide.");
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
 * Opens the same input dialog titled Edit and renames the operator only when the positive response
 * comes back.
 */
public void  _btnedit_click() throws Exception{
ResumableSub_btnEdit_Click rsub = new ResumableSub_btnEdit_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_btnEdit_Click extends BA.ResumableSub {
public ResumableSub_btnEdit_Click(bpr.desktop.rmac.rec_oper_cls parent) {
this.parent = parent;
}
bpr.desktop.rmac.rec_oper_cls parent;
int _result = 0;

public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._dialog._title = "Edit";
parent._inputtemplate._lbltitle.setText("Operator name :");
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate,"OK","","CANCEL"));
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_result==parent._xui.DialogResponse_Positive /*int*/ ) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 4;
parent._edit_operatorname(parent._inputtemplate._text);
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Refuses removal while this operator is active. Otherwise it posts DelOperator with _id to
 * _ret_mdl through CallSubDelayed2, so the owner handles it after the current event returns.
 */
public String  _btnremove_click() throws Exception{
if (_active==1) { 
_mycode._toastmessageshow2("Please change Active Oprator  ...","Do Not Delete");
return "";
 };
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_ret_mdl,"DelOperator",(Object)(_id));
return "";
}
/**
 * Resets every view wrapper and value; _ret_mdl stays a plain new Object until _initialize
 * replaces it.
 */
public String  _class_globals() throws Exception{
_fx = new anywheresoftware.b4j.objects.JFX();
_dialog = new bpr.desktop.rmac.b4xdialog();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_inputtemplate = new bpr.desktop.rmac.b4xinputtemplate();
_pnl = new PaneWrapper.ConcretePaneWrapper();
_pnl_bk = new PaneWrapper.ConcretePaneWrapper();
_id = 0;
_active = 0;
_opratorname = "";
_ret_mdl = new Object();
_lbl_id = new LabelWrapper();
_lbl_name = new LabelWrapper();
_lbl_active = new LabelWrapper();
return "";
}
/**
 * Renames the operator whose id is _id. A name shorter than 3 characters, such as "Al", shows a
 * toast and nothing is sent. Otherwise the new name is bound to ?, and on success _ret_mdl reloads
 * its list.
 */
public void  _edit_operatorname(String _name) throws Exception{
ResumableSub_Edit_OPERATORName rsub = new ResumableSub_Edit_OPERATORName(this,_name);
rsub.resume(ba, null);
}
public static class ResumableSub_Edit_OPERATORName extends BA.ResumableSub {
public ResumableSub_Edit_OPERATORName(bpr.desktop.rmac.rec_oper_cls parent,String _name) {
this.parent = parent;
this._name = _name;
}
bpr.desktop.rmac.rec_oper_cls parent;
String _name;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _s = "";
bpr.desktop.rmac.sendobject_cls _seo = null;
boolean _res = false;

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
if (_name.length()<3) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 4;
parent._mycode._toastmessageshow("Please Enter Operator Name.");
// Nothing is awaited before this return, so the request is never sent.
return;

case 4:
this.state = 5;
;
parent._mycode._toastmessageshow("Please Wait...");
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("apikey"),(Object)("YOUR_API_KEY"));
_s = "UPDATE `oprators` SET `opratorname`=? WHERE id="+BA.NumberToString(parent._id);
_m.Put((Object)("query"),(Object)(_s));
_m.Put((Object)("args"),(Object)(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_name)}).getObject()));
_seo = new bpr.desktop.rmac.sendobject_cls();
_seo._initialize(ba,parent);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _seo._sendobject(_m.getObject(),"/SqlNonQuery"));
this.state = 11;
return;
case 11:
this.state = 5;
_res = (Boolean) result[0];
;
if (true) break;

case 5:
this.state = 10;
if (_res==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 7;
;}
else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,parent._ret_mdl,"load_list");
 if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("56422545",_seo._message,0);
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
 * Fixed height of 40, whatever the loaded layout measures.
 */
public int  _getheight() throws Exception{
return (int) (40);
}
/**
 * Detaches the background pane from any current parent before handing it out, so the caller can
 * add it to a new container; the same pane is returned each time, wrapped as a B4XView.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveNodeFromParent();
return (anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (_pnl_bk.getObject()));
}
/**
 * _ret_mdlp receives the load_list and DelOperator calls, _arg supplies id, opratorname and
 * active, and _targetpnl gives the panel size and hosts the dialog.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _ret_mdlp,anywheresoftware.b4a.objects.collections.Map _arg,anywheresoftware.b4a.objects.B4XViewWrapper _targetpnl) throws Exception{
innerInitialize(_ba);
_ret_mdl = _ret_mdlp;
// The panel is sized to the target before LoadLayout, so the layout is built at that size.
_pnl.Initialize(ba,"");
_pnl.SetLayoutAnimated((int) (0),0,0,_targetpnl.getWidth(),_targetpnl.getHeight());
_pnl.LoadLayout(ba,"rec_oper_lyr");
_dialog._initialize(ba,_targetpnl);
_inputtemplate._initialize(ba);
// id and active pass through _isint, and the name passes through _isnull, before they are stored.
_id = (int) (_mycode._isint(BA.ObjectToString(_arg.Get((Object)("id")))));
_opratorname = _mycode._isnull(BA.ObjectToString(_arg.Get((Object)("opratorname"))));
_active = (int) (_mycode._isint(BA.ObjectToString(_arg.Get((Object)("active")))));
_lbl_id.setText(BA.NumberToString(_id));
_lbl_name.setText(_opratorname);
// Only an active value of exactly 1 shows Active in green; any other value shows don't Active in
// transparent text, which leaves it invisible.
if (_active==1) { 
_lbl_active.setText("Active");
_lbl_active.setTextColor(_fx.Colors.Green);
 }else {
_lbl_active.setText("don't Active");
_lbl_active.setTextColor(_fx.Colors.Transparent);
 };
return "";
}
/**
 * Empty handler, so clicks on the background do nothing here.
 */
public String  _pnl_bk_click() throws Exception{
return "";
}
}
