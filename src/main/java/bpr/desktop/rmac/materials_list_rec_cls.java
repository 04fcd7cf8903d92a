/*
 * Builds one row of the materials list from a database record map and hands its panel to the list.
 * _initialize must run first: it sets up the framework context, loads the row layout and copies
 * the map into _mat before showing the id and name. The list then calls _getpanel and _getheight
 * to place the row, and may renumber it with _setrowsitem. The edit, delete and activate handlers
 * pass _mat or its id to the list and edit screens.
 */
package bpr.desktop.rmac;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;

import b4j.example.cssutils;
import b4j.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class materials_list_rec_cls extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    /**
     * Shared by every row instance, so the reflective lookup of sub methods happens only once per
     * class.
     */
    public static HashMap<String, Method> htSubs;
    /**
     * Creates the framework context only on first use, then resets the fields through
     * _class_globals, called directly in shell mode or as an event otherwise.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("bpr.desktop.rmac", "bpr.desktop.rmac.materials_list_rec_cls", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", materials_list_rec_cls.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public PaneWrapper.ConcretePaneWrapper _pnl_bk = null;
public LabelWrapper _lbl_row = null;
public LabelWrapper _lbl_name = null;
public JFX _fx = null;
/**
 * Row position; _setrowsitem sets it, while _initialize first shows the material id in its place.
 */
public int _rows = 0;
/**
 * Holds the record for this row; the button handlers read it, and the edit screen receives this
 * same object.
 */
public mycode._material_ _mat = null;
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
public String  _btnactive_click() throws Exception{
materials_list_act._active_formula(_mat.id);
return "";
}
public String  _btndelete_click() throws Exception{
materials_list_act._deletematerial(BA.NumberToString(_mat.id));
return "";
}
public String  _btnedit_click() throws Exception{
editmaterial_act._material = _mat;
editmaterial_act._show();
// The list is rebuilt right after the edit screen is shown, so the rows reflect any saved change.
materials_list_act._fill_list();
return "";
}
public String  _class_globals() throws Exception{
_pnl = new PaneWrapper.ConcretePaneWrapper();
_pnl_bk = new PaneWrapper.ConcretePaneWrapper();
_lbl_row = new LabelWrapper();
_lbl_name = new LabelWrapper();
_fx = new JFX();
_rows = 0;
_mat = new mycode._material_();
return "";
}
public int  _getheight() throws Exception{
// The reported height adds 40 dip to the background panel, which leaves a gap between rows.
return (int) (_pnl_bk.getHeight()+Common.DipToCurrent((int) (40)));
}
public PaneWrapper.ConcretePaneWrapper  _getpanel() throws Exception{
// Detached from the layout's parent so the caller can add the panel to another container.
_pnl_bk.RemoveNodeFromParent();
return _pnl_bk;
}
public String  _initialize(BA _ba,int _rows1,Map _data) throws Exception{
innerInitialize(_ba);
_rows = _rows1;
_pnl.Initialize(ba,"");
_pnl.SetLayoutAnimated((int) (0),(double) (0),(double) (0),(double) (600),(double) (600));
_pnl.LoadLayout(ba,"formol_list_rec_lyr");
// _isint returns 0 for text that is "null" or not numeric, and a decimal such as "12.7" is cut to
// 12.
_mat.id = (int) (mycode._isint(BA.ObjectToString(_data.Get((Object)("id")))));
_mat.code = mycode._isnull(BA.ObjectToString(_data.Get((Object)("code"))));
_mat.name = mycode._isnull(BA.ObjectToString(_data.Get((Object)("name"))));
_mat.active = (int) (mycode._isint(BA.ObjectToString(_data.Get((Object)("active")))));
// The label starts with the record id, and _setrowsitem later replaces it with the row number.
_lbl_row.setText(BA.NumberToString(_mat.id));
_lbl_name.setText(_mat.name);
Common.LogImpl("55308429",BA.NumberToString(_mat.id)+_mat.name,0);
// active materials are shown in green
if (_mat.active>0) { 
_lbl_name.setTextColor(_fx.Colors.Green);
 }else {
_lbl_name.setTextColor(_fx.Colors.Black);
 };
return "";
}
public String  _setrowsitem(int _rowsitem) throws Exception{
_rows = _rowsitem;
_lbl_row.setText(BA.NumberToString(_rows));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL can be called by name; any other sub gives SubNotFound.
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
