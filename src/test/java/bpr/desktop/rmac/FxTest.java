package bpr.desktop.rmac;

import static org.junit.jupiter.api.Assertions.fail;

import anywheresoftware.b4j.objects.FxBA;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonBase;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Labeled;
import javafx.scene.control.TextInputControl;
import javafx.stage.Stage;
import javafx.stage.Window;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Runs the program's subs on the JavaFX thread against the device stand-in, inside the LAN namespace. */
abstract class FxTest {
	interface Action {
		void run() throws Exception;
	}

	static final String DB = "device-test.db";
	static device.Device standIn;

	@BeforeAll
	static void startProgram() throws Exception {
		if (standIn != null)
			return;
		Files.deleteIfExists(Path.of(DB));
		Files.deleteIfExists(Path.of("setting.dat"));
		standIn = device.Device.start(DB, "MS-7", "1250.5");
		Platform.startup(() -> {
		});
		Platform.setImplicitExit(false);
		fx(() -> {
			FxBA.application = main.mostCurrent;
			main.initializeProcessGlobals();
		});
	}

	@BeforeEach
	void linkToDevice() {
		mycode._link = "http://127.0.0.1:51044";
	}

	@AfterEach
	void closeWindows() throws Exception {
		fx(() -> {
			for (Window w : new ArrayList<Window>(Window.getWindows()))
				if (w instanceof Stage)
					((Stage) w).close();
		});
	}

	/** Runs on the JavaFX thread and waits for it. */
	static void fx(Action action) throws Exception {
		CompletableFuture<Object> done = new CompletableFuture<Object>();
		Platform.runLater(() -> {
			try {
				action.run();
				done.complete(null);
			} catch (Throwable t) {
				done.completeExceptionally(t);
			}
		});
		done.get(20, TimeUnit.SECONDS);
	}

	/** Posts to the JavaFX thread without waiting: for subs that block in a form or message box. */
	static void later(Action action) {
		Platform.runLater(() -> {
			try {
				action.run();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	/** Waits until the supplier, asked on the JavaFX thread, gives a value other than null or false. */
	static <T> T until(Supplier<T> supplier) throws Exception {
		for (int i = 0; i < 200; i++) {
			CompletableFuture<T> value = new CompletableFuture<T>();
			Platform.runLater(() -> {
				try {
					value.complete(supplier.get());
				} catch (RuntimeException e) {
					value.complete(null);
				}
			});
			T v = value.get(20, TimeUnit.SECONDS);
			if (v != null && !Boolean.FALSE.equals(v))
				return v;
			Thread.sleep(50);
		}
		return fail("timed out");
	}

	/** All nodes of the showing windows. */
	static List<Node> nodes() {
		List<Node> all = new ArrayList<Node>();
		for (Window w : Window.getWindows())
			if (w.isShowing() && w.getScene() != null)
				collect(w.getScene().getRoot(), all);
		return all;
	}

	private static void collect(Node node, List<Node> all) {
		all.add(node);
		if (node instanceof Parent)
			for (Node child : ((Parent) node).getChildrenUnmodifiable())
				collect(child, all);
	}

	/** True when a showing label, button or notification holds this text. */
	static boolean shown(String text) {
		return nodes().stream().anyMatch(n -> n instanceof Labeled && text.equals(((Labeled) n).getText()));
	}

	/** Waits for a message box, presses the button with this text and gives the box's message. */
	static String answer(String button) throws Exception {
		DialogPane box = until(() -> (DialogPane) nodes().stream().filter(n -> n instanceof DialogPane).findFirst()
				.orElse(null));
		fx(() -> box.getButtonTypes().stream().filter(b -> b.getText().equals(button)).findFirst()
				.map(b -> (Button) box.lookupButton(b)).orElseThrow().fire());
		return box.getContentText();
	}

	/** Presses the showing button with this text, without waiting for what it does. */
	static void press(String text) throws Exception {
		ButtonBase b = until(() -> (ButtonBase) nodes().stream()
				.filter(n -> n instanceof ButtonBase && text.equals(((ButtonBase) n).getText())).findFirst()
				.orElse(null));
		later(b::fire);
	}

	/** Types into the last showing text field: the one of a dialog shown over a form. */
	static void type(String text) throws Exception {
		TextInputControl field = until(() -> (TextInputControl) nodes().stream()
				.filter(n -> n instanceof TextInputControl).reduce((first, last) -> last).orElse(null));
		fx(() -> field.setText(text));
	}

	/** Changes the device's tables directly. */
	static void exec(String statement) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + DB)) {
			c.createStatement().executeUpdate(statement);
		}
	}

	/** The device's rows for the query, each row's columns joined by "|". */
	static List<String> rows(String query) throws Exception {
		List<String> rows = new ArrayList<String>();
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + DB);
				ResultSet r = c.createStatement().executeQuery(query)) {
			while (r.next()) {
				StringBuilder row = new StringBuilder();
				for (int i = 1; i <= r.getMetaData().getColumnCount(); i++)
					row.append(i > 1 ? "|" : "").append(r.getString(i));
				rows.add(row.toString());
			}
		}
		return rows;
	}
}
