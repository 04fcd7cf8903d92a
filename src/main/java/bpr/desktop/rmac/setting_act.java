/*
 * Sets up a module with nothing of its own: the static block loads its sub table, raises SHELL and
 * CREATE only when the BA is a ShellBA, and _process_globals has nothing to create.
 */
package bpr.desktop.rmac;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.FxBA;

public class setting_act {
	public static setting_act mostCurrent = new setting_act();
	public static BA ba = new FxBA("bpr.desktop.rmac", "bpr.desktop.rmac.setting_act", null);
	static {
		ba.loadHtSubs(setting_act.class);
		if (ba.getClass().getName().endsWith("ShellBA")) {
			ba.raiseEvent2(null, true, "SHELL", false);
			ba.raiseEvent2(null, true, "CREATE", true, "bpr.desktop.rmac.setting_act", ba);
		}
	}
	public static Class<?> getObject() {
		return setting_act.class;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
