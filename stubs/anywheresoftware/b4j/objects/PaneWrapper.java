// Stand-in for the B4J runtime's PaneWrapper: a pane, and the loading of the layouts in Files/.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Field;
import java.util.ArrayList;
import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.ButtonBase;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

public class PaneWrapper {
	/** A view that B4X libraries build in code, given the base pane and the properties that its layout sets. */
	public interface CustomView {
		void _designercreateview(BA ba, String eventName, Pane base, java.util.Map<Object, Object> props)
				throws Exception;
	}

	public static class ConcretePaneWrapper extends AbsObjectWrapper<Pane> {
		public void Initialize(BA ba, String eventName) {
			setObject(new AnchorPane());
		}

		/**
		 * Adds the layout's views to this pane. Each view with an id sets the field _<id> of the module or
		 * class, and raises <id>_Click (buttons) or <id>_MouseClicked (panes). A pane whose properties name a
		 * custom view type is handed to a new instance of that class.
		 */
		public void LoadLayout(BA ba, String layoutFile) throws Exception {
			Parent layout = FXMLLoader.load(PaneWrapper.class.getResource("/Files/" + layoutFile + ".fxml"));
			getObject().getChildren().add(layout);
			bind(ba, layout);
		}

		private static void bind(BA ba, Parent parent) throws Exception {
			for (Node node : new ArrayList<Node>(parent.getChildrenUnmodifiable())) {
				Object type = node.getProperties().get("type");
				if (node.getId() != null)
					bindView(ba, node, (String) type);
				if (type == null && node instanceof Parent)
					bind(ba, (Parent) node);
			}
		}

		@SuppressWarnings("unchecked")
		private static void bindView(BA ba, Node node, String type) throws Exception {
			String id = node.getId().toLowerCase();
			Class<?> cls = ba.targetClass();
			Field field = null;
			try {
				field = cls.getField("_" + id);
			} catch (NoSuchFieldException e) {
			}
			Object view = null;
			if (type != null) {
				Class<?> c = field != null ? field.getType() : customViewClass(cls, type);
				view = c.getConstructor().newInstance();
				((CustomView) view)._designercreateview(ba, id, (Pane) node, node.getProperties());
			} else {
				if (field != null && AbsObjectWrapper.class.isAssignableFrom(field.getType()))
					view = AbsObjectWrapper.ConvertToWrapper(
							(AbsObjectWrapper<Object>) field.getType().getConstructor().newInstance(), node);
				Object sender = view != null ? view : node;
				if (node instanceof ButtonBase)
					((ButtonBase) node).setOnAction(e -> ba.raiseEvent(sender, id + "_click"));
				else if (node instanceof Pane)
					node.addEventHandler(MouseEvent.MOUSE_CLICKED, e -> ba.raiseEvent(sender, id + "_mouseclicked",
							AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.MouseEventWrapper(), e)));
			}
			if (field != null && view != null)
				field.set(ba.target, view);
		}

		private static Class<?> customViewClass(Class<?> module, String type) throws ClassNotFoundException {
			try {
				return Class.forName(module.getPackageName() + "." + type);
			} catch (ClassNotFoundException e) {
				return Class.forName("b4j.example." + type);
			}
		}

		public void RemoveNodeFromParent() {
			Parent p = getObject().getParent();
			if (p instanceof Pane)
				((Pane) p).getChildren().remove(getObject());
		}

		public void SetLayoutAnimated(int duration, double left, double top, double width, double height) {
			getObject().relocate(left, top);
			getObject().setPrefSize(width, height);
		}

		public double getHeight() {
			Pane p = getObject();
			return p.getHeight() > 0 ? p.getHeight() : p.getPrefHeight();
		}

		public void setVisible(boolean visible) {
			getObject().setVisible(visible);
		}
	}
}
