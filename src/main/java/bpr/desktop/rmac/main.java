/*
 * Starts the JavaFX desktop app, shows a splash form and searches the local subnet for devices.
 * _setlink takes the prefix from this machine's own IPv4 address and sends an HTTP /ping to hosts
 * 1 to 254 on port 51044. Each successful reply containing "Microsib" reaches _jobdone, which adds
 * the device serial to the combo box and saves that serial's link in setting.dat. When the user
 * picks a device, _selectdevice_click saves the chosen link as the current "link" setting and
 * opens the login form. start must run initializeProcessGlobals before any handler touches the
 * shared static fields.
 */
package bpr.desktop.rmac;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4j.objects.Form;
import anywheresoftware.b4j.objects.FxBA;
import anywheresoftware.b4j.objects.JFX;

import b4j.example.cssutils;
import b4j.example.dateutils;

import javafx.application.Application;
import javafx.stage.Screen;
import javafx.stage.Stage;

public class main extends Application {

	/**
	 * Shared instance through which the handlers reach other modules' static fields, for example
	 * mostCurrent._mycode.
	 */
	public static main mostCurrent = new main();
	public static BA ba = new FxBA("bpr.desktop.rmac", "bpr.desktop.rmac.main", null);

	public static Common __c = null;
	public static JFX _fx = null;
	public static b4xloadingindicator _b4xloadingindicator1 = null;
	public static Form _mainform = null;
	public static b4xcombobox _devicelist = null;
	public static dateutils _dateutils = null;
	public static cssutils _cssutils = null;
	public static adminmenu_act _adminmenu_act = null;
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

	static {
		// Registers this class's sub methods so that events raised by name, such as "appstart",
		// reach the matching _appstart method; under a shell BA it also raises SHELL and CREATE.
		ba.loadHtSubs(main.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "bpr.desktop.rmac.main", ba);
		}
	}

	public static Class<?> getObject() {
		return main.class;
	}

	/**
	 * @param args the command line arguments
	 */
	public static void main(final String[] args) {
		launch(args);
	}

	@Override
	public void start(final Stage stage) {
		try {
			// Turns off LCD subpixel text rendering in the JavaFX prism pipeline.
			System.setProperty("prism.lcdtext", "false");
			FxBA.application = this;
			// The density comes from the primary screen's DPI and is set before any layout loads,
			// so the layouts scale to it.
			Common.setDensity(Screen.getPrimary().getDpi());
			Common.LogDebug("Program started.");
			// Has to come before the appstart event, because _appstart uses _mycode and the
			// objects created in _process_globals.
			initializeProcessGlobals();
			Form form1=new Form();
			form1.initWithStage(ba,stage,600,600);
			(ba).raiseEvent(null,"appstart", form1,(String[])(this.getParameters().getRaw().toArray(new String[0])));
		}
        catch(Throwable t) {
            // Any failure during startup is printed and ends the process with status 1.
            BA.printException(t, true);
            System.exit(1);
        }
	}

public static boolean _application_error(B4AException _error,String _stacktrace) throws Exception{
return true;
}
public static String  _appstart(anywheresoftware.b4j.objects.Form _form,String[] _args) throws Exception{
_mainform = _form;
_mainform.getRootPane().LoadLayout(ba,"splash_lyr");
_mainform.Show();
// Initialized before _setlink starts probing, so it is ready when replies arrive.
mostCurrent._mycode._pd._initialize(ba);
_setlink();
return "";
}
public static String  _btnrefresh_click() throws Exception{
_setlink();
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
String _receivedtext = "";
String _serial = "";
// Failed jobs, such as addresses where no device answers, are ignored without a message.
if (_job._success) { 
_receivedtext = _job._getstring();
if (_receivedtext.indexOf("Microsib")>-1) { 
// Takes the text from 7 characters past "serial" up to the first "<br". For "Microsib
// serial=1234<br>", "serial" starts at 9, so the result is "1234".
_serial = _receivedtext.substring((int) (_receivedtext.indexOf("serial")+7),_receivedtext.indexOf("<br"));
_devicelist._cmbbox.getItems().Add((Object)(_serial));
// The key is the serial and the value is the job name, which _setlink sets to the link it probed.
_mycode._setsetting("setting.dat",_serial,_job._jobname);
 };
 };
return "";
}

