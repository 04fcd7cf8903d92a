// Stand-in for the B4J runtime's ProgressIndicatorWrapper: the progress bar.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.scene.control.ProgressBar;

public class ProgressIndicatorWrapper {
	public static class ProgressBarWrapper extends AbsObjectWrapper<ProgressBar> {
		/** A negative value makes the bar indeterminate. */
		public void setProgress(double value) {
			getObject().setProgress(value);
		}
	}
}
