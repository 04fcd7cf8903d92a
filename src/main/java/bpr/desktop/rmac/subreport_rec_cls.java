/*
 * Builds one item of the sub-report list. _initialize loads a layout into a 1000 by 1000 panel,
 * copies id, materialname and materialcode from a row map into _material, and fills the labels,
 * including the date, the time and three weights. The list owner then calls _getpanel to take out
 * the inner panel and _getheight to size the item, and later calls _getdata to read the material
 * back for export. callSub reaches only _getpanel by name.
 */
package bpr.desktop.rmac;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class subreport_rec_cls extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * htSubs is static, so the sub table is loaded by reflection for the first instance and shared
     * by every later one.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("bpr.desktop.rmac", "bpr.desktop.rmac.subreport_rec_cls", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        // Either branch runs _class_globals, which creates fresh wrappers before _initialize fills
        // them.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", bpr.desktop.rmac.subreport_rec_cls.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl = null;
    public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper _pnl_bk = null;
    public anywheresoftware.b4j.objects.LabelWrapper _lbl_row = null;
    public anywheresoftware.b4j.objects.LabelWrapper _lblmaterial = null;
    public anywheresoftware.b4j.objects.LabelWrapper _lbl_target = null;
    public int _rows = 0;
    /**
     * _material keeps the id, name and code, so the export can read them without going through the
     * labels.
     */
    public bpr.desktop.rmac.mycode._material_ _material = null;
    public anywheresoftware.b4j.objects.LabelWrapper _lbldate = null;
    public anywheresoftware.b4j.objects.LabelWrapper _lbltime = null;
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
public String  _class_globals() throws Exception{
_pnl = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_pnl_bk = new anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper();
_lbl_row = new anywheresoftware.b4j.objects.LabelWrapper();
_lblmaterial = new anywheresoftware.b4j.objects.LabelWrapper();
_lbl_target = new anywheresoftware.b4j.objects.LabelWrapper();
_rows = (int) (0);
_material = new bpr.desktop.rmac.mycode._material_();
_lbldate = new anywheresoftware.b4j.objects.LabelWrapper();
_lbltime = new anywheresoftware.b4j.objects.LabelWrapper();
return "";
}
public bpr.desktop.rmac.mycode._material_  _getdata() throws Exception{
return _material;
}
public int  _getheight() throws Exception{
// Adds a 50 dip margin below the panel: a 120 px panel at scale 1 gives 170.
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent(50));
}
// Detaches the item panel so it can be added to the list.
public anywheresoftware.b4j.objects.PaneWrapper.ConcretePaneWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveNodeFromParent();
return _pnl_bk;
}
/**
 * _row is the item's index in the list and is stored in _rows, while the row label shows the
 * material id.
 */
public String  _initialize(BA _ba,int _row,anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
String _dt = "";
// Must come first, because it creates ba and runs _class_globals, which creates the panel and the
// _material used below.
innerInitialize(_ba);
_rows = _row;
_pnl.Initialize(ba,"");
// The panel is placed at 0,0 and sized 1000 by 1000 before the layout loads into it.
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (1000),(int) (1000));
_pnl.LoadLayout(ba,"subreport_rec_lyr");
_material.id = (int) (_mycode._isint(BA.ObjectToString(_m.Get((Object)("id")))));
_material.name = _mycode._isnull(BA.ObjectToString(_m.Get((Object)("materialname"))));
_material.code = _mycode._isnull(BA.ObjectToString(_m.Get((Object)("materialcode"))));
// DT is "yyyy-MM-dd HH:mm:ss": the date and the time get a label each
_dt = _mycode._isnull(BA.ObjectToString(_m.Get((Object)("dt"))));
_lbl_row.setText(BA.NumberToString(_material.id));
_lblmaterial.setText("Material name : "+_material.name+"  Material Code : "+_material.code);
// If _dt has no space, indexOf gives -1 and substring throws, so dt must hold both a date and a
// time.
_lbldate.setText(_dt.substring((int) (0),_dt.indexOf(" ")));
_lbltime.setText(_dt.substring((int) (_dt.indexOf(" ")+1)));
_lbl_target.setText("EmptyWeight : "+BA.NumberToString(_mycode._isint(BA.ObjectToString(_m.Get((Object)("emptyweight")))))+"  FullWeight : "+BA.NumberToString(_mycode._isint(BA.ObjectToString(_m.Get((Object)("fullweight")))))+"  NetWeight : "+BA.NumberToString(_mycode._isint(BA.ObjectToString(_m.Get((Object)("netweight"))))));
return "";
}
/**
 * Replaces the row label's text with the given number; _initialize showed the material id there
 * instead.
 */
public String  _setrowsitem(int _row) throws Exception{
_rows = _row;
_lbl_row.setText(BA.NumberToString(_rows));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored first so the called sub can read it; only GETPANEL is dispatched, and any
// other name returns SubNotFound.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