public static void initializeProcessGlobals() {
    
    // The flag makes later calls do nothing, so the globals are not rebuilt when start runs again.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        b4j.example.dateutils._process_globals();
		b4j.example.cssutils._process_globals();
		main._process_globals();
		adminmenu_act._process_globals();
		report_act._process_globals();
		mycode._process_globals();
		addnewmaterial_act._process_globals();
		changepw_act._process_globals();
		devform_act._process_globals();
		editmaterial_act._process_globals();
		login_act._process_globals();
		materials_list_act._process_globals();
		selectoperator_act._process_globals();
		setting_act._process_globals();
		subreport_act._process_globals();
		xuiviewsutils._process_globals();
		httputils2service._process_globals();
		
        } catch (Exception e) {
			// Wraps checked exceptions, because this method declares none.
			throw new RuntimeException(e);
		}
    }
}
private static boolean processGlobalsRun;
public static String  _process_globals() throws Exception{
_fx = new JFX();
_b4xloadingindicator1 = new b4xloadingindicator();
_mainform = new Form();
_devicelist = new b4xcombobox();
return "";
}
public static String  _selectdevice_click() throws Exception{
String _s = "";
_s = "";
// With nothing selected, the user sees a message and nothing is saved.
if (_devicelist._getselectedindex()<0) { 
_fx.Msgbox(_mainform,"Select Device from list","");
return "";
 };
Common.LogImpl("5327686","sever link="+mostCurrent._mycode._link,0);
_s = _devicelist._getitem(_devicelist._getselectedindex());
// Looks up the link saved for this serial and keeps the current link if none is stored.
mostCurrent._mycode._link = mostCurrent._mycode._getsetting("setting.dat",_s,mostCurrent._mycode._link);
// Saved under "link" so that the next _setlink starts from this value.
mostCurrent._mycode._setsetting("setting.dat","link",mostCurrent._mycode._link);
_b4xloadingindicator1._hide();
_login_act._show();
_mainform.Close();
return "";
}
public static String  _setlink() throws Exception{
SocketWrapper.ServerSocketWrapper _ss1 = null;
int _i = 0;
httpjob _job = null;
try {
// Loads the saved values first; when a network address is found, the loop below overwrites both.
mostCurrent._mycode._serverip = mostCurrent._mycode._getsetting("setting.dat","ServerIP","");
mostCurrent._mycode._link = mostCurrent._mycode._getsetting("setting.dat","link","");
Common.LogImpl("5196612","1="+mostCurrent._mycode._link,0);
_ss1 = new SocketWrapper.ServerSocketWrapper();
// This server socket on port 24053 is used only to learn the local IP through GetMyIP and is
// closed once the probing has been started.
_ss1.Initialize(ba,(int) (24053),"");
Common.LogImpl("5196616","Ip address: "+_ss1.GetMyIP(),0);
// The loopback address means no network interface is up, so no probing is done.
if ((_ss1.GetMyIP()).equals("127.0.0.1")) { 
_fx.Msgbox(_mainform,"Device not connected to local network","");
 }else {
Common.LogImpl("5196620","Device address: "+_ss1.GetMyIP(),0);
mostCurrent._mycode._serverip = _ss1.GetMyIP();
mostCurrent._mycode._serverip = mostCurrent._mycode._serverip.substring((int) (0),mostCurrent._mycode._serverip.lastIndexOf("."))+".";
// Ping every host of the local subnet; responding devices arrive in JobDone
{
final int step4 = 1;
final int limit4 = 254;
_i = (int) (1) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
try {
// After the loop, link is left at the last host probed (".254:51044"); _selectdevice_click later
// replaces it with the stored value.
mostCurrent._mycode._link = "Http://"+mostCurrent._mycode._serverip+BA.NumberToString(_i)+":51044";
_job = new httpjob();
_job._initialize(ba,mostCurrent._mycode._link,main.getObject());
// The download does not wait for an answer; each result comes back later through _jobdone on this
// class.
_job._download(mostCurrent._mycode._link+"/ping");
 } 
       catch (Exception e25) {
			// A failure for one host is logged and the loop goes on to the next.
			ba.setLastException(e25);Common.LogImpl("5196630","",0);
 };
 }
};
 };
_ss1.Close();
 } 
       catch (Exception e31) {
			// Any other failure, for example if the socket cannot open, gets the same "not
			// connected" message.
			ba.setLastException(e31);_fx.Msgbox(_mainform,"Device not connected to local network","");
Common.LogImpl("5196637",BA.ObjectToString(Common.LastException(ba)),0);
 };
return "";
}
}
