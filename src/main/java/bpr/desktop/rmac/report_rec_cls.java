/*
 * Builds one report row from a record map. The report_rec_lyr layout is loaded into a 1000 by 1000
 * panel, the record's columns are copied into a mycode._report_ value, and labels show the
 * material name, the code and the formatted empty and net weights. The caller gets the detached
 * background pane through GETPANEL, sizes rows with _getheight, renumbers them with _setrowsitem
 * and reads the record back with _getdata. Clicking the row asks report_act to show details for
 * the record's id, which comes from the cnt column.
 */
package bpr.desktop.rmac;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.LabelWrapper;
import anywheresoftware.b4j.objects.PaneWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class report_rec_cls extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new FxBA("bpr.desktop.rmac", "bpr.desktop.rmac.report_rec_cls", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", report_rec_cls.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public PaneWrapper.ConcretePaneWrapper _pnl = null;
public PaneWrapper.ConcretePaneWrapper _pnl_bk = null;
public LabelWrapper _lbl_row = null;
public LabelWrapper _lblcode = null;
public LabelWrapper _lblmaterial = null;
public int _rows = 0;
/**
 * Record filled in _initialize; _getdata returns this same instance, so any change a caller makes
 * is also seen by the click handler.
 */
public bpr.desktop.rmac.mycode._report_ _material = null;
public LabelWrapper _lblcount = null;
public LabelWrapper _lbl_sum = null;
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
public report_rec_cls() {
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
public String  _class_globals() throws Exception{
_pnl = new PaneWrapper.ConcretePaneWrapper();
_pnl_bk = new PaneWrapper.ConcretePaneWrapper();
_lbl_row = new LabelWrapper();
_lblcode = new LabelWrapper();
_lblmaterial = new LabelWrapper();
_rows = 0;
_material = new bpr.desktop.rmac.mycode._report_();
_lblcount = new LabelWrapper();
_lbl_sum = new LabelWrapper();
return "";
}
public bpr.desktop.rmac.mycode._report_  _getdata() throws Exception{
return _material;
}
/**
 * Height of the background pane plus 75 dip; for example, a pane 100 high at a scale of 1 gives
 * 175.
 */
public int  _getheight() throws Exception{
return (int) (_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
}
/**
 * Detaches the pane from any parent and returns it unwrapped, so the same instance comes back on
 * every call.
 */
public PaneWrapper.ConcretePaneWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveNodeFromParent();
return _pnl_bk;
}
/**
 * _row sets the starting row number, but _lbl_row is written only by _setrowsitem.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _row,Object _ret_mdl,anywheresoftware.b4a.objects.collections.Map _rec) throws Exception{
innerInitialize(_ba);
_rows = _row;
_pnl.Initialize(ba,"");
_pnl.SetLayoutAnimated((int) (0),(int) (0),(int) (0),(int) (1000),(int) (1000));
_pnl.LoadLayout(ba,"report_rec_lyr");
// The cnt column fills id. DT goes through _isint and back to text, so it always holds a number
// string.
_material.id = (int) (_mycode._isint(BA.ObjectToString(_rec.Get((Object)("cnt")))));
_material.DT = BA.NumberToString(_mycode._isint(BA.ObjectToString(_rec.Get((Object)("DT")))));
_material.materialName = _mycode._isnull(BA.ObjectToString(_rec.Get((Object)("materialname"))));
_material.materialcode = _mycode._isnull(BA.ObjectToString(_rec.Get((Object)("materialcode"))));
_material.EmptyWeight = _mycode._isint(BA.ObjectToString(_rec.Get((Object)("emptyweight"))));
_material.FullWeight = _mycode._isint(BA.ObjectToString(_rec.Get((Object)("fullweight"))));
_material.shift = _mycode._isnull(BA.ObjectToString(_rec.Get((Object)("shif"))));
_material.operaor = _mycode._isnull(BA.ObjectToString(_rec.Get((Object)("operaor"))));
_material.NetWeight = _mycode._isint(BA.ObjectToString(_rec.Get((Object)("netweight"))));
_lblmaterial.setText("Material name : "+_material.materialName);
_lblcode.setText("Material Code : "+_material.materialcode);
// NumberFormat2 with at least 1 integer digit, exactly 3 decimals and grouping turns 1234.5 into
// 1,234.500.
_lbl_sum.setText(" Sum: EmptyWeight : "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_material.EmptyWeight,(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.True)+"  NetWeight : "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_material.NetWeight,(int) (1),(int) (3),(int) (3),anywheresoftware.b4a.keywords.Common.True));
return "";
}
public String  _pnl_bk_mouseclicked(anywheresoftware.b4j.objects.NodeWrapper.MouseEventWrapper _event) throws Exception{
// The details key is _material.id, the value taken from cnt.
_report_act._showdetails(_material.id);
return "";
}
/**
 * Updates both the stored row number and its label; for example, 3 sets _rows to 3 and shows "3".
 */
public String  _setrowsitem(int _rowsitm) throws Exception{
_rows = _rowsitm;
_lbl_row.setText(BA.NumberToString(_rows));
return "";
}
}
