// Stand-in for the B4J runtime's Common keywords: logging, waits of resumable subs, sub calls and
// the small helpers that the generated code calls.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import javafx.application.Platform;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final DateTime DateTime = null;
	public static final File File = null;
	private static double density = 1;

	public static void LogImpl(String id, String message, int color) {
		// Prints only the bare message to standard output, ignoring the id and the color, whereas
		// the B4J runtime passes a LogColor color on to the IDE's log.
		System.out.println(message);
	}

	public static void LogDebug(String message) {
		System.out.println(message);
	}

	public static void setDensity(double dpi) {
		density = dpi / 96;
	}

	public static int DipToCurrent(int length) {
		return (int) (length * density);
	}

	public static Object LastException(BA ba) {
		return ba.getLastException();
	}

	/** Parks the resumable sub until the event is raised with this sender. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
		BA.waitFor(event, ba, rsub, sender);
	}

	/** Ends a resumable sub that returns a value: raises "complete" for its waiter, later. */
	public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
		Platform.runLater(() -> BA.resumeWaiter("complete", rsub, new Object[] { value }));
	}

	public static void Sleep(BA ba, BA.ResumableSub rsub, int milliseconds) {
		CompletableFuture.delayedExecutor(milliseconds, TimeUnit.MILLISECONDS)
				.execute(() -> Platform.runLater(() -> BA.resume(ba, rsub, null)));
	}

	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		return BA.of(component).raiseEvent(null, sub);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) throws Exception {
		BA target = BA.of(component);
		Platform.runLater(() -> target.raiseEvent(null, sub, argument));
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions,
			int minimumFractions, boolean groupingUsed) {
		DecimalFormat f = new DecimalFormat();
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	public static String BytesToString(byte[] data, int start, int length, String charset)
			throws UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.Initialize();
		list.getObject().addAll(Arrays.asList(array));
		return list;
	}
}
