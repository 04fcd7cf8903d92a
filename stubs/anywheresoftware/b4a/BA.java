// Stand-in for the B4J runtime's BA (outside code that no registry serves): subs found by name,
// events raised to modules and class instances, and the waits of resumable subs.
package anywheresoftware.b4a;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public abstract class BA {
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	// parked resumable subs: {event, sender, ba, rsub}
	private static final ArrayList<Object[]> waiters = new ArrayList<Object[]>();
	public HashMap<String, Method> htSubs;
	public final Object target;
	public final String className;
	private Exception lastException;

	protected BA(String className, Object target) {
		this.className = className;
		this.target = target;
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
			}
		}
	}

	/** Calls the sub named after the event; a resumable sub waiting for this event and sender comes first. */
	public Object raiseEvent(Object sender, String event, Object... params) {
		event = event.toLowerCase(Locale.ROOT);
		if (resumeWaiter(event, sender, params))
			return null;
		Method m = htSubs == null ? null : htSubs.get(event);
		if (m == null)
			return null;
		try {
			senderHolder.set(sender);
			return m.invoke(target, params);
		} catch (InvocationTargetException e) {
			printException(e.getCause(), true);
		} catch (IllegalAccessException e) {
			printException(e, true);
		}
		return null;
	}

	/**
	 * The two flags are ignored here, so a sub that is missing gives null; the runtime's BA raises
	 * an error instead when throwErrorIfMissing is true.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
			Object... params) {
		return raiseEvent(sender, event, params);
	}

	public static void waitFor(String event, BA ba, ResumableSub rsub, Object sender) {
		synchronized (waiters) {
			waiters.add(new Object[] { event.toLowerCase(Locale.ROOT), sender, ba, rsub });
		}
	}

	public static boolean resumeWaiter(String event, Object sender, Object[] params) {
		Object[] w = null;
		synchronized (waiters) {
			for (Iterator<Object[]> it = waiters.iterator(); it.hasNext();) {
				Object[] x = it.next();
				if (x[0].equals(event) && x[1] == sender) {
					it.remove();
					w = x;
					break;
				}
			}
		}
		if (w == null)
			return false;
		resume((BA) w[2], (ResumableSub) w[3], params);
		return true;
	}

	public static void resume(BA ba, ResumableSub rsub, Object[] params) {
		try {
			rsub.resume(ba, params);
		} catch (Exception e) {
			printException(e, true);
		}
	}

	/** The BA of a module (its class) or of a class instance. */
	public static BA of(Object component) throws Exception {
		if (component instanceof Class)
			return (BA) ((Class<?>) component).getField("ba").get(null);
		return ((B4AClass.ImplB4AClass) component).ba;
	}

	/** The module class, or the class instance, whose fields and subs this BA serves. */
	public Class<?> targetClass() throws ClassNotFoundException {
		return target != null ? target.getClass() : Class.forName(className, false, BA.class.getClassLoader());
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	public static void printException(Throwable t, boolean notUsed) {
		t.printStackTrace();
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		return BigDecimal.valueOf(value).toPlainString();
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static String TypeToString(Object o, boolean notUsed) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			try {
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (values[i].equals(test))
				return i;
		return -1;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static boolean fastSubCompare(String s1, String s2) {
		return s1.equalsIgnoreCase(s2);
	}
}
