// Stand-in for the B4J runtime's File: the app folder and map files, handed on to java.io and
// java.util.Properties.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.objects.collections.Map;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class File {
	public static String getDirApp() {
		return System.getProperty("user.dir");
	}

	public static boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public static String GetUri(String dir, String fileName) {
		return new java.io.File(dir, fileName).toURI().toString();
	}

	public static Map ReadMap(String dir, String fileName) throws IOException {
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(new java.io.File(dir, fileName))) {
			p.load(in);
		}
		Map m = new Map();
		m.Initialize();
		m.getObject().putAll(p);
		return m;
	}

	public static void WriteMap(String dir, String fileName, Map map) throws IOException {
		Properties p = new Properties();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
			p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
		try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
			p.store(out, null);
		}
	}
}
