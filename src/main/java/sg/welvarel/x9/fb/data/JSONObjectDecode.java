/*
 * Parses a JSON array string once, then reads the id and created_time of its entries by index. A
 * bad index, an entry that is not an object, or a missing key throws JSONException.
 */
package sg.welvarel.x9.fb.data;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The entries of a Graph "data" array.
 */
public class JSONObjectDecode {
    private final JSONArray data;

    public JSONObjectDecode(String json) throws JSONException {
        data = new JSONArray(json);
    }

    public int length() {
        return data.length();
    }

    public Person getPerson(int index) throws JSONException {
        return new Person(data.getJSONObject(index).getString("id"));
    }

    public String getTime(int index) throws JSONException {
        return data.getJSONObject(index).getString("created_time");
    }
}
