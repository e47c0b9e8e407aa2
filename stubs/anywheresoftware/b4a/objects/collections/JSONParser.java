// Stand-in for the app runtime's JSON parser on org.json: objects become Map.MyMap, arrays lists.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    /**
     * Only NextArray here; the runtime's parser also has NextObject and NextValue.
     */
    public List NextArray() throws JSONException {
        List l = new List();
        l.setObject(toList(new JSONArray(text)));
        return l;
    }

    private static java.util.List<Object> toList(JSONArray a) throws JSONException {
        java.util.List<Object> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++)
            l.add(convert(a.get(i)));
        return l;
    }

    private static Object convert(Object o) throws JSONException {
        if (o instanceof JSONArray)
            return toList((JSONArray) o);
        if (o instanceof JSONObject) {
            Map.MyMap m = new Map.MyMap();
            for (Iterator<String> keys = ((JSONObject) o).keys(); keys.hasNext(); ) {
                String k = keys.next();
                m.put(k, convert(((JSONObject) o).get(k)));
            }
            return m;
        }
        return o == JSONObject.NULL ? null : o;
    }
}
