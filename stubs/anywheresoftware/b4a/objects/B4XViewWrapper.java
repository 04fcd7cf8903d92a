// Stand-in for the B4J runtime's B4XViewWrapper: a cross-platform view, here a JavaFX region.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import javafx.scene.layout.Region;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	public double getWidth() {
		Region r = (Region) getObject();
		return r.getWidth() > 0 ? r.getWidth() : r.getPrefWidth();
	}

	public double getHeight() {
		Region r = (Region) getObject();
		return r.getHeight() > 0 ? r.getHeight() : r.getPrefHeight();
	}

	public static class XUI {
		public static final int DialogResponse_Positive = -1;
		public static final int DialogResponse_Negative = -2;
		public static final int DialogResponse_Cancel = -3;
	}
}
