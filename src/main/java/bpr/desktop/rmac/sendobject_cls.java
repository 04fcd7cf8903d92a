/*
 * Posts a map as JSON over HTTP and reports whether it worked. _initialize sets up the instance's
 * BA and must come first. _sendobject then converts the map, posts it through an httpjob and waits
 * for jobdone. It stores the reply or the error text in _message and returns the job's success to
 * the caller's Wait For Complete. _message belongs to the instance, so each send overwrites what
 * the last one left there.
 */
package bpr.desktop.rmac;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class sendobject_cls extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Loaded from the class when the first instance is set up, then reused by the BA of every
     * later instance.
     */
    public static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only on an instance's first _initialize. Later calls keep it but still
        // rerun class_globals, which clears _message.
        if (ba == null) {
            ba = new FxBA("bpr.desktop.rmac", "bpr.desktop.rmac.sendobject_cls", this);
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            ba.htSubs = htSubs;
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", bpr.desktop.rmac.sendobject_cls.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public Object _callback = null;
public String _message = "";
public bpr.desktop.rmac.mycode _mycode = null;
public String  _class_globals() throws Exception{
_callback = new Object();
_message = "";
return "";
}
/**
 * The caller is the module (its class) or the class instance that sends; Wait For on _sendobject
 * receives Complete (Success As Boolean).
 */
public String  _initialize(BA _ba,Object _callbackp) throws Exception{
innerInitialize(_ba);
_callback = _callbackp;
return "";
}
/**
 * Posts the request map as JSON to mycode._link + path. _message gets the device's reply, or the
 * error text when the request fails.
 */
public BA.ResumableSub  _sendobject(Object _obj,String _path) throws Exception{
ResumableSub_SendObject rsub = new ResumableSub_SendObject(this,_obj,_path);
rsub.resume(ba, null);
return (BA.ResumableSub) rsub;
}
public static class ResumableSub_SendObject extends BA.ResumableSub {
public ResumableSub_SendObject(bpr.desktop.rmac.sendobject_cls parent,Object _obj,String _path) {
this.parent = parent;
this._obj = _obj;
this._path = _path;
}
bpr.desktop.rmac.sendobject_cls parent;
Object _obj;
String _path;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4j.objects.collections.JSONParser.JSONGenerator _js = null;
bpr.desktop.rmac.httpjob _job = null;
boolean _res = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_m = new anywheresoftware.b4a.objects.collections.Map();
// _obj must be a java.util.Map, such as the result of Map.getObject(); any other type fails this
// cast.
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_obj));
_js = new anywheresoftware.b4j.objects.collections.JSONParser.JSONGenerator();
_js.Initialize(_m);
_job = new bpr.desktop.rmac.httpjob();
_job._initialize(ba,"",parent);
// The path is appended to _link as given, with no separator added, so it carries its own leading
// slash, as /SqlQuery does.
_job._poststring(parent._mycode._link+_path,_js.ToString());
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 7;
return;
case 7:
this.state = 1;
_job = (bpr.desktop.rmac.httpjob) result[0];
;
if (true) break;

case 1:
//if
this.state = 6;
if (_job._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent._message = _job._getstring();
 if (true) break;

case 5:
this.state = 6;
parent._message = _job._errormessage;
 if (true) break;

case 6:
this.state = -1;
;
_res = _job._success;
// The success flag becomes result[0] of whichever sub waits for Complete on this ResumableSub.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(_res));
return;
}
}
}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Every sub name is reported as not found here, after the sender is recorded.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
