/*
 * Shared static helpers for the desktop app: a settings store, a Gregorian-to-Jalali date
 * converter, null-text cleanup for database values, notifications and a shared progress dialog.
 * Settings are kept as a key/value map file in the app folder with each value Base64-encoded over
 * UTF-8 bytes, so _setsetting and _getsetting must be used as a pair. _process_globals creates the
 * shared _cu, _b64 and _pd objects, which the notification, settings and dialog helpers all use.
 * _material_ and _report_ are plain record types that screens fill from query results.
 */
package bpr.desktop.rmac;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.objects.ControlsUtils;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;

import b4j.example.cssutils;
import b4j.example.dateutils;

import java.util.Arrays;

public class mycode {
    public static mycode mostCurrent = new mycode();
	public static BA ba = new FxBA("bpr.desktop.rmac", "bpr.desktop.rmac.mycode", null);
	static {
		ba.loadHtSubs(mycode.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "bpr.desktop.rmac.mycode", ba);
		}
	}
	public static Common __c = null;
	public static String _serverip = "";
	public static String _link = "";
	public static ControlsUtils _cu = null;
	public static StringUtils _b64 = null;
	public static progressdialog _pd = null;
	public static dateutils _dateutils = null;
	public static cssutils _cssutils = null;
	public static main _main = null;
	public static adminmenu_act _adminmenu_act = null;
	public static report_act _report_act = null;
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
	public static Class<?> getObject() {
		return mycode.class;
	}
	public static class _material_ {
		public boolean IsInitialized;
		public String name;
		public String code;
		public int active;
		public int id;
		public void Initialize() {
			IsInitialized = true;
			name = "";
			code = "";
			active = 0;
			id = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	public static class _report_ {
		public boolean IsInitialized;
		public String materialName;
		public String materialcode;
		public String operaor;
		public String shift;
		public String DT;
		public int active;
		public int id;
		public int idm;
		public double EmptyWeight;
		public double FullWeight;
		public double NetWeight;
		public void Initialize() {
			IsInitialized = true;
			materialName = "";
			materialcode = "";
			operaor = "";
			shift = "";
			DT = "";
			active = 0;
			id = 0;
			idm = 0;
			EmptyWeight = 0;
			FullWeight = 0;
			NetWeight = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	public static String  _getsetting(String _filename,String _setting,String _default) throws Exception{
Map _config = null;
_config = new Map();
_config.Initialize();
// With no settings file the caller's default is returned, but if the file exists and lacks the key
// the result is an empty string.
if (File.Exists(File.getDirApp(),_filename)) { 
_config = File.ReadMap(File.getDirApp(),_filename);
// values are stored Base64 encoded
if (_config.ContainsKey((Object)(_setting))) { 
return Common.BytesToString(_b64.DecodeBase64(BA.ObjectToString(_config.Get((Object)(_setting)))),(int) (0),_b64.DecodeBase64(BA.ObjectToString(_config.Get((Object)(_setting)))).length,"UTF-8");
 }else {
return "";
 }
 }else {
return _default;
 }
}
public static String  _gregorian_to_jalali(String _gdate) throws Exception{
String _date = "";
String _year = "";
String _month = "";
String[] _parts = null;
int _i = 0;
int[] _daysinmonth = null;
int[] _jdaysinmonth = null;
int _y = 0;
int _m = 0;
int _d = 0;
int _daysfrom1600 = 0;
int _m1 = 0;
int _days1 = 0;
int _jy = 0;
int _jm = 0;
int _jd = 0;
int _cycles33 = 0;
int _yearoffset = 0;
_parts = new String[(int) (0)];
Arrays.fill(_parts,"");
// Expects "year/month/day" with at least three parts; the parts are read as numbers, so
// "2000/03/05" and "2000/3/5" give the same result.
_parts = Regex.Split("/",_gdate);
_year = _parts[(int) (0)];
_month = _parts[(int) (1)];
_date = _parts[(int) (2)];
_daysinmonth = new int[]{(int) (31),(int) (28),(int) (31),(int) (30),(int) (31),(int) (30),(int) (31),(int) (31),(int) (30),(int) (31),(int) (30),(int) (31)};
_jdaysinmonth = new int[]{(int) (31),(int) (31),(int) (31),(int) (31),(int) (31),(int) (31),(int) (30),(int) (30),(int) (30),(int) (30),(int) (30),(int) (29)};
// Worked example "2000/03/05": y=400, m=2, d=4; the day count is 146097, plus 59 for January and
// February, plus one leap day and 4 days, so 146161.
_y = (int) (Double.parseDouble(_year)-1600);
_m = (int) (Double.parseDouble(_month)-1);
_d = (int) (Double.parseDouble(_date)-1);
// days elapsed since 1600/01/01 (Gregorian)
_daysfrom1600 = (int) ((365*_y)+(_y+3)/4-(_y+99)/100+(_y+399)/400);
{
final int step28 = 1;
final int limit28 = (int) (_m-1);
for (_m1 = (int) (0); (step28 > 0 && _m1 <= limit28) || (step28 < 0 && _m1 >= limit28); _m1 = ((int)(0 + _m1 + step28))) {
_daysfrom1600 = (int) (_daysfrom1600+_daysinmonth[_m1]);
 }
};
// leap day of the current Gregorian year
if (_m>1 && ((_y%4==0 && _y%100!=0) || (_y%400==0))) { 
_daysfrom1600 = (int) (_daysfrom1600+1);
 };
_daysfrom1600 = (int) (_daysfrom1600+_d);
// Continuing the example, _days1 is 146082, giving 12 cycles of 12053 days, an offset of 1446 and
// _jy = 979 + 396 = 1375.
_days1 = (int) (_daysfrom1600-79);
// Jalali year from 33-year and 4-year cycles
_cycles33 = (int) (_days1/(double)12053);
_yearoffset = (int) (_days1%12053);
_jy = (int) (979+(33*_cycles33)+(4*(_yearoffset/1461)));
_yearoffset = (int) (_yearoffset%1461);
if (_yearoffset>=366) { 
// The int cast applies to the whole sum, so the example adds 1445/365 (3.95) and gets _jy = 1378
// with 350 days left in the year.
_jy = (int) (_jy+(_yearoffset-1)/(double)365);
_yearoffset = (int) ((_yearoffset-1)%365);
 };
{
final int step53 = 1;
final int limit53 = (int) (10);
// Only the first eleven month lengths are subtracted; if the loop runs to the end, _i is 11 and
// the rest falls into the twelfth month. The example takes away 186 and then 150, leaving 14 and
// giving "1378/12/15".
for (_i = (int) (0); (step53 > 0 && _i <= limit53) || (step53 < 0 && _i >= limit53); _i = ((int)(0 + _i + step53))) {
if (_yearoffset>=_jdaysinmonth[_i]) { 
_yearoffset = (int) (_yearoffset-_jdaysinmonth[_i]);
 }else {
break;
 };
 }
};
_jm = (int) (_i+1);
_jd = (int) (_yearoffset+1);
return BA.NumberToString(_jy)+"/"+BA.NumberToString(_jm)+"/"+BA.NumberToString(_jd);
}
public static double  _isint(String _t) throws Exception{
double _q = 0;
_q = 0;
try {
// Inside the try block, so a Java null argument also ends in the catch and gives 0.
if ((_t).equals("null")) { 
return (double) (0);
 };
_q = (double)(Double.parseDouble(_t));
 } 
       catch (Exception e7) {
			// Any text that will not parse is stored as the last exception and read as 0, so
			// callers cannot tell bad input from a real zero.
			ba.setLastException(e7);
_q = (double) (0);
 };
return _q;
}
public static String  _isnull(String _t) throws Exception{
// Only the exact text "null" is mapped to empty; any other string is returned unchanged.
if ((_t).equals("null")) { 
return "";
 }else {
return _t;
 }
}
public static String  _process_globals() throws Exception{
_serverip = "";
_link = "";
_cu = new ControlsUtils();
_b64 = new StringUtils();
_pd = new progressdialog();
return "";
}
public static String  _progressdialoghide() throws Exception{
_pd._hide();
return "";
}
public static String  _progressdialogshow(Form _form,String _text) throws Exception{
_pd._show(_form,_text);
return "";
}
public static String  _removesetting(String _filename,String _setting) throws Exception{
Map _config = null;
_config = new Map();
_config.Initialize();
if (File.Exists(File.getDirApp(),_filename)) { 
_config = File.ReadMap(File.getDirApp(),_filename);
if (_config.ContainsKey((Object)(_setting))) { 
_config.Remove((Object)(_setting));
// The file is written back only when the key was present.
File.WriteMap(File.getDirApp(),_filename,_config);
 };
 };
return "";
}
public static String  _setsetting(String _filename,String _setting,String _value) throws Exception{
Map _config = null;
Map _newm = null;
_newm = new Map();
_newm.Initialize();
if (File.Exists(File.getDirApp(),_filename)) { 
_config = File.ReadMap(File.getDirApp(),_filename);
// Existing entries are kept, so writing one key never drops the others; a new map is used only
// when no file exists.
_newm = _config;
 };
// Encoded from UTF-8 bytes so that _getsetting can decode it back with the same charset.
_newm.Put((Object)(_setting),(Object)(_b64.EncodeBase64(_value.getBytes("UTF8"))));
File.WriteMap(File.getDirApp(),_filename,_newm);
return "";
}
public static String  _toastmessageshow(String _text) throws Exception{
_cu.ShowNotification("",_text,(int) (3));
return "";
}
public static String  _toastmessageshow2(String _text,String _title) throws Exception{
_cu.ShowNotification(_title,_text,(int) (3));
return "";
}
}
