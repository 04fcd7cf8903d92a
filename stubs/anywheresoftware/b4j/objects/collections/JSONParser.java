// Stand-in for the B4J runtime's JSON library, handed on to org.json.
package anywheresoftware.b4j.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	/** The top-level array, with objects as java.util.Map and JSON null as null. */
	public List NextArray() {
		return AbsObjectWrapper.ConvertToWrapper(new List(), new JSONArray(text).toList());
	}

	public static class JSONGenerator {
		private JSONObject object;

		public void Initialize(Map map) {
			object = new JSONObject(map.getObject());
		}

		public String ToString() {
			return object.toString();
		}
	}
}
